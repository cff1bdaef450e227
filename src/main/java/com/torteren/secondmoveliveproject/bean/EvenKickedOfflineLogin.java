package com.torteren.secondmoveliveproject.bean;

/**
 * EventBus: the account was signed in elsewhere (offlineLogin true) and this session must log out.
 */
public class EvenKickedOfflineLogin {
    private boolean offlineLogin;

    public EvenKickedOfflineLogin(boolean offlineLogin) {
        this.offlineLogin = offlineLogin;
    }

    public boolean isOfflineLogin() {
        return offlineLogin;
    }
}
