package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.DynamicDetailXQBean;

/**
 * EventBus: a dynamic was changed in its detail page (isDel: deleted).
 */
public class DynamicEvent {
    public boolean isDel;
    public DynamicDetailXQBean.DataBean bean;

    public DynamicEvent(boolean isDel, DynamicDetailXQBean.DataBean bean) {
        this.isDel = isDel;
        this.bean = bean;
    }
}
