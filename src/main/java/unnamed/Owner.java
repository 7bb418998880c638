/*
 * The object an OwnedReference records as responsible for its cleanup; no member of it is read.
 */
package unnamed;

public class Owner {
}
