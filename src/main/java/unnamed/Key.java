/*
 * The container a callable reference belongs to (kotlin's KDeclarationContainer); ClassKey is the
 * one for a class when Kotlin reflection is not available.
 */
package unnamed;

public interface Key {
}
