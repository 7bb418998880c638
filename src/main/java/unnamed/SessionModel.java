/*
 * Annotation carrying a required number and a type defaulting to DEFAULT.
 */
package unnamed;

public @interface SessionModel {
    int number();

    SessionType type() default SessionType.DEFAULT;
}
