/*
 * Shows a user's profile page, either the signed-in user's own profile (extra isSelfOrOther equal
 * to "self") or another user's (id in extra userid), and runs the actions offered there. Each
 * onResume asks OtherUserViewModel for base info and lazy info about that id, and the two
 * observers set up in initViewModel pass the results to onUserDataLoaded and
 * onOtherUserDataLoaded. Those handlers fill userData and otherUserData, which most actions read
 * and check for null first. The first base-info result also adds the posts fragment and, when the
 * user has an enabled video, a draggable floating window played by ExoPlayer. Video chat runs as a
 * chain of three requests, checkVideoChatStatus, checkVideoBalance and checkVideoMatch, each
 * starting the next only on success. Sharing goes through a bottom popup to WeChat or QQ, and a
 * voice signature plays through MediaPlayer.
 */
package com.mj.page.act;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.mj.page.frag.UserDynamicFragment;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.RoundVideoTextureView;
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.PersonalityTagAdapter;

import viewmodel.OtherUserViewModel;

import com.bumptech.glide.request.RequestOptions;

import app.matchui.AuthHelper;
import app.matchui.FileUtils;
import app.matchui.ImageLoader;
import app.matchui.LoginChecker;
import app.matchui.MessageUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import app.binding.PersonalProfileBinding;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import bus.EventBusHelper;

import app.videocall.ChatLauncher;

import media.DataSourceFactoryProvider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import room.gift.ChatActionDialog;

/**
 * Registered under this ARouter path, so other screens can open it by route as well as by Intent;
 * it reads the extras identity, isSelfOrOther and userid.
 */
@Route(path = "/mj/mine/personal_details")
public class MJPersonalDetailsActivity extends BaseActivity{

    public TextView nick;
    public TextView accountId;
    public ImageView vip;
    public TextView address;
    public TextView status;
    public TextView age;
    public ImageView sex;
    /**
     * This same list instance is handed to the tag grid adapter in initView, which reads it by
     * position, so it is cleared and refilled in place and never replaced.
     */
    public List<String> tagList = new ArrayList<>();
    /**
     * Rows of the local USER_DATA_BEAN table whose States equals 1, loaded once in initData. Its
     * first row supplies the sex compared with the profile's sex before a video chat, and the vip
     * flag that decides how banner images are shown.
     */
    public List<UserDataBean> userDataList = new ArrayList<>();

    public BaseRecyclerAdapter adapter;
    /**
     * Base info from the latest successful base-info load; null until the first one arrives, so
     * the actions that read it either check for null or are only reached through a method that
     * does.
     */
    public GetOtherUserDataBean.DataBean userData;
    /**
     * Lazy info from the latest successful lazy-info load; it holds the guanzhuState, bgbeizhu,
     * voice signature and circle fields.
     */
    public GetOtherUserDataBean.DataBean otherUserData;
    public int sex_mine;
    public XBanner xBanner;

    public RecyclerView personalityTagRv;
    public PersonalityTagAdapter personalityTagAdapter;
    public TextView tv_duration;
    public TextView signature;
    public RelativeLayout vioceLayout;
    public ShapeableImageView headIcon;
    public List<String> urlList = new ArrayList<>();

    public RelativeLayout rlSign;

    public ClipboardManager myClipboard;

    /**
     * Copied from the base info and passed unchanged to FriendsSetingActivity.
     */
    public int notDongtaiState;
    public RecyclerView mRvTag;

    public TextView diamond;
    public TextView shareTv;
    public MediaPlayer mPlayer;
    public String guestId;

    public ConstraintLayout groupLayout;
    public ImageFilterView ivGroupHead;

    public TextView tvGroupCount;
    public TextView tvGroupName;
    public TextView tvGroupJoin;

    public OtherUserViewModel vm;
    public View emptyView;
    public SmartRefreshLayout refreshLayout;
    public UserDynamicFragment fragment;
    public IWXAPI api;

    public RelativeLayout topLayout;

    public TextView iv_attention;

    public RelativeLayout ll_user_state;
    public RelativeLayout ll_user_state2;
    public LinearLayout ll_user_datas;

    /**
     * Starts at 0 and takes the value sent in the lazy info. Only 1 and 2 change the button style
     * or trigger a request, so taps made before the lazy info arrives do nothing.
     */
    public int guanzhuState = 0;

    public String identity;
    public String voiceUrl;
    /**
     * Compared with "self" in onResume, the circle handlers and messageEvent; a null value makes
     * onResume load nothing.
     */
    public String sourceType;

    /**
     * Empty until the first tap on the voice signature copies voiceUrl into it. From then on the
     * tap handler toggles between playing and stopping instead of copying again.
     */
    public String voicePlayUrl = "";

    /**
     * voicePlaying turns true only once the player is prepared and started. voicePlayFileType true
     * means the next playVoiceSign must build a new MediaPlayer; it becomes false after
     * prepareAsync and returns to true on stop, error or a failed data source.
     */
    public boolean voicePlaying;
    public boolean voicePlayFileType = true;

    public ImageView ivVoiceSign;
    public View dialogView;
    public PopupWindow shareMenuPop;
    public TextView definition;

    /**
     * The click handlers below are wired to views in initData and each one forwards to a named
     * action method.
     */
    public void onBackClick(View view) {
        exitPage();
    }

    private void onEditClick(View view) {
        openEditData();
    }

    private void onSettingClick(View view) {
        openFriendsSetting();
    }

    private void onChatClick(View view) {
        showChatDialog();
    }

    private void onMessageClick(View view) {
        startChat();
    }

    private void onFollowClick(View view) {
        toggleFollow();
    }

    private void onPostClick(View view) {
        openReleaseDynamic();
    }

    /**
     * Handles each base-info result. A non-zero code only shows the server message and leaves all
     * earlier state as it was.
     */
    private void onUserDataLoaded(WrapperBean model) {
        if (model.code != 0) {
            ToastUtils.showToastOnAnyThread(model.msg);
            return;
        }

        userData = (GetOtherUserDataBean.DataBean) model.data;
        if (userData == null) return;

        // guestId and notDongtaiState are set before initContentFragment, because the fragment's
        // arguments read guestId. An id of 42 becomes the string "42".
        guestId = userData.getId() + "";
        notDongtaiState = userData.getNotDongtaiState();
        nick.setText(userData.getNick());

        // bindUserInfo needs userData to be non-null, and the return above guarantees that.
        bindUserInfo();
        initContentFragment();

        // 标签
        tagList.clear();
        // A comma-separated string such as "a,b,c" becomes three tags. Java's split drops trailing
        // empty pieces, so "a,b," gives two tags, while "a,,b" keeps an empty tag in the middle.
        if (!TextUtils.isEmpty(userData.getBiaoqianname())) {
            String tagStr = userData.getBiaoqianname();
            String[] split = tagStr.split(",");
            Collections.addAll(tagList, split);
        }
        // Runs even when no tags were added, so tags left from an earlier load disappear.
        adapter.notifyDataSetChanged();

        // 播放Video
        if (!TextUtils.isEmpty(userData.video) && userData.videostate == 1) {
            // onResume reloads the base info on every resume. This null check makes sure the
            // floating window and its player are created and added once per activity, however many
            // times the data comes back.
            if (windowManager == null) {
                initFloatWindow();
                // The drag listener returns true on the release that ends a drag. That keeps the
                // click listener set next from opening the video wall after the user moved the
                // window.
                floatView.setOnTouchListener(new FloatDragListener());
                // A tap opens the video wall, beginning with this user's video.
                floatView.setOnClickListener(v -> startActivity(new Intent(this, VideoListShortActivity.class).putExtra("user_id", "" + userData.getId())));
                // The window is added before the player is built, and the texture view that the
                // player binds to comes from the layout inflated in initFloatWindow.
                windowManager.addView(floatView, floatParams);

                //加载资源
                initVideoPlayer(userData.video);
            }

        }
    }
    /**
     * Handles each lazy-info result: sets guanzhuState and the follow button, the voice signature
     * row and the circle card. A non-zero code or missing data only shows a toast.
     */
    private void onOtherUserDataLoaded(WrapperBean other) {
        if (other.code != 0) {
            ToastUtils.showToastOnAnyThread(other.msg);
            return;
        }
        otherUserData = (GetOtherUserDataBean.DataBean) other.data;
        if (otherUserData == null) {
            ToastUtils.showToastOnAnyThread("数据异常请联系后端");
            return;
        }
        guanzhuState = otherUserData.getGuanzhuState();
        // State 1 gets the 已关注 text and grey style, state 2 gets the 关注TA text and white-on-colour
        // style. Any other value leaves the button as it was laid out.
        if (guanzhuState == 1) {
            iv_attention.setText("已关注");
            iv_attention.setTextColor(getResources().getColor(R.color.main_text9));
            iv_attention.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        } else if (guanzhuState == 2) {
            iv_attention.setText("关注TA");
            iv_attention.setTextColor(getResources().getColor(R.color.white));
            iv_attention.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg_cssj));
        }
        // The viewer's remark replaces the nickname. bindUserInfo also shows the remark when this
        // callback has already run, so the remark stays visible in either order.
        if (!TextUtils.isEmpty(otherUserData.bgbeizhu)) {
            nick.setText(otherUserData.bgbeizhu);
        }
        // The voice row is shown only when the signature object exists, its URL is not empty and
        // its status is "2". The seconds go into the duration label, for example 15 shows as
        // "15s".
        if (otherUserData.getSignatureDto() != null && !TextUtils.isEmpty(otherUserData.getSignatureDto().getVoiceUrl()) && otherUserData.getSignatureDto().getStatus().equals("2")) {
            vioceLayout.setVisibility(View.VISIBLE);
            tv_duration.setText(otherUserData.getSignatureDto().getSeconds() + "s");
            // Stored here but only used later: the first tap on the voice row copies it into
            // voicePlayUrl.
            voiceUrl = otherUserData.getSignatureDto().getVoiceUrl();
        }
        // An empty minGroupId hides the whole circle card. Otherwise the post count is formatted
        // into the label, so trendsNum 12 shows "12条帖子".
        if (TextUtils.isEmpty(otherUserData.minGroupId)) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
            String count = String.format("%s条帖子", otherUserData.trendsNum);
            tvGroupCount.setText(count);
            tvGroupName.setText(otherUserData.minGroupName);
            ImageLoader.INSTANCE.loadImage(otherUserData.groupHeads, ivGroupHead);
            // isJoin equal to 1 shows 加入, and onCircleClick then opens the join screen; any other
            // value shows 进入 and opens the circle detail screen.
            if (otherUserData.isJoin == 1) {
                tvGroupJoin.setText("加入");
            } else {
                tvGroupJoin.setText("进入");
            }

        }
    }

    /**
     * Does nothing before the lazy info arrives. The join screen is started with request code 10,
     * and onActivityResult reloads both kinds of info when it returns RESULT_OK.
     */
    private void onCircleClick(View view) {
        if (otherUserData == null) return;
        if (otherUserData.isJoin == 1) {
            startActivityForResult(new Intent(this,
                    CircleJoinActivity.class)
                    .putExtra("circle_id", otherUserData.minGroupId), 10);
        } else {
            startActivity(new Intent(this, CircleDetailActivity.class)
                    .putExtra("circle_id", otherUserData.minGroupId));
        }

    }

    /**
     * Moves the floating window with the finger. It uses raw screen coordinates because the window
     * moves under the finger, so coordinates relative to the view would shift on every step.
     */
    public class FloatDragListener implements View.OnTouchListener {
        public int rawX, rawY, lastRawX, lastRawY, deltaX, deltaY, downRawX, downRawY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下
                lastRawX = (int) motionEvent.getRawX();
                lastRawY = (int) motionEvent.getRawY();
                // A new gesture starts with zero deltas and no drag, so a plain tap stays a tap.
                deltaX = deltaY = 0;
                // The down point is kept apart from lastRawX and lastRawY, which move on every
                // step, so the slop test measures the total distance. With a slop of 8 px, two
                // moves of 5 px each stay under the slop one at a time but add up to 10 px and
                // mark a drag.
                downRawX = lastRawX;
                downRawY = lastRawY;
                moved = false;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // 移动
                rawX = (int) motionEvent.getRawX();
                rawY = (int) motionEvent.getRawY();
                deltaX = rawX - lastRawX;
                deltaY = rawY - lastRawY;
                // Past the touch slop from the down point it is a drag, not a tap.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(rawX - downRawX) > slop || Math.abs(rawY - downRawY) > slop) {
                    moved = true;
                }
                // Updating the last point makes every delta relative to the previous event, so the
                // window follows the finger by the same number of pixels.
                lastRawX = rawX;
                lastRawY = rawY;
                // The params use START|TOP gravity, so x and y are offsets from the top-left
                // corner, and adding the deltas moves the window right and down as the finger
                // moves.
                floatParams.x += deltaX;
                floatParams.y += deltaY;
                windowManager.updateViewLayout(floatView, floatParams);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // 抬起
                windowManager.updateViewLayout(floatView, floatParams);
                // Returning true stops the view's own touch handling for this release, so no click
                // fires after a drag. Clearing the pressed state removes any press highlight left
                // from the down event.
                if (moved) {
                    view.setPressed(false);
                    return true;
                }
            }
            // The touch is not consumed, except the release that ends a drag.
            return false;
        }
    }

    public WindowManager windowManager;
    public View floatView;
    public WindowManager.LayoutParams floatParams;
    public RoundVideoTextureView videoTextureView;
    public ExoPlayer exoPlayer;


    /**
     * Builds the floating view and its layout params but does not add the view to the window;
     * onUserDataLoaded does that. FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the
     * windows behind it, and FLAG_NOT_FOCUSABLE keeps key events such as back going to the
     * activity.
     */
    public final void initFloatWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(MJPersonalDetailsActivity.this).inflate(R.layout.float_layout, null);
        videoTextureView = floatView.findViewById(R.id.m_texture_iew);
        floatParams = new WindowManager.LayoutParams();
        floatParams.format = PixelFormat.RGBA_8888;
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        floatParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 悬浮窗的 宽度 和高度 由内容的决定
        floatParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        floatParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        //设置悬浮框的位置
        floatParams.gravity = Gravity.START | Gravity.TOP;
        // Places the window's left edge 135 dp from the right screen edge and 40 dp below the top.
        // For example, on a screen 1080 px wide at density 3, 135 dp is 405 px, so x is 675.
        floatParams.x = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(135.0F);//距离右边的距离
        floatParams.y = com.blankj.utilcode.util.SizeUtils.dp2px(40.0F);
    }


    public Tencent tencent;
    /**
     * Shows the outcome of a QQ share as a toast. Errors are also logged, and of all warnings only
     * code -19 produces a message.
     */
    public IUiListener quListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            MessageUtils.showToast(MJPersonalDetailsActivity.this, "onComplete: " + o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            MessageUtils.showToastLogged(MJPersonalDetailsActivity.this, "onError: " + uiError.errorMessage, "e");
        }

        @Override
        public void onCancel() {
            MessageUtils.showToast(MJPersonalDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onWarning(int i) {
            if (i == -19) {
                MessageUtils.showToast(MJPersonalDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * QQ分享
     */
    public final void shareToQQ() {
        //QQ
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, BaseConstants.APP_FileProvider);
        // A new SDK instance is created on every share. Its result comes back through quListener.
        Tencent.setIsPermissionGranted(true);
        //构建bundle
        Bundle bundle = new Bundle();
        // The shared link comes from UserInfoHelper.getShareUrl. The title, summary and app name
        // are fixed text.
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoHelper.getShareUrl());//分享网页的URL
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "在示例社区你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "想要真实恋爱，真诚交友就来示例社区~~");
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例社区");
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        tencent.shareToQQ(this, bundle, quListener);
    }

    public void openReleaseDynamic() {
        startActivity(new Intent(this, ReleaseDynamicNewActivity.class));
    }

    public void exitPage() {
        finishPage();
    }

    public void openEditData() {
        startActivity(new Intent(this, EditDataActivity.class));
    }

    public void openFriendsSetting() {
        // Both loads must have finished, because the settings screen gets fields from the base
        // info (avatar, sex, nick, IM id) and from the lazy info (bgbeizhu, isinvisible).
        // Otherwise the tap is ignored without any message.
        if (userData == null) return;
        if (otherUserData == null) return;

        startActivity(new Intent(this, FriendsSetingActivity.class)
                .putExtra("notDongtaiState", notDongtaiState)
                .putExtra("userid", guestId)
                .putExtra("avatar", userData.getPic())
                .putExtra("sex", userData.getSex())
                .putExtra("nick", userData.getNick())
                .putExtra("remark", otherUserData.bgbeizhu)
                .putExtra("imId", userData.getTengxuncode())
                .putExtra("isStealth", otherUserData.isinvisible));
    }

    /**
     * An empty or null text hides the whole container; otherwise the text is set and the container
     * is shown again, which undoes an earlier hide.
     */
    public final void bindOptionalText(LinearLayout container, ImageView icon, TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            container.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        container.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a new popup on every call and dims the activity window to alpha 0.8 while it is open.
     * The dismiss listener restores alpha 1. Because the popup is focusable and touchable outside,
     * a tap outside it or the back key closes it.
     */
    public final void showSharePopup() {
        dialogView = View.inflate(this, R.layout.wx_dialog_layout, null);
        //设置弹窗内容
        shareMenuPop = new PopupWindow(dialogView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareMenuPop.setFocusable(true);// 取得焦点
        shareMenuPop.setOutsideTouchable(true);
        shareMenuPop.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        shareMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置窗口的显示效果 底部
        shareMenuPop.showAtLocation(this.<View>findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);
        dialogView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the popup before sharing, which restores the full window
                // alpha before the other app takes over. Flag 0 sends to a chat and 1 to the
                // timeline.
                shareMenuPop.dismiss();
                shareToWeChat(0);
            }
        });
        dialogView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMenuPop.dismiss();
                shareToWeChat(1);
            }
        });
        dialogView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMenuPop.dismiss();
                shareToQQ();
            }
        });


    }

    /**
     * Opens the image viewer at initialPosition with single-fling paging, drag turned off and a
     * numeric page indicator. The list passed in may be a one-item sublist.
     */
    public final void showImageViewer(int initialPosition, List<ImageViewInfo> imageList) {
        ImagePreviewBuilder.from(MJPersonalDetailsActivity.this).setData(imageList).setSingleFling(true)
                .setDrag(false)
                .setCurrentIndex(initialPosition)
                .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                .start();
    }

    public final void playVoiceSign() {
        // The animated icon is set before the URL checks, so it changes even when nothing is
        // played.
        Glide.with(this).asGif().load(R.drawable.voice_play).into(ivVoiceSign);
        // Nothing is played for an empty URL or one that contains "caf".
        if (voicePlayUrl.isEmpty()) return;

        if (voicePlayUrl.equals("") || voicePlayUrl.contains("caf")) return;

        try {
            // A new player is built only when voicePlayFileType is true, and the earlier player is
            // released first. prepareAsync keeps preparation off the calling thread, and playback
            // starts in the prepared listener below. A second tap while it is still preparing
            // skips this block and only sets the listeners again.
            if (voicePlayFileType) {
                Log.e("语音播放", "mp3UrL===>" + voicePlayUrl);
                if (mPlayer != null) mPlayer.release();
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(voicePlayUrl);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.prepareAsync();
                voicePlayFileType = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mPlayer != null) {
                voicePlaying = false;
                voicePlayFileType = true;
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        }
        if (mPlayer != null) {
            // When playback ends, the page returns to the stopped state, with the static icon and
            // the flags reset.
            mPlayer.setOnCompletionListener(mp -> {
                if (mPlayer != null) {
                    stopVoicePlayback();
                }
            });
            // The player is released and dropped on error. Returning true tells MediaPlayer the
            // error was handled, so the completion listener is not called after it.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                voicePlaying = false;
                voicePlayFileType = true;
                return true;
            });
            // voicePlaying becomes true only here. Until preparation finishes, a tap on the voice
            // row calls playVoiceSign again and does not stop anything.
            mPlayer.setOnPreparedListener(mp -> {
                voicePlaying = true;
                mp.start();
                mp.seekTo(0);
            });
        }
    }

    /**
     * Stops the player without releasing it. Because voicePlayFileType goes back to true, the next
     * play builds a new player and releases this one first.
     */
    public final void stopVoicePlayback() {
        Glide.with(this).load(R.drawable.home_voice_start).into(ivVoiceSign);
        if (mPlayer != null) mPlayer.stop();
        voicePlaying = false;
        voicePlayFileType = true;
    }

    public final void finishPage() {
        finish();
    }


    /**
     * Entry point of the video-call chain. checkVideoChatStatus checks userData for null, and that
     * covers the two later steps, which read it without a check.
     */
    public final void requestVideoChat() {
        checkVideoChatStatus();
    }

    /**
     * Posts the target's tengxuncode with type "2". A code of 0 with isEnoughVideo equal to "0"
     * opens the recharge dialog; any other value goes on to checkVideoMatch. optString returns an
     * empty string for a missing key, which is not "0", so a missing flag still leads to the match
     * check.
     */
    public final void checkVideoBalance() {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", userData.getTengxuncode() + "")
                .params("type", "2")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                                String mTime = jsonObject2.optString("free");
                                String isEnoughVideo = jsonObject2.optString("isEnoughVideo");
                                String isEnoughVoice = jsonObject2.optString("isEnoughVoice");
                                if (isEnoughVideo.equals("0")) {
                                    RechargeDialog rechargeDialog = new RechargeDialog(MJPersonalDetailsActivity.this);
                                    rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                        @Override
                                        public void onPaySuccess() {

                                        }
                                    });
                                    rechargeDialog.getDialog().show();
                                } else {
                                    checkVideoMatch();
                                }
                            } else {
                                // A non-zero code shows the server message and ends the chain.
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 微信分享
     *
     * @param flag 0  聊天界面   1  朋友圈
     */
    public final void shareToWeChat(int flag) {
        // Sends a web-page card with a fixed title and description, and the launcher icon as its
        // thumbnail. It uses api, which initView creates and registers.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = "想要真实恋爱，真诚交友就来示例社区~~";//标题
        mediaMessage.description = "在示例社区你可以遇到心动的那个人 快来邂逅你的那个TA吧!";//内容描述
        //封面
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);//1.将图片加载为bitmap
        mediaMessage.setThumbImage(bitmap);
        //分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which tells consecutive
        // requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());//用当前时间作为唯一标识
        req.message = mediaMessage;//发送对象
        // Only flag 0 targets a chat; any other value, not just 1, posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//0  聊天界面   1  朋友圈
        api.sendReq(req);//发送消息
    }


    /**
     * Asks whether the target has video calling turned on. Only videoStatus "1" continues to
     * checkVideoBalance; any other value, including a missing one, shows that the other side has
     * not enabled video calls.
     */
    public final void checkVideoChatStatus() {
        if (userData == null) return;

        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", userData.getTengxuncode() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String voiceStatus = data.optString("voiceStatus");//语音功能
                                String videoStatus = data.optString("videoStatus");//视频功能 1 已开通
                                if ("1".equals(videoStatus)) {
                                    checkVideoBalance();
                                } else {
                                    ToastUtil.toastShortMessage("对方未开通视频通话");
                                }
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the loading indicator and hides it in both callbacks, so the indicator goes away
     * whether the request succeeds or fails.
     */
    public final void checkVideoMatch() {
        HttpParams params = new HttpParams();
        params.put("txCode", userData.getTengxuncode() + "");
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String o) {
                        dismissLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            // getInt and getString throw JSONException when a key is missing. The
                            // catch below then ends the method without starting a call. A non-zero
                            // code also ends it without any message.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                JSONObject dataObject = new JSONObject(data);
                                String jieguo = dataObject.getString("jieguo");
                                // 1代表匹配
                                if (jieguo.equals("1")) {
                                    //开始匹配视频
                                    ChatLauncher.INSTANCE.startVideoCall(MJPersonalDetailsActivity.this, "" + userData.getId(),
                                            userData.getTengxuncode() + "");
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * @apiNote 绑定用户信息
     */
    public final void bindUserInfo() {
        // Fills the header from userData, which must be non-null. The only caller,
        // onUserDataLoaded, returns earlier when it is null.
        accountId.setText("ID: " + userData.getUsercode());

        // The vip badge needs isVip to equal exactly "1".
        if (userData.getVipMap().getIsVip().equals("1")) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        // The diamonds line and the region depend on the signed-in user's own sex from
        // UserInfoHelper, not on the viewed profile. Both are shown only when that value is 2 and
        // the field is not empty.
        if (UserInfoHelper.getUserInfo(this).getData().getSex() == 2
                && !TextUtils.isEmpty(userData.diamonds)) {
            diamond.setVisibility(View.VISIBLE);
            diamond.setText("陪玩值: " + userData.diamonds);
        } else {
            diamond.setVisibility(View.GONE);
        }

        if (UserInfoHelper.getUserInfo(this).getData().getSex() == 2) {
            if (TextUtils.isEmpty(userData.getRegion())) {
                address.setVisibility(View.GONE);
            } else {
                address.setText(userData.getRegion());
                address.setVisibility(View.VISIBLE);
            }
        } else {
            address.setVisibility(View.GONE);
        }
        // The recommendation row hides itself when the definition text is empty.
        bindOptionalText(definitionLayout, definitionIcon, definition, userData.definition);


        if (userData.getOnlinestatus() == 0) {
            status.setVisibility(View.INVISIBLE);
        } else if (userData.getOnlinestatus() == 1) {
            status.setVisibility(View.INVISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }

        // Personality tags come from the comma-separated xingxiang field. The adapter's list is
        // cleared before it is refilled, so a reload replaces the tags and does not add to them.
        if (!TextUtils.isEmpty(userData.getXingxiang())) {
            personalityTagRv.setVisibility(View.VISIBLE);
            personalityTagAdapter.getData().clear();
            String biaoqian = userData.getXingxiang();
            String[] split = biaoqian.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(split));
            personalityTagAdapter.getData().addAll(list);
            // Here any vip value other than "0" counts as vip, while the badge above needs exactly
            // "1".
            personalityTagAdapter.setVip(!TextUtils.equals("0", UserInfoHelper.getUserInfo(MJPersonalDetailsActivity.this).getData().getVipMap().getIsVip()));
            personalityTagAdapter.notifyDataSetChanged();
        } else {
            personalityTagRv.setVisibility(View.GONE);
        }

        // An empty signature or the literal string "null" leaves whatever text the signature view
        // already shows.
        if (!TextUtils.isEmpty(userData.getMysign()) && !"null".equals(userData.getMysign())) {
            signature.setText(userData.getMysign());
        }

        nick.setText(otherUserData != null && !TextUtils.isEmpty(otherUserData.bgbeizhu) ? otherUserData.bgbeizhu : userData.getNick());

        // The vip style is applied after the name text has been set.
        LoginChecker.applyVipStyle(userData.getVipMap().getIsVip(), nick);

        sex_mine = userData.getSex();

        String birthdayText = userData.getBirthday();

        // The birthday must match "yyyy-MM-dd HH:mm:ss". A date without a time fails to parse, the
        // catch runs, and the age text stays unchanged. Period.between counts only full years, so
        // a birthday one day short of the 24th anniversary shows 23.
        try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDate birthday = LocalDate.parse(birthdayText, dateTimeFormatter);
            LocalDate today = LocalDate.now();
            Period age = Period.between(birthday, today);
            int years = age.getYears();
            // A birthday after today leaves the age text unchanged.
            if (birthday.isAfter(today)) {
                System.out.println("错误：出生日期不能晚于当前日期！");
            } else {
                this.age.setText(years + "岁");
            }
        } catch (Exception e) {
            System.out.println("错误：日期格式不正确，请使用 yyyy-MM-dd 格式！");
        }

        // The banner list is rebuilt with exactly one entry, the avatar URL.
        urlList.clear();
        urlList.add(userData.getPic());

        ImageLoader.INSTANCE.loadAvatar(userData.getPic(), headIcon);

        xBanner.setData(urlList, null);
        xBanner.loadImage((banner, model, view, position) -> {
            // && binds tighter than ||, so position 0 always loads the full image, and other
            // positions load it only when the local first row's vip is "1". Otherwise a thumbnail
            // is loaded.
            if (!userDataList.isEmpty() && TextUtils.equals(userDataList.get(0).getVip(), "1") || position == 0) {
                Glide.with(this).load(urlList.get(position)).apply(new RequestOptions()).into((ImageView) view);
            } else {
                ImageLoader.INSTANCE.loadThumbnail(urlList.get(position),
                        (ImageView) view, 0, 30);
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Clicking builds viewer entries from every banner URL. For non-vip viewers,
                // position 0 shows only the first image and any other position opens
                // VipNewActivity.
                boolean vipFlag = !userDataList.isEmpty() && TextUtils.equals(userDataList.get(0).getVip(), "1");
                List<ImageViewInfo> imagesBeans = new ArrayList<>();
                imagesBeans.clear();
                for (int i = 0; i < urlList.size(); i++) {
                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                    imageViewInfo.setUrl(String.valueOf(urlList.get(i)));
                    imagesBeans.add(imageViewInfo);
                }

                if (position == 0) {
                    if (!vipFlag) {
                        // subList(0, 1) needs at least one entry, and the list always has one
                        // because urlList always holds the avatar.
                        showImageViewer(position, imagesBeans.subList(0, 1));
                    } else showImageViewer(position, imagesBeans);
                } else {
                    if (!vipFlag) {
                        startActivity(new Intent(MJPersonalDetailsActivity.this, VipNewActivity.class));
                    } else showImageViewer(position, imagesBeans);
                }
            }
        });
        // Clips the banner to its outline, so content stays inside the view's outline shape.
        xBanner.setClipToOutline(true);
    }


    /**
     * Binds the views from the first child of the content frame, so the layout from getLayoutId
     * must already be set. initView uses several of these fields, so this method has to run before
     * it.
     */
    @Override
    public void initData() {
        PersonalProfileBinding view =
                PersonalProfileBinding.bind(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));
        xBanner = view.personXbnaer;
        topLayout = view.llLayoutPersonaltop;
        ll_user_state = view.rlMyself;
        ll_user_state2 = view.rlOther;
        ll_user_datas = view.bottonLinyout;
        nick = view.headerText;
        shareTv = view.releaseDynamic;
        iv_attention = view.tvGuanzhuBtn;
        personalityTagRv = view.rvPersonality;
        rlShare = view.rlShare;
        tv_duration = view.tvTimeLength;
        signature = view.tvSignature;
        vioceLayout = view.llVoiceSign;
        headIcon = view.headImage;
        ivVoiceSign = view.ivVoiceSign;
        rlSign = view.rlSign;
        vip = view.ivVip;
        address = view.tvJuli;
        status = view.tvOnline;
        age = view.tvAge;
        sex = view.ivSex;
        accountId = view.tvAccountId;
        definition = view.tvRecommend;
        definitionLayout = view.llRecommend;
        definitionIcon = view.ivReommend;
        emptyView = view.emptyView;
        mRvTag = view.recyBiaoqian;
        groupLayout = view.clCircle;
        tvGroupName = view.tvCircleNick;
        tvGroupCount = view.tvCircleDynamic;
        tvGroupJoin = view.tvEnterCircle;
        ivGroupHead = view.ivCircleCover;
        refreshLayout = view.srView;
        diamond = view.tvDiamond;
        // Back, edit, settings, chat, message, follow and post have their own handlers. Heart,
        // share, voice and account id go to onClick, which chooses the action by view id.
        view.backClose.setOnClickListener(v -> onBackClick(v));
        view.rlMyself.setOnClickListener(v -> onEditClick(v));
        view.rlOther.setOnClickListener(v -> onSettingClick(v));
        view.tvSendLW.setOnClickListener(v -> onChatClick(v));
        view.tvChat.setOnClickListener(v -> onMessageClick(v));
        view.tvGuanzhuBtn.setOnClickListener(v -> onFollowClick(v));
        view.llHeart.setOnClickListener(this::onClick);
        view.rlShare.setOnClickListener(this::onClick);
        view.llVoiceSign.setOnClickListener(this::onClick);
        view.tvAccountId.setOnClickListener(this::onClick);
        view.releaseDynamic.setOnClickListener(v -> onPostClick(v));
        // isSelfOrOther decides, in onResume, whether the page shows the viewer's own profile or
        // the profile of the user in the userid extra.
        identity = getIntent().getStringExtra("identity");
        sourceType = getIntent().getStringExtra("isSelfOrOther");
        // Loaded once. startChat queries the same table again instead of using this list.
        userDataList = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list();


        // Registers only when not already registered, so running this setup again does not
        // register the page twice.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        // Runs after the views are bound, because the handlers that receive the loaded data write
        // into those views.
        initViewModel();
    }

    /**
     * Creates the WeChat API object, a first MediaPlayer, the tag adapters and the refresh
     * listener. It reads personalityTagRv, mRvTag, groupLayout and refreshLayout, which initData
     * fills.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initStatusBar();
        api = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        // The app id must be registered before shareToWeChat calls sendReq.
        api.registerApp(BaseConstants.APP_WXAPPID);
        mPlayer = new MediaPlayer();
        personalityTagAdapter = new PersonalityTagAdapter(this, new ArrayList<>());
        personalityTagRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personalityTagRv.setAdapter(personalityTagAdapter);

        adapter = new BaseRecyclerAdapter(this, tagList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.mj_layout_gexing_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(tagList.get(position));
            }
        };
        // 标签
        mRvTag.setLayoutManager(new GridLayoutManager(this, 5));
        mRvTag.setAdapter(adapter);

        groupLayout.setOnClickListener(v -> onCircleClick(v));

        // 设置刷新布局
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (fragment == null) {
                    refreshLayout.finishRefresh();
                } else {
                    fragment.refreshData();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (fragment == null) {
                    refreshLayout.finishLoadMore();
                } else {
                    fragment.loadMore();
                }
            }
        });
    }

    /**
     * Creates the posts fragment only once, with the user id and the whole base-info object as
     * arguments. commitAllowingStateLoss lets the commit go through even after the state has been
     * saved; in that case the add can be lost if the activity is restored.
     */
    public final void initContentFragment() {
        if (fragment == null) {
            fragment = new UserDynamicFragment();
            fragment.setRefreshLayout(refreshLayout);
            Bundle bundle = new Bundle();
            bundle.putString("userId", guestId);
            bundle.putSerializable("data", userData);
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(com.mobile.auth.R.id.container, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * When a circle-quit event reports the owner, both kinds of info are reloaded for the id the
     * page shows, so the circle card reflects the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CircleQuitEvent event) {
        if (event.owner) {
            if ("self".equals(sourceType)) {
                vm.loadOtherUserBaseInfo(userInfo.getUserId() + "");
                vm.loadOtherUserLazyInfo(userInfo.getUserId() + "");
                shareTv.setVisibility(View.VISIBLE);
            } else {
                vm.loadOtherUserBaseInfo(guestId);
                vm.loadOtherUserLazyInfo(guestId);

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 belongs to the join screen started in onCircleClick. After a successful
        // join, both kinds of info are reloaded.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if ("self".equals(sourceType)) {
                vm.loadOtherUserBaseInfo(userInfo.getUserId() + "");
                vm.loadOtherUserLazyInfo(userInfo.getUserId() + "");
                shareTv.setVisibility(View.VISIBLE);
            } else {
                vm.loadOtherUserBaseInfo(guestId);
                vm.loadOtherUserLazyInfo(guestId);

            }
        }
    }

    public RelativeLayout rlShare;
    public LinearLayout definitionLayout;
    public ImageView definitionIcon;


    /**
     * Chooses the action by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlShare:
                showSharePopup();
                break;
            case R.id.llHeart:
                if (userDataList != null && userDataList.size() > 0) {
                    UserDataBean userDataBean = userDataList.get(0);
                    // The sex stored in the local row, a string, is compared with the profile's
                    // sex turned into a string. For example "1" against 2 becomes "1" against "2",
                    // so the call chain may start, while equal values show the 同性之间 message. If
                    // there is no local row, nothing happens.
                    if (userData != null && !(userDataBean.getSex().equals(userData.getSex() + ""))) {
                        // When AuthHelper.isFastClick() returns true, the call chain does not start.
                        if (!AuthHelper.isFastClick())
                            requestVideoChat();
                    } else {
                        ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
                    }
                }
                break;
            case R.id.tv_account_id:
                // Returns from onClick before the clipboard is touched when the base info has not
                // loaded.
                if (userData == null) return;

                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(userData.getUsercode() + "");
                ToastUtils.showToastOnAnyThread("复制成功");
                break;

            // The first tap copies voiceUrl and plays. Later taps play when voicePlaying is false
            // and stop when it is true.
            case R.id.rlVoiceSign:
                if (TextUtils.isEmpty(voicePlayUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    voicePlayUrl = voiceUrl;
                    playVoiceSign();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (!voicePlaying) {
                        playVoiceSign();
                        Log.e("语音播放", "mp3UrL===>4");
                    } else {
                        stopVoicePlayback();
                        Log.e("语音播放", "mp3UrL===>3");
                    }
                }
                break;
        }
    }


    /**
     * Releases both players and removes the floating window, which was added straight to the
     * WindowManager and would otherwise outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        if (null != exoPlayer) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if (windowManager != null && floatView != null) {
            windowManager.removeViewImmediate(floatView);
        }
    }


    /**
     * Back finishes the page straight away and consumes the key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        // Only events whose refresh guard equals "refresh" are handled. The local gift path is the
        // save directory joined with the file name taken from the gift URL.
        if (event.getRefreshGuard().equals("refresh")) {
            final String giftUrl = event.getGiftUrl();
            final String gifteffects = event.getGifteffects();
            String fileName_gift = BaseConstants.Save_gift_path + FileUtils.getFileName(giftUrl);
            boolean exists_gift = FileUtils.fileExists(fileName_gift);

        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {


    }


    /**
     * Reloads on every resume, so changes made in the edit, settings or circle screens appear when
     * the user returns. A missing userid for another user's profile shows a toast and loads
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sourceType != null) {
            if (!sourceType.equals("self")) {
                guestId = getIntent().getStringExtra("userid");

                if (TextUtils.isEmpty(guestId)) {
                    ToastUtils.showToastOnAnyThread("没有拿到对方id，获取信息失败");
                    return;
                }


                vm.loadOtherUserBaseInfo(guestId);
                vm.loadOtherUserLazyInfo(guestId);
            }
        }
        if (sourceType != null) {
            // The own profile shows the edit row and the post button, hides the follow, share,
            // settings and bottom action views, and uses the signed-in user's id as guestId.
            if (sourceType.equals("self")) {
                ll_user_state.setVisibility(View.VISIBLE);
                ll_user_state2.setVisibility(View.GONE);
                ll_user_datas.setVisibility(View.GONE);
                iv_attention.setVisibility(View.GONE);
                rlShare.setVisibility(View.GONE);
                guestId = userInfo.getUserId() + "";
                shareTv.setVisibility(View.VISIBLE);
                vm.loadOtherUserBaseInfo(userInfo.getUserId() + "");
                vm.loadOtherUserLazyInfo(userInfo.getUserId() + "");
            } else {
                guestId = getIntent().getStringExtra("userid");
                ll_user_state.setVisibility(View.GONE);
                ll_user_state2.setVisibility(View.VISIBLE);
                ll_user_datas.setVisibility(View.VISIBLE);
                iv_attention.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(guestId)) {
                    ToastUtils.showToastOnAnyThread("没有拿到对方id，获取信息失败");
                    return;
                }

                vm.loadOtherUserBaseInfo(guestId);
                vm.loadOtherUserLazyInfo(guestId);
            }
        }
    }

    /**
     * After initVideoPlayer, the floating video plays while the activity is started and pauses
     * when it stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != exoPlayer) {
            exoPlayer.play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != exoPlayer) {
            exoPlayer.pause();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_my_self_personal;
    }

    /**
     * 关注 or 取消关注
     */
    public final void changeFollow(String leixing) {
        // Posts guestId and the given leixing. On code 0 the local guanzhuState flips between 1
        // and 2 and the button style follows. The server message is shown for any code; a missing
        // msg throws, and the catch below handles it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + guestId);
        httpParams.put("leixing", "" + leixing);
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                new com.google.gson.Gson();
                                if (guanzhuState == 1) {
                                    guanzhuState = 2;
                                    iv_attention.setText("关注TA");
                                    iv_attention.setTextColor(getResources().getColor(R.color.white));
                                    iv_attention.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                                } else if (guanzhuState == 2) {
                                    guanzhuState = 1;
                                    iv_attention.setText("已关注");
                                    iv_attention.setTextColor(getResources().getColor(R.color.main_text9));
                                    iv_attention.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                        } catch (JSONException e) {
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
     * Chat is refused when the sex in the local row equals the profile's sex. The chat title is
     * bgbeizhu from the base info if it is set, otherwise the nickname. If no local row exists,
     * nothing happens.
     */
    public void startChat() {
        //同性聊天判断
        List<UserDataBean> userDataList = DatabaseHelper.getDaoSession(this, "USER_DATA_BEAN").getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (userDataList != null && userDataList.size() > 0) {
            UserDataBean userDataBean = userDataList.get(0);
            if (userData != null && !(userDataBean.getSex().equals(userData.getSex() + ""))) {
                ChatActivity.openC2CChat(
                        this
                        , userData.getTengxuncode() + ""
                        , !TextUtils.isEmpty(userData.bgbeizhu) ? userData.bgbeizhu : userData.getNick() + "");
            } else {
                ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
            }
        }
    }

    /**
     * State 1 sends leixing "2" and state 2 sends leixing "1". In state 0, before the lazy info
     * arrives, nothing is sent.
     */
    public void toggleFollow() {
        if (guanzhuState == 1) {
            changeFollow("2");
        } else if (guanzhuState == 2) {
            changeFollow("1");
        }
    }


    /**
     * Ignores the tap when the base info has not loaded or when DoubleUtils sees a fast double
     * click. Otherwise it opens the chat action dialog with the user id, the tengxuncode and the
     * mode "Chat".
     */
    public void showChatDialog() {
        if (userData == null) return;

        if (!DoubleUtils.isFastDoubleClick()) {
            ChatActionDialog dialog = new ChatActionDialog();
            dialog.setUserid(guestId, userData.getTengxuncode() + "", "Chat");
            dialog.show(getSupportFragmentManager(), "chat");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initViewModel() {
        // Each base-info and lazy-info result is passed to its handler, with this activity as the
        // owner of the observation.
        vm = new OtherUserViewModel();
        vm.getOtherUserBaseInfo().observe(this, model -> onUserDataLoaded(model));
        vm.getOtherUserLazyInfo().observe(this, other -> onOtherUserDataLoaded(other));
    }


    @OptIn(markerClass = UnstableApi.class)
    public final void initVideoPlayer(String url) {
        // Media loading goes through the data source factory from DataSourceFactoryProvider.
        // setPlayWhenReady(true) starts playback as soon as preparation finishes; after that,
        // onStart and onStop resume and pause it.
        exoPlayer = new ExoPlayer.Builder(MJPersonalDetailsActivity.this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(MJPersonalDetailsActivity.this)))
                .build();
        videoTextureView.bindPlayer(exoPlayer);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF); // 关闭循环播放
        exoPlayer.setPlayWhenReady(true);
        MediaItem mediaItem = MediaItem.fromUri(url);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
    }

}
