/*
 * Runs a home screen fragment with a scrolling barrage feed, a galaxy entry animation, rotating
 * article titles, today's match count, an invite banner and a panel that previews the user's
 * circle group chat. initView expects the view fields set in bindViews. It starts the animations,
 * the banner, and a main-thread handler that reloads the barrage feed every minute. Per-user
 * values read through UserInfoHelper drive the title, the count and the circle panel. The panel
 * pulls recent group messages from the IM SDK, and a code typed into the password field is sent to
 * CrowdHomeViewModel, whose observed result decides which circle or group screen opens.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HomeBannerBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.ScrollScreenBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.yuxin.jinyun.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.MessageListAdapter;
import app.binding.FragmentSpecialCrowdHomeBinding;
import bus.EventBusHelper;
import reflect.TypeReference;
import app.matchui.DestinyPoolSpans;
import app.matchui.MessageSpanBuilder;
import app.matchui.ToastUtils;
import viewmodel.CrowdHomeViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小众搭子首页：滚动弹幕、星系入口、推文标题、圈子群聊信息、邀请轮播图
 */
public class SpecialCrowdHomeFragment extends BaseFragment {

    // 4. 圈子群组相关信息
    public LinearLayout join_prompt_layout;
    /**
     * Shown together with society_layout only when the user has joined a circle;
     * join_prompt_layout takes its place otherwise.
     */
    public LinearLayout society_info_layout;
    public TextView society_name_txt; // 圈子名称
    public RecyclerView message_list; // 圈子群组最新消息列表
    public RelativeLayout society_layout; // 圈子群聊区域背景
    public SmartRefreshLayout refresh_layout; // 圈子群聊区域下拉刷新
    /**
     * Plays the anim_dog frame animation; a tap opens ReleaseDynamicNewActivity through
     * onIconClick.
     */
    public ImageView dog_image;
    public GalaxyView galaxy_view; // 星系（动画）
    public Group enter_group; // “进入”和背景
    /**
     * Carries a listener with an empty body, so taps on it cause no action.
     */
    public View enter_button;
    public AppBarLayout app_bar;
    public TextView article_title_txt; // 推文标题
    public LinearLayout scroll_layout; // 滚动屏整体布局
    public TextView unreadBadge; // 未读消息badge
    /**
     * Created lazily by toggleBounce and moves unreadBadge up and down.
     */
    public ObjectAnimator bounceAnimator;
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView scrollView;
    public XBanner banner;
    // 轮播图
    public List<HomeBannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Created in initViewModel; its group-info LiveData feeds handleGroupInfo.
     */
    public CrowdHomeViewModel viewModel;
    public BarrageView barrageView; // 滚动弹幕
    public TextView matchCountText;//今日有 次匹配
    /**
     * Once the code entered here is complete, it is passed to viewModel.loadGroupInfo.
     */
    public MNPasswordEditText flare_view;
    /**
     * Static, so it is shared by every instance; it is set to true by openMessageActivity and is
     * not reset anywhere here.
     */
    public static boolean hasOpenedMessage = false;
    public FragmentSpecialCrowdHomeBinding binding;

    /**
     * Built on the first refresh that finds a joined circle and reused after that, so the
     * RecyclerView keeps a single adapter.
     */
    public MessageListAdapter messageAdapter;

    /**
     * Delivered on the main thread, where refreshSocietyView can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        refreshSocietyView();
    }

    /**
     * Being sticky, the last posted count is also delivered when the fragment registers, so the
     * badge is correct on first display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgUnreadAllEvent event) {
        System.out.println("------> " + event.isSticky + "     " + event.total);
        //刷新未读消息数
        if (unreadBadge != null) {
            // For example, total 150 shows "99+", total 5 shows "5", and total 0 or less hides the
            // badge.
            if (event.total > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                if (event.total > 99) {
                    unreadBadge.setText("99+");
                } else {
                    unreadBadge.setText(event.total + "");
                }
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
        }
        // Removing the sticky event stops the same count from being delivered again on a later
        // registration.
        if (event.isSticky) {
            EventBusHelper.getDefault().removeStickyEvent(MsgUnreadAllEvent.class);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens here and unregistering happens in onDestroy, which keeps the two in
        // a matching pair.
        EventBusHelper.getDefault().register(this);
    }

    /**
     * Starts at -1, so the first showNextArticleTitle call shows index 0.
     */
    public int articleIndex = -1;

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // 创建滚动弹幕
        barrageView.setMaxSpeed(12000);
        barrageView.setBARRAGE_GAP_MAX_DURATION(6000);
        dog_image.setBackgroundResource(R.drawable.anim_dog);
        ((AnimationDrawable) dog_image.getBackground()).start();

        // register_enter counts first entries; a value of 0 or 1 shows the entry group, and
        // openMessageActivity stores 2 so that it stays hidden from then on.
        int count = SharedPreferencesUtils.getInt(requireActivity(), "register_enter", 0);
        if (count <= 1) {
            //首次进入，显示
            enter_group.setVisibility(View.VISIBLE);
        }
        refreshMatchCount();

        initViewModel();

        initListeners();

        showNextArticleTitle();
        loadBannerData();

        // Starts the refresh chain at once; the handler reschedules itself after each load.
        refreshHandler.sendEmptyMessage(0);

        toggleBounce(true);

        // 启动动画
        galaxy_view.post(new Runnable() {
            @Override
            public void run() {
                galaxy_view.start();
            }
        });

        // 拦截点击，不做处理
        enter_button.setOnClickListener(SpecialCrowdHomeFragment::onEnterClick);
        // Returning false lets every touch pass on to the normal handling instead of being
        // consumed.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    // 每分钟刷新一次滚动屏
    public Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadScrollScreen();
            // Each message reloads the feed and queues the next one 60000 ms later, so only one
            // what=0 chain runs; removeMessages(0) stops it.
            refreshHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        }
    };

    /**
     * 切换动画
     */
    public void toggleBounce(boolean on) {
        if (bounceAnimator == null) {
            // The values 0, -15, 0, 15, 0 make one up-and-down swing per 500 ms cycle, and the
            // animation repeats without end at constant speed.
            bounceAnimator = ObjectAnimator.ofFloat(unreadBadge, "translationY", 0, -15, 0, 15, 0);
            bounceAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            bounceAnimator.setInterpolator(new LinearInterpolator());
            bounceAnimator.setDuration(500);
        }
        if (on) {
            bounceAnimator.start();
        } else {
            // pause holds the badge at its current offset rather than snapping it back to 0.
            bounceAnimator.pause();
        }
    }

    /**
     * Only acts when the app bar uses AppBarLayout.Behavior and its top-and-bottom offset is nonzero.
     * In that case it sets the offset to 0 and animates the bar to fully expanded.
     */
    public void expandAppBar() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) app_bar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                app_bar.setExpanded(true, true);
            }
        }
    }

    /**
     * 轮播
     */
    public final void initBanner() {
        // The list holds a single placeholder item, and every page shows the fixed invite image
        // whatever its model is.
        banner.setData(bannerList, null);
        banner.setAutoPalyTime(1500);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((ImageView) view).setImageResource(R.drawable.ic_invite_banner);
            }
        });
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips the banner to a rounded rectangle with a dp_10 corner radius, using the
                // view's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (position > bannerList.size()) {
                    return;
                }
                // Any accepted banner tap opens NewInviteActivity; the model and the position are
                // not used for anything else.
                startActivity(new Intent(getActivity(), NewInviteActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_crowd_home;
    }

    @Override
    public void bindViews(View view) {
        binding = FragmentSpecialCrowdHomeBinding.bind(view);
        scroll_layout = binding.scrollLayout;
        barrageView = binding.barrageView;
        matchCountText = binding.matchCountText;
        unreadBadge = binding.unreadBadge;
        dog_image = binding.ivDog;
        enter_group = binding.enterGroup;
        article_title_txt = binding.articleTitleText;
        galaxy_view = binding.galaxyView;
        society_layout = binding.societyLayout;
        society_info_layout = binding.societyInfoLayout;
        society_name_txt = binding.societyNameText;
        message_list = binding.messageList;
        refresh_layout = binding.refreshLayout;
        join_prompt_layout = binding.joinPromptLayout;
        flare_view = binding.passwordEditText;
        app_bar = binding.appBar;
        banner = binding.banner;
        coordinatorLayout = binding.coordinatorLayout;
        enter_button = binding.enterButton;
        scrollView = binding.scrollView;

        // Both icons share one handler, which branches on the view id.
        dog_image.setOnClickListener(this::onIconClick);
        binding.ivEnter.setOnClickListener(this::onIconClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (barrageView != null) {
            barrageView.destroy();
        }
        // Stops the pending refresh and clears the handler after the barrage is destroyed, then
        // unregisters from the event bus.
        refreshHandler.removeMessages(0);
        refreshHandler = null;
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // While the fragment is hidden, the minute refresh is stopped; showing it again
            // restarts the refresh at once and reloads the user-based views.
            refreshHandler.removeMessages(0);
        } else {
            refreshHandler.sendEmptyMessage(0);
            //更新今日匹配次数
            refreshMatchCount();
            //更新推文
            showNextArticleTitle();
            //更新圈子群聊信息
            refreshSocietyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves on to the next article title and refreshes the circle panel.
        showNextArticleTitle();
        refreshSocietyView();
    }

    public void onIconClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_dog) {
            startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
        } else if (viewId == R.id.iv_enter) {
            // Opens the circle's group chat using the group id, name and avatar from the stored
            // user info; the bundle keys match those used in handleGroupInfo.
            MinePersonalBean.DataBean personData = UserInfoHelper.getUserInfo(requireActivity()).getData();
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 2);
            bundle.putString("chatId", personData.group.id);
            bundle.putString("chatName", personData.societyName);
            bundle.putString("faceUrl", personData.societyHeads);
            TUICore.startActivity("GroupChatActivity", bundle);
        }
    }

    /**
     * 推文标题
     */
    public final void showNextArticleTitle() {
        // Returns without changes when there is no user data or no titles. With 3 titles,
        // successive calls show indexes 0, 1, 2 and then wrap to 0.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData() == null) return;
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().articleTitle == null) return;
        int titleCount = UserInfoHelper.getUserInfo(requireActivity()).getData().articleTitle.length;
        if (titleCount == 0) return;
        if (++articleIndex >= titleCount) articleIndex = 0;
        article_title_txt.setText(UserInfoHelper.getUserInfo(requireActivity()).getData().articleTitle[articleIndex]);
    }

    /**
     * 圈子群聊view信息
     */
    public final void refreshSocietyView() {
        // The panel is shown only when user data exists, societyId is non-empty and isJoinSociety
        // equals 2; in every other case the join prompt is shown and the app bar is expanded.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData() == null || TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().societyId) || UserInfoHelper.getUserInfo(requireActivity()).getData().isJoinSociety != 2) {
            //未创建或加入圈子
            society_layout.setVisibility(View.GONE);
            society_info_layout.setVisibility(View.GONE);
            join_prompt_layout.setVisibility(View.VISIBLE);
            expandAppBar();
        } else {
            // 已加入圈子：显示群聊最近10条消息
            if (messageAdapter == null) {
                messageAdapter = new MessageListAdapter();//消息
                message_list.setAdapter(messageAdapter);
                message_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
            }
            join_prompt_layout.setVisibility(View.GONE);
            society_info_layout.setVisibility(View.VISIBLE);
            society_layout.setVisibility(View.VISIBLE);
            society_name_txt.setText(UserInfoHelper.getUserInfo(requireActivity()).getData().societyName);
            // Requests the 10 latest group messages; the null last-message argument makes the
            // request start from the newest message.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(UserInfoHelper.getUserInfo(requireActivity()).getData().group.id, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                    messageAdapter.getMessages().clear();
                    // The list is reversed so that the oldest message is at the top and the newest
                    // at the bottom; the list jumps to the bottom only when there are more than 2
                    // messages.
                    Collections.reverse(v2TIMMessages);
                    messageAdapter.getMessages().addAll(v2TIMMessages);
                    messageAdapter.notifyDataSetChanged();
                    if (v2TIMMessages.size() > 2) {
                        message_list.scrollToPosition(v2TIMMessages.size() - 1);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    System.out.println("-----> " + code + " " + desc);
                    // On failure the old messages are cleared so that no stale chat stays visible,
                    // and the error text, or a fallback message, is shown.
                    messageAdapter.getMessages().clear();
                    messageAdapter.notifyDataSetChanged();
                    ToastUtils.showToastOnAnyThread(TextUtils.isEmpty(desc) ? "获取数据失败" : desc);
                }
            });
        }
    }

    public final void refreshMatchCount() {
        if (UserInfoHelper.getUserInfo(requireActivity()).getData() == null) return;
        // An empty corneaNum shows 0 in the highlight color #FA04D4; otherwise the stored value is
        // shown in the same highlight.
        if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().corneaNum)) {
            matchCountText.setText(Html.fromHtml("<html>今日有 <font color='#FA04D4'>0</font> 次匹配</html>"));
        } else {
            matchCountText.setText(Html.fromHtml("<html>今日有 <font color='#FA04D4'>" + UserInfoHelper.getUserInfo(requireActivity()).getData().corneaNum + "</font> 次匹配</html>"));
        }
    }

    /**
     * 进入
     */
    private void openMessageActivity(View view) {
        // Storing 2 keeps the first-entry group hidden on later launches, because initView shows
        // it only for values of 1 or less.
        hasOpenedMessage = true;
        int count = SharedPreferencesUtils.getInt(requireActivity(), "register_enter", 0);
        if (count <= 1) {
            SharedPreferencesUtils.saveInt(requireActivity(), "register_enter", 2);
        }

        enter_group.setVisibility(View.GONE);
        startActivity(new Intent(requireActivity(), MessageFullActivity.class));
    }

    /**
     * Attached to enter_button as its click listener; the empty body means taps on it have no
     * effect.
     */
    public static void onEnterClick(View view) {
    }

    public final void loadScrollScreen() {
        // Both callbacks hide the loading indicator, so it is cleared whether the request succeeds
        // or fails.
        EasyHttp.post(BaseNetWorkAllApi.APP_SCROLL_SCREEN).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();


            }

            @Override
            public void onSuccess(String s) {
                hideLoading();

                // Skips parsing when the barrage view is already gone.
                if (barrageView == null) return;

                // The TypeReference subclass keeps the nested generic type, so Gson can build the
                // ScrollScreenBean list inside the wrapper.
                WrapperBean<ArrayList<ScrollScreenBean>> data = new Gson().fromJson(s, new TypeReference<WrapperBean<ArrayList<ScrollScreenBean>>>() {
                }.getType());
                if (data.code == 0) {
                    scroll_layout.setVisibility(View.VISIBLE);
                    List<CharSequence> list = new ArrayList<>();
                    // Each entry type builds a different line: 1 is a gift, 2 is a diamond
                    // purchase, 3 is a VIP purchase, 4 is a welcome on entry and 5 is two users
                    // opening the service together. Any other type is skipped.
                    for (int i = 0; i < data.data.size(); i++) {
                        if (data.data.get(i).type == 1) {
                            int finalI = i;
                            // 礼物图片需在子线程下载后再回到主线程添加
                            new Thread(() -> {
                                File file = null;
                                try {
                                    file = Glide.with(requireActivity())
                                            .download(data.data.get(finalI).giftPic)
                                            .submit(20, 20)
                                            .get();
                                    File finalFile = file;
                                    requireActivity().runOnUiThread(() -> {
                                        list.add(MessageSpanBuilder.INSTANCE.buildGiftText(requireActivity(), data.data.get(finalI).fromUserName + "", data.data.get(finalI).toUserName + "", finalFile.getAbsolutePath()));
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        } else if (data.data.get(i).type == 2) {
                            list.add(DestinyPoolSpans.INSTANCE.buildFullMessage((Activity) getContext(), "", data.data.get(i).fromUserName + "", "购买了", data.data.get(i).diamond + "", "钻石", ""));
                        } else if (data.data.get(i).type == 3) {
                            list.add(DestinyPoolSpans.INSTANCE.buildFullMessage((Activity) getContext(), "", data.data.get(i).fromUserName + "", "购买了", "", "", "VIP"));
                        } else if (data.data.get(i).type == 4) {
                            list.add(DestinyPoolSpans.INSTANCE.buildFullMessage((Activity) getContext(), "欢迎", data.data.get(i).fromUserName + "", "进场", "", "", ""));
                        } else if (data.data.get(i).type == 5) {
                            list.add(DestinyPoolSpans.INSTANCE.buildFullMessage((Activity) getContext(), "恭喜", data.data.get(i).fromUserName + "", "和", data.data.get(i).toUserName + "", "开通了", "小众搭子"));
                        }
                    }
                    // The list passed here already holds every non-gift line.
                    barrageView.setData(list);
                } else {
                    // A non-zero code shows the server's desc text as a toast and leaves the
                    // barrage as it was.
                    ToastUtils.showToastOnAnyThread(data.desc);
                }
            }
        });
    }

    public final void loadBannerData() {
        // A single empty DataBean serves as the placeholder; clearing the list first keeps it at
        // one item when this runs again.
        HomeBannerBean.DataBean dataBean = new HomeBannerBean.DataBean();
        bannerList.clear();
        bannerList.add(dataBean);
        banner.setVisibility(View.VISIBLE);
        initBanner();
    }

    public final void initListeners() {
        // A tap on the galaxy opens the full message screen through openMessageActivity.
        galaxy_view.setOnClickListener(this::openMessageActivity);
        flare_view.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String inputText, boolean isComplete) {
                // Only a complete code triggers the lookup, so partial input never sends a
                // request.
                if (isComplete) {
                    viewModel.loadGroupInfo(inputText);
                }
            }
        });
    }

    public final void initViewModel() {
        viewModel = new CrowdHomeViewModel();

        // Observing with the fragment as lifecycle owner delivers results only while the fragment
        // is active.
        viewModel.getGroupInfo().observe(this, groupInfo -> {
            handleGroupInfo(groupInfo);
        });
    }

    private void handleGroupInfo(WrapperBean<GroupInfoBean> groupInfo) {
        // Type 1 is a circle, which opens the detail screen when isJoin is 2 and the join screen
        // otherwise. Type 2 is a group, which opens the chat when joined and otherwise opens
        // GroupJoinActivity with shortId. Other types do nothing.
        if (groupInfo.code == 0) {
            if (groupInfo.data.type == 1) {
                if (groupInfo.data.isJoin == 2) {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", groupInfo.data.id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", groupInfo.data.id);
                    startActivity(intent);
                }
            } else if (groupInfo.data.type == 2) {
                if (groupInfo.data.isJoin == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("chatId", groupInfo.data.id);
                    bundle.putString("chatName", groupInfo.data.minGroupName);
                    bundle.putString("faceUrl", groupInfo.data.groupHeads);
                    TUICore.startActivity("GroupChatActivity", bundle);
                } else {
                    Intent intent = new Intent(requireActivity(), GroupJoinActivity.class);
                    intent.putExtra("circle_id", groupInfo.data.shortId);
                    startActivity(intent);
                }
            }
        } else {
            // A failed lookup shows the server msg, or a fallback message when msg is empty.
            if (TextUtils.isEmpty(groupInfo.msg)) {
                ToastUtils.showToastOnAnyThread("获取数据失败");
            } else {
                ToastUtils.showToastOnAnyThread(groupInfo.msg);
            }
        }
    }
}
