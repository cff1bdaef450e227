package com.torteren.secondmoveliveproject.bean.circle;

/**
 * EventBus: the circle list must reload (id: the circle that changed).
 */
public class CircleRefreshListEvent {
    public String id;

    public CircleRefreshListEvent(String id) {
        this.id = id;
    }
}
