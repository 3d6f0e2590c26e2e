package entity;

/**
 * A locally kept follow: type 1 is a followed user, 2 a followed topic; id is the user's or
 * topic's id.
 */
public class AttentionItem {
    public int type;
    public String id;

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
