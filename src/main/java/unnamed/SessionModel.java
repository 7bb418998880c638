/*
 * Annotation carrying a required tag and an intEncoding defaulting to DEFAULT.
 */
package unnamed;

public @interface SessionModel {
    int tag();

    SessionType intEncoding() default SessionType.DEFAULT;
}
