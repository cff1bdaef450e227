/*
 * Lets the user buy diamonds. Each time the page resumes it loads preset amounts, the recharge
 * ratio and the balance from the server, and shows the presets in a three-column grid. The amount
 * field, the highlighted preset and the diamond preview are kept in step through selectedIndex. On
 * submit, validateAndRecharge runs first, then submitRecharge posts the goods id and amount to the
 * endpoint for the chosen channel. The reply launches native WeChat pay, opens an H5 pay page in a
 * browser, or runs the Alipay SDK on a worker thread whose result comes back to the main thread
 * through payHandler.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.dialog.MessageDialog2;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.binding.RechargeBinding;
import bus.EventBusHelper;
import app.matchui.ItemInfo;
import app.matchui.NumberStringUtils;
import app.matchui.PayMethodHelper;
import app.matchui.PayResult;
import app.matchui.ToastUtils;
import app.matchui.WechatPayManager;

import viewmodel.PayViewModel;

/**
 * Reachable by the ARouter path "/mine/recharge"; initView depends on binding having been set in
 * initData.
 */
@Route(path = "/mine/recharge")
public class RechargeActivity extends BaseActivity {
    public WechatPayManager wxPayHelper; // 微信支付工具类
    /**
     * Index into jewelList of the highlighted preset, or -1 once the typed amount drops below it
     * so no tile is highlighted; it is kept across reloads and read directly by loadJewelList.
     */
    public int selectedIndex = 0;
    public int payType = 0; //1支付宝支付 2微信支付 0未选择
    public PayViewModel payViewModel;

    public RechargeBinding binding;
    public BaseRecyclerAdapter moneyAdapter;
    /**
     * Shared with moneyAdapter; loadJewelList clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    public List<JewelListDataBean.DataBean.ListBean> jewelList = new ArrayList<>();
    //当前充值比例
    public int rechargeRatio = 0;
    public String identity;
    /**
     * Balance text from the server's "yue" field, shown unchanged in tvBalance.
     */
    public String balance;
    /**
     * Sent as "id" by submitRecharge. It is set to the first preset on load and to the highlighted
     * preset on each bind, and left as it was when selectedIndex becomes -1.
     */
    public String selectedGoodsId;


    @Override
    public void initData() {
        // Binds to the first child of the content frame, i.e. the layout from getLayoutId; every
        // later view access goes through binding.
        binding = RechargeBinding.bind(((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content))).getChildAt(0));
        binding.tvTitle.setText("充值");
        identity = getIntent().getStringExtra("identity");
        wxPayHelper = new WechatPayManager(this);
        // Preselects Alipay, so payType is 1 before the user taps anything.
        selectAliPay();

        payViewModel = new PayViewModel();
        // On code 0 a non-empty mwebUrl is opened in an external browser; on any other code the
        // server message is toasted.
        payViewModel.getPayResult().observe(this, new Observer<WrapperBean<H5WXPayBean>>() {
            @Override
            public void onChanged(WrapperBean<H5WXPayBean> bean) {
                if (bean.code == 0) {
                    if (bean.data != null) {
                        String mwebUrl = bean.data.mwebUrl;
                        if (!TextUtils.isEmpty(mwebUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mwebUrl));
                            startActivity(intent);
                        }
                    }
                } else {
                    ToastUtils.showToastOnAnyThread(bean.msg);
                }
            }
        });
    }

    @Override
    public void initView() {
        updatePayChannelVisibility();
        // Presets are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moneyAdapter = new BaseRecyclerAdapter(this, jewelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;  // 设置item布局
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                final TextView tv_zhuanshiNum = holder.getTextView(R.id.tv_zhuanshiNum);
                final TextView tv_money = holder.getTextView(R.id.tv_money);
                final LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);
                TextView text_song = holder.getTextView(R.id.tv_text_song);
                text_song.setText("送" + jewelList.get(position).getGive() + "钻石");
                DecimalFormat df = new DecimalFormat("#.##");
                Float aFloat = Float.parseFloat(df.format(jewelList.get(position).getMoney()));
                tv_zhuanshiNum.setText(jewelList.get(position).getDiamonds());
                tv_money.setText("" + jewelList.get(position).getName());
                // The chosen tile gets the outlined background and highlight-coloured texts; the
                // rest get the plain background with a black price.
                if (selectedIndex == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }
                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebinding every tile moves the highlight and, through the block further
                        // down, rewrites the amount field, goods id and diamond text for the new
                        // choice.
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }
                });
                // Setting etMoney fires afterTextChanged synchronously, which writes money × ratio
                // into tvDiamonds; the following lines then overwrite that. So a 30 preset with
                // 300 diamonds and 30 bonus ends up showing "300 + 30", and "#.##" turns 30.0 into
                // "30".
                if (selectedIndex == position) {
                    String format = df.format(jewelList.get(selectedIndex).getMoney());
                    binding.etMoney.setText("" + format);
                    selectedGoodsId = jewelList.get(selectedIndex).getId() + "";
                    binding.tvDiamonds.setText("" + jewelList.get(selectedIndex).getDiamonds() + " + " + jewelList.get(selectedIndex).getGive());
                }
            }
        };
        binding.recyclerView.setAdapter(moneyAdapter);
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString();
                if (TextUtils.isEmpty(s)) {
                }
            }

            @Override
            public void afterTextChanged(Editable edit) {
                String s = edit.toString();
                if (s.length() == 0) {
                    // Clearing the field reselects the first preset, and the posted rebind writes
                    // that preset's amount back into the field.
                    selectedIndex = 0;
                    // The notify is posted rather than called directly because this watcher also
                    // fires from onBind, and RecyclerView rejects data-change notifications while
                    // it is binding or laying out.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            moneyAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Typing below the highlighted preset drops the highlight: with preset 30 and
                    // "3" typed, 30 > 3 sets selectedIndex to -1. Amounts at or above the preset
                    // keep it highlighted.
                    if (selectedIndex >= 0) { //只有前几个选中了
                        if (jewelList.get(selectedIndex).getMoney() > Double.parseDouble(edit.toString())) {
                            selectedIndex = -1;
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    moneyAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    // The preview is the typed amount times the ratio, truncated by the long cast:
                    // "12.5" at ratio 10 gives 125.
                    long money = (long) (Double.parseDouble(binding.etMoney.getText().toString()) * rechargeRatio);
                    binding.tvDiamonds.setText("" + money);
                }
            }
        });
        binding.backView.setOnClickListener(this::onBackClick);  // 返回按钮
        binding.agreementView.setOnClickListener(this::onProtocolClick);  // 充值协议
        binding.weChatPay.setOnClickListener(this::onWeChatClick);  // 微信支付
        binding.aliPay.setOnClickListener(this::onAliPayClick);  // 支付宝支付
        binding.submitView.setOnClickListener(this::onSubmitClick);  // 提交支付
        // Runs once per view setup, unlike loadJewelList, which runs on every resume.
        loadRechargeRemind();
    }

    // 页面根据后台返回的值是否可显示支付通道
    public final void updatePayChannelVisibility() {
        // Both channels start hidden, so an empty pay method list shows neither. Entries with
        // typeId "1" or "2" reveal Alipay or WeChat, repeats change nothing, and other ids are
        // ignored.
        binding.aliPay.setVisibility(View.GONE);
        binding.weChatPay.setVisibility(View.GONE);

        ArrayList<ItemInfo> payMethodList = PayMethodHelper.INSTANCE.getPayMethodList();
        for (int i = 0; i < payMethodList.size(); i++) {
            if (payMethodList.get(i).typeId.equals("1")) { //支付宝
                binding.aliPay.setVisibility(View.VISIBLE);
            } else if (payMethodList.get(i).typeId.equals("2")) {
                binding.weChatPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回的支付结果信息
                    payResult.parse();
                    // 支付宝返回的支付结果状态码
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // Success is only logged.
                        Log.e("===支付成功===", "==");
                    } else {
                        // 当状态码不为9000时，为支付失败
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Shared by the on-screen back button and the hardware back key.
     */
    public final void closePage() {
        finish();
    }

    // 提交支付
    public final void submitRecharge() {
        // validateAndRecharge stops payType 0 from getting here, so url is set. The endpoint
        // differs per channel while the parameters are the same.
        HttpParams httpParams = new HttpParams();
        String url = null;
        if (payType == 2) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (payType == 1) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }
        httpParams.put("id", selectedGoodsId); //商品id
        // Sends the field text exactly as typed, which can differ from the preset's amount if the
        // user edited it.
        httpParams.put("money", binding.etMoney.getText().toString());

        // The loading indicator is dismissed in both callbacks.
        showLoading2();
        EasyHttp.post(url)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jobj = new JSONObject(t);
                            int errCode = jobj.getInt("code");
                            if (errCode == 0) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                // For WeChat, msg "weixin" means the reply carries the fields for
                                // the native SDK call; any other msg is treated as an H5 order
                                // whose mwebUrl opens in a browser.
                                if (payType == 2) {
                                    String msg = jobj.optString("msg");
                                    WXPayBean wxPayBean = gson.fromJson(t, WXPayBean.class);
                                    if (TextUtils.equals(msg, "weixin")) {
                                        wxPayHelper.pay(RechargeActivity.this, "" + wxPayBean.getData().getPartnerid(), "" + wxPayBean.getData().getPrepayid(), "" + wxPayBean.getData().getPackageX(), "" + wxPayBean.getData().getNoncestr(), "" + wxPayBean.getData().getTimestamp(), "" + wxPayBean.getData().getSign());
                                    } else { //H5
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wxPayBean.getData().getMwebUrl()));
                                        startActivity(intent);
                                    }
                                } else if (payType == 1) {

                                    // The Alipay order string arrives in the reply's msg field and
                                    // is passed to payV2 unchanged.
                                    AlipayDataBean alipayDataBean = gson.fromJson(t, AlipayDataBean.class);
                                    // payV2 blocks until the user finishes or leaves the cashier,
                                    // which is why this runs on its own thread.
                                    Runnable alipayRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask(RechargeActivity.this);
                                            // 调用支付接口，获取支付结果
                                            Map<String, String> result = alipay.payV2("" + alipayDataBean.getMsg(), true);

                                            // The result map goes to payHandler, so parsing and
                                            // toasts happen on the main thread.
                                            Message msg = new Message();
                                            msg.what = 10001;
                                            msg.obj = result;
                                            payHandler.sendMessage(msg);
                                        }
                                    };

                                    // 必须异步调用
                                    Thread alipayThread = new Thread(alipayRunnable);
                                    alipayThread.start();
                                }
                            } else if (errCode == 1011) {
                                // Code 1011 asks for identity verification. The dialog shows the
                                // server message, or a built-in default when it is empty, and its
                                // confirm button opens AutonymApproveActivity and closes the
                                // dialog.
                                String msg = jobj.optString("msg");
                                String content = TextUtils.isEmpty(msg) ? "您的充值达到一定额度，为保证您理性消费，不被欺骗，须先实名认证之后再继续充值" : msg;
                                InfoDialog dialog = new InfoDialog(RechargeActivity.this);
                                dialog.setTitleAndMessage("温馨提示", content);
                                dialog.getBinding().tvConfirm.setText("实名认证");
                                dialog.getBinding().tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(RechargeActivity.this, AutonymApproveActivity.class));
                                        dialog.getDialog().dismiss();
                                    }
                                });
                                dialog.getDialog().show();
                            } else {
                                // Any other code just shows the server message.
                                ToastUtils.showToastOnAnyThread("" + jobj.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing "code" ends here and is only printed;
                            // loading has already been dismissed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }


    public final void loadJewelList() {
        // Replaces the presets, ratio and balance on each call; onResume calls it, so returning to
        // the page refreshes them.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errCode = jsonObject.getInt("code");
                    if (errCode == 0) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        JewelListDataBean dataBean = gson.fromJson(response, JewelListDataBean.class);
                        List<JewelListDataBean.DataBean.ListBean> list = dataBean.getData().getList();
                        jewelList.clear();
                        jewelList.addAll(list);
                        // The goods id starts at the first preset, and the adapter's bind then
                        // rewrites it for the highlighted one.
                        selectedGoodsId = jewelList.get(0).getId() + "";


                        DecimalFormat df = new DecimalFormat("0.00");
                        // The ratio loses trailing zeros before parsing, so 10.0 becomes "10",
                        // rechargeRatio becomes 10 and the label reads "1：10".
                        String ratio = NumberStringUtils.trimTrailingZeros(dataBean.getData().getRechargeRatio() + "");
                        rechargeRatio = Integer.parseInt(ratio);
                        balance = dataBean.getData().getYue();
                        binding.tvBalance.setText("" + balance);
                        binding.tvRatio.setText("充值比例 " + "1：" + ratio);
                        // Uses the current selectedIndex, kept from earlier loads. Setting the
                        // field fires the watcher, and the next line then shows money × ratio with
                        // two decimals (6 at ratio 10 gives "60.00"). The rebind below replaces
                        // that with the preset's "diamonds + bonus" text.
                        String format = NumberStringUtils.trimTrailingZeros("" + jewelList.get(selectedIndex).getMoney());
                        binding.etMoney.setText(format);
                        binding.tvDiamonds.setText("" + df.format(jewelList.get(selectedIndex).getMoney() * rechargeRatio));
                        moneyAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued Alipay result so handleMessage does not run after destruction; a null
        // token removes every pending message and runnable.
        if (payHandler != null) {
            payHandler.removeCallbacks(null);
            payHandler.removeCallbacksAndMessages(null);
        }
        EventBusHelper.getDefault().unregister(this);
    }

//===============================EventBus=======================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        // The WeChat pay outcome delivered over EventBus on the main thread is only logged.
        Log.e("====WxPayEvent==", event.isResult() + "===");
    }

    //===============================按键=======================================
    public void onBackClick(View view) { // 返回
        closePage();
    }

    private void onProtocolClick(View view) {  // 充值协议
        openAgreement();
    }

    private void onWeChatClick(View view) {  // 微信支付
        selectWeChat();
    }

    private void onAliPayClick(View view) {  // 支付宝支付
        selectAliPay();
    }

    private void onSubmitClick(View view) {  // 提交支付
        validateAndRecharge();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key goes through closePage and is consumed, so super's default handling is
        // skipped.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            closePage(); // 关闭Activity
            return true; // 可以返回true消费事件
        }
        return super.onKeyDown(keyCode, event);
    }


    // Activity生命周期方法
    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows creation, so the presets load on first display and again on every
        // return.
        loadJewelList();  // 刷新页面时加载商品列表
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    public void selectWeChat() {
        // payType 2 marks WeChat; the two check marks are toggled so only one is selected.
        payType = 2;
        binding.weChatSelect.setSelected(true);
        binding.aliPaySelect.setSelected(false);
    }


    public void selectAliPay() {
        // payType 1 marks Alipay, mirroring selectWeChat.
        payType = 1;
        binding.weChatSelect.setSelected(false);
        binding.aliPaySelect.setSelected(true);
    }

    public final void loadRechargeRemind() {
        // When the reply's data has isShow 1, its content appears in a tip dialog; otherwise
        // nothing is shown.
        EasyHttp.get(BaseNetWorkAllApi.GET_TOPUP_REMIND).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        // data is read as a string and parsed again; getString coerces a nested
                        // object to its JSON text, so this works with either form.
                        String data = json.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        String content = jsonObject.getString("content");
                        int isShow = jsonObject.getInt("isShow");
                        if (isShow == 1) {
                            MessageDialog2 messageDialog2 = new MessageDialog2(RechargeActivity.this, content);
                            messageDialog2.setContent("温馨提示", content);
                            messageDialog2.show();
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    // 充值协议
    public void openAgreement() {
        // Opens the recharge agreement in WebViewActivity through the "url" and "title" extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title", "充值协议");
        startActivity(intent);
    }

    // 验证金额和支付方式
    public void validateAndRecharge() {
        // The checks run in order (empty amount, no channel, empty server pay method list), and
        // each stops with a toast; the list only has to be non-empty.
        if (TextUtils.isEmpty(binding.etMoney.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }
        if (payType == 0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }
        ArrayList<ItemInfo> payMethodList = PayMethodHelper.INSTANCE.getPayMethodList();
        if (payMethodList.isEmpty()) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }
        submitRecharge();
    }

}
