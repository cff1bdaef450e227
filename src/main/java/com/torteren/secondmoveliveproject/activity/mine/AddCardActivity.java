/*
 * Lets the user view, enter and change two payout accounts: an Alipay real name and account, and a
 * bank card holder name and card number. loadPayTypes fetches the saved accounts and sets aliBound
 * and bankBound, and those flags decide what each save button does. When an account is bound, a
 * tap only clears its fields so it can be typed again; otherwise the tap validates the fields and
 * calls saveAccount. saveAccount posts only the kind of account that was filled in. On success it
 * sets RESULT_OK and calls loadPayTypes again, so the flags, labels and hints follow the server's
 * stored state.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import databinding.ActivityAddCardBinding;
import app.matchui.ToastUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.PayTypeBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends BaseActivity {
    public ActivityAddCardBinding binding;
    public TextView titleView;
    /**
     * True only after loadPayTypes sees a nonempty Alipay name, or until a tap clears the fields.
     * While true, tvSaveAli clears the form instead of saving; bankBound plays the same role for
     * tvSaveCard.
     */
    public boolean aliBound;
    public boolean bankBound;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initData() {
        // Binds the first child of the content frame, which is the root of the inflated layout, so
        // the root needs no id of its own.
        binding = ActivityAddCardBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        // Relies on initData having run first, because titleView and binding are assigned there.
        titleView.setText("提现设置");
        binding.tvSaveAli.setOnClickListener(this::onClick);
        binding.tvSaveCard.setOnClickListener(this::onClick);
        loadPayTypes();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The bound state is checked first. On a bound account the first tap only clears the
            // fields, shows the hints and resets the button to the save style; no request is sent
            // until a later tap.
            case R.id.tvSaveAli:
                if (aliBound) {
                    binding.etAliAccount.setText("");
                    binding.etAliName.setText("");
                    binding.aliNameEditHint.setVisibility(View.VISIBLE);
                    binding.aliAccountEditHint.setVisibility(View.VISIBLE);
                    aliBound = false;
                    binding.tvSaveAli.setText("保存");
                    binding.tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                } else if (TextUtils.isEmpty(binding.etAliName.getText().toString())){
                    ToastUtil.toastShortMessage("请输入支付宝认证的真实姓名");
                } else if (TextUtils.isEmpty(binding.etAliAccount.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入支付宝账号");
                } else {
                    // Passes empty bank values so that saveAccount adds no bank keys to the
                    // request.
                    saveAccount(binding.etAliName.getText().toString(), binding.etAliAccount.getText().toString(), "", "");
                }
                break;
            case R.id.tvSaveCard:
                if (bankBound) {
                    binding.etBankCard.setText("");
                    binding.etBankCardName.setText("");
                    binding.bankNameEditHint.setVisibility(View.VISIBLE);
                    binding.bankCardEditHint.setVisibility(View.VISIBLE);
                    bankBound = false;
                    binding.tvSaveCard.setText("保存");
                    binding.tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                } else if (TextUtils.isEmpty(binding.etBankCardName.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入真实姓名");
                } else if (TextUtils.isEmpty(binding.etBankCard.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入银行卡号");
                } else {
                    // Passes empty Alipay values so that only the bank pair and userid are posted.
                    saveAccount("", "", binding.etBankCardName.getText().toString(), binding.etBankCard.getText().toString());
                }
                break;
        }
    }

    public final void loadPayTypes() {
        // On a nonzero code or a network error the callback changes no views, so the form keeps
        // its current state.
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    if (object.optInt("code") == 0) {
                        Gson gson = new Gson();
                        PayTypeBean payTypeBean = gson.fromJson(t, PayTypeBean.class);
                        PayTypeBean.DataDTO data = payTypeBean.getData();
                        // Only the name decides whether Alipay counts as bound. The account field
                        // is filled separately below, so a stored account with an empty name still
                        // leaves aliBound false and shows the save button.
                        if (!TextUtils.isEmpty(data.getAliname())) {
                            aliBound = true;
                            binding.etAliName.setText(data.getAliname());
                            binding.tvSaveAli.setText("修改");
                            binding.tvSaveAli.setBackgroundResource(R.drawable.a3a3a3_shape);
                            binding.aliNameEditHint.setVisibility(View.GONE);
                            binding.aliAccountEditHint.setVisibility(View.GONE);
                        } else {
                            aliBound = false;
                            binding.aliNameEditHint.setVisibility(View.VISIBLE);
                            binding.aliAccountEditHint.setVisibility(View.VISIBLE);
                            binding.tvSaveAli.setText("保存");
                            binding.tvSaveAli.setBackgroundResource(R.drawable.save_pay_type_shape);
                        }
                        // The field is written only when the server value is nonempty, so an empty
                        // value leaves whatever the user has typed.
                        if (!TextUtils.isEmpty(data.getAliphonenum())) {
                            binding.etAliAccount.setText(data.getAliphonenum());
                        }
                        // Uses the same rule for the bank: the holder name alone sets bankBound,
                        // and the card number is filled separately.
                        if (!TextUtils.isEmpty(data.getBankcardname())) {
                            bankBound = true;
                            binding.etBankCardName.setText(data.getBankcardname());
                            binding.tvSaveCard.setText("修改");
                            binding.tvSaveCard.setBackgroundResource(R.drawable.a3a3a3_shape);
                            binding.bankNameEditHint.setVisibility(View.GONE);
                            binding.bankCardEditHint.setVisibility(View.GONE);
                        } else {
                            bankBound = false;
                            binding.bankNameEditHint.setVisibility(View.VISIBLE);
                            binding.bankCardEditHint.setVisibility(View.VISIBLE);
                            binding.tvSaveCard.setText("保存");
                            binding.tvSaveCard.setBackgroundResource(R.drawable.save_pay_type_shape);
                        }
                        if (!TextUtils.isEmpty(data.getBankcard())) {
                            binding.etBankCard.setText(data.getBankcard());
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

    /**
     * Builds the form body with userid always present. Each account pair is added only when its
     * key field is nonempty: the bank pair depends on the card number and the Alipay pair on the
     * name. For example, a tap on tvSaveAli passes "" for bankNum, so the post carries only
     * userid, aliname and aliphonenum.
     */
    public final void saveAccount(String aliName, String aliPhoneNum, String bankName, String bankNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "" + userInfo.getUserId());
        if (!TextUtils.isEmpty(bankNum)) {
            map.put("bankcard", bankNum);
            map.put("bankcardname", bankName);

        }
        if (!TextUtils.isEmpty(aliName)) {
            map.put("aliname", aliName);
            map.put("aliphonenum", aliPhoneNum);
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_UPDATE).params(map).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    if (object.optInt("code") == 0) {
                        // The activity stays open after this. The reload that follows marks the
                        // saved account as bound and switches its button to the modify label and
                        // grey background.
                        setResult(Activity.RESULT_OK);
                        loadPayTypes();
                        ToastUtils.showToastOnAnyThread("保存成功");
                    } else {
                        // When the code is nonzero, the server's msg is shown and the local flags
                        // stay as they were.
                        ToastUtil.toastShortMessage(object.optString("msg"));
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
}
