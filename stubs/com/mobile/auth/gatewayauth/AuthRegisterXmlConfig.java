/*
 * Stand-in for the carrier one-key phone login SDK (a sign-in service that is not available
 * here). It shows no login page and never gets a token: getLoginToken reports through the
 * TokenResultListener that one-key login is not available on this device, so the app falls back
 * to its own login screen.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    public static class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
