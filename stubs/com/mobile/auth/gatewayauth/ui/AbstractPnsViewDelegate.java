/*
 * Stand-in for the carrier one-key phone login SDK (a sign-in service that is not available
 * here). It shows no login page and never gets a token: getLoginToken reports through the
 * TokenResultListener that one-key login is not available on this device, so the app falls back
 * to its own login screen.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
