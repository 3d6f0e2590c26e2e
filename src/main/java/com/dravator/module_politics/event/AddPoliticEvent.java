package com.dravator.module_politics.event;

/**
 * Posted on the EventBus when PoliticAddQaActivity has sent a question (reply false) or a follow-up
 * (reply true) of a type; the question lists load again.
 */
public class AddPoliticEvent {
    private int type;
    private boolean reply;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
