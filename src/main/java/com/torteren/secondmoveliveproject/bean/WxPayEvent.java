package com.torteren.secondmoveliveproject.bean;

/**
 * EventBus: the result of a WeChat payment (result: paid; cancel: the user cancelled).
 */
public class WxPayEvent {
    private boolean result;
    private boolean cancel;

    public WxPayEvent(boolean result, boolean cancel) {
        this.result = result;
        this.cancel = cancel;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isCancel() {
        return cancel;
    }
}
