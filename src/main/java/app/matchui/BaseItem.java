package app.matchui;

/**
 * An item with an id and a name, as ChoiceItem, SelectItem and ToggleItem set them.
 */
public class BaseItem {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
