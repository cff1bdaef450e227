package network;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * Points the network client at a new server address (BaseNetWorkAllApi.baseUrlIP), after the
 * app_load answer has changed it.
 */
public class ServiceInitializer {

    /** Requests and page addresses use the new address. */
    public static void initApi() {
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP);
    }

    /** The client trusts the new address's host. */
    public static void initServices() {
        EasyHttp.getInstance().setHostnameVerifier(new BaseAppLication.BaseUrlHostnameVerifier(BaseNetWorkAllApi.baseUrlIP));
    }
}
