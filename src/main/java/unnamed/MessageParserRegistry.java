/*
 * Stand-in: more of the outlined encoder-registrar steps of Chains (it inherits Chains' steps),
 * under the name some registrars call them by.
 */
package unnamed;

public final class MessageParserRegistry extends Chains {
}
