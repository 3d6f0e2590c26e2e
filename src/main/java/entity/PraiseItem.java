package entity;

/**
 * One thing the user praised: its type (3 a content, 4 a comment) and id.
 */
public class PraiseItem {

    private final int type;
    private final String id;

    public PraiseItem(int type, String id) {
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
