/*
 * Runs the VIP purchase screen. initData binds the layout, builds a three-column price grid over
 * priceList and calls loadVipList, which fetches the plans and the user's profile, refills
 * priceList, sets isVip and resets the tab through updatePriceTab. The purchase buttons check
 * payPrice and binding.cbAgree's checked state, then a PayTypeDialog picks openVip("1") for WeChat or
 * openVip("2") for Alipay, which orders the plan at selectedIndex. Alipay results return through
 * payHandler and WeChat results through the WxPayEvent subscriber, and both reload the list.
 * selectedIndex, priceList, payPrice and isVip are shared state written by grid taps, tab switches
 * and list loads.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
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

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.VipPrivilegeDialog;
import com.torteren.secondmoveliveproject.dialog.PayTypeDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.SpanTextBuilder;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;
import app.matchui.WechatPayManager;
import app.matchui.PayResult;

import app.binding.ActivityVipBinding;
import reflect.TypeReference;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

public class VipActivity extends BaseActivity {

    /**
     * Index into priceList of the plan openVip orders. Grid taps set it, updatePriceTab sets it to
     * the last entry whose strKey matches the tab, and onClick's tvOpen branch reads it.
     */
    public int selectedIndex = 0;
    /**
     * Backing list of priceAdapter, which holds this same reference, so loadVipList refills it in
     * place instead of replacing it.
     */
    public List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();
    public ActivityVipBinding binding;
    public WechatPayManager wxPayHelper;
    public BaseRecyclerAdapter priceAdapter;
    /**
     * Price text of the plan chosen by updatePriceTab, or null when no entry matches the tab; both
     * submit handlers return early while it is empty.
     */
    public String payPrice;
    /**
     * Holds getIsVip from the last successful load and is null until then; grid taps compare it
     * with "1" to choose the renew or open wording.
     */
    public String isVip;
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 10001 is handled, which is the code the Alipay runnable in openVip puts on
            // its result message.
            if (msg.what == 10001) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parse();
                // On the success status the plan list, isVip and end date are refetched; any other
                // status only shows a toast and nothing is reloaded.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // 支付成功了
                    Log.e("===支付成功===", "==");
                    loadVipList();
                } else {
                    Log.e("===支付失败===", "==" + payResult.toString());
                    ToastUtil.toastLongMessage("支付失败");
                }
            }
        }
    };

    @Override
    public void initView() {
        setImmersiveStatusBar();

        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        // setFlags replaces every paint flag rather than adding one, so anti-aliasing is switched
        // back on right after the underline.
        binding.tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvUserAgreement.getPaint().setAntiAlias(true);
        binding.tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacy.getPaint().setAntiAlias(true);

        // Both tab views share onClickTab, which tells them apart by view id.
        binding.llPt.setOnClickListener(this::onClickTab);
        binding.llGj.setOnClickListener(this::onClickTab);
        // Two submit buttons with the same checks; updatePriceTab keeps only one of tvSubmit and
        // ivSubmit visible at a time.
        binding.tvSubmit.setOnClickListener(this::tvSubmitPrice);
        binding.ivSubmit.setOnClickListener(this::ivSubmitPrice);
        // All of these go through onClick's switch on the view id; an id with no case does
        // nothing.
        binding.rlBack.setOnClickListener(this::onClick);
        binding.rlBack1.setOnClickListener(this::onClick);
        binding.tvOpen.setOnClickListener(this::onClick);
        binding.tvVip1.setOnClickListener(this::onClick);
        binding.tvVip2.setOnClickListener(this::onClick);
        binding.tvVip3.setOnClickListener(this::onClick);
        binding.tvVip4.setOnClickListener(this::onClick);
        binding.tvVip5.setOnClickListener(this::onClick);
        binding.tvVip6.setOnClickListener(this::onClick);
        binding.tvUserAgreement.setOnClickListener(this::onUserAgreementClick);
        binding.tvPrivacy.setOnClickListener(this::onPrivacyClick);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        loadVipList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        // Wraps the already-inflated first child of the content frame instead of inflating, so it
        // needs the layout from getLayoutId set as content and must run before anything reads
        // binding.
        binding = ActivityVipBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        wxPayHelper = new WechatPayManager(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter reads priceList directly, so later in-place changes need only
        // notifyDataSetChanged.
        priceAdapter = new BaseRecyclerAdapter(this, priceList) {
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
                // Each cell shows months, tag text, full price and per-day price; the per-day
                // value is drawn at full size between a half-size "￥" and "/天", e.g. "0.5" large
                // with small symbols.
                tvTime.setText(priceList.get(position).getNum() + "个月");
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("￥" + priceList.get(position).getPrice());
                SpanTextBuilder.create("", VipActivity.this)
                        .append("￥").relativeSize(0.5f)
                        .append(priceList.get(position).getPriceDay() + "")
                        .append("/天").relativeSize(0.5f).into(tvPrice);

                // 选中状态UI更新
                if (selectedIndex == position) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }

                // The listener keeps the bind-time position; a tap stores it in selectedIndex,
                // rewrites binding.tvOpen with that plan's price and rebinds all cells so only the new
                // one gets the selected background.
                holder.itemView.setOnClickListener(v -> {
                    selectedIndex = position;

                    if (isVip.equals("1")) {
                        binding.tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即续费");
                    } else {
                        binding.tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即开通");
                    }

                    notifyDataSetChanged();
                });

                // Tag backgrounds follow position, not strKey: cells 0 and 1 get their own
                // drawables and every later cell shares the third.
                if (position == 0) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                } else if (position == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                } else {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                }
            }
        };
        binding.recyclerView.setAdapter(priceAdapter);
        // The loading indicator is dismissed in both callbacks of loadVipList.
        showLoading2();
        loadVipList();
    }

    public void ivSubmitPrice(View v) {
        // Empty payPrice means updatePriceTab found no plan for the current tab, so the tap is
        // ignored without a message.
        if (TextUtils.isEmpty(payPrice)) {
            return;
        }
        if (!binding.cbAgree.isChecked()) {
            ToastUtils.showToastOnAnyThread("请先勾选用户和隐私协议");
            return;
        }

        // The dialog only displays payPrice; the plan ordered is priceList at selectedIndex, which
        // updatePriceTab set to the same entry.
        PayTypeDialog.showPayType(this, payPrice, new PayTypeDialog.PayTypeListener() {
            @Override
            public void onWxPay() {
                openVip("1");
            }

            @Override
            public void onAlipay() {
                openVip("2");
            }
        });
    }

    /**
     * Posts with no parameters and rebuilds the grid, profile header, VIP status text and tab
     * state from the response.
     */
    public final void loadVipList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            // Only code 0 changes anything; other codes and JSON errors leave the
                            // screen as it was except for the dismissed loading indicator.
                            if (code == 0) {
                                VipBean vipBean = new Gson().fromJson(t, VipBean.class);

                                priceList.clear();
                                // Refilled in place so priceAdapter, which holds this list, sees
                                // the new rows after notifyDataSetChanged.
                                priceList.addAll(vipBean.getData().getList());

                                VipBean.DataDTO.UserDTO userData = vipBean.getData().getUser();
                                priceAdapter.notifyDataSetChanged();
                                ImageUtils.loadImageWithErrorHolder(VipActivity.this, userData.getPic(), binding.ivAvatar);
                                binding.tvNick.setText(userData.getNick());
                                isVip = userData.getIsVip();
                                if ("1".equals(isVip)) {
                                    // 更新本地保存的当前用户的VIP状态
                                    UserDataBeanDao userDao = DatabaseHelper.getDaoSession(VipActivity.this.getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                    // Only the "1" branch touches local storage: the rows whose
                                    // States equal 1 are queried and the first gets vip "1" before
                                    // being passed to update; the else branch changes only views.
                                    List userList = userDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                                    ((UserDataBean) userList.get(0)).setVip("1");
                                    userDao.update((UserDataBean) userList.get(0));

                                    binding.ivVipBadge.setVisibility(View.VISIBLE);
                                    binding.tvVipStatus.setText("您已开通VIP,将于" + userData.getVipEndDate() + "过期");
                                    // This text uses the first entry's price; updatePriceTab right
                                    // after then moves selectedIndex to the normal-tab plan.
                                    binding.tvOpen.setText(priceList.get(0).getPrice() + "立即续费");
                                } else {
                                    binding.ivVipBadge.setVisibility(View.GONE);
                                    binding.tvVipStatus.setText("您尚未开通VIP会员");
                                    binding.tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                                }

                                // Every successful load returns to the normal tab and recomputes
                                // payPrice and selectedIndex from the fresh list.
                                updatePriceTab(true);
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

    // 切换价格区域UI（普通/高级）
    public final void updatePriceTab(boolean isNormal) {
        // Reset first so that a tab with no matching strKey leaves payPrice null and both submit
        // handlers return early.
        payPrice = null;
        if (isNormal) {
            // 普通会员
            binding.vNormalLine.setVisibility(View.VISIBLE);
            binding.vHighLine.setVisibility(View.INVISIBLE);
            binding.tvNormal.setTextSize(18f);
            binding.tvHigh.setTextSize(14f);
            binding.tvNormal.getPaint().setFakeBoldText(true);
            binding.tvHigh.getPaint().setFakeBoldText(false);
            binding.ivVipLevel.setImageResource(R.drawable.putong);
            binding.rlPrice.setBackgroundResource(R.drawable.kuang);
            binding.tvVipPrice.setTextColor(getResources().getColor(R.color.vip_normal));
            binding.tvPriceUnit.setTextColor(getResources().getColor(R.color.vip_normal));
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.ivSubmit.setVisibility(View.GONE);

            // The loop never breaks, so with several entries sharing a strKey the last one wins;
            // matches at 0 and 2 leave selectedIndex at 2.
            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("普通会员", priceList.get(i).getStrKey())) {
                    binding.tvVipPrice.setText(priceList.get(i).getPrice() + "");
                    binding.tvMonths.setText(priceList.get(i).getNum() + "个月");
                    payPrice = priceList.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }

        } else {
            // 高级会员
            binding.vNormalLine.setVisibility(View.INVISIBLE);
            // Mirrors the normal branch with visibilities, sizes, bold text and colors swapped,
            // and shows ivSubmit instead of tvSubmit so ivSubmitPrice handles the purchase.
            binding.vHighLine.setVisibility(View.VISIBLE);
            binding.tvNormal.setTextSize(14f);
            binding.tvHigh.setTextSize(18f);
            binding.tvNormal.getPaint().setFakeBoldText(false);
            binding.tvHigh.getPaint().setFakeBoldText(true);
            binding.ivVipLevel.setImageResource(R.drawable.gaoji);
            binding.rlPrice.setBackgroundResource(R.drawable.ic_kuang_high);
            binding.tvVipPrice.setTextColor(getResources().getColor(R.color.vip_high));
            binding.tvPriceUnit.setTextColor(getResources().getColor(R.color.vip_high));
            binding.tvSubmit.setVisibility(View.GONE);
            binding.ivSubmit.setVisibility(View.VISIBLE);

            // Same last-match rule as the normal branch, keyed on the other strKey.
            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("高级会员", priceList.get(i).getStrKey())) {
                    binding.tvVipPrice.setText(priceList.get(i).getPrice() + "");
                    binding.tvMonths.setText(priceList.get(i).getNum() + "个月");
                    payPrice = priceList.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }

        }
    }

    public final void openVip(final String payType) {
        String mPayType = null;
        // Choosing WeChat while the stored user's wxPayState is 2 sends "4" to the server;
        // otherwise the caller's value goes unchanged, e.g. ("1", state 2) gives "4" and ("2",
        // state 2) gives "2".
        if (UserInfoHelper.getUserInfo(this).getData().wxPayState == 2 && TextUtils.equals(payType, "1")) {
            mPayType = "4";
        } else {
            mPayType = payType;
        }

        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_openVip)
                .params("payType", mPayType)
                .params("id", priceList.get(selectedIndex).getId() + "");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {

                        // Branching uses the original payType, not mPayType, and reads wxPayState
                        // again, so a request sent as "4" still lands in the WeChat branch with
                        // state 2.
                        if ("1".equals(payType)) {
                            // 微信支付
                            if (UserInfoHelper.getUserInfo(VipActivity.this).getData().wxPayState == 2) {

                                // With state 2 the response is parsed as a wrapper around
                                // H5WXPayBean and its mwebUrl is opened with an ACTION_VIEW
                                // intent.
                                Type type = new TypeReference<WrapperBean<H5WXPayBean>>() {
                                }.getType();
                                WrapperBean<H5WXPayBean> wrapperBean = new Gson().fromJson(s, type);

                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(wrapperBean.data.mwebUrl));
                                startActivity(intent);


                            } else {
                                // Otherwise the response carries the app-payment fields, each
                                // turned to a string and handed to wxPayHelper.pay in a fixed
                                // order.
                                WXPayBean wxPayBean = new Gson().fromJson(s, WXPayBean.class);
                                wxPayHelper
                                        .pay(VipActivity.this, wxPayBean.getData().getPartnerid() + "", wxPayBean.getData().getPrepayid() + "",
                                                wxPayBean.getData().getPackageX() + "", wxPayBean.getData().getNoncestr() + "", wxPayBean.getData().getTimestamp() + "", wxPayBean.getData().getSign() + "");
                            }

                        } else {
                            // 支付宝支付
                            AlipayBuyVipBean alipayBuyVipBean = new Gson().fromJson(s, AlipayBuyVipBean.class);
                            // The result map is sent to payHandler with what 10001 so the status
                            // check and any reload run on the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayBuyVipBean.getData().getOrderString() + "", true);
                                    Message msg = new Message();
                                    msg.what = 10001;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };

                            // 在子线程中调起支付宝支付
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
            }
        });
    }


    private void onPrivacyClick(View view) {
        openPrivacyAgreement();
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement();
    }

    /**
     * Same checks and dialog as ivSubmitPrice; updatePriceTab shows tvSubmit only on the normal tab, so
     * this one serves that tab.
     */
    public void tvSubmitPrice(View v) {
        if (TextUtils.isEmpty(payPrice)) {
            return;
        }

        if (!binding.cbAgree.isChecked()) {
            ToastUtils.showToastOnAnyThread("请先勾选用户和隐私协议");
            return;
        }

        PayTypeDialog.showPayType(this, payPrice, new PayTypeDialog.PayTypeListener() {
            @Override
            public void onWxPay() {
                openVip("1");
            }

            @Override
            public void onAlipay() {
                openVip("2");
            }
        });
    }

    // 打开用户协议
    public void openUserAgreement() {
        // Both agreement pages open AgreementYSActivity and differ only in the "title" extra.
        Intent intent = new Intent(this, AgreementYSActivity.class)
                .putExtra("title", "用户协议");
        startActivity(intent);
    }

    // 打开隐私协议
    public void openPrivacyAgreement() {
        Intent intent = new Intent(this, AgreementYSActivity.class)
                .putExtra("title", "隐私协议");
        startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

        // Each privilege entry opens VipPrivilegeDialog with its own index string, "1" to "6".
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.rl_back1:
                finish();
                break;
            case R.id.tvVip1:
                VipPrivilegeDialog.show(VipActivity.this, "1");
                break;
            case R.id.tvVip2:
                VipPrivilegeDialog.show(VipActivity.this, "2");
                break;
            case R.id.tvVip3:
                VipPrivilegeDialog.show(VipActivity.this, "3");
                break;
            case R.id.tvVip4:
                VipPrivilegeDialog.show(VipActivity.this, "4");
                break;
            case R.id.tvVip5:
                VipPrivilegeDialog.show(VipActivity.this, "5");
                break;
            case R.id.tvVip6:
                VipPrivilegeDialog.show(VipActivity.this, "6");
                break;

            case R.id.tvOpen:
                // Uses the price at selectedIndex directly and skips the payPrice and binding.cbAgree
                // checks that the other two submit handlers apply.
                PayTypeDialog.showPayType(this, priceList.get(selectedIndex).getPrice() + "", new PayTypeDialog.PayTypeListener() {
                    @Override
                    public void onWxPay() {
                        openVip("1");
                    }

                    @Override
                    public void onAlipay() {
                        openVip("2");
                    }
                });
                break;
        }
    }

    // 切换 普通/高级 会员
    public void onClickTab(View v) {
        // Any view other than ll_pt switches to the 高级会员 tab.
        if (v.getId() == R.id.ll_pt) {
            updatePriceTab(true);
        } else {
            updatePriceTab(false);
        }
    }

}
