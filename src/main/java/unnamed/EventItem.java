/*
 * One row of the events screen as EventsUpdater reads it from the events reply: who (userId,
 * name, age, gender, photo or its blurred Base64 preview, whether they have a card), what (kind:
 * visit, like or gift, and the gift), when, and whether it is unread.
 */
package unnamed;

public final class EventItem {
    public String userId;
    public String name;
    public int age;
    public int gender;
    public String photo;
    public String blur;
    public boolean card;
    public String kind;
    public String gift;
    public String when;
    public boolean unread;
}
