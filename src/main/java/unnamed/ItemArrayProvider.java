/*
 * Single-method interface that supplies an array of Item objects.
 */
package unnamed;

public interface ItemArrayProvider {
    Item[] getItems();
}
