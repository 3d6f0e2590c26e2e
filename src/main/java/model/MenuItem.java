package model;

/**
 * An entry of a menu list: its title and icon.
 */
public class MenuItem {
    public String title;
    public int iconRes;

    public MenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
