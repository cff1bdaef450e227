/*
 * Shows the VIP purchase screen: a three-column grid of price plans loaded from the server, a grid
 * of privileges read from the system config, and the user's avatar, nickname and VIP status.
 * Tapping a plan stores its id in selectedVipId, and requestOpenVip sends that id once the
 * agreement box is ticked and a payment type is chosen in PayTypeDialog. A successful reply starts
 * one of three payment paths: a WeChat H5 page opened in a browser, the in-app WeChat SDK through
 * WechatPayManager, or Alipay's PayTask on a worker thread whose result returns through
 * payHandler. Each path ends by calling loadVipData again (on Alipay success, on a WxPayEvent, or
 * in onResume after the browser), so the status and plan list refresh after paying.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.VipPrivilegeBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.PayTypeDialog;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.VipPrivilegeAdapter;
import app.binding.VipNewBinding;
import app.matchui.ImageUtils;
import app.matchui.PayResult;
import app.matchui.SpanTextBuilder;
import app.matchui.ToastUtils;
import app.matchui.WechatPayManager;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import reflect.TypeReference;

@Route(path = "/mine/vip")
public class VipNewActivity extends BaseActivity {

    public VipNewBinding binding;

    /**
     * Id of the highlighted plan; it stays -1 until a successful loadVipData selects the first
     * sorted plan. onBind compares it with each item to choose the selected or unselected style,
     * and requestOpenVip sends it as the id parameter.
     */
    public int selectedVipId = -1;

    public BaseRecyclerAdapter priceAdapter;

    public WechatPayManager wxPayHelper;

    public VipPrivilegeAdapter privilegeAdapter;

    /**
     * Backing list shared with priceAdapter. loadVipData clears and refills this same instance, so
     * the adapter only needs notifyDataSetChanged to show new plans.
     */
    public List<VipBean.DataDTO.ListDTO> vipList = new ArrayList<>();

    public String vipState;

    /**
     * Set only when the browser-based WeChat page is launched. No in-app callback reports that
     * payment, so onResume uses this flag once to reload VIP data when the user returns.
     */
    public boolean pendingPay = false;

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 10001 is only a tag that matches the one set on the message in requestOpenVip;
            // messages with any other what value are ignored.
            if (msg.what == 10001) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" counts as success and triggers a reload. Any other
                // status, including null (TextUtils.equals returns false), logs the parsed result
                // and shows a long failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {

                    Log.e("===支付成功===", "==");
                    loadVipData();

                } else {
                    Log.e("===支付失败===", "==" + payResult.toString());
                    ToastUtil.toastLongMessage("支付失败");
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, which is the root inflated from
        // getLayoutId. The adapter, the listeners and the loaders below all go through this
        // binding.
        binding = VipNewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        wxPayHelper = new WechatPayManager(VipNewActivity.this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        binding.priceRecyclerView.setLayoutManager(layoutManager);
        // The anonymous adapter reads the activity's vipList and selectedVipId directly by
        // position, so it always reflects the latest reload or click once it is notified.
        priceAdapter = new BaseRecyclerAdapter(VipNewActivity.this, vipList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);

                tvTag.setText(vipList.get(position).getStrKey());
                tvAmount.setText("￥" + vipList.get(position).getPrice());

                // Draws the large price with a half-size currency sign; for example, a price of 30
                // renders as a small "￥" followed by a full-size "30".
                SpanTextBuilder.create("", VipNewActivity.this).append("￥").relativeSize(0.5f)
                        .append("" + vipList.get(position).getPrice())
                        .into(tvPrice);

                if (selectedVipId == vipList.get(position).getId()) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }

                // A click stores the plan's id, writes its price into the open button (for example
                // "￥30立即开通"), and rebinds every item so that only the new selection is
                // highlighted.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedVipId = vipList.get(position).getId();
                        binding.openButton.setText("￥" + vipList.get(position).getPrice() + "立即开通");
                        notifyDataSetChanged();
                    }
                });

                // Ids 1, 2 and 8 get fixed duration labels (one month, three months, permanent)
                // and their own tag backgrounds. Any other id gets tag background 3 and its tvTime
                // text is cleared.
                if (vipList.get(position).getId() == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_bg1);
                    tvTime.setText("1个月");
                } else if (vipList.get(position).getId() == 2) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_bg2);
                    tvTime.setText("3个月");
                } else if (vipList.get(position).getId() == 8) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_bg3);
                    tvTime.setText("永久");
                } else {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_bg3);
                    tvTime.setText("");
                }
            }
        };
        binding.priceRecyclerView.setAdapter(priceAdapter);

        privilegeAdapter = new VipPrivilegeAdapter();

        binding.privilegeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.privilegeRecyclerView.setAdapter(privilegeAdapter);
        // The loading indicator is dismissed only in loadVipData's callbacks. loadPrivileges reads
        // local config synchronously and does not affect it.
        showLoading2();

        loadVipData();

        loadPrivileges();

        binding.rechargeAgreementText.setOnClickListener(this::openRechargeAgreement);

    }

    private void openRechargeAgreement(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title","充值协议");
        startActivity(intent);
    }

    /**
     * Runs on the main thread when EventBus delivers a WxPayEvent. It reloads VIP data whatever
     * isResult() reports; the result is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        loadVipData();
    }

    @Override
    public void initView() {

        setImmersiveStatusBar();
        binding.backLayout.setOnClickListener(this::onClick);
        binding.openButton.setOnClickListener(this::onClick);
        binding.agreeCheckBox.setOnClickListener(this::onClick);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadPrivileges() {
        String privileges = SystemConfigHelper.getConfig().getPrivileges();
        List<VipPrivilegeBean> mlist = (List<VipPrivilegeBean>) new Gson().fromJson(privileges,
                new TypeReference<List<VipPrivilegeBean>>() {
                }.getType());
        privilegeAdapter.setData(mlist);
        privilegeAdapter.notifyDataSetChanged();
    }

    /**
     * Shared click handler for the back, open and agreement views; the case that runs depends on
     * the clicked view's id.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ctv_accept:
                binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
                break;
            case R.id.backLayout:
                finish();
                break;
            case R.id.openButton: //开通vip
                // Purchasing is blocked with a toast until the agreement box is checked.
                if (!binding.agreeCheckBox.isChecked()) {
                    ToastUtils.showToastOnAnyThread("请勾选充值版购买协议！");
                    return;
                }
                String strPrice = "";
                // Finds the selected plan's price for the dialog. If no plan matches
                // selectedVipId, for example while it is still -1 before data loads, strPrice
                // stays an empty string.
                for (int index = 0; index < vipList.size(); index++) {
                    if (selectedVipId == vipList.get(index).getId()) {
                        strPrice = strPrice + vipList.get(index).getPrice();
                        break;
                    }
                }
                PayTypeDialog.showPayType(VipNewActivity.this, strPrice, new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onWxPay() {

                        // A wxPayState of 2 sends WeChat payment through the browser flow (payType
                        // "4"); any other value uses the in-app SDK flow (payType "1").
                        if (UserInfoHelper.getUserInfo(VipNewActivity.this).getData().wxPayState == 2) {
                            requestOpenVip("4");
                        } else {
                            requestOpenVip("1");
                        }
                    }

                    @Override
                    public void onAlipay() {
                        requestOpenVip("2");
                    }
                });

                break;
        }
    }

    /**
     * Posts payType and selectedVipId to the open-VIP endpoint. Only a reply whose code is 0
     * starts a payment: "4" reads data.mwebUrl, "1" reads the WXPayBean fields, and any other
     * type, here "2", is handled as Alipay. A non-zero code ends the callback with no further
     * action.
     */
    public final void requestOpenVip(String payType) {
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_openVip)
                .params("payType", payType)
                .params("id", "" + selectedVipId);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        if (TextUtils.equals(payType, "4")) {
                            // Set before leaving the app, so onResume reloads the VIP state when
                            // the user comes back from the browser.
                            pendingPay = true;
                            WrapperBean<H5WXPayBean> bean = new Gson().fromJson(t, new TypeReference<WrapperBean<H5WXPayBean>>() {

                            }.getType());

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.data.mwebUrl));
                            startActivity(intent);
                        } else if ("1".equals(payType)) {
                            WXPayBean payBean = new Gson().fromJson(t, WXPayBean.class);
                            // Each field is concatenated with "", so the manager always receives a
                            // String; a null field becomes the text "null".
                            wxPayHelper.pay(VipNewActivity.this, payBean.getData().getPartnerid() + "",
                                    payBean.getData().getPrepayid() + "", payBean.getData().getPackageX() + "",
                                    payBean.getData().getNoncestr() + "",
                                    payBean.getData().getTimestamp() + "", payBean.getData().getSign() + "");
                        } else {
                            AlipayBuyVipBean aliPayBean = new Gson().fromJson(t, AlipayBuyVipBean.class);

                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipNewActivity.this);
                                    // The result map is sent to payHandler as msg.obj, tagged
                                    // 10001 so that handleMessage accepts it.
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData().getOrderString() + "", true);
                                    Message msg = new Message();
                                    msg.what = 10001;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            // Alipay's payV2 blocks, so it runs off the main thread
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastLongMessage("支付失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingPay) {
            // Cleared before reloading, so a later resume without a new H5 payment does not reload
            // again.
            pendingPay = false;
            loadVipData();
        }
    }

    /**
     * Fetches the plan list and the user's info, then refreshes the grid, header and button. It
     * runs at startup and after every payment path, and each successful call resets selectedVipId
     * to the first sorted plan.
     */
    public final void loadVipData() {


        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST)

                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        // Dismissed before parsing, so the indicator also closes when the code is
                        // non-zero or the JSON fails to parse.
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                VipBean bean = new Gson().fromJson(t, VipBean.class);

                                vipList.clear();
                                vipList.addAll(bean.getData().getList());
                                // Sorting by ascending id puts the smallest id at position 0; for
                                // example, ids 8, 1, 2 become 1, 2, 8. That first plan supplies
                                // the button price and the default selection below.
                                Collections.sort(vipList, new Comparator<VipBean.DataDTO.ListDTO>() {
                                    @Override
                                    public int compare(VipBean.DataDTO.ListDTO bean1, VipBean.DataDTO.ListDTO bean2) {
                                        return bean1.getId().compareTo(bean2.getId());
                                    }
                                });

                                VipBean.DataDTO.UserDTO userDTO = bean.getData().getUser();
                                priceAdapter.notifyDataSetChanged();
                                // The server's avatar URL and nickname replace the header contents
                                // on every reload.
                                ImageUtils.loadImageWithErrorHolder(VipNewActivity.this, userDTO.getPic(), binding.avatarImage);
                                binding.nicknameText.setText(userDTO.getNick());
                                vipState = userDTO.getIsVip();
                                // When isVip is "1", the first cached UserDataBean row, if any, returned by
                                // the States query has its vip set to "1" and is saved, and the
                                // badge and expiry date are shown. Otherwise the badge is hidden
                                // and a not-yet-VIP message is shown.
                                if("1".equals(vipState)) {
                                    UserDataBeanDao daoCache = DatabaseHelper.getDaoSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                    List list = daoCache.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                                    if (!list.isEmpty()) {
                                        ((UserDataBean) list.get(0)).setVip("1");
                                        daoCache.update((UserDataBean) list.get(0));
                                    }
                                    binding.vipBadge.setVisibility(View.VISIBLE);
                                    binding.vipStatusText.setText("您已开通VIP,将于"+userDTO.getVipEndDate()+"过期");
                                    if (!vipList.isEmpty()) {
                                        binding.openButton.setText(vipList.get(0).getPrice()+"立即开通");
                                    }
                                }else {
                                    binding.vipBadge.setVisibility(View.GONE);
                                    binding.vipStatusText.setText("您尚未开通VIP会员");
                                    if (!vipList.isEmpty()) {
                                        binding.openButton.setText(vipList.get(0).getPrice()+"立即开通");
                                    }
                                }

                                // Runs after both branches, so the default selection is the first
                                // sorted plan, whose price the button was just given.
                                if (!vipList.isEmpty()) {
                                    selectedVipId = vipList.get(0).getId();
                                }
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
}
