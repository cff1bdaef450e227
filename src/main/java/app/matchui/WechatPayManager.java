/*
 * Starts a WeChat payment with a server-prepared order. The constructor creates the API object and
 * registers the app id once. pay then sends a signed PayReq built from the caller's fields.
 */
package app.matchui;

import android.content.Context;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayManager {

    public IWXAPI wxApi;

    public WechatPayManager(Context context) {
        super();
        // The API object is created from the given context and registered with the app id before
        // any request is sent.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
    }

    public boolean pay(Context context, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // Without the WeChat app installed, no request is sent and pay returns false.
        boolean isWXAppInstalled = wxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            return false;
        }

        // The request is sent from a new background thread, so pay returns before it is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = BaseConstants.APP_WXAPPID;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = packageValue;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                wxApi.sendReq(request);
            }
        }).start();

        // true only means a request was dispatched, not that the payment went through.
        return true;
    }
}
