/*
 * Stand-in for the carrier one-key phone login SDK (a sign-in service that is not available
 * here). It shows no login page and never gets a token: getLoginToken reports through the
 * TokenResultListener that one-key login is not available on this device, so the app falls back
 * to its own login screen.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.code = object.optString("code");
        ret.token = object.optString("token");
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
