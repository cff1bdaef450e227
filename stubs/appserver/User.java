/*
 * Server replacement (a stand-in for the app's backend, which is not available): a user account
 * as the server stores it. The login handlers find users by loginname (the phone number) or by
 * token; `profile` holds the profile fields under the keys the app's beans read (nick, pic, sex,
 * iswanshan, isReal, ...), so later handlers can add fields without changing this class.
 */
package appserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class User {
    public long id;
    /** The login name; the app uses the phone number. */
    public String loginname;
    public String phone;
    /** MD5 hex of the password, as the app sends it (lower case). */
    public String password;
    /** The token of the current login, sent back by the app as `accessToken`; "" when logged out. */
    public String token = "";
    public Map<String, Object> profile = new LinkedHashMap<>();
    /**
     * The entry fee is paid. Only a confirmed payment would set it, and no payment service runs
     * here, so it stays false (tests set it by code).
     */
    public boolean entryFeePaid;
}
