package com.torteren.secondmoveliveproject.bean.circle;

/**
 * EventBus: the circle's info was changed.
 */
public class CircleInfoChangeEvent {
    public CircleBean bean;

    public CircleInfoChangeEvent(CircleBean bean) {
        this.bean = bean;
    }
}
