package com.dravator.basic.me.widget.tree;

/**
 * A node of the community (cottage) tree the binding screen lists and filters: its id and name,
 * its parent, whether it is open, checked or a leaf, and its place in the list.
 */
public class TreeNode {
    public long id;
    public boolean expanded;
    public String name;
    public long parentId;
    public boolean checked;
    public boolean leaf;
    public int position;

    public TreeNode(long id, boolean expanded, String name, long parentId, boolean checked, boolean leaf, int position) {
        this.id = id;
        this.expanded = expanded;
        this.name = name;
        this.parentId = parentId;
        this.checked = checked;
        this.leaf = leaf;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public int getPosition() {
        return position;
    }
}
