/*
 * A stateless singleton implementation of Bonuses with no members of its own.
 */
package unnamed;

public final class EmptyRegistrar implements Bonuses {

    public static final EmptyRegistrar instance = new EmptyRegistrar();
}
