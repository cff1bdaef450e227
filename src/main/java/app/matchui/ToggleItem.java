/*
 * A list entry that sets its id and name through inherited setters.
 */
package app.matchui;

public class ToggleItem extends BaseItem {

    public ToggleItem(int id, String name) {
        setId(id);
        setName(name);
    }
}
