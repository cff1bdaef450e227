/*
 * Renders the signed-in user's own profile page and routes its many entries to other screens.
 * bindViews caches views from the generated binding and wires click handlers. initData creates the
 * two view models and observes their results, and initView wires the remaining handlers, may show
 * an avatar prompt and starts the banner. Each onResume posts a profile request. On success it
 * copies the response into the inherited userInfo, saves it to the local database, shared
 * preferences and the IM profile, then renders it through bindProfile. The bannerItems list is
 * shared by the banner, its capsule indicator and the click handler, and disturbMode links the
 * rendered switch state to the next toggle request.
 */
package com.torteren.secondmoveliveproject.fragment;

import app.circle.dialog.CircleAuthDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity;
import com.torteren.secondmoveliveproject.activity.LimitTaskAct;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthWaitActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.InformantCenterTabAct;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.SyviNexMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.adapter.CapsuleIndicatorAdapter;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.SignInResultBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.SignInRewardDialog;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.youth.banner.Banner;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GlideImageLoader;
import app.binding.MineFragmentBinding;
import app.matchui.ActionGuard;
import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import account.AvatarManager;
import config.AppConfig;
import com.youth.banner.Transformer;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import viewmodel.SignInViewModel;
import viewmodel.UserViewModel;

import navigator.CommonNavigator;

import app.indicator.NavigatorAdapter;
import app.indicator.PagerNavigator;
import app.indicator.PagerSelectionListener;

import com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles.ColorChangeTitleView;

/**
 * userInfo, showLoading and hideLoading are inherited rather than declared here, and bindViews,
 * getLayoutId, initData and initView override hooks of BaseFragment.
 */
public class MineFragment extends BaseFragment {
    /**
     * One banner entry parsed from the banner_config response. loadBanners fills all four fields
     * with optString, so a missing key becomes an empty string rather than null. As a non-static
     * inner class, each instance keeps a reference to the fragment.
     */
    public class BannerItem {
        public String pic;
        public String jumpType;
        public String jumpUrl;
        public String name;

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public String getPic2() {
            return pic;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Last known do-not-disturb state. It stays 0 until bindProfile or a switch result sets it,
     * and onDisturbSwitchClick ignores taps while it is 0. A switch result stores 2 for open and 1
     * for closed, while bindProfile copies the server's isdisturb value as it comes.
     */
    public int disturbMode;

    /**
     * Backing list for the banner, its indicator and onBannerClick. It is cleared in initBanner
     * and again before each successful parse in loadBanners. The same list object is passed to
     * setImages, so a position reported by the banner indexes straight into it.
     */
    public List<BannerItem> bannerItems = new ArrayList<>();
    /**
     * Both view models are null until initViewModels runs, and onDisturbSwitchClick and
     * refreshData dereference them.
     */
    public UserViewModel userViewModel;
    public SignInViewModel signInViewModel;
    /**
     * Set by bindViews from the fragment's root view; every view field below is a copy of one of
     * its views.
     */
    public MineFragmentBinding binding;

    // 个人资料区
    public ImageView avatarImage;
    public TextView nicknameText, idText;
    // 数据统计
    public TextView followCountText, fansCountText, dynamicCountText;
    public TextView charmText, diamondText, identityText, goldText, certificationText, realNameText;
    public TextView nobleText, messageText;
    public ImageView sexIcon;
    /**
     * Receives the head wear image in bindProfile when that URL is non-empty.
     */
    public ImageView frameImage;
    /**
     * coverImage receives the medal image in bindProfile, and vipBadge is shown only for vip "1"
     * outside review mode.
     */
    public ImageView coverImage, vipBadge;
    public LinearLayout layoutSexSectionX;

    public LinearLayout layoutSexSectionY;

    public LinearLayout layoutSexSectionZ;

    public LinearLayout layoutFemaleCharm;
    public LinearLayout layoutFemaleWealth;
    /**
     * Its icon mirrors disturbMode; tapping it requests the opposite state through userViewModel.
     */
    public ImageView disturbSwitch;
    public LinearLayout layoutFemaleLevel;
    /**
     * Opens the task center when tapped; onResume makes it visible for any sex other than 1.
     */
    public LinearLayout layoutFemaleRecharge;
    /**
     * Opens RechargeActivity; onResume makes it visible only when the cached sex is 1.
     */
    public LinearLayout layoutMaleRecharge;
    public LinearLayout layoutFemaleExtra;

    /**
     * Shown only for sex "2" in bindProfile; its text and icon depend on whether the user already
     * owns a circle.
     */
    public LinearLayout layoutCircleEntry;
    public ImageFilterView circleIcon;
    public TextView circleTitleText;
    public TextView circleHintText;
    public TextView circleActionText;

    public LinearLayout layoutFemaleShortcut;

    public Banner bannerView;
    public MagicIndicator indicatorView;

    /**
     * Opens the report center; bindProfile hides it when the system config mode parses to 3.
     */
    public LinearLayout layoutCoinEntry;
    /**
     * Both are hidden by onResume in review mode.
     */
    public LinearLayout layoutBottomMale, layoutBottomFemale;

    @Override
    public void bindViews(View view) {
        // bind attaches to the view already inflated from getLayoutId's layout. Every later method
        // reads the fields copied here, so they see null views until this has run.
        binding = MineFragmentBinding.bind(view);
        // 个人资料区
        avatarImage = binding.avatarImage;
        nicknameText = binding.nicknameText;
        idText = binding.idText;
        // 数据统计
        followCountText = binding.followCountText;
        fansCountText = binding.fansCountText;
        dynamicCountText = binding.dynamicCountText;
        charmText = binding.charmText;
        diamondText = binding.diamondText;
        identityText = binding.identityText;
        goldText = binding.goldText;
        certificationText = binding.certificationText;
        realNameText = binding.realNameText;
        nobleText = binding.nobleText;
        messageText = binding.messageText;
        sexIcon = binding.sexIcon;
        frameImage = binding.frameImage;
        coverImage = binding.coverImage;
        layoutSexSectionX = binding.layoutSexSectionX;
        layoutSexSectionY = binding.layoutSexSectionY;
        layoutSexSectionZ = binding.layoutSexSectionZ;
        layoutFemaleCharm = binding.layoutFemaleCharm;
        layoutFemaleWealth = binding.layoutFemaleWealth;
        vipBadge = binding.vipBadge;
        disturbSwitch = binding.disturbSwitch;
        layoutFemaleLevel = binding.layoutFemaleLevel;
        layoutFemaleRecharge = binding.layoutFemaleRecharge;
        layoutMaleRecharge = binding.layoutMaleRecharge;
        layoutFemaleExtra = binding.layoutFemaleExtra;
        layoutCircleEntry = binding.layoutCircleEntry;
        circleIcon = binding.circleIcon;
        circleTitleText = binding.circleTitleText;
        circleHintText = binding.circleHintText;
        circleActionText = binding.circleActionText;
        layoutFemaleShortcut = binding.layoutFemaleShortcut;
        bannerView = binding.bannerView;
        indicatorView = binding.indicatorView;
        layoutCoinEntry = binding.layoutCoinEntry;
        layoutBottomMale = binding.layoutBottomMale;
        layoutBottomFemale = binding.layoutBottomFemale;

        // VIP入口
        layoutBottomMale.setOnClickListener(v -> openVipNew());
        // 个人详情
        binding.personalDetailsLayout.setOnClickListener(v -> openPersonalDetails());
        // 关注
        binding.followerLayout.setOnClickListener(v -> openFollowerList());
        // 粉丝
        binding.fansLayout.setOnClickListener(v -> openFansList());
        // 访客
        binding.visitorLayout.setOnClickListener(v -> openVisitorOrVip());
        // 动态
        binding.dynamicLayout.setOnClickListener(v -> openMyDynamicList());
        // 一键Hi
        binding.layoutFemaleShortcut.setOnClickListener(v -> openOneKeyHiEdit());
        // 手机秀配置
        binding.layoutFemaleWealth.setOnClickListener(v -> openMobileShowConfig());
        // 背包
        binding.backpackLayout.setOnClickListener(v -> openBackpack());
        // 收费设置
        binding.layoutFemaleCharm.setOnClickListener(v -> openChargeSettings());
        // 私密设置
        binding.layoutSexSectionZ.setOnClickListener(v -> openPrivateSettings());
        // 设置打招呼
        binding.layoutSexSectionX.setOnClickListener(v -> openSetSayHi());
        // 问候语
        binding.layoutSexSectionY.setOnClickListener(v -> openGreetingPage());
        // 尊贵身份入口
        binding.nobilityLayout.setOnClickListener(v -> openNobility());
        // 我的钱包
        binding.walletLayout.setOnClickListener(v -> openMyWallet());
        // 装扮商城
        binding.syviNexLayout.setOnClickListener(v -> openSyviNexMall());

        //等级详情
        binding.layoutFemaleExtra.setOnClickListener(v -> openLevelDetail());
        //我的认证
        binding.authenticationLayout.setOnClickListener(v -> openAuthentication());
        //任务中心
        binding.layoutFemaleRecharge.setOnClickListener(v -> openTaskCenter());
        // A listener, even one that does nothing, makes the view clickable, so a tap on taskLayout
        // is consumed without any effect.
        binding.taskLayout.setOnClickListener(v -> doNothing());


        // 新邀请
        binding.newInviteLayout.setOnClickListener(v -> openNewInvite());
        // 邀请好友
        binding.inviteFriendsLayout.setOnClickListener(v -> openInviteFriends());
        // 我的团队
        binding.myTeamLayout.setOnClickListener(v -> openMyTeam());

        // 设置
        binding.settingLayout.setOnClickListener(v -> openSetting());
        // 协议设置
        binding.agreementLayout.setOnClickListener(v -> openAgreement());
        // 举报中心
        binding.layoutCoinEntry.setOnClickListener(v -> openInformantCenter());
        // 签到
        binding.refreshLayout.setOnClickListener(v -> refreshData());
    }

    /**
     * Empty click target used only by taskLayout.
     */
    public void doNothing() {

    }

    @Override
    public int getLayoutId() {
        // MineFragmentBinding.bind in bindViews expects the views of this layout.
        return R.layout.fragment_mine_four_cs;
    }

    /**
     * Sets up the banner and its capsule indicator, then requests the data. The page-change
     * listener forwards scroll, selection and scroll-state events to indicatorView, so the
     * indicator moves with the banner. Both read their size from bannerItems. The list is cleared
     * first so a repeated call keeps no stale entries, but the banner only receives images once
     * loadBanners succeeds.
     */
    public final void initBanner() {
        bannerItems.clear();
        bannerView.setBannerStyle(0);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerAnimation(Transformer.Default);
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each forwarding step checks indicatorView for null, so the banner keeps
                // scrolling even if the indicator was never bound.
                if (indicatorView != null) {
                    indicatorView.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.dispatchPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicatorView != null) {
                    indicatorView.dispatchPageScrollStateChanged(state);
                }
            }
        });
        // The click reports the page position, which onBannerClick uses as an index into
        // bannerItems.
        bannerView.setOnBannerListener(this::onBannerClick);
        // 适配胶囊指示器
        CommonNavigator indicatorNavigator = new CommonNavigator(requireContext());
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from bannerItems at call time rather than captured, so it
                // reflects whatever loadBanners last stored.
                return getBannerList(MineFragment.this).size();
            }

            @Override
            public PagerNavigator getIndicator(Context context) {
                // 自定义胶囊指示器
                CapsuleIndicatorAdapter indicatorAdapter = new CapsuleIndicatorAdapter(context, null);
                // setCount takes the list size at the moment getIndicator is called; with an empty
                // list that is zero.
                indicatorAdapter.setCount(getBannerList(MineFragment.this).size());
                return indicatorAdapter;
            }

            @Override
            public PagerSelectionListener getTitleView(Context context, int index) {
                // Every index gets a plain ColorChangeTitleView; the index itself is not used.
                return new ColorChangeTitleView(context);
            }
        });
        // loadBanners calls indicatorView.getNavigator() after a successful parse, so the
        // navigator must be attached here before that request is sent.
        indicatorView.setNavigator(indicatorNavigator);
        // loadBanners is asynchronous; the banner stays empty until its callback fills the list.
        loadBanners();
    }

    /**
     * Returns the live field, not a copy, so callers clear and add to bannerItems directly through
     * it.
     */
    public static List getBannerList(MineFragment item) {
        return item.bannerItems;
    }

    /**
     * Dispatches on jumpType, with position coming from the banner and assumed to be within
     * bannerItems. Items built by loadBanners never hold a null jumpType because optString yields
     * an empty string. A switch on a null String would throw a NullPointerException.
     */
    private void onBannerClick(int position) {
        BannerItem item = bannerItems.get(position);
        String itemType = item.getJumpType();
        switch (itemType) {
            case "h5":
                String url = item.getJumpUrl();
                String title = item.getName();
                // An h5 item with an empty or null url does nothing. A non-empty one opens the web
                // view with url and title extras, and the title may be empty.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(requireContext(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
                break;
            case "limit_task":
                // limit_task opens its screen without using the item's url or name.
                startActivity(new Intent(requireActivity(), LimitTaskAct.class));
                break;
            default:
                // Any other type, including an empty one, only shows a coming-soon toast.
                ToastUtils.showToastOnAnyThread("敬请期待！");
        }
    }

    /**
     * Requests the banner_config system value with token and timestamp, and shows a loading
     * indicator until the callback. On code 0 the data field, itself a JSON array, is parsed item
     * by item into bannerItems; the banner is then restarted and the indicator notified. A
     * non-zero code toasts the server msg, and a JSON error is printed and stops the parse at the
     * point where it happened.
     */
    public final void loadBanners() {
        showLoading("加载中...");
        GetRequest request = EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
                .params("key", "banner_config")
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // hideLoading comes first, so every outcome below, including a JSON error, clears
                // the loading state.
                hideLoading();
                StringBuilder builder = new StringBuilder();
                builder.append("=====获取配置=onSuccess==").append(userInfo.toString());
                builder.append(result).append("==");
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 0) {
                        // optString returns the data value as text, and for an array that is its
                        // JSON form, which JSONArray then parses again. A missing data key gives
                        // an empty string, which JSONArray rejects with a JSONException caught
                        // below.
                        String dataStr = object.optString("data");
                        JSONArray dataArray = new JSONArray(dataStr);
                        // Clearing right before the loop means a successful response replaces the
                        // list rather than appending to it.
                        getBannerList(MineFragment.this).clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject item = dataArray.getJSONObject(i);
                            BannerItem bannerItem = new BannerItem();
                            bannerItem.setPic(item.optString("pic"));
                            bannerItem.setJumpType(item.optString("jumpType"));
                            bannerItem.setJumpUrl(item.optString("jumpUrl"));
                            bannerItem.setName(item.optString("name"));
                            getBannerList(MineFragment.this).add(bannerItem);
                        }
                        bannerView.setImages(getBannerList(MineFragment.this));
                        // start builds the banner pages from the list just passed to setImages, so
                        // it must follow that call.
                        bannerView.start();
                        // 更新指示器数据
                        if (indicatorView != null) {
                            // notifyDataSetChanged makes the navigator read getCount again from
                            // the refilled list.
                            indicatorView.getNavigator().notifyDataSetChanged();
                        }
                    } else {
                        // getString throws a JSONException when msg is absent, which the catch
                        // below absorbs, so no toast appears in that case.
                        ToastUtils.showToastOnAnyThread(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request only clears the loading indicator; the banner keeps whatever it
                // showed before.
                hideLoading();
                StringBuilder builder = new StringBuilder();
                builder.append(e.getMessage()).append("==");
            }
        });
    }

    // 收费设置跳转
    public void openChargeSettings() {
        // When checkRealNameVerified returns true the navigation stops here; the wallet entry uses
        // the same gate.
        if (ActionGuard.checkRealNameVerified(requireActivity())) return;
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    // 私密设置跳转
    public void openPrivateSettings() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    // 认证详情跳转
    public void openAuthentication() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    // 个人详情跳转
    public void openPersonalDetails() {
        // The "self" extra marks the details page as showing the signed-in user.
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    public void openLevelDetail() {
        startActivity(new Intent(getActivity(), LevelDetailActivity.class));
    }

    // 贵族等级跳转
    public void openNobility() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    // 举报中心跳转
    public void openInformantCenter() {
        startActivity(new Intent(requireContext(), InformantCenterTabAct.class));
    }

    // 我的团队跳转
    public void openMyTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    // 我的钱包跳转
    public void openMyWallet() {
        // Same real-name gate as the charge settings entry.
        if (ActionGuard.checkRealNameVerified(requireActivity())) return;
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    // 背包跳转
    public void openBackpack() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }


    /**
     * Reads the cached user info through UserInfoHelper. Only for sex 1 whose picture equals the
     * configured default avatar does it show a dialog, and the confirm button of that dialog opens
     * the profile editor. Sex 2 and every other value show nothing. It runs from initView and each
     * time the fragment becomes visible again, so the dialog can reappear until the cached picture
     * differs from the default.
     */
    public final void checkAvatarPrompt() {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            if (TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic(), AppConfig.defaultAvatarUrl)) {
                // The cast requires the host to be an AppCompatActivity; any other host throws a
                // ClassCastException.
                SimpleDialog avatarDialog = new SimpleDialog(((AppCompatActivity) requireActivity()));
                avatarDialog.getBinding().tvContent.setText("请完善头像信息");
                avatarDialog.getBinding().tvConfirm.setOnClickListener(v -> onCompleteProfileConfirm(avatarDialog, v));
                avatarDialog.getDialog().show();
            }
        } else if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
        }
    }


    /**
     * Starts the edit screen, then dismisses the dialog that delivered the tap.
     */
    private void onCompleteProfileConfirm(SimpleDialog avatarDialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        avatarDialog.getDialog().dismiss();
    }

    public void openOneKeyHiEdit() {
        startActivity(new Intent(requireActivity(), OneKeyHiEditActivity.class));
    }

    public void openGreetingPage() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    public void openSetSayHi() {
        //设置打招呼
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    // 设置跳转
    public void openSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));

    }

    /**
     * Posts the profile request with token and timestamp. On code 0 it parses the body with Gson,
     * copies the data field by field into userInfo and saves four values to shared preferences. It
     * then upserts the record into the USER_DATA_BEAN table, updates the IM self profile and
     * renders the page through applyProfile. Code 1001 clears local user data and preferences,
     * finishes all activities and opens quick login. Every non-zero code also toasts the server
     * msg.
     */
    public final void loadUserInfo() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // This request opens no loading indicator of its own. The call clears one left
                // open by initView or refreshData.
                hideLoading();
                StringBuilder builder = new StringBuilder();
                builder.append("=====个人信息=onSuccess==").append(userInfo.toString());
                builder.append(result).append("==");
                // The callback can arrive after the fragment has been detached. Returning here
                // avoids requireContext, which throws an IllegalStateException when there is no
                // host, and getActivity calls that would return null.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 0) {
                        // The body is parsed twice: as a JSONObject for code and msg, and with
                        // Gson for the typed data copied below.
                        MinePersonalBean responseData = new Gson().fromJson(result, MinePersonalBean.class);
                        UserDataBeanDao userDao = DatabaseHelper.getDaoSession(requireContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                        userInfo.setStates(1);
                        userInfo.setIsReal(responseData.getData().getIsReal());
                        // Values concatenated with an empty string are stored in their text form,
                        // so a charm value of 12 becomes "12".
                        userInfo.setCharmValue(responseData.getData().getCharmvalue() + "");
                        userInfo.setCode(responseData.getData().getCode());
                        userInfo.setCreateTime(responseData.getData().getCreatetime());
                        userInfo.setDiamonds(responseData.getData().getDiamonds() + "");
                        userInfo.setDongtai(responseData.getData().getDongtai() + "");
                        userInfo.setDongtaiall(responseData.getData().getDongtaiall() + "");
                        userInfo.setEndOnlineTime(responseData.getData().getEndonlinetime() + "");
                        userInfo.setFansnumall(responseData.getData().getFansnumall() + "");
                        userInfo.setGiftFunction(responseData.getData().getGiftfunction() + "");
                        userInfo.setGuanzhu(responseData.getData().getGuanzhu() + "");
                        userInfo.setInvitationCode(responseData.getData().getInvitationcode() + "");
                        userInfo.setJinbi(responseData.getData().getJinbi() + "");
                        userInfo.setLoginName(responseData.getData().getLoginname() + "");
                        userInfo.setMessageAlert(responseData.getData().getMessagealert() + "");
                        userInfo.setMi(responseData.getData().getMi() + "");
                        userInfo.setNearFunction(responseData.getData().getNearfunction() + "");
                        userInfo.setOnlineStatus(responseData.getData().getOnlinestatus() + "");
                        userInfo.setStatus(responseData.getData().getStatus());
                        userInfo.setPic(responseData.getData().getPic() + "");
                        userInfo.setSex(responseData.getData().getSex() + "");
                        userInfo.setVideoState(responseData.getData().getShipinstate() + "");
                        userInfo.setVideoZb(responseData.getData().getShipinzb() + "");
                        userInfo.setStates(responseData.getData().getStates());
                        userInfo.setTeenagers(responseData.getData().getTeenagers() + "");
                        userInfo.setUserCode(responseData.getData().getUsercode() + "");
                        userInfo.setYinpinzb(responseData.getData().getYinpinzb() + "");
                        userInfo.setAddress(responseData.getData().getAddress());
                        userInfo.setXingxiang(responseData.getData().getXingxiang());
                        userInfo.setBirthday(responseData.getData().getBirthday());
                        userInfo.setMysign(responseData.getData().getMysign());
                        userInfo.setNick(responseData.getData().getNick());
                        userInfo.setId(responseData.getData().getId());
                        userInfo.setTengxuncode(responseData.getData().getTengxuncode());
                        userInfo.setFansnum(responseData.getData().getFansnum());
                        userInfo.setLat(responseData.getData().getLat());
                        userInfo.setLon(responseData.getData().getLon());
                        userInfo.setTagName(responseData.getData().getBiaoqianname());
                        userInfo.setNianshouru(responseData.getData().getNianshouru());
                        userInfo.setHeight(responseData.getData().getShengao());
                        userInfo.setZhiyename(responseData.getData().getZhiyename());
                        userInfo.setWeight(responseData.getData().getTizhong());
                        userInfo.setIsguizu(responseData.getData().getIsguizu());
                        userInfo.setMedal(responseData.getData().getMedal());
                        userInfo.setGuizutime(responseData.getData().getGuizutime());
                        userInfo.setNobleId(responseData.getData().getNobleid());
                        userInfo.setHeadWear(responseData.getData().getHeadWear());
                        userInfo.setRoomCollectNum(responseData.getData().getRoomcollectnum());
                        userInfo.setIswanshan(responseData.getData().getIswanshan());
                        userInfo.setIssendimg(responseData.getData().getIssendimg());
                        userInfo.setMinimgmoney(responseData.getData().getMinimgmoney());
                        // isSendFile and isSendFileExplain mirror issendimg and minimgmoney,
                        // Shimingrenzheng stores the isReal value just copied, and UserSex stores
                        // the numeric sex from the response.
                        SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", responseData.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", responseData.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userInfo.getIsReal());
                        SharedPreferencesUtils.saveInt(getActivity(), "UserSex", responseData.getData().getSex());
                        // insertOrReplace overwrites an existing row with the same key instead of
                        // adding another.
                        userDao.insertOrReplace(userInfo);
                        // Only a non-empty pic and nick are placed on the IM update object, so an
                        // empty value is simply not set there. The avatar manager is likewise
                        // updated only for a non-empty picture.
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        if (!TextUtils.isEmpty(responseData.getData().getPic())) {
                            v2TIMUserFullInfo.setFaceUrl(responseData.getData().getPic());
                            AvatarManager.getInstance().setAvatar(responseData.getData().getPic());
                        }
                        if (!TextUtils.isEmpty(responseData.getData().getNick())) {
                            v2TIMUserFullInfo.setNickname(responseData.getData().getNick());
                        }
                        // The page does not wait on this update. Success does nothing, and an
                        // error is only collected into a local builder, so rendering below goes
                        // ahead either way.
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int code, String desc) {
                                StringBuilder builder = new StringBuilder();
                                builder.append("==onError==").append(desc);
                            }
                        });

                        // bindProfile reads most values from the userInfo filled just above, and
                        // takes isdisturb and the circle fields from this response data.
                        applyProfile(MineFragment.this, responseData.getData());
                    } else {
                        // 1001 triggers a full local sign-out. The user table and all shared
                        // preferences are cleared and every activity is finished. Quick login is
                        // then started from this fragment's activity.
                        if (code == 1001) {
                            DatabaseHelper.getDaoSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                            SharedPreferencesUtils.SharedPreRemove(getActivity());
                            AppManager.finishAllActivities();
                            startActivity(new Intent(getActivity(), QuickLoginActivity.class));

                        }
                        // This toast also runs after the 1001 branch, so the server msg shows
                        // alongside the jump to login.
                        ToastUtils.showToastOnAnyThread(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request leaves the page showing its previous values.
                hideLoading();
                StringBuilder builder = new StringBuilder();
                builder.append(e.getMessage()).append("==");
            }
        });
    }

    // 手机秀配置跳转
    public void openMobileShowConfig() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    @Override
    public void initData() {
        // Only the view models are created here; the loading of data happens in initView and
        // onResume.
        initViewModels();
    }

    @Override
    public void initView() {
        // Both the banner and the profile callbacks call hideLoading, so this indicator is cleared
        // by whichever finishes first.
        showLoading();
        // 免打扰开关点击
        disturbSwitch.setOnClickListener(this::onDisturbSwitchClick);

        // The prompt check uses the cached user info, because onResume's profile request has not
        // returned yet.
        checkAvatarPrompt();

        // 充值按钮点击
        layoutMaleRecharge.setOnClickListener(this::onRechargeClick);

        // 圈子入口点击
        circleActionText.setOnClickListener(this::onCircleEntryClick);

        // 初始化Banner
        initBanner();
    }

    /**
     * Starts a sign-in through signInViewModel. The result arrives in onSignInResult, which hides
     * the loading shown here.
     */
    public void refreshData() {
        // 签到
        showLoading();
        signInViewModel.signIn();
    }

    private void onRechargeClick(View v) {
        startActivity(new Intent(requireActivity(), RechargeActivity.class));
    }

    public void openVipNew() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    // 访客/VIP入口跳转
    public void openVisitorOrVip() {
        // A non-VIP user whose sex is anything but "2" goes to the VIP page. VIP users and non-VIP
        // users with sex "2" see the visitor list. For example, vip "0" with sex "1" opens
        // VipNewActivity, and vip "0" with sex "2" opens VisitorActivity. A null vip counts as
        // non-VIP.
        if (!"1".equals(userInfo.getVip())) {
            if (!TextUtils.equals(userInfo.getSex(), "2")) {
                startActivity(new Intent(getActivity(), VipNewActivity.class));
            } else {
                startActivity(new Intent(getActivity(), VisitorActivity.class));
            }
        } else {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        }
    }

    // 动态列表跳转
    public void openMyDynamicList() {
        // The numeric id is passed as a string by concatenation.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userInfo.getId()));
    }

    public void openFansList() {
        // The extra value "Fans" or "Follower" selects which list FollowersAndFansActivity shows.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    public void openFollowerList() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    /**
     * Requests the opposite of the current mode: 1 asks for "2", while 2 or any other non-zero
     * value asks for "1". The icon and disturbMode change only when onDisturbSwitchResult delivers
     * the outcome.
     */
    private void onDisturbSwitchClick(View view) {
        if (disturbMode == 0) return;
        userViewModel.updateDisturb(disturbMode == 1 ? "2" : "1");
    }

    /**
     * Reads the cached user info rather than the fragment's userInfo. An existing minGroupId opens
     * that circle. Otherwise isSettled picks the step: 0 opens the waiting page and 1 the create
     * page. 2 and 3 show a dialog whose confirm leads to authentication, and any other value does
     * nothing.
     */
    private void onCircleEntryClick(View view) {
        MinePersonalBean.DataBean personInfo = UserInfoHelper.getUserInfo(requireActivity()).getData();
        if (!TextUtils.isEmpty(personInfo.minGroupId)) {
            startActivity(new Intent(requireActivity(), CircleDetailActivity.class).putExtra("circle_id", personInfo.minGroupId));
        } else {
            int status = personInfo.isSettled;
            switch (status) {
                case 0: {
                    startActivity(new Intent(requireActivity(), CircleMasterAuthWaitActivity.class));
                    break;
                }
                case 1: {
                    startActivity(new Intent(requireActivity(), CircleCreateActivity.class));
                    break;
                }
                case 2:
                case 3: {
                    CircleAuthDialog circleAuthDialog = new CircleAuthDialog(requireActivity());
                    circleAuthDialog.getDialog().show();
                    // The confirm listener is attached after show; onCircleAuthConfirm dismisses
                    // the dialog before navigating.
                    circleAuthDialog.getBinding().confirmButton.setOnClickListener(v -> onCircleAuthConfirm(circleAuthDialog, v));
                    break;
                }
            }
        }
    }

    private void onCircleAuthConfirm( CircleAuthDialog simpleDialog, View v) {
        simpleDialog.getDialog().dismiss();
        startActivity(new Intent(requireActivity(), CircleMasterAuthenticationActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkAvatarPrompt();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reveals one recharge entry by cached sex: 1 shows the male entry and any other value
        // shows the female one. Neither is hidden here, so an entry made visible earlier stays
        // visible.
        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1) {
            layoutMaleRecharge.setVisibility(View.VISIBLE);
        }else{
            layoutFemaleRecharge.setVisibility(View.VISIBLE);
        }
        // The profile is reloaded on every resume, so counters and the switch refresh whenever the
        // page returns to the foreground.
        loadUserInfo();
        // Review mode hides both bottom layouts after the profile request has been posted;
        // bindProfile separately hides the VIP badge.
        if(AppConfig.reviewMode){
            layoutBottomMale.setVisibility(View.GONE);
            layoutBottomFemale.setVisibility(View.GONE);
        }
    }

    /**
     * The view models are created directly with new. Their result streams are observed with this
     * fragment as the owner.
     */
    public final void initViewModels() {
        userViewModel = new UserViewModel();
        signInViewModel = new SignInViewModel ();
        userViewModel.getDisturbLiveData().observe(this, this::onDisturbSwitchResult);
        signInViewModel.getSignInResult().observe(this, this::onSignInResult);
    }

    /**
     * Loading shown by refreshData is cleared first. Code 0 casts data to SignInResultBean and
     * shows the reward dialog, and any other code toasts msg.
     */
    private void onSignInResult(WrapperBean resource) {
        hideLoading();
        if (resource.code == 0) {
            new SignInRewardDialog(requireActivity(),(SignInResultBean) resource.data).getDialog().show(); // 签到成功
        } else {
            ToastUtils.showToastOnAnyThread(resource.msg); // 签到失败
        }
    }

    /**
     * Every result updates disturbMode and the icon. getData() is unboxed, so it must not be
     * null. true maps to mode 2 (switch open) and false to mode 1.
     */
    private void onDisturbSwitchResult(BaseObjectBean<Boolean> resource) {
        disturbMode = resource.getData() ? 2 : 1;
        if (resource.getData()) {
            disturbSwitch.setImageResource(R.drawable.mine_switch_open);
        } else {
            disturbSwitch.setImageResource(R.drawable.mine_switch_close);
        }
    }

    /**
     * Static entry point used by the loadUserInfo callback; it only forwards to bindProfile.
     */
    public static void applyProfile(MineFragment fragment, MinePersonalBean.DataBean data) {
        fragment.bindProfile(data);
    }

    /**
     * Fills the page from userInfo, with data supplying the do-not-disturb value and circle
     * fields. It touches views directly, so it needs bindViews to have run and must be called on
     * the main thread. Visibility is changed only in the branches listed, so a view shown by an
     * earlier call stays shown when a later call takes a branch that leaves it alone.
     */
    public final void bindProfile(MinePersonalBean.DataBean data) {
        // 免打扰开关状态
        if (data.isdisturb == 2) {
            disturbSwitch.setImageResource(R.drawable.mine_switch_open);
        } else {
            disturbSwitch.setImageResource(R.drawable.mine_switch_close);
        }
        // disturbMode takes isdisturb unchanged, so the next tap flips from this value; a 0 here
        // makes the switch ignore taps.
        disturbMode = data.isdisturb;
        ImageUtils.loadImageWithPlaceholder(getActivity(), userInfo.getPic() + "", avatarImage);
        nicknameText.setText(userInfo.getNick() + "");
        idText.setText("ID：" + userInfo.getUsercode());
        followCountText.setText(userInfo.getGuanzhu() + "");
        fansCountText.setText(userInfo.getFansnum() + "");
        dynamicCountText.setText(userInfo.getDongtai() + "");
        charmText.setText(userInfo.getCharmvalue() + "");
        // Diamonds fall back to "0" when empty or null, unlike the other counters.
        diamondText.setText(TextUtils.isEmpty(userInfo.getDiamonds()) ? "0" : userInfo.getDiamonds());
        goldText.setText(userInfo.getJinbi() + "");
        messageText.setText(userInfo.getMessagealert() + "");

        // isReal values 0, 1 and 2 map to unverified, pending and verified; any other value keeps
        // the previous text.
        if (userInfo.getIsReal() == 0) {
            certificationText.setText("未认证");
        } else if (userInfo.getIsReal() == 1) {
            certificationText.setText("认证中");
        } else if (userInfo.getIsReal() == 2) {
            certificationText.setText("已认证");
        }
        // getSex() is a String here and equals is called on it directly, so a null sex throws a
        // NullPointerException. "1" hides six sections. "2" hides X, Y and the level section and
        // shows the other five. Any other value hides five sections and leaves the level, extra
        // and shortcut sections as they were.
        if (userInfo.getSex().equals("1")) {
            sexIcon.setImageResource(R.drawable.ic_article_man);
            layoutSexSectionX.setVisibility(View.GONE);
            layoutSexSectionY.setVisibility(View.GONE);
            layoutSexSectionZ.setVisibility(View.GONE);
            layoutFemaleCharm.setVisibility(View.GONE);
            layoutFemaleWealth.setVisibility(View.GONE);
            layoutFemaleLevel.setVisibility(View.GONE);
        } else if (userInfo.getSex().equals("2")) {
            sexIcon.setImageResource(R.drawable.ic_article_woman);
            layoutSexSectionX.setVisibility(View.GONE);
            layoutSexSectionY.setVisibility(View.GONE);
            layoutSexSectionZ.setVisibility(View.VISIBLE);
            layoutFemaleCharm.setVisibility(View.VISIBLE);
            layoutFemaleWealth.setVisibility(View.VISIBLE);
            layoutFemaleLevel.setVisibility(View.GONE);
            layoutFemaleExtra.setVisibility(View.VISIBLE);
            layoutFemaleShortcut.setVisibility(View.VISIBLE);
        } else {
            sexIcon.setImageResource(R.drawable.sex_icon_moren);
            layoutSexSectionX.setVisibility(View.GONE);
            layoutSexSectionY.setVisibility(View.GONE);
            layoutSexSectionZ.setVisibility(View.GONE);
            layoutFemaleCharm.setVisibility(View.GONE);
            layoutFemaleWealth.setVisibility(View.GONE);
        }
        // The system config mode is parsed as an int. Mode 3 hides the report-center entry, any
        // other number shows it, and a non-numeric mode throws a NumberFormatException.
        if (Integer.parseInt(SystemConfigHelper.getConfig().getMode()) == 3) {
            layoutCoinEntry.setVisibility(View.GONE);
        } else {
            layoutCoinEntry.setVisibility(View.VISIBLE);
        }

        // A null or empty medal URL leaves whatever image is already in the view. The head wear below
        // follows the same rule.
        if (userInfo.getMedal() == null || userInfo.getMedal().equals("")) {

        } else {
            ImageUtils.loadImageSimple(getActivity(), userInfo.getMedal() + "", coverImage);
        }

        if (userInfo.getHeadWear() == null || userInfo.getHeadWear().equals("")) {

        } else {
            ImageUtils.loadImageSimple(getActivity(), userInfo.getHeadWear() + "", frameImage);
        }

        // A null or unknown video-verification state leaves the text as it was.
        if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("0")) {
            // 未认证
            realNameText.setText("未认证");
        } else if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("2")) {
            // 已认证
            realNameText.setText("已认证");
        } else if (userInfo.getShipinstate() != null && userInfo.getShipinstate().equals("1")) {
            // 认证中
            realNameText.setText("认证中");
        }

        // nobleText is written twice. The expiry or open-noble text set here is always overwritten
        // by the chain below, which ends in an else, so only the rank name or the open-noble text
        // remains.
        if (userInfo.getIsguizu() == 1) {
            // 尊贵身份
            nobleText.setText("到期时间" + userInfo.getGuizutime());
        } else {
            nobleText.setText("开通贵族");
        }

        // nobleid 1 to 7 each map to a rank name. For example, 3 shows the third rank, and 0 or 8
        // fall to the open-noble text.
        if (userInfo.getNobleid() == 1) {
            nobleText.setText("骑士");
        } else if (userInfo.getNobleid() == 2) {
            nobleText.setText("子爵");
        } else if (userInfo.getNobleid() == 3) {
            nobleText.setText("伯爵");
        } else if (userInfo.getNobleid() == 4) {
            nobleText.setText("侯爵");
        } else if (userInfo.getNobleid() == 5) {
            nobleText.setText("公爵");
        } else if (userInfo.getNobleid() == 6) {
            nobleText.setText("国王");
        } else if (userInfo.getNobleid() == 7) {
            nobleText.setText("大帝");
        } else {
            nobleText.setText("开通贵族");
        }

        // vip is compared with the string "1", so null or any other value hides the badge; review
        // mode below hides it regardless.
        if ("1".equals(userInfo.getVip())) {
            vipBadge.setVisibility(View.VISIBLE);
        } else {
            vipBadge.setVisibility(View.GONE);
        }

        // Only sex "2" gets the circle entry. Without a minGroupId it shows the create prompt and
        // the default icon. With one it shows the post count, circle name and group head image.
        // For example, trendsNum 12 renders as 12 followed by the posts label.
        if(userInfo.getSex().equals("2")){
            layoutCircleEntry.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(data.minGroupId)){
                circleHintText.setText("您还没创建您的主理人圈子");
                circleTitleText.setText("主理人圈子");
                circleActionText.setText("立即创建");
                circleIcon.setImageResource(R.drawable.ic_circle_default);
            } else{
                circleHintText.setText(String.format("%s条帖子", data.trendsNum));
                circleTitleText.setText(data.minGroupName);
                circleActionText.setText("进入圈子");
                ImageLoader.INSTANCE.loadImage(data.groupHeads,circleIcon);
            }
        } else {
            layoutCircleEntry.setVisibility(View.GONE);
        }

        // This check comes last so review mode overrides the VIP badge visibility set above.
        if(AppConfig.reviewMode){
            vipBadge.setVisibility(View.GONE);
        }
    }

    // 任务中心跳转
    public void openTaskCenter() {
        // Target of layoutFemaleRecharge, which onResume reveals for any sex other than 1.
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    // 协议设置跳转
    public void openAgreement() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    // 新邀请跳转
    public void openNewInvite() {
        startActivity(new Intent(getActivity(), NewInviteActivity.class));
    }

    // 邀请好友跳转
    public void openInviteFriends() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    // 装扮商城跳转
    public void openSyviNexMall() {
        // Bound to syviNexLayout; unlike the wallet, this entry has no real-name gate.
        startActivity(new Intent(getActivity(), SyviNexMallActivity.class));
    }
}
