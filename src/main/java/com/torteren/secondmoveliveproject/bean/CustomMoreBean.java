package com.torteren.secondmoveliveproject.bean;

/**
 * An entry of the chat's "more" panel: its title, icon and the tag reported when it is tapped.
 */
public class CustomMoreBean {
    public String title;
    public int icon;
    public int tag;

    public CustomMoreBean(String title, int icon, int tag) {
        this.title = title;
        this.icon = icon;
        this.tag = tag;
    }
}
