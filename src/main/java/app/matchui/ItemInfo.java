/*
 * Serializable holder for a name, two icon sources, a description and a type id, all kept in
 * public fields.
 */
package app.matchui;

import java.io.Serializable;

public class ItemInfo implements Serializable {
    public String name;
    public String icon;
    public String description;
    public int iconRes;
    public String typeId;

    /**
     * Leaves all strings null and iconRes zero until the fields are set.
     */
    public ItemInfo() {

    }

    public ItemInfo(String name, String icon, String description, int iconRes, String typeId) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.iconRes = iconRes;
        this.typeId = typeId;
    }
}
