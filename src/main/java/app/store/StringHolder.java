/*
 * Mutable box for one String, shared and updated by reference.
 */
package app.store;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
