/*
 * Server replacement (a stand-in for the app's backend, which is not available): the endpoints of
 * the app's start route (SplashActivity, LauncherViewModel.loadApp / loadSystemConfig / the
 * one-key login). Each handler reads the request and the server's stored data (Store).
 */
package appserver;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(AppServer server) {
        server.route("app_load_url", StartRoutes::appLoad);
        server.route("GET_SYSTEM_CONFIG_ALL", StartRoutes::systemConfig);
        server.route("APP_QUICK_LOGIN", StartRoutes::quickLogin);
    }

    /**
     * Params comefrom, loginname. msg is the address the app uses from now on (it stores
     * "http://" + msg + "/" as its base URL): this server's own. data is the stored "store" flag,
     * "1" or "0" (the app: "1" → storeFlag false, else true).
     */
    static Reply appLoad(Request req) {
        return Reply.ok(req.serverAddress, req.store.flag("store", "0"));
    }

    /** Param comefrom. data is the stored system config (keys as model.SystemConfigBean). */
    static Reply systemConfig(Request req) {
        return Reply.ok(req.store.systemConfig);
    }

    /**
     * Param accessToken: a token of the carrier's one-key login. Only the carrier's service can
     * turn it into a phone number, and there is none here, so the login is always refused; the
     * app shows msg and the user logs in with phone and password or code instead.
     */
    static Reply quickLogin(Request req) {
        return Reply.error(1, "一键登录暂不可用，请使用手机号登录");
    }
}
