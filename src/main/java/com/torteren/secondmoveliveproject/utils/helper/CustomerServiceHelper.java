package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * The customer-service page URL: the server's page HTML_CUSTOMER_SERVICE, built from baseUrlIP
 * as the other HTML_* pages are, so getServiceUrl holds it as soon as the helper is made.
 */
public class CustomerServiceHelper {
    private final MutableLiveData<String> serviceUrl = new MutableLiveData<>(BaseNetWorkAllApi.baseUrlIP + "HTML_CUSTOMER_SERVICE");

    public CustomerServiceHelper(Context context) {
    }

    public LiveData<String> getServiceUrl() {
        return serviceUrl;
    }
}
