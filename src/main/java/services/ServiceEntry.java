package services;

/**
 * An entry of an icon grid: its icon (a drawable resource) and name.
 */
public class ServiceEntry {
    public final int iconRes;
    public final String name;

    public ServiceEntry(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }
}
