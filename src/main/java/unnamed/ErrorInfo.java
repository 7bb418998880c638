/*
 * A logged error; ErrorCodeEncoder writes its code as the one field.
 */
package unnamed;

public final class ErrorInfo {
    public Object errorCode;
}
