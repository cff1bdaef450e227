/*
 * Builds the signed-in user's own profile tab. It binds the layout's views and entry points, then
 * on every resume posts a profile request and copies the reply into the shared userInfo record,
 * the local database, a few preferences and the Tencent IM self profile. It then renders counts,
 * verification states, sex-specific entries and noble rank. A do-not-disturb toggle goes through
 * UserViewModel, whose LiveData answer updates disturbState and the switch icon; the profile load
 * also resets that state. A check-in request shows a reward dialog built from the first number in
 * the reply, and showing the tab can trigger a profile-completeness prompt that leads to the edit
 * page.
 */
package com.mj.page.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mj.page.act.MJFollowersAndFansActivity;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.mj.page.act.MJSettingActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.SyviNexMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.yuxin.jinyun.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.UserViewModel;

import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import app.binding.MineFragmentBinding2;

import config.AppConfig;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import account.AvatarManager;

/**
 * The view fields are filled in bindViews and read by initView, the disturb callbacks and
 * bindPersonalData, so bindViews has to run before any of them touches a view, or they would hit
 * null references.
 */
public class MineFragment extends BaseFragment {

    /**
     * Icon-only toggle whose image follows disturbState, which is set either by the profile load
     * in bindPersonalData or by the view model's answer in onDisturbResult.
     */
    public ImageView disturbSwitch;
    /**
     * Hidden by bindPersonalData for sex 1 and sex 2; for any other sex value it keeps whatever
     * visibility it already had.
     */
    public LinearLayout extraLayout;
    // 0 = not loaded yet, 1 = do-not-disturb off, 2 = do-not-disturb on
    public int disturbState = 0;

    public TextView emailFeedbackText;
    public ImageView avatarImage, medalImage, sexIcon, iconImage, headWearImage;
    public TextView nickNameText, idText, extraText, followingCountText, likeCountText,
            fansCountText, visitorCountText, dynamicCountText, roomCollectCountText;
    public TextView authStatusText, videoAuthStatusText, nobleLevelText;
    /**
     * Entries that bindPersonalData shows only when the stored sex is "2" and hides otherwise.
     */
    public LinearLayout sayHiLayout, greetingLayout, privateSettingLayout, rechargeLayout, mobileShowLayout;

    /**
     * Created in initData, so it stays null until then; the disturb click only reaches it once
     * disturbState is nonzero.
     */
    public UserViewModel viewModel;

    /**
     * Observing with the fragment as lifecycle owner means LiveData delivers results only while
     * the fragment is at least started, and the observer is dropped when the fragment is
     * destroyed.
     */
    public final void initViewModel() {
        viewModel = new UserViewModel();
        viewModel.getDisturbLiveData().observe(this, result -> onDisturbResult(result));
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_mine_four_cssj;
    }

    @Override
    public void initView() {
        // The spinner opened here is closed by hideLoading in loadUserInfo's callbacks, which
        // onResume triggers.
        showLoading();
        disturbSwitch.setOnClickListener(this::onDisturbSwitchClick);

        // AppConfig.skipProfilePrompt turns the completeness prompt off everywhere; the same check
        // reruns in onHiddenChanged whenever the tab becomes visible again.
        if (!AppConfig.skipProfilePrompt) {
            checkProfileCompletion();
        }

        // The feedback address is shown only when cached user data exists and its emailSh is
        // non-empty; otherwise the line is removed from the layout with GONE so it takes no space.
        if (com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData() != null
                && !TextUtils.isEmpty(com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().emailSh)) {
            String emailSh = com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().emailSh;
            emailFeedbackText.setText("反馈邮箱: " + emailSh);
            emailFeedbackText.setVisibility(View.VISIBLE);
        } else {
            emailFeedbackText.setVisibility(View.GONE);
        }
    }

    private void onDisturbSwitchClick(View v) {
        // While disturbState is 0 no server state is known yet, so clicks are ignored. Otherwise
        // the opposite value is requested: 1 (off) sends "2" and 2 (on) sends "1". disturbState is
        // not changed here; the new value arrives later through onDisturbResult.
        if (disturbState != 0) {
            viewModel.updateDisturb(disturbState == 1 ? "2" : "1");
        }
    }

    /**
     * The data must be a non-null Boolean for these casts, with true meaning on. Example: true
     * gives disturbState 2 and the open icon, so the next click sends "1".
     */
    private void onDisturbResult(BaseObjectBean result) {
        disturbState = (boolean) result.getData() ? 2 : 1;

        if ((boolean) result.getData()) {
            disturbSwitch.setImageResource(R.drawable.mine_switch_open);
        } else {
            disturbSwitch.setImageResource(R.drawable.mine_switch_close);
        }
    }

    @Override
    public void bindViews(View view) {
        // The binding resolves every view once from the inflated root, and the fields below keep
        // the references so other methods do not need the binding.
        MineFragmentBinding2 binding = MineFragmentBinding2.bind(view);
        // Initialize views from binding
        emailFeedbackText = binding.feedbackEmailText;
        avatarImage = binding.avatarImage;
        nickNameText = binding.nickText;
        idText = binding.idText;
        extraText = binding.extraText;
        followingCountText = binding.followCountText;
        likeCountText = binding.likeCountText;
        fansCountText = binding.fansCountText;
        visitorCountText = binding.visitorCountText;
        dynamicCountText = binding.dynamicCountText;
        authStatusText = binding.authStatusText;
        videoAuthStatusText = binding.videoAuthStatusText;
        nobleLevelText = binding.nobleLevelText;
        roomCollectCountText = binding.roomCollectCountText;
        sexIcon = binding.sexImage;
        medalImage = binding.medalImage;
        headWearImage = binding.headWearImage;
        sayHiLayout = binding.sayHiLayout;
        greetingLayout = binding.greetingLayout;
        privateSettingLayout = binding.privateSettingLayout;
        rechargeLayout = binding.rechargeLayout;
        mobileShowLayout = binding.mobileShowLayout;
        iconImage = binding.iconImage;
        disturbSwitch = binding.disturbSwitch;
        extraLayout = binding.extraLayout;

        // Setup click listeners
        binding.vipEntry.setOnClickListener(this::onVipClick);
        binding.releaseDynamicEntry.setOnClickListener(this::onReleaseDynamicClick);
        binding.personalDetailsEntry.setOnClickListener(this::onPersonalDetailsClick);
        binding.followersEntry.setOnClickListener(this::onFollowersClick);
        binding.fansEntry.setOnClickListener(this::onFansClick);
        binding.dynamicListEntry.setOnClickListener(this::onDynamicListClick);
        binding.mobileShowLayout.setOnClickListener(this::onMobileShowClick);
        binding.backpackEntry.setOnClickListener(this::onBackpackClick);
        binding.rechargeLayout.setOnClickListener(this::onRechargeClick);
        binding.privateSettingLayout.setOnClickListener(this::onPrivateSettingClick);
        binding.sayHiLayout.setOnClickListener(this::onSetSayHiClick);
        binding.greetingLayout.setOnClickListener(this::onGreetingClick);
        binding.nobilityEntry.setOnClickListener(this::onNobilityClick);
        binding.walletEntry.setOnClickListener(this::onWalletClick);
        binding.syviNexEntry.setOnClickListener(this::onSyviNexClick);
        binding.authEntry.setOnClickListener(this::onAuthClick);
        binding.taskCenterEntry.setOnClickListener(this::onTaskCenterClick);
        // The reserved entry is wired to an empty handler, so a tap is consumed and does nothing.
        binding.reservedEntry.setOnClickListener(this::onNoOpClick);
        binding.inviteEntry.setOnClickListener(this::onInviteClick);
        binding.inviteFriendsEntry.setOnClickListener(this::onInviteFriendsClick);
        binding.teamEntry.setOnClickListener(this::onTeamClick);
        binding.settingsEntry.setOnClickListener(this::onSettingsClick);
        binding.agreementEntry.setOnClickListener(this::onAgreementClick);
        binding.checkInEntry.setOnClickListener(this::onCheckInClick);

        // Visibility logic
        if (AppConfig.rechargeEnabled) {
            rechargeLayout.setVisibility(View.VISIBLE);
        } else {
            rechargeLayout.setVisibility(View.GONE);
        }
    }

    private void onVipClick(View v) {
        openVip();
    }

    private void onReleaseDynamicClick(View v) {
        openReleaseDynamic();
    }

    private void onSetSayHiClick(View v) {
        openSayHi();
    }

    private void onGreetingClick(View v) {
        openGreeting();
    }

    private void onNobilityClick(View v) {
        openNobility();
    }

    private void onWalletClick(View v) {
        openWallet();
    }

    private void onSyviNexClick(View v) {
        openSyviNex();
    }

    private void onAuthClick(View v) {
        openAuth();
    }

    private void onTaskCenterClick(View v) {
        openTaskCenter();
    }

    private void onNoOpClick(View v) {
        noOp();
    }

    private void onInviteClick(View v) {
        openInvite();
    }

    private void onInviteFriendsClick(View v) {
        openInviteFriends();
    }

    private void onPersonalDetailsClick(View v) {
        openPersonalDetails();
    }

    private void onTeamClick(View v) {
        openTeam();
    }

    private void onSettingsClick(View v) {
        openSettings();
    }

    private void onAgreementClick(View v) {
        openAgreement();
    }

    private void onCheckInClick(View v) {
        onCheckIn();
    }

    private void onFollowersClick(View v) {
        openFollowers();
    }

    private void onFansClick(View v) {
        openFans();
    }

    private void onDynamicListClick(View v) {
        openDynamicList();
    }

    private void onMobileShowClick(View v) {
        openMobileShowConfig();
    }

    private void onBackpackClick(View v) {
        openBackpack();
    }

    private void onRechargeClick(View v) {
        openRecharge();
    }

    private void onPrivateSettingClick(View v) {
        openPrivateSettings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initViewModel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!AppConfig.skipProfilePrompt) {
                checkProfileCompletion();
            }
        }
    }

    @Override
    public void onResume() {
        // The profile is refreshed on every resume, including the return from any page opened from
        // this tab, so changes made there appear when the user comes back.
        super.onResume();
        loadUserInfo();
    }

    public void openPrivateSettings() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    public void openAuth() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    public void openPersonalDetails() {
        startActivity(new Intent(getActivity(), MJPersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    public void openRecharge() {
        // requireActivity throws IllegalStateException when the fragment is detached, whereas the
        // getActivity calls in the other open methods return null in that state.
        startActivity(new Intent(requireActivity(), RechargeActivity.class));
    }

    public void openNobility() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    public void openTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    public void openWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    public void openBackpack() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    public void openReleaseDynamic() {
        startActivity(new Intent(getActivity(), ReleaseDynamicNewActivity.class));
    }

    public void openSettings() {
        startActivity(new Intent(getActivity(), MJSettingActivity.class));
    }

    public void openMobileShowConfig() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    /**
     * The spinner is shown before the request; checkIn closes it in both its success and error
     * callbacks.
     */
    public void onCheckIn() {
        showLoading();
        checkIn();
    }

    public void openTaskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    public void noOp() {
    }

    public void openVip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    public void openAgreement() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    /**
     * Posts the check-in with the access token and timestamp that EasyHttp adds. Reply code 0
     * shows the reward dialog with the data field as text; any other code shows the server's msg
     * as a toast. Any parsing exception is caught and only printed.
     */
    public final void checkIn() {
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        new StringBuilder().append(o).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            // getInt throws when code is missing or not a number; that lands in
                            // the catch below, so neither a dialog nor a toast appears.
                            if (jsonObject.getInt("code") == 0) {
                                String dataStr = jsonObject.getString("data");
                                // The dialog gets data as a raw string and pulls the first run of
                                // digits out of it, so data needs no fixed structure for the
                                // dialog to show.
                                MineFragment.this.showSignInDialog(dataStr);
                                new JSONObject(dataStr);
                            } else {
                                ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });
    }

    public void openInvite() {
        startActivity(new Intent(getActivity(), InviteActivity.class));
    }

    public void openInviteFriends() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    public void openSyviNex() {
        startActivity(new Intent(getActivity(), SyviNexMallActivity.class));
    }

    /**
     * Reads the cached record from UserInfoHelper rather than a fresh server reply, so it reflects
     * whatever was stored when it is called. Sex 1 and sex 2 are checked differently, and any
     * other sex value shows nothing.
     */
    public final void checkProfileCompletion() {
        if (com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData() == null) {
            return;
        }
        if (com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            // A male user is prompted only while the avatar still equals AppConfig.defaultAvatarUrl.
            if (TextUtils.equals(com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getPic(), AppConfig.defaultAvatarUrl)) {
                // The cast requires the host activity to be an AppCompatActivity, or it throws
                // ClassCastException.
                SimpleDialog dialog = new SimpleDialog((androidx.appcompat.app.AppCompatActivity) requireActivity());
                dialog.getBinding().tvContent.setText("请完善头像信息");
                dialog.getBinding().tvConfirm.setOnClickListener(v -> onCompleteAvatarClick(dialog, v));
                dialog.getDialog().show();
            }
        } else if (com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
            // For sex 2, each missing item adds its label followed by a full-width comma to
            // content. An empty content at the end means nothing is missing and no dialog is
            // shown.
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> list = com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getUserAuthDtoList();
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                // Only VOICE entries are checked, and a status other than 1 or 2 counts as
                // missing. The label is assigned, not appended; this still works because the loop
                // runs before any other label is added, and duplicate VOICE entries just set the
                // same text.
                if (list.get(i).getAuthNameEn().equals("VOICE")) {
                    int status = list.get(i).getStatus();
                    if (status != 2 && status != 1) {
                        content = "语音签名，";
                    }
                }
            }

            if (TextUtils.isEmpty(com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getXingxiang())) {
                content = content + "个人形象照片，";
            }

            if (TextUtils.isEmpty(com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().video)) {
                content = content + "视频墙，";
            }

            if (TextUtils.isEmpty(com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper.getUserInfo(requireActivity()).getData().getMysign())) {
                content = content + "签名，";
            }

            if (!TextUtils.isEmpty(content)) {
                SimpleDialog dialog = new SimpleDialog((androidx.appcompat.app.AppCompatActivity) requireActivity());
                // substring drops the final full-width comma. Example: a missing voice signature
                // and a missing signature give content "语音签名，签名，" (8 chars), cut to 7, so the text
                // becomes 请完善语音签名，签名信息.
                dialog.getBinding().tvContent.setText(String.format("请完善%s信息", content.substring(0, content.length() - 1)));
                dialog.getBinding().tvConfirm.setOnClickListener(v -> onCompleteInfoClick(dialog, v));
                dialog.getDialog().show();
            }
        }
    }

    /**
     * Starts the edit page and then dismisses the prompt. If the avatar is still the default
     * later, the prompt comes back on the next check.
     */
    private void onCompleteAvatarClick(SimpleDialog dialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        dialog.getDialog().dismiss();
    }

    /**
     * Same as the avatar handler but used for the sex 2 prompt: it opens the edit page, then
     * closes the dialog.
     */
    private void onCompleteInfoClick(SimpleDialog dialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        dialog.getDialog().dismiss();
    }

    public void openDynamicList() {
        // The id comes from userInfo, which loadUserInfo refreshes; before the first successful
        // load it holds whatever userInfo already contained.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userInfo.getId()));
    }

    /**
     * On code 0 the reply is used in this order: userInfo fields, a few preferences, the
     * USER_DATA_BEAN table, the Tencent IM self profile and finally the views. Code 1001 clears
     * the local session and opens the login page; other codes only toast msg. Only JSONException
     * is caught here.
     */
    public final void loadUserInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        // hideLoading runs first, so the spinner closes even when the parsing
                        // below fails.
                        hideLoading();
                        new StringBuilder().append("=====个人信息=onSuccess==").append(userInfo.getToken());
                        new StringBuilder().append(o).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");

                            if (code == 0) {
                                // Gson maps the whole reply onto MinePersonalBean; the values used
                                // below all come from its data part.
                                MinePersonalBean bean = new Gson().fromJson(o, MinePersonalBean.class);
                                UserDataBeanDao userData = DatabaseHelper.getDaoSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
                                // This states value is overwritten further down by the server's
                                // states, so the stored value is always the server one.
                                userInfo.setStates(1);
                                userInfo.setIsReal(bean.getData().getIsReal());
                                // Appending "" converts each value to text for the String setters;
                                // a null reference becomes the literal text "null" rather than
                                // staying null.
                                userInfo.setCharmvalue(bean.getData().getCharmvalue() + "");
                                userInfo.setCode(bean.getData().getCode());
                                userInfo.setCreatetime(bean.getData().getCreatetime());
                                userInfo.setDiamonds(bean.getData().getDiamonds() + "");
                                userInfo.setDongtai(bean.getData().getDongtai() + "");
                                userInfo.setDongtaiall(bean.getData().getDongtaiall() + "");
                                userInfo.setEndonlinetime(bean.getData().getEndonlinetime() + "");
                                userInfo.setFansnumall(bean.getData().getFansnumall() + "");
                                userInfo.setGiftfunction(bean.getData().getGiftfunction() + "");
                                userInfo.setGuanzhu(bean.getData().getGuanzhu() + "");
                                userInfo.setInvitationcode(bean.getData().getInvitationcode() + "");
                                userInfo.setJinbi(bean.getData().getJinbi() + "");
                                userInfo.setLoginname(bean.getData().getLoginname() + "");
                                userInfo.setMessagealert(bean.getData().getMessagealert() + "");
                                userInfo.setMi(bean.getData().getMi() + "");
                                userInfo.setNearfunction(bean.getData().getNearfunction() + "");
                                userInfo.setOnlinestatus(bean.getData().getOnlinestatus() + "");
                                userInfo.setStatus(bean.getData().getStatus());
                                userInfo.setPic(bean.getData().getPic() + "");
                                userInfo.setSex(bean.getData().getSex() + "");
                                userInfo.setShipinstate(bean.getData().getShipinstate() + "");
                                userInfo.setShipinzb(bean.getData().getShipinzb() + "");
                                userInfo.setStates(bean.getData().getStates());
                                userInfo.setTeenagers(bean.getData().getTeenagers() + "");
                                userInfo.setUsercode(bean.getData().getUsercode() + "");
                                userInfo.setYinpinzb(bean.getData().getYinpinzb() + "");
                                userInfo.setAddress(bean.getData().getAddress());
                                userInfo.setXingxiang(bean.getData().getXingxiang());
                                userInfo.setBirthday(bean.getData().getBirthday());
                                userInfo.setMysign(bean.getData().getMysign());
                                userInfo.setNick(bean.getData().getNick());
                                userInfo.setId(bean.getData().getId());
                                userInfo.setTengxuncode(bean.getData().getTengxuncode());
                                userInfo.setFansnum(bean.getData().getFansnum());
                                userInfo.setLat(bean.getData().getLat());
                                userInfo.setLon(bean.getData().getLon());
                                userInfo.setBiaoqianname(bean.getData().getBiaoqianname());
                                userInfo.setNianshouru(bean.getData().getNianshouru());
                                userInfo.setShengao(bean.getData().getShengao());
                                userInfo.setZhiyename(bean.getData().getZhiyename());
                                userInfo.setTizhong(bean.getData().getTizhong());
                                userInfo.setIsguizu(bean.getData().getIsguizu());
                                userInfo.setMedal(bean.getData().getMedal());
                                userInfo.setGuizutime(bean.getData().getGuizutime());
                                userInfo.setNobleid(bean.getData().getNobleid());
                                userInfo.setHeadWear(bean.getData().getHeadWear());
                                userInfo.setRoomcollectnum(bean.getData().getRoomcollectnum());
                                userInfo.setIswanshan(bean.getData().getIswanshan());
                                userInfo.setIssendimg(bean.getData().getIssendimg());
                                userInfo.setMinimgmoney(bean.getData().getMinimgmoney());
                                // Copies a few values to preferences under fixed keys: the
                                // image-sending flag and its text, the status just stored in
                                // userInfo, and the sex as an int.
                                SharedPreferencesUtils.saveInt(MineFragment.this.getActivity(), "isSendFile", bean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(MineFragment.this.getActivity(), "isSendFileExplain", bean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(MineFragment.this.getActivity(), "Shimingrenzheng", userInfo.getStatus());
                                SharedPreferencesUtils.saveInt(MineFragment.this.getActivity(), "UserSex", bean.getData().getSex());
                                // greenDAO insertOrReplace writes userInfo as one row, replacing
                                // any existing row that has the same key.
                                userData.insertOrReplace(userInfo);

                                // Only a non-empty avatar and nickname are put into the IM
                                // profile, so an empty server value is not sent. The avatar also
                                // goes to AvatarManager.
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(bean.getData().getPic())) {
                                    info.setFaceUrl(bean.getData().getPic());
                                    AvatarManager.getInstance().setAvatar(bean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(bean.getData().getNick())) {
                                    info.setNickname(bean.getData().getNick());
                                }

                                // The IM update has no effect on the screen; neither callback
                                // changes any view.
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        new StringBuilder().append("==onError==").append(desc);
                                    }
                                });

                                // bindPersonalData reads mostly from userInfo, so it has to run
                                // after the copying above; only isdisturb is taken from data.
                                MineFragment.this.bindPersonalData(bean.getData());
                            } else if (code == 1001) {
                                // Code 1001 logs out locally: the user table and preferences are
                                // wiped, every activity tracked by AppManager is finished, the
                                // quick login page is started and the server msg is toasted.
                                DatabaseHelper.getDaoSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(MineFragment.this.getActivity());
                                AppManager.finishAllActivities();
                                MineFragment.this.startActivity(new Intent(MineFragment.this.getActivity(), QuickLoginActivity.class));
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only closes the spinner; the fields and views keep their previous
                        // values.
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    public final void bindPersonalData(MinePersonalBean.DataBean data) {
        // isdisturb 2 shows the on icon and any other value shows the off icon. disturbState takes
        // the raw value, so 0 keeps clicks disabled while 1 or 2 enables toggling.
        if (data.isdisturb == 2) {
            disturbSwitch.setImageResource(R.drawable.mine_switch_open);
        } else {
            disturbSwitch.setImageResource(R.drawable.mine_switch_close);
        }
        disturbState = data.isdisturb;

        // The "" prefix turns a null value into the text "null" before it reaches the image loader
        // and the TextViews.
        ImageUtils.loadImageWithPlaceholder(getActivity(), "" + userInfo.getPic(), avatarImage);
        nickNameText.setText("" + userInfo.getNick());
        idText.setText("ID：" + userInfo.getUsercode());
        followingCountText.setText("" + userInfo.getGuanzhu());
        fansCountText.setText("" + userInfo.getFansnumall());
        dynamicCountText.setText("" + userInfo.getDongtaiall());
        roomCollectCountText.setText("" + userInfo.getRoomcollectnum());

        // An isReal outside 0 to 2 leaves the previous label in place.
        if (userInfo.getIsReal() == 0) {
            authStatusText.setText("未认证");
        } else if (userInfo.getIsReal() == 1) {
            authStatusText.setText("认证中");
        } else if (userInfo.getIsReal() == 2) {
            authStatusText.setText("已认证");
        }

        // getSex holds the text form stored by loadUserInfo. Sex "1" hides the four sex-2 entries
        // and extraLayout, "2" shows the four and hides extraLayout, and any other value hides the
        // four but leaves extraLayout unchanged.
        if (userInfo.getSex().equals("1")) {
            sexIcon.setImageResource(R.drawable.man_icon);
            sayHiLayout.setVisibility(View.GONE);
            greetingLayout.setVisibility(View.GONE);
            privateSettingLayout.setVisibility(View.GONE);
            mobileShowLayout.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
        } else if (userInfo.getSex().equals("2")) {
            sexIcon.setImageResource(R.drawable.girl_icon);
            sayHiLayout.setVisibility(View.VISIBLE);
            greetingLayout.setVisibility(View.VISIBLE);
            privateSettingLayout.setVisibility(View.VISIBLE);
            mobileShowLayout.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
        } else {
            sexIcon.setImageResource(R.drawable.sex_icon_moren);
            sayHiLayout.setVisibility(View.GONE);
            greetingLayout.setVisibility(View.GONE);
            privateSettingLayout.setVisibility(View.GONE);
            mobileShowLayout.setVisibility(View.GONE);
        }

        // Headwear and medal load only for non-empty values; otherwise the image views keep what
        // they already show.
        if (userInfo.getHeadWear() != null && !userInfo.getHeadWear().equals("")) {
            ImageUtils.loadImageSimple(getActivity(), "" + userInfo.getHeadWear(), headWearImage);
        }

        if (userInfo.getMedal() != null && !userInfo.getMedal().equals("")) {
            ImageUtils.loadImageSimple(getActivity(), "" + userInfo.getMedal(), medalImage);
        }

        // "0" shows unverified, "1" pending and "2" verified; null or any other value leaves the
        // previous label.
        if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("0")) {
            videoAuthStatusText.setText("未认证");
        } else if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("2")) {
            videoAuthStatusText.setText("已认证");
        } else if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("1")) {
            videoAuthStatusText.setText("认证中");
        }

        // The noble label is written twice: this isguizu step always runs first, and the nobleid
        // chain below then always sets the final text. Example: isguizu 1 with nobleid 3 ends on
        // the rank name for 3, while isguizu 1 with nobleid 0 ends on the open-noble prompt.
        if (userInfo.getIsguizu() == 1) {
            nobleLevelText.setText("到期时间" + userInfo.getGuizutime());
        } else {
            nobleLevelText.setText("开通贵族");
        }

        // Ids 1 to 7 map to fixed rank names; any other id, including 0, shows the open-noble
        // prompt.
        if (userInfo.getNobleid() == 1) {
            nobleLevelText.setText("骑士");
        } else if (userInfo.getNobleid() == 2) {
            nobleLevelText.setText("子爵");
        } else if (userInfo.getNobleid() == 3) {
            nobleLevelText.setText("伯爵");
        } else if (userInfo.getNobleid() == 4) {
            nobleLevelText.setText("侯爵");
        } else if (userInfo.getNobleid() == 5) {
            nobleLevelText.setText("公爵");
        } else if (userInfo.getNobleid() == 6) {
            nobleLevelText.setText("国王");
        } else if (userInfo.getNobleid() == 7) {
            nobleLevelText.setText("大帝");
        } else {
            nobleLevelText.setText("开通贵族");
        }
    }

    public void openFans() {
        // Both this and openFollowers open the same list page and differ only in the
        // isFollowerOrFans extra, "Fans" or "Follower".
        startActivity(new Intent(getActivity(), MJFollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    public void openFollowers() {
        startActivity(new Intent(getActivity(), MJFollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    /**
     * The dialog is not cancelable, so the back key does not close it; only the close icon and the
     * second button dismiss it.
     */
    public final void showSignInDialog(String str) {
        final CustomDialog noticeDialog = new CustomDialog(this.getActivity(), R.style.MyDialog);
        // It has to be requested before setContentView, which would otherwise fail.
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setContentView(R.layout.activity_signin_dialog);
        noticeDialog.setCancelable(false);
        TextView tv_title_sign = noticeDialog.findViewById(R.id.tv_title_sign);
        tv_title_sign.setText("");
        // The coin amount is the first run of digits in str, found by getNumbers. For example,
        // "abc12de34" gives "12"; a str with no digits leaves the amount empty, so only the coin
        // word appears in red.
        tv_title_sign.setText(Html.fromHtml("<font size='15' color='#000000'>" + "恭喜您获得" + "</font><font size='15' color='#FF4848'>" + getNumbers(str) + "金币</font>"));
        noticeDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    public void openGreeting() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    public void openSayHi() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    public String getNumbers(String str) {
        // \d+ finds the first maximal run of ASCII digits. For example, "签到获得20金币" gives "20", and
        // "1.5" gives "1" because the dot ends the run. The method returns "" when there is no
        // digit.
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
}
