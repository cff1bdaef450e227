/*
 * A list entry that sets its id and name through inherited setters.
 */
package app.matchui;

public class ChoiceItem extends BaseItem {

    public ChoiceItem(int id, String name) {
        setId(id);
        setName(name);
    }
}
