/*
 * Builds the message page: a tab pager of conversation, contact, optional speed-match and nearby
 * lists, plus one header toggle whose kind depends on the stored user's sex value. Stored user
 * info from UserInfoHelper is read on init, on resume and on each RefreshInfoEvent to set the
 * push-flag or do-not-disturb look, and server replies update both the local fields and that look.
 * For a sex value of 1, and unless AppConfig.matchHidden is set, a match panel with a looping
 * animation and a paged four-item quality-female list is also set up. The view fields filled in
 * bindViews must be set before initView, initData or the update methods run.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.GoddessExcellenceBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.fragment.message.MessageTabsFragment;
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper;
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GoddessExcellenceAdapter;

import viewmodel.MatchViewModel;

import viewmodel.UserViewModel;

import app.matchui.ToastUtils;

import app.binding.FragmentThreeBinding;

import state.AppState;

import bus.EventBusHelper;

/**
 * 描述:  消息fragment
 */
public class MessageMatchFragment extends BaseFragment {
    /**
     * View binding for the layout; each view field below is copied from it in bindViews.
     */
    public FragmentThreeBinding binding ;
    /**
     * Pager pages and their titles, built in the same order in initView; both lists must keep
     * equal length, because the adapter counts titles but returns fragments by the same index.
     */
    public List<Fragment> tabFragments;
    public ArrayList<String> tabTitles;
    /**
     * Views of the push-flag toggle, changed by updatePushStatusUi; the do-not-disturb toggle uses
     * pushHintText, pushHintIcon and pushButtonBackground instead.
     */
    public TextView pushStatusText;
    public ImageView pushIcon;
    /**推送消息的状态 false为关闭状态 true为开启状态**/
    public boolean pushFlagOn =false;
    /**免打扰状态描述:  0 未获取到数据  1不勿扰  2打开勿扰**/
    public int disturbState;

    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout pushBackground;
    public TextView pushHintText;
    public ImageView pushHintIcon;
    public LinearLayout pushButtonBackground;

    /**
     * messageSettingViewModel sends do-not-disturb updates and publishes their results;
     * matchViewModel reports match status. Both are created in initViewModels and are null before
     * it runs.
     */
    public UserViewModel messageSettingViewModel;
    public MatchViewModel matchViewModel;

    public LottieAnimationView matchAnimation;
    public LinearLayout matchButton;
    public ImageView matchIcon;
    public ImageView freeBadge;
    public ImageView expandButton;
    public ImageView collapseButton;
    public ConstraintLayout matchPanel;

    public TextView startButton;
    public RecyclerView goddessList;

    /**
     * Read by the status handler to choose "1" when true and "2" when false.
     */
    public boolean matchEnabled;
    /**
     * Page requested from the quality-female list; it starts at 1 and only grows, by one per
     * start-button tap.
     */
    public int pageNo = 1;

    public GoddessExcellenceAdapter goddessListAdapter;

    public LinearLayout goddessContainer;

    // 每30秒重复发送一次匹配状态
    public Handler matchStatusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            matchViewModel.updateMatchStatus(matchEnabled ? "1" : "2");
            // Each handled message reports the status once and then queues the next one 30000 ms
            // later, so once a first message is sent the report repeats every 30 seconds on the
            // main thread until the messages are removed.
            MessageMatchFragment.this.matchStatusHandler.sendEmptyMessageDelayed(0, 30000L);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_three_cs;
    }

    @Override
    public void bindViews(View view) {
        // Binds the inflated view and copies each child into the public fields that the other
        // methods use directly.
        binding = FragmentThreeBinding.bind(view);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        pushBackground = binding.pushBackground;
        pushStatusText =binding.pushStatusText;
        pushHintText =binding.pushHintText;
        pushIcon = binding.pushIcon;
        pushHintIcon = binding.pushHintIcon;
        pushButtonBackground = binding.pushButtonBackground;

        matchAnimation = binding.matchAnimation;
        matchButton = binding.matchButton;
        matchIcon = binding.matchIcon;
        freeBadge = binding.freeBadge;
        expandButton = binding.expandButton;
        collapseButton = binding.collapseButton;
        matchPanel = binding.matchPanel;

        startButton = binding.startButton;
        goddessList = binding.goddessList;
        goddessContainer = binding.goddessContainer;
    }

    @Override
    public void initView() {
        EventBusHelper.getDefault().register(this);
        tabTitles = new ArrayList<>();
        tabTitles.add("消息");
        tabTitles.add("联系人");
        tabFragments = new ArrayList<>();
        tabFragments.add(new MessageConversationFragment());
        tabFragments.add(new MessageTabsFragment());
        // Stored user info and its data are read here without a null check, so both must already
        // exist when the page opens.
        int isDisplayRobRoom = UserInfoHelper.getUserInfo(requireActivity()).getData().isDisplayRobRoom;
        // A third tab, "视频速配", goes in before "附近" only when sex is 2 and isDisplayRobRoom is 1,
        // giving 4 tabs; otherwise there are 3.
        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 2 && isDisplayRobRoom == 1) {
            tabTitles.add("视频速配");
            tabFragments.add(new MatchListFragment());
        }
        tabTitles.add("附近");
        tabFragments.add(new NearbyFragment());
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabTitles));
        // The limit equals the tab count (3 or 4), so every tab stays loaded while the pager is
        // shown.
        viewPager.setOffscreenPageLimit(tabFragments.size());// 预加载
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        // Sex 2 keeps only the push-flag toggle (pushBackground); any other value keeps only the
        // do-not-disturb toggle (pushButtonBackground).
        if (UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 2) {
            pushButtonBackground.setVisibility(View.GONE);
        }else {
            pushBackground.setVisibility(View.GONE);
        }
        pushBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePushFlag();
            }
        });
        // Applies the stored push flag once now, in the same way a posted RefreshInfoEvent does.
        eventMessage(new RefreshInfoEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(RefreshInfoEvent event) {
        if (UserInfoHelper.getUserInfo(requireContext()) != null && UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            if (UserInfoHelper.getUserInfo(requireContext()).getData().pushFlag ==1) {
                pushFlagOn = true;
                updatePushStatusUi(true);
            }
        }
    }

    /**
     * Sets the icon, text, colour and background of the push-flag toggle: enabled uses the start
     * drawables and "消息推送中", disabled the end drawables and "消息推送".
     */
    public final void updatePushStatusUi(boolean enabled) {
        if (pushIcon == null || pushStatusText == null || pushBackground == null) {
            return; // UI未初始化
        }
        if (enabled) {
            pushIcon.setImageResource(R.drawable.ic_im_match_start); // 消息开启图标
            pushStatusText.setText("消息推送中");
            pushStatusText.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            pushBackground.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            pushIcon.setImageResource(R.drawable.ic_im_match_end); // 消息关闭图标
            pushStatusText.setText("消息推送");
            pushStatusText.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            pushBackground.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    // 切换推送状态
    public final void togglePushFlag() {
        // Requests the opposite of the current flag: "0" when pushFlagOn is true, "1" when it is
        // false. pushFlagOn itself is not touched until the reply arrives.
        HttpParams httpParams = new HttpParams();
        if (pushFlagOn) {
            httpParams.put("pushFlag", "0");
        }else {
            httpParams.put("pushFlag", "1");
        }
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.modifyPushFlag)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // A failure only shows a toast, and only while the fragment is still attached;
                // flag and UI stay unchanged.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "自动推送设置失败", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onSuccess(Object data) {
                // The local flag and UI change only after the server accepts the request. On error
                // they keep their previous value. A reply that comes after the page is gone is
                // dropped.
                if (!isAdded()) return;
                if (pushFlagOn) {
                    pushFlagOn = false;
                    Toast.makeText(getContext(), "消息推送已关闭", Toast.LENGTH_LONG).show();
                    updatePushStatusUi(false);
                } else {
                    pushFlagOn = true;
                    Toast.makeText(getContext(), "消息推送已打开", Toast.LENGTH_LONG).show();
                    updatePushStatusUi(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads isdisturb from stored user info on every resume, so a value saved elsewhere
        // shows here. disturbState 1 shows the enabled look, while 0 or 2 show the disabled one.
        // The free badge is refreshed too.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updatePushUi(disturbState == 1);
        }
        updateFreeBadge();
    }

    @Override
    public void initData() {
        super.initData();
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updatePushUi(disturbState ==1);
        }
        // The click handler uses messageSettingViewModel, which initViewModels creates on the next
        // line, before any click can arrive.
        pushButtonBackground.setOnClickListener(this::onDisturbClick);
        initViewModels();
        // matchHidden hides the whole quality-female area and skips all match setup, so the match
        // views get no listeners.
        if (!AppConfig.matchHidden) {
            setupMatch();
        }else {
            goddessContainer.setVisibility(View.GONE);
        }
    }

    // 设置匹配逻辑
    public final void setupMatch() {
        // Any sex value other than 1 hides the collapse button, the match panel and the list, and
        // returns before any listener or list is set up.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex()!= 1) {
            collapseButton.setVisibility(View.GONE);
            matchPanel.setVisibility(View.GONE);
            goddessContainer.setVisibility(View.GONE);
            return;
        }
        matchPanel.setVisibility(View.VISIBLE);
        updateFreeBadge();
        matchAnimation.setAnimation("matchingLoading.json");
        matchAnimation.setSpeed(1);
        matchAnimation.loop(true);
        // If AppState says matching is already running, the loading animation starts at once so
        // the page reflects it.
        if (AppState.getInstance().matching) {
            startMatching();
        }
        expandButton.setOnClickListener(this::showMatchPanel);
        collapseButton.setOnClickListener(this::hideMatchPanel);
        matchButton.setOnClickListener(this::openMainMatch);
       startButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // pageNo goes up before loading, so the first tap loads page 2, the next page 3,
               // and so on; page 1 comes only from the initial load below.
               pageNo++;
               // 加载优质女神列表
               loadGoddessList();
           }
       });
     // Display mode 0 shows the list in a 4-column grid, one row for the 4 items of a page. Any
     // other mode hides it and creates no adapter.
     if (SystemConfigHelper.getConfig().getDisplayMode()==0) {
         goddessContainer.setVisibility(View.VISIBLE);
         goddessListAdapter = new GoddessExcellenceAdapter();
         goddessList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
         goddessList.setAdapter(goddessListAdapter);
         loadGoddessList();
     }else {
         goddessContainer.setVisibility(View.GONE);
     }
    }

    /************************ 消息免打扰 *****************************/
    // 切换 消息免打扰 通知
    private void onDisturbClick(View v) {
        // With a known state (1 or 2) it asks for the other one: 1 sends "2" and 2 sends "1". With
        // state 0 it first reloads isdisturb from stored user info; if that data is missing,
        // nothing is sent.
        if (disturbState != 0) {
            messageSettingViewModel.updateDisturb(disturbState == 1 ? "2" : "1");
            return;
        }
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            messageSettingViewModel.updateDisturb(disturbState == 1 ? "2" : "1");
        }
    }

    /**
     * Applies the reply published by messageSettingViewModel: data true means do-not-disturb on
     * (2), false means off (1). The new state is written into stored user info and saved, so
     * onResume and later clicks read it. A call that DoubleUtils flags as a fast repeat returns
     * before any of this.
     */
    private void onDisturbResult(@NonNull BaseObjectBean objectBean) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The cast requires the reply's data to be a Boolean.
        disturbState = ((Boolean) objectBean.getData()) ? 2:1;
        MinePersonalBean userInfoEntity = UserInfoHelper.getUserInfo(requireContext());
        userInfoEntity.getData().isdisturb = disturbState;
        UserInfoHelper.saveUserInfo(requireContext(), userInfoEntity);
        updatePushUi(disturbState == 1);
    }

    /**
     * Makes the same look changes as updatePushStatusUi, but on the do-not-disturb toggle views
     * and without a null check, so bindViews must already have run.
     */
    public final void updatePushUi(boolean pushEnabled) {
        if (pushEnabled) {
            pushHintIcon.setImageResource( R.drawable.ic_im_match_start);
            pushHintText.setText("消息推送中");
            pushHintText.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            pushButtonBackground.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            pushHintIcon.setImageResource(R.drawable.ic_im_match_end);
            pushHintText.setText("消息推送");
            pushHintText.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            pushButtonBackground.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    // 关闭 自动匹配
    public void stopMatching() {
        // Stops and hides the animation, shows the static icon again, then tells the host; the
        // host must be MainActivity, or the cast throws ClassCastException.
        matchAnimation.cancelAnimation();
        matchAnimation.setVisibility(View.GONE);
        matchIcon.setVisibility(View.VISIBLE);
        ((MainActivity)requireActivity()).onMatchStopped();
    }

    // 开启 自动匹配
    public void startMatching() {
        // Only swaps the visuals; no request is sent here.
        matchAnimation.playAnimation();
        matchAnimation.setVisibility(View.VISIBLE);
        matchIcon.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // destroyed fragment.
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        // Second subscriber for RefreshInfoEvent: it refreshes the free badge each time one is
        // posted.
        updateFreeBadge();
    }

    public final void updateFreeBadge() {
        // During a free trial the match button shows the free icon and the badge; otherwise it
        // shows the normal match icon and the badge is hidden.
        if (AppStateHelper.isFreeTrial()) {
            matchIcon.setImageResource(R.drawable.ic_qd_recommend_free_btn);
            freeBadge.setVisibility(View.VISIBLE);
        } else {
            matchIcon.setImageResource(R.drawable.ic_qd_recommend_match);
            freeBadge.setVisibility(View.GONE);
        }
    }

    private void showMatchPanel(View view) {
        // The expand button shows the collapse button and hides the panel; the collapse button's
        // handler below does the reverse.
        collapseButton.setVisibility(View.VISIBLE);
        matchPanel.setVisibility(View.GONE);
    }

    private void hideMatchPanel(View view) {
        collapseButton.setVisibility(View.GONE);
        matchPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the match flow to the host activity, which must be MainActivity for the cast to
     * succeed.
     */
    private void openMainMatch(View view) {
        ((MainActivity)requireActivity()).openMatch();
    }

    public final void initViewModels() {
        messageSettingViewModel = new UserViewModel();
        matchViewModel = new MatchViewModel();

        // Observes with this fragment as lifecycle owner, so onDisturbResult runs only while the
        // fragment is at least started, and the observer is removed once it is destroyed.
        messageSettingViewModel.getDisturbLiveData().observe(this, this::onDisturbResult);
    }

    // 加载优质女神列表数据
    public final void loadGoddessList() {
        // Shows a loading indicator that both callbacks hide.
        showLoading("加载中...");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.GET_QUALITY_FEMALE_LIST)
                .params("pageNo", String.valueOf(pageNo))
                .params("pageSize", String.valueOf(4));
        request.execute(new SimpleCallBack<String>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                // 调用后台接口成功
                new StringBuilder().append("===获取优质女神列表数据===").append(data);
                hideLoading();
                try {
                    // Parsing into a JSONObject first makes a reply that is not a JSON object
                    // throw JSONException; the catch below logs it and leaves the list as it was.
                    JSONObject json= new JSONObject(data);
                    Gson gson = new Gson();
                    GoddessExcellenceBean goddessExcellenceBean = gson.fromJson(data, GoddessExcellenceBean.class);
                    // Code 0 means success. A non-empty page replaces the whole adapter list
                    // rather than adding to it, so only the latest page shows.
                    if (goddessExcellenceBean.getCode() == 0) {
                        List<GoddessExcellenceBean.DataBean> list = goddessExcellenceBean.getData();
                        // An empty page after page 1 keeps the previous page on screen; only an
                        // empty first page hides the grid.
                        if (!list.isEmpty()) {
                            goddessListAdapter.setList(list);
                            goddessListAdapter.notifyDataSetChanged();
                            goddessList.setVisibility(View.VISIBLE);
                        } else {
                            // 无更多
                            if (pageNo == 1) {
                                goddessList.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Any other code shows the server message and leaves the list unchanged.
                        ToastUtils.showToastOnAnyThread(goddessExcellenceBean.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // 调用后台接口失败
                hideLoading();
            }
        });

    }


    // 推送消息的状态 false为关闭状态 true为开启状态
    public void onPushFlagChanged(String pushFlagOn) {
        // Any value other than "0", including null, counts as enabled.
        this.pushFlagOn = !TextUtils.equals(pushFlagOn ,"0") ;
        updatePushStatusUi(this.pushFlagOn) ;
    }


    /**
     * Serves the fragments built in initView. getCount uses the titles list passed in, while
     * getItem and getPageTitle read the outer tabFragments and tabTitles, which initView passes in
     * as that same list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return tabFragments.get(i);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }


}
