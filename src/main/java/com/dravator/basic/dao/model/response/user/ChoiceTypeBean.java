package com.dravator.basic.dao.model.response.user;

public class ChoiceTypeBean {
    private int choiceType;
    private boolean selected;

    public int getChoiceType() {
        return choiceType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
