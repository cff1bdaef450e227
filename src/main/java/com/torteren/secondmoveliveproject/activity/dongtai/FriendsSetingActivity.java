/*
 * Shows and edits one friend's settings, which it reads from the launching Intent. initView copies
 * the friend's id, names, avatar and two server-held switch states into fields and draws them into
 * the binding views. It also routes each row click to a toggle or navigation method. The stealth
 * and no-look switches post to the server and change their field and icon only when the reply's
 * code is 0. Blocking goes through a confirmation dialog before requestBlockUser posts. A changed
 * remark comes back as a RemarkEvent instead of an activity result.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.binding.FriendsSetingBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import com.torteren.secondmoveliveproject.activity.mine.SetingRemarkActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.event.RemarkEvent;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import debug.DebugLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FriendsSetingActivity extends BaseActivity {
    /**
     * Friend's user id from the "userid" extra; each request sends it as a String parameter.
     */
    public String userId;
    public String avatar;
    public String nick;
    public String remark;
    public int sex;
    public int imId;
    /**
     * 1 shows the open icon and 2 the closed icon; the default 0 leaves the icon unchanged, and
     * toggleNoLook treats any value other than 1 as off.
     */
    public int noLookState;
    /**
     * 0 means off and any other value means on, both when drawn in initView and when toggled.
     */
    public int stealthState;
    public boolean dongtaiHidden = false;
    public boolean blacklisted = false;
    public boolean unusedFlag = false;
    /**
     * Holds the block confirmation dialog so that its anonymous click listeners can reach it
     * through getClearDialog; each call to showBlockConfirmDialog replaces it.
     */
    public CustomDialog clearDialog;
    public FriendsSetingBinding binding;

    /**
     * Static accessors let code that holds an instance read or set these fields; the setters
     * return the value just assigned.
     */
    public static int setNoLookState(FriendsSetingActivity activity, int noLookState) {
        return activity.noLookState = noLookState;
    }

    public static FriendsSetingBinding getBinding(FriendsSetingActivity activity) {
        return activity.binding;
    }

    public static int setStealthState(FriendsSetingActivity activity, int stealthState) {
        return activity.stealthState = stealthState;
    }

    public static CustomDialog getClearDialog(FriendsSetingActivity activity) {
        return activity.clearDialog;
    }

    public static void doBlockUser(FriendsSetingActivity activity) {
        activity.requestBlockUser();
    }

    public static int getImId(FriendsSetingActivity activity) {
        return activity.imId;
    }

    private void onDongtaiToggleClick(View view) {
        toggleDongtaiHidden();
    }

    private void onBlacklistToggleClick(View view) {
        toggleBlacklist();
    }

    private void onNoLookClick(View view) {
        toggleNoLook();
    }

    private void onStealthClick(View view) {
        toggleStealth();
    }

    private void onBlockClick(View view) {
        openBlockDialog();
    }

    private void onRemarkClick(View view) {
        openRemarkEditor();
    }

    private void onReportClick(View view) {
        openReport();
    }

    /**
     * Sends state 1 to the "no look" endpoint and any other value to the cancel endpoint, both
     * keyed by the friend id under "gbuserid". For example, with noLookState 0 a click passes 1,
     * and a reply with code 0 sets the field to 1 and shows the open icon.
     */
    public final void postNoLookState(int state) {
        showLoading2();
        final String friendUserId = userId + "";
        EasyHttp.post(state == 1 ? BaseNetWorkAllApi.APP_noLookUdongtai : BaseNetWorkAllApi.APP_quxiaoNoLookUdongtai)
                .params("gbuserid", friendUserId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        // Dismisses before parsing, so the indicator closes even if the body is
                        // not valid JSON.
                        dismissLoading();
                        new StringBuilder().append(t).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // A non-zero code changes nothing and shows no message.
                            if (code == 0) {
                                new com.google.gson.Gson();
                                if (state == 2) {
                                    noLookState = 2;
                                    binding.ivNoLookSwitch.setImageResource(R.drawable.mine_switch_close);
                                } else {
                                    noLookState = 1;
                                    binding.ivNoLookSwitch.setImageResource(R.drawable.mine_switch_open);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the friend id as "lhuserid". The server's "msg" is shown as a toast whether the code
     * is 0 or not, so the user also sees a refusal.
     */
    public final void requestBlockUser() {
        showLoading2();
        final String friendUserId = userId + "";
        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid", friendUserId)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        new StringBuilder().append(t).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                DebugLog.log(imId + "");
                            }
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Binds to the first child of the content view, which is taken to be the inflated activity
        // layout; initView uses binding, so this must already have run.
        binding = FriendsSetingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("好友设置", "", true);
    }

    @Override
    public void initView() {
        DebugLog.init();
        // Every field falls back to a default when its extra is absent: null for strings, -1 for
        // sex, and 0 for imId and both switch states.
        userId = getIntent().getStringExtra("userid");
        avatar = getIntent().getStringExtra("avatar");
        nick = getIntent().getStringExtra("nick");
        remark = getIntent().getStringExtra("remark");
        sex = getIntent().getIntExtra("sex", -1);
        imId = getIntent().getIntExtra("imId", 0);
        noLookState = getIntent().getIntExtra("notDongtaiState", 0);
        stealthState = getIntent().getIntExtra("isStealth", 0);

        new StringBuilder().append("------不看他动态----------").append(noLookState);
        if (noLookState == 1) {
            binding.ivNoLookSwitch.setImageResource(R.drawable.mine_switch_open);
        } else if (noLookState == 2) {
            binding.ivNoLookSwitch.setImageResource(R.drawable.mine_switch_close);
        }
        if (stealthState == 0) {
            binding.ivStealthSwitch.setImageResource(R.drawable.mine_switch_close);
        } else {
            binding.ivStealthSwitch.setImageResource(R.drawable.mine_switch_open);
        }

        binding.tvNick.setText(nick);
        // TextUtils.isEmpty covers both null and "" and shows an empty remark in either case.
        if (TextUtils.isEmpty(remark)) {
            binding.tvRemark.setText("");
        } else {
            binding.tvRemark.setText(remark);
        }
        ImageUtils.loadImageWithPlaceholder(this, avatar, binding.ivAvatar);

        binding.layoutDongtai.setOnClickListener(this::onDongtaiToggleClick);
        binding.layoutBlacklist.setOnClickListener(this::onBlacklistToggleClick);
        binding.layoutNoLook.setOnClickListener(this::onNoLookClick);
        // Stealth listens on the switch image itself, while the other rows listen on their whole
        // layout.
        binding.ivStealthSwitch.setOnClickListener(this::onStealthClick);
        binding.layoutBlock.setOnClickListener(this::onBlockClick);
        binding.layoutRemark.setOnClickListener(this::onRemarkClick);
        binding.layoutReport.setOnClickListener(this::onReportClick);
    }

    /**
     * 隐身开关
     */
    public void toggleStealth() {
        // Only a VIP flag of "1" or an account type of "2" may change stealth; everyone else is
        // sent to the VIP screen, and no request is made.
        if ("1".equals(userInfo.getVip())
                ||
                TextUtils.equals(SystemConfigHelper.getConfig().getUserType(), "2")) {

            // Flips between 0 and 1; the field is updated later by the request callback, not here.
            if (stealthState == 0) {
                postStealthState(1);
            } else {
                postStealthState(0);
            }

        } else {
            startActivity(new Intent(this, VipNewActivity.class));
        }

    }

    /**
     * 监听到修改备注成功了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemarkEvent messageEvent) {
        remark = messageEvent.remark;
        if (TextUtils.isEmpty(remark)) {
            binding.tvRemark.setText("");
        } else {
            binding.tvRemark.setText(remark);
        }
    }

    /**
     * 不看他动态开关
     */
    public void toggleNoLook() {
        // Sends the opposite of the current state: 1 becomes 2, while 0 or 2 become 1.
        if (noLookState == 1) {
            postNoLookState(2);
        } else {
            postNoLookState(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_seting;
    }

    public void openBlockDialog() {
        showBlockConfirmDialog();
    }

    /**
     * This switch and the dynamics switch only flip their field and icon locally; no request is
     * sent.
     */
    public void toggleBlacklist() {
        if (blacklisted) {
            blacklisted = false;
            binding.ivBlacklistSwitch.setImageResource(R.drawable.mine_switch_close);
        } else {
            blacklisted = true;
            binding.ivBlacklistSwitch.setImageResource(R.drawable.mine_switch_open);
        }
    }

    public void openReport() {
        // The report screen receives the type "user" and the friend id as the reported id.
        startActivity(new Intent(this, ReportActivity.class).putExtra("leixing", "user").putExtra("JubaoID", userId + ""));
    }

    public void openRemarkEditor() {
        // Passes the current remark so the editor opens pre-filled; the result returns through
        // onMessageEvent.
        startActivity(new Intent(this, SetingRemarkActivity.class).putExtra("userid", userId).putExtra("remark", remark).putExtra("imId", imId));
    }

    /**
     * 动态开关
     */
    public void toggleDongtaiHidden() {
        if (dongtaiHidden) {
            dongtaiHidden = false;
            binding.ivDongtaiSwitch.setImageResource(R.drawable.mine_switch_close);
        } else {
            dongtaiHidden = true;
            binding.ivDongtaiSwitch.setImageResource(R.drawable.mine_switch_open);
        }
    }

    /**
     * 发起隐身请求
     */
    public final void postStealthState(int state) {
        showLoading2();
        final String friendUserId = userId + "";
        EasyHttp.post(BaseNetWorkAllApi.APP_STEALTH)
                .params("userid", friendUserId)
                .params("leixing", state + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append(e.getMessage()).append("==");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        new StringBuilder().append(t).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                if (state == 0) {
                                    stealthState = 0;
                                    binding.ivStealthSwitch.setImageResource(R.drawable.mine_switch_close);
                                } else {
                                    stealthState = 1;
                                    binding.ivStealthSwitch.setImageResource(R.drawable.mine_switch_open);
                                }
                            } else {
                                // Unlike the no-look request, a refusal here is shown to the user.
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg") + "");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    public final void showBlockConfirmDialog() {
        // A new dialog is built on every open, and its listeners reach it through the field.
        clearDialog = new CustomDialog(FriendsSetingActivity.this, R.style.MyDialog);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(R.layout.activity_clearmessage_dialog);
        // Because the dialog is not cancelable, back or outside taps cannot close it; only the
        // close icon or the confirm button dismiss it.
        clearDialog.setCancelable(false);
        clearDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getClearDialog(FriendsSetingActivity.this).dismiss();
            }
        });
        TextView title = (TextView) clearDialog.findViewById(R.id.tvTitle);
        TextView content = (TextView) clearDialog.findViewById(R.id.tv_content);
        title.setText("确定要拉黑TA吗？");
        content.setText("拉黑后你将不在收到对方的消息和呼叫,且在好友列表互相看不到对方");
        clearDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismisses first, then starts the block request; requestBlockUser shows its own
                // loading indicator.
                getClearDialog(FriendsSetingActivity.this).dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doBlockUser(FriendsSetingActivity.this);
                    }
                });
            }
        });
        clearDialog.show();
    }
}
