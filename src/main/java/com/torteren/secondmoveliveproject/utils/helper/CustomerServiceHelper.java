package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.GetRequest;

import org.json.JSONObject;

/**
 * The customer-service page URL (system config key "customer_service_url"). getServiceUrl holds
 * the last known URL at once and is updated when the server answers; the answer is kept for the
 * next time.
 */
public class CustomerServiceHelper {
    private static final String PREFS = "customer_service";
    private static final String KEY = "customer_service_url";

    private final SharedPreferences prefs;
    private final MutableLiveData<String> serviceUrl = new MutableLiveData<>();

    public CustomerServiceHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        serviceUrl.setValue(prefs.getString(KEY, null));
        ((GetRequest) EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", KEY).accessToken(true).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code", -1) == 0) {
                                String url = object.optString("data");
                                prefs.edit().putString(KEY, url).apply();
                                serviceUrl.setValue(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public LiveData<String> getServiceUrl() {
        return serviceUrl;
    }
}
