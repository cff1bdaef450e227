// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): there is no Alipay app or
// payment service here, so every payment answers as cancelled by the user (resultStatus 6001),
// the answer the SDK gives when its payment page is closed unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays an order string; returns the SDK's result map (resultStatus, result, memo). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
