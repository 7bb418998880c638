/*
 * Stand-in for the component kind that ComponentBinding names; no constant is referenced.
 */
package unnamed;

public enum ComponentType {
}
