package com.torteren.secondmoveliveproject.event;

import com.torteren.secondmoveliveproject.bean.DynamicBean;

/**
 * EventBus: an article's detail page closed; index is its place in the list that opened it.
 */
public class ArticleRefreshEvent {
    public int index;
    public DynamicBean article;

    public ArticleRefreshEvent(int index, DynamicBean article) {
        this.index = index;
        this.article = article;
    }
}
