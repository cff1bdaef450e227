/*
 * Shows and edits the user's paid-chat settings: a price per message, per-minute voice and video
 * prices, and on/off switches for voice and video. loadSettings posts to the price-setting
 * endpoint and stores the user's prices, statuses and the allowed price lists in fields. It then
 * redraws the labels, the switch images and the explanation text. Tapping a price opens a
 * ListPicker built from the matching list and sends the choice through savePrice. Tapping a switch
 * calls updateStatus. Both call loadSettings again after a successful reply, so the screen is
 * redrawn from what the server returns.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.PriceSetting;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import databinding.ActivityChargeSettingsBinding;
import picker.ListPicker;
import app.matchui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeSettingsActivity extends BaseActivity {
    public ActivityChargeSettingsBinding binding;
    /**
     * User's current settings from the last successful loadSettings; null until the first
     * successful response has been parsed.
     */
    public PriceSetting.DataBean.UserBean user;
    /**
     * Allowed prices for each kind; onClick builds the pickers from it, so the price pickers rely
     * on a finished loadSettings.
     */
    public PriceSetting.DataBean.PriceListBean priceList;
    /**
     * Prices are kept as the strings the server sends and compared with Double.parseDouble, so "0"
     * and "0.00" both count as free.
     */
    public String messagePrice;
    public String videoPrice;
    public String voicePrice;
    /**
     * A status of 1 means the call kind is on and shows the open switch image; any other value
     * shows the closed image.
     */
    public Integer videoStatus;
    public Integer voiceStatus;
    public TextView titleView;
    /**
     * Position of the current price in its picker list, found by matching prices when the picker
     * opens; if no entry matches, the value from the previous opening is kept (0 at first).
     */
    public int messagePriceIndex;
    public int voicePriceIndex;
    public int videoPriceIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_settings;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, which is the layout already set from
        // getLayoutId, rather than inflating a second copy.
        binding = ActivityChargeSettingsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        // The back arrow goes through onClick, which finishes the activity.
        findViewById(R.id.tilt_left_img).setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        // Uses titleView and binding assigned in initData, so initData must have run before this
        // method.
        titleView.setText("收费设置");
        // This loading indicator is dismissed by loadSettings on both success and error.
        showLoading2();
        binding.tvMessagePriceSet.setOnClickListener(this::onClick);
        binding.ivSwitchVoice.setOnClickListener(this::onClick);
        binding.tvVoicePriceSet.setOnClickListener(this::onClick);
        binding.ivSwitchVideo.setOnClickListener(this::onClick);
        binding.tvVideoPriceSet.setOnClickListener(this::onClick);
        binding.tv3.setOnClickListener(this::onClick);
        binding.rlWebview.setOnClickListener(this::onClick);
        // The request is asynchronous; the web view is configured right after the request is sent,
        // not after the response arrives.
        loadSettings();
        initWebView();
    }

    public final void loadSettings() {
        // Posts with no parameters and parses the reply twice: first as a JSONObject only to read
        // code, then with Gson into PriceSetting when code is 0. Any other code leaves the fields
        // and labels unchanged.
        EasyHttp.post(BaseNetWorkAllApi.APP_priceSetting)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String responseBody) {
                        // Loading is dismissed before parsing, so it goes away even if the body is
                        // not valid JSON.
                        ChargeSettingsActivity.this.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                PriceSetting priceSetting = new Gson().fromJson(responseBody, PriceSetting.class);
                                String explain = priceSetting.getData().getExplain();
                                RichText.fromHtml(explain).into(binding.tv3);
                                user = priceSetting.getData().getUser();
                                priceList = priceSetting.getData().getPriceList();
                                messagePrice = user.getMessagePrice();
                                videoPrice = user.getVideoPrice();
                                videoStatus = user.getVideoStatus();
                                voicePrice = user.getVoicePrice();
                                voiceStatus = user.getVoiceStatus();
                                // Example: messagePrice "0.0" parses to 0 and shows the free
                                // label; "10" shows "10" followed by the per-message unit. The
                                // voice and video branches below use a per-minute unit instead.
                                if (Double.parseDouble(messagePrice) == 0) {
                                    binding.tvMessagePriceSet.setText("免费");
                                } else {
                                    binding.tvMessagePriceSet.setText(messagePrice + "钻石/条");
                                }
                                if (Double.parseDouble(voicePrice) == 0) {
                                    binding.tvVoicePriceSet.setText("免费");
                                } else {
                                    binding.tvVoicePriceSet.setText(voicePrice + "钻石/分钟");
                                }
                                if (Double.parseDouble(videoPrice) == 0) {
                                    binding.tvVideoPriceSet.setText("免费");
                                } else {
                                    binding.tvVideoPriceSet.setText(videoPrice + "钻石/分钟");
                                }
                                // Only status 1 shows the open image; 0 or any other value shows
                                // the closed one.
                                if (videoStatus == 1) {
                                    binding.ivSwitchVideo.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    binding.ivSwitchVideo.setImageResource(R.drawable.mine_switch_close);
                                }
                                if (voiceStatus == 1) {
                                    binding.ivSwitchVoice.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    binding.ivSwitchVoice.setImageResource(R.drawable.mine_switch_close);
                                }
                                // The same explanation HTML given to RichText for tv3 is also
                                // loaded inline into the web view, using an empty base URL.
                                binding.webView.loadDataWithBaseURL("", explain, "text/html", "utf-8", null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ChargeSettingsActivity.this.dismissLoading();
                    }
                });
    }

    public final void initWebView() {
        // Forwards the activity's pause, resume and destroy events to the WebView, so it pauses
        // and resumes with the screen and is released when the activity is destroyed.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                binding.webView.destroy();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                binding.webView.onPause();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                binding.webView.onResume();
            }
        });
        // JavaScript and DOM storage are enabled for the explanation HTML. The wide viewport
        // together with overview mode fits the page to the view width, and text is drawn at the
        // LARGER size.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
    }

    /**
     * Sends the chosen price with a type code: "1" for message, "2" for voice, "3" for video, as
     * passed from onClick. Code 0 reloads silently. Code 9009 shows the server's msg and also
     * reloads, so the label set in the picker callback is replaced by the server's value. With
     * other codes or network errors, the loading message is hidden and the labels are redrawn from
     * the last loaded prices.
     */
    public final void savePrice(String price, String type) {
        showLoadingMessage("设置中...");
        EasyHttp.post(BaseNetWorkAllApi.APP_saveMessagePrice)
                .params("type", type)
                .params("price", price)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.optInt("code");
                            // 9009 carries a message for the user; the settings are reloaded in both cases
                            if (code == 9009) {
                                ToastUtils.showToastOnAnyThread(jsonObject.optString("msg"));
                                loadSettings();
                            } else if (code == 0) {
                                loadSettings();
                            } else {
                                restorePriceLabels();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        restorePriceLabels();
                    }
                });
    }

    private void restorePriceLabels() {
        binding.tvMessagePriceSet.setText(Double.parseDouble(messagePrice) == 0 ? "免费" : messagePrice + "钻石/条");
        binding.tvVoicePriceSet.setText(Double.parseDouble(voicePrice) == 0 ? "免费" : voicePrice + "钻石/分钟");
        binding.tvVideoPriceSet.setText(Double.parseDouble(videoPrice) == 0 ? "免费" : videoPrice + "钻石/分钟");
    }

    /**
     * One handler for every clickable view, chosen by view id; rlWebview and tv3 both open
     * InviteRuleActivity with the tag "charge".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tilt_left_img:
                finish();
                break;
            case R.id.rlWebview:
            case R.id.tv3:
                startActivity(new Intent(ChargeSettingsActivity.this, InviteRuleActivity.class).putExtra("tag", "charge"));
                break;
            // updateStatus sends only the type ("1" voice, "2" video) and no new value; the
            // resulting state comes back through loadSettings.
            case R.id.ivSwitchVoice:
                updateStatus("1");
                break;
            case R.id.ivSwitchVideo:
                updateStatus("2");
                break;
            case R.id.tvMessagePriceSet:
                if (priceList == null) break;
                // The picker shows each option's surfaceName, and the price saved is the option's
                // price at the same index, so data and messageOptions must stay aligned.
                List<PriceSetting.DataBean.PriceListBean.MessagePriceBean> messageOptions = priceList.getMessagePriceList();
                ListPicker<String> stringPicker = new ListPicker<>(this);
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < messageOptions.size(); i++) {
                    data.add(messageOptions.get(i).getSurfaceName());
                }
                stringPicker.setItems(data);
                // Example: messagePrice "5" with options priced "0", "5", "10" gives index 1; if
                // two options share a price, the last match wins.
                for (int i = 0; i < messageOptions.size(); i++) {
                    if (Double.parseDouble(messagePrice) == Double.parseDouble(messageOptions.get(i).getPrice())) {
                        messagePriceIndex = i;
                    }
                }
                stringPicker.setSelectedIndex(messagePriceIndex);
                stringPicker.setOnPickListener(new ListPicker.OnPickListener() {
                    @Override
                    public void onPicked(int index, int secondIndex, int thirdIndex) {
                        // Only the first index is used because the picker has a single column. The
                        // label is set before the save completes and is overwritten by the reload
                        // on success.
                        String s = data.get(index);
                        String price = messageOptions.get(index).getPrice();
                        savePrice(price, "1");
                        binding.tvMessagePriceSet.setText(s);
                    }
                });
                stringPicker.show();
                break;
            case R.id.tvVideoPriceSet:
                if (priceList == null) break;
                List<PriceSetting.DataBean.PriceListBean.VideoPriceBean> videoOptions = priceList.getVideoPriceList();
                ListPicker<String> videoPicker = new ListPicker<>(this);
                ArrayList<String> videoLabels = new ArrayList<>();
                for (int i = 0; i < videoOptions.size(); i++) {
                    videoLabels.add(videoOptions.get(i).getSurfaceName());
                }
                videoPicker.setItems(videoLabels);
                // Only the video picker changes text size and colour; the message and voice
                // pickers keep the ListPicker defaults.
                videoPicker.setTextSize(14);
                videoPicker.setTextColor(getResources().getColor(R.color.main_text3));
                for (int i = 0; i < videoOptions.size(); i++) {
                    if (Double.parseDouble(videoPrice) == Double.parseDouble(videoOptions.get(i).getPrice())) {
                        videoPriceIndex = i;
                    }
                }
                videoPicker.setSelectedIndex(videoPriceIndex);
                videoPicker.setOnPickListener(new ListPicker.OnPickListener() {
                    @Override
                    public void onPicked(int index, int secondIndex, int thirdIndex) {
                        String s = videoLabels.get(index);
                        String price = videoOptions.get(index).getPrice();
                        // Video uses type "3", while the voice picker below uses "2"; savePrice
                        // sends these codes unchanged.
                        savePrice(price, "3");
                        binding.tvVideoPriceSet.setText(s);
                    }
                });
                videoPicker.show();
                break;
            case R.id.tvVoicePriceSet:
                if (priceList == null) break;
                List<PriceSetting.DataBean.PriceListBean.VoicePriceBean> voiceOptions = priceList.getVoicePriceList();
                ListPicker<String> voicePicker = new ListPicker<>(this);
                ArrayList<String> voiceLabels = new ArrayList<>();
                for (int i = 0; i < voiceOptions.size(); i++) {
                    voiceLabels.add(voiceOptions.get(i).getSurfaceName());
                }
                voicePicker.setItems(voiceLabels);
                for (int i = 0; i < voiceOptions.size(); i++) {
                    if (Double.parseDouble(voicePrice) == Double.parseDouble(voiceOptions.get(i).getPrice())) {
                        voicePriceIndex = i;
                    }
                }
                voicePicker.setSelectedIndex(voicePriceIndex);
                voicePicker.setOnPickListener(new ListPicker.OnPickListener() {
                    @Override
                    public void onPicked(int index, int secondIndex, int thirdIndex) {
                        String s = voiceLabels.get(index);
                        String price = voiceOptions.get(index).getPrice();
                        savePrice(price, "2");
                        binding.tvVoicePriceSet.setText(s);
                    }
                });
                voicePicker.show();
                break;
        }
    }

    /**
     * Shows loading and posts the type. On code 0 it reloads so the switch image matches the
     * server state; on any other result the image is left as it was.
     */
    public final void updateStatus(String type) {
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.App_updateMessageStatus)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String body) {
                        ChargeSettingsActivity.this.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                loadSettings();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ChargeSettingsActivity.this.dismissLoading();
                    }
                });
    }
}
