/*
 * Shows and changes the user's privacy options: two guard-hiding switches, rank hiding, the area
 * display mode, anonymity and stealth. initData binds the views, requests the server settings and
 * sets the stealth icon from the locally cached user. initView wires the listeners and requests
 * the profile that drives the anonymous switch. Each change posts one request, and only a reply
 * with code 0 updates an icon, writes the cached user or triggers a fresh settings fetch. The
 * hidden* strings and personalInfo are filled by replies that arrive later, so the toggles depend
 * on those fetches having returned.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.SelectAreaTypeDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.PrivateSettingBinding;
import app.matchui.ToastUtils;

public class PrivateSettingActivity extends BaseActivity {

    /**
     * Header title, looked up by id rather than through the binding.
     */
    public TextView titleView;
    public PrivateSettingBinding binding;
    /**
     * Profile parsed from the APP_getMessage reply. It stays null until that request succeeds, and
     * setAnonymousState does nothing while it is null.
     */
    public MinePersonalBean personalInfo;
    /**
     * Raw values from the settings reply, kept as strings. optString turns a missing key into an
     * empty string, which applySettings treats as off.
     */
    public String hiddenGuardMe;
    public String hiddenMyGuard;
    public String hiddenArea;
    public String hiddenRank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    public void initData() {
        // The binding wraps the first child of the content frame, so the layout from getLayoutId
        // must already be inflated. initView reads binding and titleView, so this step has to run
        // before it.
        binding = PrivateSettingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);

        // Runs asynchronously; the switch icons are set later, in applySettings, when the reply
        // arrives.
        fetchUserSettings();

        // The stealth icon comes from the cached user, not the server. isStealth 1 shows the
        // closed image and any other value shows the open one, the same mapping updateStealth
        // uses.
        MinePersonalBean bean = UserInfoHelper.getUserInfo(this);

        if (bean.getData().isStealth == 1) {
            binding.ivStealth.setImageResource(R.drawable.mine_switch_close);
        } else {
            binding.ivStealth.setImageResource(R.drawable.mine_switch_open);
        }
    }

    @Override
    public void initView() {
        titleView.setText("隐私设置");

        // The blacklist and anonymous rows have their own handlers; the other controls go through
        // onClick, which dispatches on the view id.
        binding.blacklistLayout.setOnClickListener(this::onBlacklistClick);
        binding.anonymousLayout.setOnClickListener(this::onAnonymousClick);

        binding.ivHiddenGuardMe.setOnClickListener(this::onClick);
        binding.ivHiddenMyGuard.setOnClickListener(this::onClick);
        binding.ivHiddenRank.setOnClickListener(this::onClick);
        binding.tvArea.setOnClickListener(this::onClick);
        binding.ivStealth.setOnClickListener(this::onClick);

        // Fills personalInfo. Until this reply arrives, tapping the anonymous row is ignored.
        loadPersonalInfo();
    }

    private void onBlacklistClick(View view) {
        openBlacklist();
    }

    private void onAnonymousClick(View view) {
        toggleAnonymous();
    }

    public final void loadPersonalInfo() {
        // Posts with the session token in a header and the accessToken and timeStamp flags set. On
        // code 0 Gson parses the whole reply into personalInfo, and the anonymous switch shows
        // open for anonymous == 1 and closed otherwise.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + userInfo.getToken())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override public void onSuccess(String data) {
                        new StringBuilder().append("-------个人信息----------").append(data);
                        dismissLoading();
                        try {
                            // A non-zero code leaves personalInfo and the icon as they were.
                            if (new JSONObject(data).getInt("code") == 0) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                personalInfo = gson.fromJson(data, MinePersonalBean.class);
                                if (personalInfo.getData().anonymous == 1) {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_close);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and the screen keeps its
                            // current state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    public final void fetchUserSettings() {
        // Plain post without the token header or flags. The raw JSON goes to applySettings, which
        // checks the code itself. Errors are ignored and leave the switches unchanged. Each
        // successful updateSetting also calls this method.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING_GET).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    applySettings(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException apiException) {
            }
        });
    }

    /**
     * Copies the four setting strings out of data and maps each one onto a view. For the three
     * switches, "1" shows open, empty or "0" shows closed, and any other value leaves the icon as
     * it was. The area label maps "1" and "2" to its two named modes, empty to blank, and
     * everything else, for example "3", to the off label. updateArea also passes its own reply
     * through here.
     */
    public final void applySettings(JSONObject object) {
        if (object.optInt("code") == 0) {
            // optJSONObject returns null when data is missing or is not an object, and the next
            // line reads from it, so a code-0 reply is expected to carry a data object.
            JSONObject data = object.optJSONObject("data");
            hiddenGuardMe = data.optString("hiddenGuardMe");
            hiddenMyGuard = data.optString("hiddenMyGuard");
            hiddenArea = data.optString("hiddenArea");
            hiddenRank = data.optString("hiddenRank");

            if (TextUtils.isEmpty(hiddenGuardMe)) {
                binding.ivHiddenGuardMe.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenGuardMe)) {
                binding.ivHiddenGuardMe.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenGuardMe)) {
                binding.ivHiddenGuardMe.setImageResource(R.drawable.mine_switch_open);
            }
            if (TextUtils.isEmpty(hiddenMyGuard)) {
                binding.ivHiddenMyGuard.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenMyGuard)) {
                binding.ivHiddenMyGuard.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenMyGuard)) {
                binding.ivHiddenMyGuard.setImageResource(R.drawable.mine_switch_open);
            }
            if (TextUtils.isEmpty(hiddenArea)) {
                binding.tvArea.setText("");
            } else if ("1".equals(hiddenArea)) {
                binding.tvArea.setText("精确");
            } else if ("2".equals(hiddenArea)) {
                binding.tvArea.setText("模糊");
            } else {
                binding.tvArea.setText("关闭");
            }
            if (TextUtils.isEmpty(hiddenRank)) {
                binding.ivHiddenRank.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenRank)) {
                binding.ivHiddenRank.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenRank)) {
                binding.ivHiddenRank.setImageResource(R.drawable.mine_switch_open);
            }
        }
    }

    public void openBlacklist() {
        startActivity(new Intent(this, BlacklistActivity.class));
    }

    public void toggleAnonymous() {
        setAnonymousState();
    }

    /**
     * Sends the opposite of the current anonymous value: 1 sends "0" and any other value sends
     * "1". The local value flips only after a code-0 reply, so the icon follows what the server
     * accepted. Any other code shows the server's msg in a toast.
     */
    public final void setAnonymousState() {
        if (personalInfo == null) {
            return;
        }
        // Closed again in both callbacks.
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS)
                .params("state", personalInfo.getData().anonymous == 1 ? "0" : "1")
                .params("userId", "" + userInfo.getUserId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getInt("code") == 0) {
                                // Mirrors the state that was sent. For example, anonymous 1 sent
                                // "0", becomes 0 here, and the switch shows closed.
                                personalInfo.getData().anonymous = personalInfo.getData().anonymous == 1 ? 0 : 1;
                                if (personalInfo.getData().anonymous == 1) {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    binding.ivAnonymous.setImageResource(R.drawable.mine_switch_close);
                                }
                            } else {
                                ToastUtils.showToast("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the chosen area value. On code 0 it first sets the label from the sent value, then
     * runs applySettings on the same reply. Whatever applySettings derives from that reply's
     * hiddenArea therefore decides the final label, and an empty value blanks it.
     */
    public final void updateArea(String area) {
        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE)
                .params("value", area)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.optInt("code") == 0) {
                                if ("1".equals(area)) {
                                    binding.tvArea.setText("精确");
                                } else if ("2".equals(area)) {
                                    binding.tvArea.setText("模糊");
                                } else {
                                    binding.tvArea.setText("关闭");
                                }
                                applySettings(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
    }

    /**
     * On code 0 writes the new value into the cached user through UserInfoHelper, so initData and
     * the next cloaking tap read it. It then sets the icon with initData's mapping (1 closed,
     * otherwise open) and shows a success toast. Other codes show the server's msg.
     */
    public final void updateStealth(int stealth) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_STEALTH)
                .params("isStealth", "" + stealth)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                MinePersonalBean bean = UserInfoHelper.getUserInfo(PrivateSettingActivity.this);
                                bean.getData().isStealth = stealth;
                                UserInfoHelper.saveUserInfo(PrivateSettingActivity.this, bean);
                                if (stealth == 1) {
                                    binding.ivStealth.setImageResource(R.drawable.mine_switch_close);
                                } else {
                                    binding.ivStealth.setImageResource(R.drawable.mine_switch_open);
                                }
                                ToastUtil.toastShortMessage("成功");
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
    }

    /**
     * Only the type code is sent, and no icon changes here. On code 0 fetchUserSettings reloads
     * every value, so the switches show what the server returns. Other codes show the server's
     * msg.
     */
    public final void updateSetting(String type) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                fetchUserSettings();
                                ToastUtil.toastShortMessage("成功");
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                    }
                });
    }

    /**
     * Dispatches on the view id. The switch ids send type codes "1", "2" and "5" to updateSetting.
     * The cloaking id reads the cached stealth flag and asks for the other value. Back closes the
     * screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAreaSelect:
                // The dialog's callbacks are crossed: onTypeOne sends "2" and onTypeTwo sends "1".
                // applySettings labels those as the second and first named modes, and the third
                // choice, "3", shows as off.
                SelectAreaTypeDialog.showAreaTypes(this, new SelectAreaTypeDialog.AreaTypeListener() {
                    @Override
                    public void onTypeOne() {
                        updateArea("2");
                    }

                    @Override
                    public void onTypeTwo() {
                        updateArea("1");
                    }

                    @Override
                    public void onTypeThree() {
                        updateArea("3");
                    }
                });
                break;
            case R.id.ivSwitch1:
                updateSetting("1");
                break;
            case R.id.ivSwitch2:
                updateSetting("2");
                break;
            case R.id.ivSwitch5:
                updateSetting("5");
                break;
            case R.id.iv_cloaking:
                MinePersonalBean bean = UserInfoHelper.getUserInfo(this);
                // Stealth alternates between 1 and 2: a cached 1 sends 2, and any other value,
                // including 0, sends 1.
                if (bean.getData().isStealth == 1) {
                    updateStealth(2);
                } else {
                    updateStealth(1);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
