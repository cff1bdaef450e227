package com.torteren.secondmoveliveproject.bean.circle;

/**
 * EventBus: the user left (or, as owner, dissolved) the circle with this id.
 */
public class CircleQuitEvent {
    public int id;
    public boolean owner;

    public CircleQuitEvent(int id, boolean owner) {
        this.id = id;
        this.owner = owner;
    }
}
