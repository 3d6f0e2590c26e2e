package event;

/**
 * A comment's praise changed: the comment, its new praise count and whether it is now praised.
 */
public class CommentPraiseEvent {
    public String commentId;
    public int praiseNum;
    public boolean isPraise;

    public CommentPraiseEvent(String commentId, int praiseNum, boolean isPraise) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
        this.isPraise = isPraise;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraise() {
        return isPraise;
    }
}
