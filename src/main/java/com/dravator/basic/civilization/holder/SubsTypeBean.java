package com.dravator.basic.civilization.holder;

/**
 * One choice of a booking filter (SubsFilterHolder): its name and whether it is chosen.
 */
public class SubsTypeBean {
    private String name;
    private boolean selected;

    public SubsTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
