package entity;

/**
 * One thing the user follows: its type (1 a user, 2 a topic) and id.
 */
public class AttentionItem {

    private final int type;
    private final String id;

    public AttentionItem(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
