/*
 * Immutable value for one settings row: an id, an icon resource where 0 means none, and a label,
 * all read back through getters.
 */
package model;

/**
 * One row of a settings menu: the id the row's click switches on, an icon resource (0 for none)
 * and the label.
 */
public class SettingMenuItem {
    private final int id;
    private final int icon;
    private final String name;

    public SettingMenuItem(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
