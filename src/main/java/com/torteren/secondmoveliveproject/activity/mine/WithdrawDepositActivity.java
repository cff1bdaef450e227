/*
 * Runs a withdrawal screen that loads the withdrawable balance and a list of fixed amount options
 * from the server, shows the options in a three-column grid, lets the user choose a payout method
 * and then posts the withdrawal. initData must run before initView, because initView and every
 * callback use binding and viewModel. The fields moneyId, payMode, withdrawMoney and selectedIndex
 * are shared state: the grid and the method rows write them, and checkAndWithdraw and postWithdraw
 * read them. A submit needs a grid choice, then a method, then a real-name status of 2; any other
 * status shows AuthDialog instead of posting.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.WithdrawDepositBinding;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PayTypeBean;
import com.torteren.secondmoveliveproject.bean.WithDrawMoneyListBean;
import com.torteren.secondmoveliveproject.dialog.AuthDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;
import viewmodel.UserViewModel;

public class WithdrawDepositActivity extends BaseActivity {

    private WithdrawDepositBinding binding;
    private UserViewModel viewModel;
    private static void applyPersonalInfo(MinePersonalBean bean) {
    }

    @Override
    public void initData() {
        // Binds to the first child of the content view, so the layout from getLayoutId must
        // already be inflated when this runs.
        binding = WithdrawDepositBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("提现","", true);
        viewModel = new UserViewModel();
        viewModel.getPersonalLiveData().observe(this, WithdrawDepositActivity::applyPersonalInfo);
    }



    private BaseRecyclerAdapter moneyAdapter;
    /**
     * -1 means no option is selected; onBind highlights only the row whose position equals this
     * value.
     */
    private int selectedIndex = -1;

    private void onMaxClick(View v) {
        fillMaxAmount();
    }

    private void onSubmitClick(View v) {
        checkAndWithdraw();
    }

    private void onAuthDialogConfirm(Dialog dialog, View view) {
        viewModel.refreshPersonalInfo();
        dialog.dismiss();
    }


    /**
     * "1" for the card row and "2" for llAliapy; it stays null until one is tapped and is sent as
     * the "mode" parameter.
     */
    private String payMode;
    /**
     * Id of the chosen amount option, set only by a grid tap and sent as "id"; typing in etMoney
     * never changes it.
     */
    private String moneyId;
    @Override
    public void initView() {
        binding.rvMoney.setLayoutManager(new GridLayoutManager(this, 3));

        binding.tvWithdrawAll.getPaint().setFlags(binding.tvWithdrawAll.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The adapter holds the moneyList reference, and loadWithdrawInfo refills that same list
        // in place, so the field must not be reassigned.
        moneyAdapter = new BaseRecyclerAdapter(this, moneyList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_tixian_money_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView tv_money = holder.getTextView(R.id.tv_money);
                TextView tv_jinbi = holder.getTextView(R.id.tv_jinbi);
                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);
                tv_money.setText(moneyList.get(position).getMoney() + "元");
                tv_jinbi.setText(moneyList.get(position).getGold() + "金币");
                if (selectedIndex == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }
                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped position, puts that option's amount in etMoney (which
                        // runs the watcher) and records its id; notifyDataSetChanged rebinds every
                        // row so the old highlight clears.
                        selectedIndex = position;
                        binding.etMoney.setText("" + moneyList.get(selectedIndex).getMoney());
                        moneyId=""+moneyList.get(selectedIndex).getId();
                        notifyDataSetChanged();

                    }
                });
            }
        };
        binding.rvMoney.setAdapter(moneyAdapter);

        // Unsigned with decimals allowed, so only digits and a decimal point can be typed.
        binding.etMoney.setKeyListener(new DigitsKeyListener(false, true));
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Keep at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts the characters after the point, e.g. "12.345": length 6, point at 2,
                    // 6-1-2=3 > 2, so the text is cut to the first 5 characters, "12.34". The
                    // setText re-enters this watcher, which then finds two decimals and changes
                    // nothing.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        binding.etMoney.setText(s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1));
                        binding.etMoney.setSelection(s.toString().trim().length() - 1);
                    }
                }
                // A leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    binding.etMoney.setText("0" + s);
                    binding.etMoney.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvWithdrawAll.setOnClickListener(this::onMaxClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
        binding.tvBindAli.setOnClickListener(this::onClick);
        binding.llAliapy.setOnClickListener(this::onClick);
        binding.tvBindCard.setOnClickListener(this::onClick);
        binding.llCard.setOnClickListener(this::onClick);
        // Both requests start when the view is set up; they share no state, so their replies can
        // arrive in either order.
        loadWithdrawInfo();
        loadPayAccounts();
    }
    private int pageIndex = 0;
    private List<WithDrawMoneyListBean.DataBean.ListBean> moneyList = new ArrayList<>();
    private String withdrawMoney;

    public final void loadWithdrawInfo() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_cashMoney);
        postRequest.accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // On code 0 the option list is replaced and the balance shown as the raw
                    // server value with a "¥" prefix; any other code shows the server's msg. A
                    // body that is not valid JSON is only printed.
                    if (code == 0) {
                        Gson gson = new Gson();
                        WithDrawMoneyListBean withDrawMoneyListBean = gson.fromJson(response, WithDrawMoneyListBean.class);
                        List<WithDrawMoneyListBean.DataBean.ListBean> list = withDrawMoneyListBean.getData().getList();
                        moneyList.clear();
                        moneyList.addAll(list);
                        DecimalFormat df = new DecimalFormat("#.#");
                        withdrawMoney = "" + withDrawMoneyListBean.getData().getWithdrawMoney();
                        binding.tvBalance.setText("¥" + withdrawMoney);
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
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }
        });
    }

    public final void loadPayAccounts() {
        // This request is sent without the accessToken and timeStamp flags that the other two
        // requests set.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when "code" is missing, so a reply without a code takes the
                    // success branch.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        PayTypeBean payTypeBean = gson.fromJson(response, PayTypeBean.class);
                        PayTypeBean.DataDTO data = payTypeBean.getData();
                        // A bind link shows only while that account is null or empty; a filled
                        // account hides it.
                        if (TextUtils.isEmpty(data.getBankcard())) {
                            binding.tvBindCard.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBindCard.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(data.getAliphonenum())) {
                            binding.tvBindAli.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvBindAli.setVisibility(View.GONE);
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

    public void fillMaxAmount() {
        // Copies the balance string into the field but does not set moneyId, so a submit still
        // needs a grid choice. Before loadWithdrawInfo succeeds, withdrawMoney is null.
        if (withdrawMoney == null) {
            return;
        }
        binding.etMoney.setText("" + withdrawMoney);
    }

    public void checkAndWithdraw() {
        if (TextUtils.isEmpty(moneyId)) {
            ToastUtil.toastLongMessage("请选择提现金额");
            return;
        }
        if (TextUtils.isEmpty(payMode)) {
            ToastUtil.toastLongMessage("请选择提现方式");
            return;
        }
        // Only status 2 lets postWithdraw run; any other value opens AuthDialog with type 1 and
        // the current status.
        if (UserInfoHelper.getUserInfo(this).getData().getIsReal() != 2) {
            AuthDialog authDialog = new AuthDialog();
            Dialog dialog = authDialog.createDialog(this, 1, UserInfoHelper.getUserInfo(this).getData().getIsReal(), "ID: " + userInfo.getUserId(), UserInfoHelper.getUserInfo(this).getData().promptAuth);
            // Confirming reloads personal info through the view model and closes the dialog; the
            // withdrawal is not retried.
            authDialog.btnConfirm.setOnClickListener(view -> onAuthDialogConfirm(dialog, view));

        } else {
            postWithdraw();
        }
    }


    public final void postWithdraw() {
        // The loading indicator shown here is dismissed in both callbacks.
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_addCash);
        postRequest.params("mode", payMode)
                .params("id", moneyId).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The new balance subtracts the text currently in etMoney, not the chosen
                        // option's amount, e.g. "100.0" minus "30" gives "70.0" before trimming
                        // for display. The activity then finishes.
                        try {
                            withdrawMoney = String.valueOf(Double.parseDouble(withdrawMoney) - Double.parseDouble(binding.etMoney.getText().toString()));
                            binding.tvBalance.setText("¥" + NumberStringUtils.trimTrailingZeros(withdrawMoney));
                        } catch (NumberFormatException ignored) {
                        }
                        binding.etName.setText("");
                        binding.etAccount.setText("");
                        finish();
                    }
                    // The server's msg is shown for every code, on success as well as failure.
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread(e.getMessage());
            }
        });
    }

    /**
     * Passed to startActivityForResult; onActivityResult does not compare it.
     */
    private int requestCode = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply, whatever its request code, reloads the accounts so the bind links
        // match the new state.
        if (resultCode == Activity.RESULT_OK) {
            loadPayAccounts();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    /**
     * Dispatches by view id: the two method rows swap their backgrounds and set payMode, and both
     * bind links open AddCardActivity.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llCard:
                binding.llAliapy.setBackgroundResource(R.drawable.pay_type_unselect_type);
                binding.llCard.setBackgroundResource(R.drawable.pay_type_select_shape);
                payMode = "1";

                break;
            case R.id.tvBindAli:
            case R.id.tvBindCard:
                intent = new Intent(this, AddCardActivity.class);
                startActivityForResult(intent, requestCode);

                break;
            case R.id.llAliapy:
                binding.llAliapy.setBackgroundResource(R.drawable.pay_type_select_shape);
                binding.llCard.setBackgroundResource(R.drawable.pay_type_unselect_type);
                payMode = "2";

                break;
        }
    }
}
