/*
 * Runs a "catch" screen with frame animations, a looping Lottie animation, looping background
 * music and three scrolling barrages. A main-looper handler fetches the message list at once and
 * then every minute. Each fetched message becomes a styled line, and the lines are dealt in turn
 * to the top, middle and bottom barrages. Tapping the catch button does one of two things, based
 * on the user's sex field. It either posts a catch request and shows the result dialog after a 1.9
 * s animation, or it opens a publish dialog. Music follows hide, stop, resume and destroy, and
 * each change is reported to MainActivity. A notice dialog is shown at most once per calendar day,
 * tracked in SharedPreferences.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.binding.FragmentDestinyPoolBinding;
import app.matchui.DateUtils;
import app.matchui.DestinyPoolSpans;
import app.matchui.LoginChecker;
import app.matchui.SpHelper;
import app.matchui.ToastUtils;
import reflect.TypeReference;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.dialog.PublishDialog;
import com.torteren.secondmoveliveproject.dialog.ViolationNoticeDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DestinyPoolFragment extends BaseFragment {

    //文字动画
    public ImageView ivLeft;
    public ImageView ivAnimPool;//中间动画
    public ImageView ivCatch;//点击开始捞 按钮

    public LottieAnimationView lottieView;


    //弹幕
    public BarrageView topBarrage;
    public BarrageView middleBarrage;
    public BarrageView bottomBarrage;

    //提示语容器
    public LinearLayout messageContainer;


    public AnimationDrawable catchAnimation;

    public FragmentDestinyPoolBinding binding;
    public SpHelper spHelper;


    public MediaPlayer bgmPlayer;

    /**
     * Set by onHiddenChanged and read by onResume, so resuming while hidden does not restart the
     * music.
     */
    public boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Each branch pauses or starts the player and mirrors the state in the host; the cast
        // requires the host to be a MainActivity.
        if (hidden) {
            if (bgmPlayer != null) {
                bgmPlayer.pause();
                ((MainActivity) requireActivity()).setMusicPlaying(false);
            }
        } else {
            if (bgmPlayer != null) {
                bgmPlayer.start();
                ((MainActivity) requireActivity()).setMusicPlaying(true);
            }
        }

    }

    /**
     * Every message triggers a fetch and queues the next one, so one send starts an endless
     * one-minute cycle; removing messages with what 0 breaks the chain.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            //去拉取消息
            requestMessageList();

            // 1000 * 60 = 60000 ms, so the list is refetched once a minute while the chain is
            // alive.
            handler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    };


    @Override
    public void bindViews(View parentView) {

        binding = FragmentDestinyPoolBinding.bind(parentView);

        ivLeft = binding.ivText;
        ivAnimPool = binding.ivAnimPool;
        ivCatch = binding.ivCatch;
        lottieView = binding.lottieView;


        //弹幕
        topBarrage = binding.barrageTop;
        middleBarrage = binding.barrageMiddle;
        bottomBarrage = binding.barrageBottom;

        //提示语
        messageContainer = binding.llMessage;


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    public boolean isLazyLoad() {
        return super.isLazyLoad();
    }

    @Override
    public void initView() {

        // The same sex-field value 1 is checked again in onCatchClick to choose between catching
        // and publishing.
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivCatch.setImageResource(R.drawable.ic_destiny_pool_catch);
        }

        ivLeft.setBackgroundResource(R.drawable.anim_text);
        ((AnimationDrawable) ivLeft.getBackground()).start();

        // The drawable is kept in catchAnimation so requestCatch can start and stop it; ivAnimPool
        // itself is only made visible while a catch is in flight.
        ivAnimPool.setBackgroundResource(R.drawable.anim_pool_catch);
        catchAnimation = (AnimationDrawable) ivAnimPool.getBackground();

        // Must run after bindViews has assigned ivCatch, or the listener has no view to attach to.
        bindListeners();

        lottieView.setImageAssetsFolder("anim/images/");
        lottieView.setAnimation("anim/data.json");
        lottieView.setSpeed(1);
        lottieView.loop(true);
        lottieView.playAnimation();

        // Starts the polling chain immediately instead of waiting a minute for the first list.
        handler.sendEmptyMessage(0);


        //确定不同区域的弹幕速度
        middleBarrage.setMaxSpeed(12000);
        middleBarrage.setBARRAGE_GAP_MAX_DURATION(6000);

        bottomBarrage.setMaxSpeed(10000);
        bottomBarrage.setBARRAGE_GAP_MAX_DURATION(5000);


        playBgm();

        showRemindIfNeeded();
    }


    /**
     * Creates a new looping player from the raw resource on each call and marks music as playing
     * in the host.
     */
    public final void playBgm() {
        bgmPlayer = MediaPlayer.create(requireContext(), R.raw.bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();

        ((MainActivity) requireActivity()).setMusicPlaying(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pauses when the fragment stops; onResume starts it again only if the fragment is not
        // hidden.
        if (bgmPlayer != null) {
            bgmPlayer.pause();
            ((MainActivity) requireActivity()).setMusicPlaying(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bgmPlayer != null && !hidden) {
            bgmPlayer.start();
            ((MainActivity) requireActivity()).setMusicPlaying(true);
        }
    }

    @Override
    public void onVisibleChange(boolean isVisible, boolean isFirst) {
        super.onVisibleChange(isVisible, isFirst);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Invisible stops the refresh chain; visible sends a message so the fetch happens at once.
        if (!isVisibleToUser) {

            handler.removeMessages(0);
        } else {

            handler.sendEmptyMessage(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topBarrage != null) {
            topBarrage.destroy();
        }
        if (middleBarrage != null) {
            middleBarrage.destroy();
        }
        if (bottomBarrage != null) {
            bottomBarrage.destroy();
        }

        // Pending refreshes are dropped before the handler field is cleared, so no fetch runs
        // after destruction.
        handler.removeMessages(0);
        handler = null;

        if (bgmPlayer != null) {
            bgmPlayer.stop();
            // The player is released and nulled, so the null checks in the hide, stop and resume
            // callbacks skip it afterwards.
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    private void onCatchClick(View view) {
        //先判断性别

        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            ivAnimPool.setVisibility(View.VISIBLE);
            // The button stays disabled until the request resolves; every result path, including
            // success, error and JSON failure, enables it again.
            ivCatch.setEnabled(false);

            requestCatch();


        } else {
            new PublishDialog((BaseActivity) requireActivity()).getDialog().show();
        }
    }


    public final void requestCatch() {

        // The "type" parameter is the int stored under "sp_sm_type" (0 if absent), sent as a
        // string.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", (SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0)) + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();

                        new StringBuilder().append("==").append(t);

                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // On code 0 the catch animation runs for 1900 ms, then the "data"
                            // object is parsed into a DestinyPoolBean and shown; the isAdded check
                            // skips the UI work if the fragment has been detached meanwhile.
                            if (code == 0) {
                                catchAnimation.start();
                                ivAnimPool.postDelayed(() -> {
                                    if (!isAdded()) return;
                                    catchAnimation.stop();
                                    ivAnimPool.setVisibility(View.GONE);

                                    Object dataObject = jsonObject.opt("data");
                                    DestinyPoolBean resultBean = new Gson().fromJson(dataObject.toString(), DestinyPoolBean.class);
                                    showDestinyDialog(resultBean);

                                    ivCatch.setEnabled(true);
                                }, 1900);

                            } else {
                                // A non-zero code shows the server's "msg" text and lets the user
                                // try again.
                                ivCatch.setEnabled(true);
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            ivCatch.setEnabled(true);
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());

                        ivCatch.setEnabled(true);
                    }
                });
    }

    public final void showDestinyDialog(DestinyPoolBean bean) {
        DestinyPoolDialog poolDialog = new DestinyPoolDialog((BaseActivity) requireActivity(), bean);
        poolDialog.getDialog().show();

        // The reply button receives both the bean and this dialog so that onDetailClick can close
        // it.
        poolDialog.getBinding().btnReply.setOnClickListener((v) -> onDetailClick(bean, poolDialog, v));
    }

    /**
     * The reply dialog opens only for a logged-in user, but the result dialog is dismissed either
     * way.
     */
    private void onDetailClick(DestinyPoolBean bean, DestinyPoolDialog poolDialog, View view) {
        //跳转缘分池回复页面
        if (LoginChecker.isLoggedIn()) {
            new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean).getDialog().show();
        }
        poolDialog.getDialog().dismiss();
    }


    public final void showRemindIfNeeded() {
        if (spHelper == null) {
            spHelper = new SpHelper(requireActivity());
        }
        // The stored JSON holds a date and a count; an empty string means nothing was saved yet,
        // so a fresh bean is used.
        String json = (String) spHelper.get("sp_warn_remind", "");
        RemindDynamicBean dynamicBean;
        if (!TextUtils.isEmpty(json)) {
            dynamicBean = new Gson().fromJson(json, RemindDynamicBean.class);
        } else {
            dynamicBean = new RemindDynamicBean();
        }
        String currentDate = DateUtils.getCurrentDate();
        // A new day resets the counter. For example, a stored {date: previous day, count: 1}
        // becomes {today, 0}, so the notice shows again.
        if (!TextUtils.equals(dynamicBean.date, currentDate)) {
            dynamicBean.date = currentDate;
            dynamicBean.count = 0;
        }
        // With a limit of count < 1, the first call on a given date saves count 1 and shows the
        // dialog; later calls that day find 1 and do nothing.
        if (dynamicBean.count < 1) {
            dynamicBean.count++;
            spHelper.put("sp_warn_remind", new Gson().toJson(dynamicBean));
            new ViolationNoticeDialog((BaseActivity) requireActivity()).getDialog().show();
        }
    }


    public final void requestMessageList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_MSG)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();

                        new StringBuilder().append("==").append(t);
                        // Returns when the views have not been bound yet, because the barrages are
                        // used below.
                        if (messageContainer == null) return;

                        WrapperBean<ArrayList<DestinyPoolMsgBean>> bean = new Gson()
                                .fromJson(t, new TypeReference<WrapperBean<ArrayList<DestinyPoolMsgBean>>>() {
                                }.getType());
                        if (bean.code == 0) {
                            messageContainer.setVisibility(View.VISIBLE);
                            ArrayList<SpannableStringBuilder> topMessages = new ArrayList<>();
                            ArrayList<SpannableStringBuilder> middleMessages = new ArrayList<>();
                            ArrayList<SpannableStringBuilder> bottomMessages = new ArrayList<>();

                            // Messages are dealt by index mod 3. For 7 messages, the top gets
                            // indices 0, 3 and 6, the middle gets 1 and 4, and the bottom gets 2
                            // and 5.
                            for (int i = 0; i < bean.data.size(); i++) {
                                // Each line names the two nicknames from the item; getContext() is
                                // cast to Activity, so the fragment must be attached when this
                                // runs.
                                SpannableStringBuilder message = DestinyPoolSpans.INSTANCE.buildOpenedMessage((Activity) getContext(),
                                        "恭喜", bean.data.get(i).userNick, "和", bean.data.get(i).otherNick);
                                if (i % 3 == 0) {
                                    topMessages.add(message);
                                } else if (i % 3 == 1) {
                                    middleMessages.add(message);
                                } else {
                                    bottomMessages.add(message);
                                }
                            }

                            // Each barrage receives its freshly built list on every successful
                            // poll.
                            topBarrage.setData(topMessages);
                            middleBarrage.setData(middleMessages);
                            bottomBarrage.setData(bottomMessages);
                        } else {
                            // On a non-zero code the list is left as it was and the server's desc
                            // text is shown.
                            ToastUtils.showToastOnAnyThread(bean.desc);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                    }
                });
    }

    public final void bindListeners() {
        ivCatch.setOnClickListener((v) -> onCatchClick(v));
    }
}
