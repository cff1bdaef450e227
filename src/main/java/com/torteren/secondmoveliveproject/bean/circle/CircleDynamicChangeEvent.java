package com.torteren.secondmoveliveproject.bean.circle;

/**
 * EventBus: the circle dynamic at position in the list was changed.
 */
public class CircleDynamicChangeEvent {
    public int position;
    public CircleDynamicBean bean;

    public CircleDynamicChangeEvent(int position, CircleDynamicBean bean) {
        this.position = position;
        this.bean = bean;
    }
}
