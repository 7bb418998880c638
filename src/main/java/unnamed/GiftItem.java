/*
 * One gift of the catalogue: its picture, its price, its key (the value sent to the server and
 * looked up by name) and its shown name.
 */
package unnamed;

public final class GiftItem {
    public final int image;
    public final int price;
    public final String id;
    public final String name;

    public GiftItem(int image, int price, String id, String name) {
        this.image = image;
        this.price = price;
        this.id = id;
        this.name = name.isEmpty() ? id : name;
    }
}
