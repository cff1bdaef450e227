/*
 * Hosts a message screen with three parts: a one-tab pager holding a ConversationFragment, a side
 * drawer with a tag filter and an auto-match toggle, and a match button that flips a disturb
 * setting. initView and initData work on the views that bindViews assigns. initView builds the
 * filter grid and the pager and wires the drawer clicks. initData starts a 30-second heartbeat on
 * the main looper, creates the view models and wires the match button. The disturb result comes
 * back through UserViewModel LiveData and is written into the cached user info, which onResume
 * re-reads; the chosen filter index persists in shared preferences under sp_sm_type.
 */
package com.mj.page.frag;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.adapter.TagAdapter;

import viewmodel.UserViewModel;
import viewmodel.MatchViewModel;

import toast.ToastUtil2;

import app.binding.FragmentThreeBinding2;

import reflect.TypeReference;

public class MessageFragment extends BaseFragment {

    public TextView saveButton;
    public RecyclerView filterRecycler;
    public TagAdapter filterAdapter;
    public List<Fragment> fragments;
    public ConversationFragment conversationFragment;
    /**
     * Flipped only inside a successful upDataAiSayHi response, so a failed request leaves it at
     * its old value; its value decides which value that request sends.
     */
    public boolean autoMatch = false;   //自动匹配自己的状态的状态
    /**
     * Read by every heartbeat: true sends "1" and false sends "2"; as a plain boolean field it
     * starts as false.
     */
    public boolean online;    //用户是否在线状态
    // Request handler to keep the timer running.
    public Handler heartbeatHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages are handled on the main looper, so the first one queued by initData runs
            // after the current main-thread work finishes, by which time observeDisturbState has
            // created matchViewModel.
            matchViewModel.updateOnlineStatus(MessageFragment.this.online ? "1" : "2");
            // Re-posting message 0 from its own handler keeps a single 30-second loop going; it
            // stops when onDestroyView clears the handler's queue.
            heartbeatHandler.sendEmptyMessageDelayed(0, 30000L);
        }
    };

    public UserViewModel userViewModel;
    public MatchViewModel matchViewModel;

    /**
     * onDisturbUpdated stores 2 when the server returns true and 1 when it returns false, so 1 and
     * 2 are the only values set after a response.
     */
    public int disturbState; // 1 时显示“匹配中”，0 表示尚未读取

    public ArrayList<String> titles;

    public LinearLayout matchButton;
    public ImageView matchButtonIcon;
    public TextView matchButtonLabel;

    public DrawerLayout drawerLayout;
    public LinearLayout filterDrawer;
    public ImageView filterButton;
    public ImageView messageButton;

    /**
     * These static accessors read and write the fields directly; the anonymous callbacks and
     * MessageTabAdapter below reach the fragment's state through them.
     */
    public static boolean getOnline(MessageFragment messageFragment) {
        return messageFragment.online;
    }

    public static MatchViewModel getMatchViewModel(MessageFragment messageFragment) {
        return messageFragment.matchViewModel;
    }

    public static Handler getHeartbeatHandler(MessageFragment messageFragment) {
        return messageFragment.heartbeatHandler;
    }


    public final void observeDisturbState() {
        // The view models are created here, after the click listener is attached in the same call,
        // so no click can run before userViewModel exists.
        userViewModel = new UserViewModel();
        matchViewModel = new MatchViewModel();

        userViewModel.getDisturbLiveData().observe(this, this::onDisturbUpdated);

    }

    public static void callFetchSayHiList(MessageFragment messageFragment) {
        messageFragment.fetchSayHiList();
    }

    public static void callUpDataAiSayHi(MessageFragment messageFragment) {
        messageFragment.upDataAiSayHi();
    }

    public static boolean getAutoMatch(MessageFragment messageFragment) {
        return messageFragment.autoMatch;
    }

    /**
     * Returns the value it just stored, not the previous one.
     */
    public static boolean setAutoMatch(MessageFragment messageFragment, boolean autoMatch) {
        messageFragment.autoMatch = autoMatch;
        return autoMatch;
    }

    public static void callSetMatchViewState(MessageFragment messageFragment, boolean autoMatchOn) {
        messageFragment.setMatchViewState(autoMatchOn);
    }

    /**
     * Sends the opposite of the current state: disturbState 1 sends "2", and 2 sends "1"; the
     * reply arrives later through onDisturbUpdated.
     */
    private void onMatchClick(View v) {
        if (disturbState != 0) {
            userViewModel.updateDisturb(disturbState != 1 ? "1" : "2");
        } else if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            userViewModel.updateDisturb(disturbState != 1 ? "1" : "2");
        }

    }

    private void onDisturbUpdated(BaseObjectBean<Boolean> response) {

        // A true response maps to 2 (button shows "匹配") and false maps to 1 (button shows "匹配中").
        disturbState = response.getData() ? 2 : 1;

        MinePersonalBean currentUser = UserInfoHelper.getUserInfo(requireContext());
        // Writing the new value back into the cached user info lets onResume and the next initData
        // show the same state without another request.
        currentUser.getData().isdisturb = disturbState;
        UserInfoHelper.saveUserInfo(requireContext(), currentUser);

        updateDisturbView(disturbState == 1);

    }

    /**
     * Only changes the top match button; the drawer's match button is driven separately by
     * setMatchViewState.
     */
    public final void updateDisturbView(boolean disturbEnabled) {
        if (disturbEnabled) {
            matchButtonIcon.setImageResource(R.drawable.ic_im_match_start);
            matchButtonLabel.setText("匹配中");
            matchButtonLabel.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            matchButton.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            matchButtonIcon.setImageResource(R.drawable.ic_im_match_end);
            matchButtonLabel.setText("匹配");
            matchButtonLabel.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            matchButton.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * These drawer views show the auto-match flag held in autoMatch, not disturbState.
     */
    public LinearLayout drawerMatchLayout;
    public ImageView drawerMatchIcon;
    public TextView drawerMatchLabel;

    /**
     * Shows a loading indicator and posts the say-hi list request. A list whose first entry has
     * sayType 2 leads to an auto-match toggle; any other list, including an empty one, opens
     * GreetingActivity.
     */
    public final void fetchSayHiList() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {

                        System.out.println(Thread.currentThread().getName()  +"=================");

                        // The loading indicator is hidden before parsing, so it is cleared even
                        // when the code check fails or parsing throws.
                        hideLoading();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(t);

                            // A non-zero code ends here with no message and no navigation.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The anonymous TypeReference subclass keeps the full generic
                                // type, so Gson builds a list of GreetingBean instead of untyped
                                // maps.
                                WrapperBean<ArrayList<GreetingBean>> bean = gson.fromJson(t, new TypeReference<WrapperBean<ArrayList<GreetingBean>>>() {
                                }.getType());
                                // Only the first entry is checked; for example, a list whose first
                                // item has sayType 1 opens GreetingActivity even if a later item
                                // has sayType 2.
                                if (!bean.data.isEmpty() && bean.data.get(0).sayType == 2) {
                                    callUpDataAiSayHi(MessageFragment.this);
                                } else {
                                    startActivity(new Intent(getActivity(), GreetingActivity.class));
                                }
                            }


                        } catch (Exception e) {
                            // Catches JSON and Gson parse errors as well as anything thrown while
                            // starting the activity, and shows the same failure toast as onError.
                            Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends the requested new state rather than the current one: autoMatch true sends "0" (turn
     * off), false sends "1" (turn on).
     */
    public final void upDataAiSayHi() {
        HttpParams httpParams = new HttpParams();

        if (autoMatch) {
            httpParams.put("value", "0");
        } else {
            httpParams.put("value", "1");
        }

        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The flag and the drawer button are flipped together, so the next request
                        // sends the opposite value.
                        if (getAutoMatch(MessageFragment.this)) {
                            setAutoMatch(MessageFragment.this, false);
                            Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                            callSetMatchViewState(MessageFragment.this, false);
                        } else {
                            setAutoMatch(MessageFragment.this, true);
                            Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                            callSetMatchViewState(MessageFragment.this, true);
                        }
                    }
                });
    }

    /**
     * true shows the "匹配中" style on the drawer match button; false shows "匹配".
     */
    public final void setMatchViewState(boolean autoMatchOn) {
        if (autoMatchOn) {
            drawerMatchIcon.setImageResource(R.drawable.ic_im_match_start);
            drawerMatchLabel.setText("匹配中");
            drawerMatchLabel.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            drawerMatchLayout.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            drawerMatchIcon.setImageResource(R.drawable.ic_im_match_end);
            drawerMatchLabel.setText("匹配");
            drawerMatchLabel.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            drawerMatchLayout.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    private void onFilterOpen(View v) {
        // The saved index defaults to 0, the first tag "不限", when nothing was stored; reloading it
        // drops any selection made without saving.
        matchType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
        // 同步已选中
        filterAdapter.setSelectedPosition(matchType);
        filterAdapter.notifyDataSetChanged();
        drawerLayout.openDrawer(filterDrawer);
    }

    public ViewPager viewPager;
    public XTabLayout tabLayout;
    public static List fragments(MessageFragment messageFragment) {
        return messageFragment.fragments;
    }

    public static ArrayList getTitles(MessageFragment messageFragment) {
        return messageFragment.titles;
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing pending message 0 first keeps a repeated initData from starting a second,
        // parallel heartbeat loop.
        heartbeatHandler.removeMessages(0);
        heartbeatHandler.sendEmptyMessage(0);

        // Sets the button from the cached disturb value at once, before any server response.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbState == 1);
        }

        matchButton.setOnClickListener((v) -> {
            onMatchClick(v);
        });



        observeDisturbState();
    }

    public int matchType;
    @Override
    public void initView() {
        // The saved filter value is a position in this list, so the order matters; for example,
        // "聊搭子" is stored as 2.
        ArrayList<String> filterDatas = new ArrayList<>();
        filterDatas.add("不限");
        filterDatas.add("饭搭子");
        filterDatas.add("聊搭子");
        filterDatas.add("玩搭子");
        filterDatas.add("小众搭子");
        filterAdapter = new TagAdapter(filterDatas);
        filterRecycler.setAdapter(filterAdapter);
        // Two columns lay the five tags out as three rows, with the last row holding one tag.
        filterRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // titles and fragments must stay the same length: the adapter counts pages from titles but
        // takes pages from fragments by position.
        titles = new ArrayList<>();
        titles.add("消息");
        fragments = new ArrayList<>();
        conversationFragment = new ConversationFragment();
        fragments.add(conversationFragment);

        viewPager.setAdapter(new MessageTabAdapter(getChildFragmentManager(), titles));
        // With one fragment the limit is 1, which keeps any added neighbouring page alive instead
        // of recreating it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);


        drawerMatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callFetchSayHiList(MessageFragment.this);
            }
        });

        filterButton.setOnClickListener((v) -> {
            onFilterOpen(v);
        });

        saveButton.setOnClickListener((v) -> {
            onFilterSave(v);
        });

        messageButton.setOnClickListener(this::onMessageClick);
    }

    private void onMessageClick(View view) {
        // Starts the conversation list's pull-to-refresh from code; this needs the conversation
        // page's view to exist already.
        conversationFragment.smartRefreshLayout.autoRefresh();
    }

    private void onFilterSave(View v) {

        // Saves whatever tag the adapter has selected and closes the drawer; closing the drawer
        // without pressing save keeps the old saved value.
        matchType = filterAdapter.getSelectedPosition();
        SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", matchType);

        drawerLayout.closeDrawer(filterDrawer);

        ToastUtil2.show(requireContext(),"保存成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_three_cssj;
    }

    @Override
    public void bindViews(View v) {
        // Every view field that initView, initData and the click handlers use is assigned here
        // from the layout binding.
        FragmentThreeBinding2 binding = FragmentThreeBinding2.bind(v);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        drawerMatchLayout = binding.drawerMatchLayout;
        drawerMatchLabel = binding.drawerMatchLabel;
        matchButtonLabel = binding.matchButtonLabel;
        drawerMatchIcon = binding.drawerMatchIcon;
        matchButtonIcon = binding.matchButtonIcon;
        matchButton = binding.matchButton;

        drawerLayout = binding.drawerLayout;
        filterDrawer = binding.filterDrawer;
        filterButton = binding.filterButton;
        messageButton = binding.messageButton;
        filterRecycler = binding.filterRecycler;
        saveButton = binding.saveButton;
    }

    @Override
    public void onDestroyView() {
        // Clearing the handler's queue before the view is torn down keeps a pending heartbeat from
        // running after it.
        heartbeatHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached disturb value on each resume, so a change saved elsewhere shows on
        // the button when the screen returns.
        if (UserInfoHelper.getUserInfo(requireContext()).getData() != null) {
            disturbState = UserInfoHelper.getUserInfo(requireContext()).getData().isdisturb;
            updateDisturbView(disturbState == 1);
        }
    }

    /**
     * Serves the pages from the outer fragments list and the titles from the list passed in, which
     * here is the same titles list the outer class holds.
     */
    public class MessageTabAdapter extends FragmentPagerAdapter {
        public List<String> titles;

        public MessageTabAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 returns conversationFragment, the only page built in initView.
            return (Fragment) MessageFragment.fragments(MessageFragment.this).get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles list, so each title needs a fragment at the
            // same position.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) MessageFragment.getTitles(MessageFragment.this).get(position);
        }
    }

}
