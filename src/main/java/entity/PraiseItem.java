package entity;

/**
 * A locally kept praise: type 3 is praised content, 4 a praised comment; id is the content's or
 * comment's id.
 */
public class PraiseItem {
    public int type;
    public String id;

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
