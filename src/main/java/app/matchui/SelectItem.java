/*
 * A list entry that sets its id and name through inherited setters.
 */
package app.matchui;

public class SelectItem extends BaseItem {

    public SelectItem(int id, String name) {
        setId(id);
        setName(name);
    }
}
