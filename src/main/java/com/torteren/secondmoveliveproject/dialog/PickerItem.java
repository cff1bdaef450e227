/*
 * Declares the text an item supplies for display in a picker.
 */
package com.torteren.secondmoveliveproject.dialog;

public interface PickerItem {
	String getPickerViewText();
}
