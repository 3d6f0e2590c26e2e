package com.dravator.basic.dao.model.response.user;

/**
 * A named choice type with a selection flag; the flag is the one field with a setter, while the
 * name and type can only be read.
 */
public class ChoiceTypeBean {
    private String name;
    private int choiceType;
    private boolean selected;

    public int getChoiceType() {
        return choiceType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
