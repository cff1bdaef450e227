/*
 * Stand-in for the carrier one-key phone login SDK (a sign-in service that is not available
 * here). It shows no login page and never gets a token: getLoginToken reports through the
 * TokenResultListener that one-key login is not available on this device, so the app falls back
 * to its own login screen.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The failure code this stand-in reports: no carrier network or SDK on this device. */
    public static final String CODE_UNAVAILABLE = "600008";

    private TokenResultListener listener;
    private final Reporter reporter = new Reporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Answers on the main thread, as the SDK does, after the caller has returned. */
    public void getLoginToken(Context context, int timeoutMillis) {
        String result;
        try {
            result = new JSONObject().put("code", CODE_UNAVAILABLE)
                    .put("msg", "one-key login is not available on this device").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(result);
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /** Replaces the token listener; null detaches it. */
    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
