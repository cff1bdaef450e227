/*
 * Runs the launch-time network setup: it points the shared EasyHttp client at the current server,
 * asks app_load which server and store mode to use, and fetches the system configuration, payment
 * configuration and payment status. loadApp and loadSystemConfig both reconfigure the process-wide
 * EasyHttp singleton with buildHeaders before sending their request. loadApp also rewrites the
 * global BaseNetWorkAllApi.baseUrlIP and then calls ServiceInitializer. Each method posts a
 * WrapperBean to its own LiveData; on a request failure that bean has code -1 and the exception
 * message.
 */
package viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.matchui.OaidManager

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders

import config.AppConfig
import config.AppUtils
import model.SystemConfigBean
import network.ServiceInitializer

/**
 * 开屏页 ViewModel。
 *
 * 使用方式：
 *   viewModel.loadSystemConfig()   // 拉取系统配置
 *   viewModel.appLoadResult         // 观察 app_load 结果
 */
class LauncherViewModel : ViewModel() {

    /**
     * Receives the app_load reply, posted only after the store flag, server address and service
     * initialisation have been handled; code -1 means the request failed.
     */
    val appLoadResult = MutableLiveData<WrapperBean<String>>()
    /**
     * When code is 0, this is posted only after the configuration has been saved and its settings
     * applied.
     */
    val systemConfig = MutableLiveData<WrapperBean<SystemConfigBean>>()
    val payConfig = MutableLiveData<WrapperBean<LauncherPayConfigBean>>()
    val payStatus = MutableLiveData<WrapperBean<String>>()

    fun fetchPayConfig() {
        val request = EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY_CONFIG)
            .params("comefrom", AppConfig.comeFrom.toString())
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                @Suppress("UNCHECKED_CAST")
                val wb = com.google.gson.Gson().fromJson(s, PayConfigTypeToken().type) as WrapperBean<LauncherPayConfigBean>
                payConfig.postValue(wb)
            }
            override fun onError(e: ApiException) {
                val wb = WrapperBean<LauncherPayConfigBean>()
                wb.code = -1
                wb.msg = e.message
                payConfig.postValue(wb)
            }
        })
    }

    fun fetchPayStatus() {
        val request = EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY_STATUS)
            .params("id", UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id.toString())
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                @Suppress("UNCHECKED_CAST")
                val wb = com.google.gson.Gson().fromJson(s, PayStatusTypeToken().type) as WrapperBean<String>
                payStatus.postValue(wb)
            }
            override fun onError(e: ApiException) {
                val wb = WrapperBean<String>()
                wb.code = -1
                wb.msg = e.message
                payStatus.postValue(wb)
            }
        })
    }

    /**
     * accessToken joins the common headers only when it is non-empty; phone is sent as loginname.
     */
    fun loadApp(context: Context, phone: String, accessToken: String) {
        val headers = buildHeaders(context)
        if (accessToken.isNotEmpty()) {
            headers.put("accessToken", accessToken)
        }

        // Reconfigures the shared client for every later EasyHttp request: 10-second read, write
        // and connect timeouts, no retries, and the base URL and hostname verifier both taken from
        // baseUrlIP as it is before this request.
        EasyHttp.getInstance()
            .debug("RxEasyHttp", false)
            .setReadTimeOut(10 * 1000)
            .setWriteTimeOut(10 * 1000)
            .setConnectTimeout(10 * 1000)
            .setRetryCount(0)
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)
            .setCacheDiskConverter(SerializableDiskConverter())
            .addCommonHeaders(headers)
            .setHostnameVerifier(BaseAppLication.BaseUrlHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))

        val request = EasyHttp.post(BaseNetWorkAllApi.app_load_url)
            .params("comefrom", AppConfig.comeFrom.toString())
            .params("loginname", phone)
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                @Suppress("UNCHECKED_CAST")
                val wb = com.google.gson.Gson()
                    .fromJson(s, AppLoadTypeToken().type) as WrapperBean<String>
                if (wb.code == 0) {
                    // If data equals "1", store mode is turned off; any other value, null
                    // included, turns it on. The flag is set both in AppConfig and in persisted
                    // storage.
                    val isStore = TextUtils.equals(wb.data, "1")
                    // msg 携带新的服务器地址
                    val nextUrl = wb.msg
                    if (!isStore) {
                        AppConfig.storeEnabled = true
                        SystemConfigHelper.saveStoreFlag(true)
                    } else {
                        AppConfig.storeEnabled = false
                        SystemConfigHelper.saveStoreFlag(false)
                    }
                    if (nextUrl.startsWith("http")) {
                        BaseNetWorkAllApi.baseUrlIP = nextUrl + "/"
                    } else {
                        BaseNetWorkAllApi.baseUrlIP = "http://$nextUrl/"
                    }
                }
                // Runs for every successful reply. With a non-zero code, the unchanged base URL is
                // saved and services are still re-initialised; onError does neither.
                SystemConfigHelper.saveStoreUrl(BaseNetWorkAllApi.baseUrlIP)
                ServiceInitializer.initApi()
                ServiceInitializer.initServices()
                // Posted last, after the base URL has been saved and ServiceInitializer has run.
                appLoadResult.postValue(wb)
            }

            override fun onError(e: ApiException) {
                e.printStackTrace()
                val wb = WrapperBean<String>()
                wb.code = -1
                wb.msg = e.message
                appLoadResult.postValue(wb)
            }
        })
    }

    /**
     * Builds the common headers: fixed platform, app name and version values, the device OAID from
     * OaidManager, and comeFrom as text.
     */
    fun buildHeaders(context: Context): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("platform", "Android")
        headers.put("appName", "com.example.app")
        headers.put("version", "42")
        headers.put("oaid", OaidManager.loadOaid(context))
        headers.put("comeFrom", AppConfig.comeFrom.toString() + "")
        return headers
    }

    /**
     * Uses the application context, so it needs no Activity.
     */
    fun loadSystemConfig() {
        val context = BaseAppLication.getContext()
        val headers = buildHeaders(context)

        EasyHttp.getInstance()
            .debug("RxEasyHttp", false)
            .setReadTimeOut(10 * 1000)
            .setWriteTimeOut(10 * 1000)
            .setConnectTimeout(10 * 1000)
            .setRetryCount(0)
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)
            .setCacheDiskConverter(SerializableDiskConverter())
            .addCommonHeaders(headers)
            .setHostnameVerifier(BaseAppLication.BaseUrlHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))

        val request = EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG_ALL)
            .params("comefrom", "0")
        request.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                @Suppress("UNCHECKED_CAST")
                val wb = com.google.gson.Gson()
                    .fromJson(s, SystemConfigTypeToken().type) as WrapperBean<SystemConfigBean>
                // Only code 0 saves the configuration and applies its settings; the reply is
                // posted in every case.
                if (wb.code == 0) {
                    SystemConfigHelper.saveConfig(wb.data)
                    AppUtils.applySettings(wb.data.getSettings())
                }
                systemConfig.postValue(wb)
            }

            override fun onError(e: ApiException) {
                e.printStackTrace()
                val wb = WrapperBean<SystemConfigBean>()
                wb.code = -1
                wb.msg = e.message
                systemConfig.postValue(wb)
            }
        })
    }
}
