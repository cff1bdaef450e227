package com.torteren.secondmoveliveproject.bean;

/**
 * EventBus: sign out; eventMsg TAG asks the main page to log out.
 */
public class SignOutBean {
    public static final String TAG = "sign_out";
    private String eventMsg;

    public SignOutBean(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }
}
