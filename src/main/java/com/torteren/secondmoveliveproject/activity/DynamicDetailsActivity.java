/*
 * Shows one feed post, identified by the "dongtaiId" Intent extra, with its paged comments, and
 * lets the viewer like, follow, comment or reply, delete or report, play its voice or video, send
 * a heart gift, chat, and share through WeChat or QQ. initData binds views and click handlers and
 * reads the id. initView then calls loadDetail, whose success stores detailBean and runs
 * bindDetailViews; that builds the comment adapter and the refresh listeners before the first
 * loadComments, so every comment action depends on that order. Network callbacks and click
 * handlers share detailBean, commentList, pageNo, commentType and replyCommentId. On destroy it
 * posts a DynamicEvent with the deleted flag and the post data, then releases the players.
 */
package com.torteren.secondmoveliveproject.activity;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.DynamicDetailXQBean;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.torteren.secondmoveliveproject.dialog.SimpleDialog;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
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

import app.adapter.CommentAdapter;
import config.AppConfig;
import app.binding.DetailLayoutBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import media.DataSourceFactoryProvider;
import app.matchui.FileUtils;
import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.LevelTagHelper;
import app.matchui.LoginChecker;
import app.matchui.MediaPlayerManager;
import app.matchui.MessageUtils;
import app.matchui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one post, reachable through this router path or by an explicit Intent; in both
 * cases the post id must arrive as the "dongtaiId" string extra.
 */
@Route(path = "/dongtai/detail")
public class DynamicDetailsActivity extends BaseActivity {


    /**
     * Attached in initData to the already-inflated content root rather than inflated here, so the
     * layout from getLayoutId must contain every view DetailLayoutBinding expects.
     */
    private DetailLayoutBinding binding;
    /**
     * Supplies the layout the binding in initData attaches to; swapping it means
     * DetailLayoutBinding has to match the new layout's views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    private RecyclerView rvImages ;
    private LinearLayout llImages ;// 图片布局
    /**
     * Hosts pull-to-refresh (reload page 1) and load-more (next page) for the comment list; both
     * listeners are installed in bindDetailViews.
     */
    private SmartRefreshLayout refreshLayout ;

    // 空状态布局
    private StateLayout stateLayout;

    private RecyclerView rvComments ; // 评论列表
    /**
     * Created in bindDetailViews, so it is null until the detail request succeeds; loadComments
     * and showEmptyState dereference it.
     */
    private CommentAdapter commentAdapter ; // 评论适配器

    // 顶部详情（作者信息/正文/统计）
    private ImageFilterView ivAvatar;
    private TextView tvNick, tvTime, tvContent, tvLikeCount, tvCommentCount ,tvExtra;

    /**
     * Shows the post's like state: the liked drawable for dzstate 1, the unliked one for any other
     * value.
     */
    private ImageView ivLike;
    private ImageView ivSex;

    // 底部输入框
    private EditText etComment;

    // 布局与按钮
    private TextView tvFollow ,tvIntro , tvBeckonTip;

    // 评论类型（发起评论为 commentType=1；二级评论为 commentType=2）
    private int commentType =1;

    // 二级评论回复id
    private String replyCommentId ;

    /**
     * Replaced with a new popup and inflated view on every showRemovePopup call; nothing reuses
     * the previous instance.
     */
    private PopupWindow removePopup;
    private View removeView;

    /**
     * Rebuilt on every showReportPopup call from the same layout the delete popup uses.
     */
    private PopupWindow reportPopup;
    private View reportView;

    // 删除成功后通过事件传递给列表
    private boolean deleted = false;
    // 是否为自己
    private boolean isSelf = false;

    /**
     * ivHeart is hidden while the voice clip plays and shown again when it stops or finishes.
     */
    private ImageView ivHeart , ivMedal ;

    /**
     * rlSvga receives the gift animation view in playGiftAnimation.
     */
    private RelativeLayout rlHeart, rlSvga;

    // 顶部标签
    private ImageView ivBadge, ivVip;

    private ImageView ivBack;

    private TextView  tvQuality;
    private ImageView ivQuality;
    /**
     * The level tag trio is filled by LevelTagHelper from the post's definition value in
     * bindDetailViews.
     */
    private LinearLayout llQuality;

    /**
     * The circle row is shown only when the post carries a non-empty getLon() value; tapping it
     * runs onCircleClick.
     */
    private LinearLayout llCircle; // 圈子容器
    private TextView tvCircleName; // 圈子名称

    // 语音：默认显示标签，点击之后切换到播放状态
    private TextView tvVoiceLabel;
    private ImageView ivVoicePlay; // 语音播放动图
    /**
     * The voice row is visible only for posts with imageType 3; onVoiceClick toggles playback from
     * it.
     */
    private LinearLayout voiceLayout; // 语音

    // 语音时长
    private TextView tvSeconds;

    //视频相关(ExoPlayer)
    private RelativeLayout rlVideo;
    private PlayerView playerView;
    private ImageFilterView ivVideoCover;
    private ImageView ivVideoPlay;
    /**
     * Built only in initVideoPlayer, i.e. only for video posts; every later use is guarded by
     * hasVideo rather than a null check.
     */
    private ExoPlayer exoPlayer;

    /**
     * Becomes true once initVideoPlayer has created exoPlayer; onStop and onDestroy call exoPlayer
     * only when this is set.
     */
    private boolean hasVideo = false;

    /**
     * A fresh instance is created on each play in showVoicePlayer; it stays null until the first
     * play.
     */
    private MediaPlayerManager voicePlayer = null;

    // 详情
    DynamicDetailXQBean detailBean = new DynamicDetailXQBean();

    /**
     * 1-based page for loadComments. Refresh and every successful write reset it to 1, load-more
     * increments it before the request, and finishLoadFailed decrements it again when a later page
     * fails.
     */
    private int pageNo = 1 ;
    /**
     * Accumulates every page loaded so far; the adapter callbacks pass positions that index
     * straight into this list, so it must mirror what commentAdapter shows.
     */
    private List<DynamicPingLunBean.DataBean> commentList = new ArrayList<>();

    private LinearLayout llBottom;
    private TextView tvBottomHint;
    private View wxDialogView;
    private PopupWindow wxPopup ;
    /**
     * Created and registered in initView with the app id from BaseConstants; sendWxShare sends its
     * requests through it.
     */
    private IWXAPI wxApi;

    @Override
    public void initData() {
        // Binds to the first child of android.R.id.content, the root of the layout already set as
        // content view, instead of inflating a second copy; this requires that layout to be in
        // place before initData runs.
        binding = DetailLayoutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        rvImages = binding.rvImages;
        llImages = binding.llImages;
        refreshLayout = binding.refreshLayout;

        // Looked up by id instead of through the binding, and may be null; showEmptyState checks
        // for that.
        stateLayout = findViewById(R.id.state_layout);

        // 列表与刷新
        rvComments = binding.rvComments;

        // 顶部内容绑定
        ivAvatar = binding.ivAvatar;
        tvNick = binding.tvNick;
        ivSex = binding.ivSex;
        tvTime = binding.tvTime;
        tvContent = binding.tvContent;
        ivLike = binding.ivLike;
        tvLikeCount = binding.tvLikeCount;
        tvCommentCount = binding.tvCommentCount;
        tvExtra = binding.tvExtra;
        ivHeart = binding.ivHeart;

        //底部输入框
        etComment = binding.etComment;

        // 顶部标签
        tvFollow = binding.tvFollow;
        tvIntro = binding.tvIntro;
        tvBeckonTip = binding.tvBeckonTip;
        ivMedal = binding.ivMedal;
        rlHeart = binding.rlHeart;

        ivBadge = binding.ivBadge;
        rlSvga = binding.rlSvga;
        ivVip = binding.ivVip;

        //用户资料部分
        ivBack = binding.ivBack;
        tvQuality  = binding.tvQuality;
        ivQuality  = binding.ivQuality;
        llQuality  = binding.llQuality;

        llCircle = binding.llCircle;
        tvCircleName = binding.tvCircleName;

        // 视频部分
        rlVideo = binding.rlVideo;
        ivVideoCover = binding.ivVideoCover;
        ivVideoPlay = binding.ivVideoPlay;

        // 语音
        voiceLayout = binding.llVideoDuration;
        tvVoiceLabel = binding.tvVoiceLabel;
        ivVoicePlay = binding.ivVoicePlay;
        tvSeconds = binding.tvSeconds;

        playerView = binding.playerView;

        llBottom = binding.llBottom;
        tvBottomHint = binding.tvBottomHint;


        // The more button opens the delete menu on the viewer's own post and the report menu
        // otherwise (see showMoreMenu).
        binding.ivMore.setOnClickListener(this::onMoreClick);

        //发送心动礼物或者聊天
        binding.rlHeart.setOnClickListener(this::heartOrChat);
        binding.tvBeckonTip.setOnClickListener(this::heartOrChat);


        binding.llLike.setOnClickListener(this::onLikeClick);
        binding.tvFollow.setOnClickListener(this::onFollowClick);

        // Tapping the bottom bar opens the input in top-level comment mode, which resets any
        // pending reply target.
        binding.llBottom.setOnClickListener(this::onCommentClick);
        binding.tvSend.setOnClickListener(this::onSendClick);
        binding.ivShare.setOnClickListener(this::onShareClick);

        // 设置状态栏透明
        setTranslucentStatusBar(true);
        // 获取传值
        dongtaiId = getIntent().getStringExtra("dongtaiId");
        String toushi = getIntent().getStringExtra("toushi");
        String guizu = getIntent().getStringExtra("guizu");
        int isBreaking = getIntent().getIntExtra("isBreaking",0);
        new StringBuilder().append("toushi").append(toushi);
        new StringBuilder().append("guizu").append(guizu);
        ivBack.setOnClickListener(this::onBackClick);
        voiceLayout.setOnClickListener(this::onVoiceClick);
        ivAvatar.setOnClickListener(this::onAvatarClick);
    }

    @Override
    public void initView() {
        // 初始化微信分享API
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        // 注册到微信
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
        // Starts the load chain: the comment list is fetched only after this detail request
        // succeeds and bindDetailViews runs.
        loadDetail(); // 加载动态详情

        // 审核模式下隐藏评论相关
        if (AppConfig.reviewMode) {
            llBottom.setVisibility(View.GONE);
            tvBottomHint.setVisibility(View.GONE);
            rvComments.setVisibility(View.GONE);
        }
    }

    /**
     * The on*Click methods below adapt the View.OnClickListener signature so initData can register
     * them as method references.
     */
    private void onMoreClick(View v) {
        showMoreMenu();
    }

    private void onLikeClick(View v) {
        toggleLike();
    }

    private void onFollowClick(View v) {
        toggleFollow();
    }

    private void onCommentClick(View v) {
        showCommentInput();
    }

    private void onSendClick(View v) {
        sendComment();
    }

    private void onShareClick(View v) {
        openShareDialog();
    }

    public void onBackClick(View v) {
        finish();
    }

    // 语音播放状态：空闲/播放中(显示GIF)
    private int voiceState = STATE_IDLE;
    /**
     * Only these two states are used; onVoiceClick ignores any other value.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 4;
    /**
     * Toggles the voice clip. When idle it starts playback. When playing it stops: restores the
     * label and heart icon, returns to idle and releases the player. Natural completion is handled
     * by the listener set in showVoicePlayer.
     */
    private void onVoiceClick(View v) {
        if(voiceState == STATE_IDLE){
            showVoicePlayer();
        }else if(voiceState == STATE_PLAYING){
            ivVoicePlay.setVisibility(View.GONE);
            tvVoiceLabel.setVisibility(View.VISIBLE);
            ivHeart.setVisibility(View.VISIBLE);
            voiceState = STATE_IDLE;
            // voicePlayer cannot be null here, because STATE_PLAYING is only set in
            // showVoicePlayer after the player is created.
            voicePlayer.release();
        }
    }

    private void onAvatarClick(View v) {
        // Ignores taps that arrive before the detail request has filled detailBean.
        if(detailBean != null && detailBean.getData() != null) {
            // The target profile opens as "self" when the logged-in user wrote the post and as
            // "other" otherwise; the author id is sent as a string extra.
            String type = UserInfoHelper.getUserInfo(DynamicDetailsActivity.this).getData().getId() == detailBean.getData().getUserid() ? "self" : "other";
            Intent intent = new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class);
            intent.putExtra("userid", detailBean.getData().getUserid() + "").putExtra("isSelfOrOther", type);
            startActivity(intent);
        }
    }

    // 圈子点击：判断是否已加入，已加入跳详情，未加入跳申请
    private void onCircleClick(View v) {
        // isJoin 2 counts as joined and opens the circle page; any other value opens the join
        // page. In both cases getLon() supplies circle_id, and bindDetailViews shows getLat() as
        // the circle name.
        if (detailBean.getData().isJoin == 2) {
            Intent intent = new Intent(this, CircleDetailActivity.class);
            intent.putExtra("circle_id", detailBean.getData().getLon());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CircleJoinActivity.class);
            intent.putExtra("circle_id", detailBean.getData().getLon());
            startActivity(intent);
        }
    }

    /**
     * Only starts playback; the cover and play icon are hidden by the STATE_READY listener in
     * initVideoPlayer, not here.
     */
    private void onVideoPlayClick(View v) {
        // 播放视频
        if (exoPlayer != null) exoPlayer.play();
    }




    // 评论为空时显示空状态
    private void showEmptyState() {
        // Needs commentAdapter, which bindDetailViews creates; loadComments calls this after every
        // successful page to switch between the empty view and the list.
        if (commentAdapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        }else{
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }

    private String dongtaiId;  // 动态ID

    //显示删除的弹出菜单
    private void showRemovePopup() {
        removeView = View.inflate(this, R.layout.room_dongtai_remove_layout, null);
        removePopup = new PopupWindow(removeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        removePopup.setFocusable(true);
        removePopup.setOutsideTouchable(true);
        removePopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取当前window对象的属性
        layoutParams.alpha = 0.8f; // 修改透明度
        getWindow().setAttributes(layoutParams); // 应用修改后的属性

        removePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景透明度当PopupWindow消失时
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f; // 恢复透明度
                getWindow().setAttributes(layoutParams);
            }
        });




        removeView.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the request so the dim is cleared while deleteDongtai shows its
                // loading state.
                removePopup.dismiss();
                deleteDongtai();
            }
        });
        removeView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePopup.dismiss();
            }
        });
        // showAtLocation takes its window token from this anchor view; the popup itself is placed
        // at the bottom of the window.
        removePopup.showAtLocation(DynamicDetailsActivity.this.<View>findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    //显示举报的弹出菜单
    private void showReportPopup() {
        // Uses the delete popup's layout but relabels its action text to "report"; the dim and
        // restore behave exactly as in showRemovePopup.
        reportView = View.inflate(this, R.layout.room_dongtai_remove_layout, null);
        reportPopup = new PopupWindow(reportView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reportPopup.setFocusable(true);
        reportPopup.setOutsideTouchable(true);
        reportPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取当前window对象的属性
        layoutParams.alpha = 0.8f; // 修改透明度
        getWindow().setAttributes(layoutParams); // 应用修改后的属性

        reportPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景透明度当PopupWindow消失时
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f; // 恢复透明度
                getWindow().setAttributes(layoutParams);
            }
        });






        ((TextView)reportView.findViewById(R.id.tv_itemOnclick)).setText("举报");
        reportView.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopup.dismiss();
                // Opens the report screen with type "dongtai" and the post id in JubaoID.
                DynamicDetailsActivity.this.startActivity(new Intent(DynamicDetailsActivity.this, ReportActivity.class).putExtra("leixing", "dongtai").putExtra("JubaoID", "" + dongtaiId));
            }
        });
        reportView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopup.dismiss();
            }
        });
        reportPopup.showAtLocation(DynamicDetailsActivity.this.<View>findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Fetches page pageNo of this post's comments. When the response code is 0, page 1 replaces
     * commentList and later pages append to it; the adapter always receives the whole list. Any
     * other code shows the server message and calls finishLoadFailed; a JSONException is only
     * printed.
     */
    private void loadComments() {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dongtaiId);
        params.put("pageNo", "" + pageNo);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                new StringBuilder().append("======").append(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        DynamicPingLunBean dynamicPingLunBean = new Gson().fromJson(response, DynamicPingLunBean.class);
                        List<DynamicPingLunBean.DataBean> list = dynamicPingLunBean.getData();
                        // Page 1 rebuilds the list from scratch, which is how postComment,
                        // replyComment and deleteComment refresh it after setting pageNo to 1.
                        if (pageNo == 1) {
                            commentList.clear();
                            commentList.addAll(list);
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            commentList.addAll(list);
                            refreshLayout.finishLoadMore();
                        }
                        // The adapter is handed the full accumulated list and redrawn entirely,
                        // not a range of inserted items.
                        commentAdapter.setComments(commentList);
                        commentAdapter.notifyDataSetChanged();
                        showEmptyState();
                    } else {
                        ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                        finishLoadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
                finishLoadFailed();
            }
        });
    }

    /**
     * Stops whichever indicator the failed request started. For a later page it also rolls pageNo
     * back: for example, page 3 fails, pageNo returns to 2, and the next load-more asks for page 3
     * again.
     */
    private void finishLoadFailed() {
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNo = pageNo - 1;
        }
    }

    // 加载详情
    private void loadDetail() {

        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dongtaiId);
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getDongtaiDetail).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                new StringBuilder().append("======").append(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        DynamicDetailXQBean xqBean = new Gson().fromJson(response, DynamicDetailXQBean.class);
                        detailBean = xqBean;
                        bindDetailViews();
                    } else {
                        ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });

    }

    // 绑定详情数据
    private void bindDetailViews() {
        // isSelf is fixed here and passed into CommentAdapter; sendComment also uses it to let the
        // author skip the VIP check.
        isSelf = (detailBean.getData().getUserid() == UserInfoHelper.getUserInfo(this).getData().getId());
        ImageUtils.loadImageSimple(this,detailBean.getData().getMedal(), ivMedal);
        // isBeckoning 1 means a heart gift was already sent, so the tip replaces the heart button;
        // heartOrChat makes the same swap after a successful gift.
        if (detailBean.getData().getIsBeckoning() == 1) {
            rlHeart.setVisibility(View.GONE);
            tvBeckonTip.setVisibility(View.VISIBLE);
        }else{
            rlHeart.setVisibility(View.VISIBLE);
            tvBeckonTip.setVisibility(View.GONE);
        }
        // 等级标签
        LevelTagHelper.INSTANCE.bindTag(this,llQuality,ivQuality,tvQuality,detailBean.getData().definition);
        ImageLoader.INSTANCE.loadAvatar(detailBean.getData().getPic()+"",ivAvatar);
        LoginChecker.applyVipStyle(detailBean.getData().getIsVip()+"",tvNick);
        tvNick.setText(detailBean.getData().getNick() + "");

        // Sex 1 and 2 pick the two gendered icons; any other value falls back to the default icon.
        if(detailBean.getData().getSex()==1){
            ivSex.setImageResource(R.drawable.man_icon);
        }else if(detailBean.getData().getSex()==2){
            ivSex.setImageResource(R.drawable.girl_icon);
        }else{
            ivSex.setImageResource(R.drawable.sex_icon_moren);
        }


        tvTime.setText(detailBean.getData().getCreatetime() + "");
        tvContent.setText(detailBean.getData().getMessage() + "");

        if(detailBean.getData().getDzstate() == 1) {
            ivLike.setImageResource(R.drawable.ic_circle_like); // 已点赞
        }else{
            ivLike.setImageResource(R.drawable.ic_circle_no_like);
        }

        // The VIP badge shows only when isVip is 1 and the app is not in review mode.
        if(1 == detailBean.getData().getIsVip() && !AppConfig.reviewMode){
            ivVip.setVisibility(View.VISIBLE);
        }else{
            ivVip.setVisibility(View.GONE);
        }

        tvLikeCount.setText(detailBean.getData().getGivenum() + "");     //整个点赞的数量
        tvCommentCount.setText(detailBean.getData().getCommentnum() + "");

        // The follow button is hidden on the viewer's own post. Otherwise guanzhuState 1 shows
        // "followed" and 2 shows "+follow"; any other value leaves the button as the layout
        // defines it.
        if (detailBean.getData().getUserid() == userInfo.getUserId()) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            if (detailBean.getData().getGuanzhuState() == 1) {
                tvFollow.setText("已关注");
                tvFollow.setTextColor(getResources().getColor(R.color.main_text9));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
            } else if (detailBean.getData().getGuanzhuState() == 2) {
                tvFollow.setText("+关注");
                tvFollow.setTextColor(getResources().getColor(R.color.white));
                tvFollow.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
            }
        }

        // 显示圈子
        if (TextUtils.isEmpty(detailBean.getData().getLon())) {
            llCircle.setVisibility(View.GONE);
        } else {
            llCircle.setVisibility(View.VISIBLE);
            tvCircleName.setText("圈子：" + detailBean.getData().getLat());
        }
        // The listener is set even when the row is hidden; onCircleClick runs only on a visible
        // tap, by which point detailBean has data.
        llCircle.setOnClickListener(this::onCircleClick);

        // 图片/视频/语音区域
        int count = detailBean.getData().getImageList().size();
        if (count == 0) {
            rvImages.setVisibility(View.GONE);
        } else {
            rvImages.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            if(detailBean.getData().imageType == 1) {
                rvImages.setVisibility(View.VISIBLE);
                // Three or more images use a 3-column grid of wrapped height (for example, 5
                // images make two rows). One or two images use 2 columns inside a container of
                // fixed dp_150 height.
                if (count >= 3) {
                    ViewGroup.LayoutParams lp = llImages.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rvImages.setLayoutManager(new GridLayoutManager(this, 3));
                } else {
                    ViewGroup.LayoutParams lp = llImages.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = (int) getResources().getDimension(R.dimen.dp_150);
                    rvImages.setLayoutManager(new GridLayoutManager(this, 2));
                }
                // ImageAdapter reads the URLs back through activity.detailBean, so the list passed
                // here must be the same image list.
                rvImages.setAdapter(new ImageAdapter(this, this, detailBean.getData().getImageList()));
            }else if(detailBean.getData().imageType == 3){
                voiceLayout.setVisibility(View.VISIBLE);
                tvSeconds.setText(detailBean.getData().seconds +"s");

            }else if(detailBean.getData().imageType == 2){
                rlVideo.setVisibility(View.VISIBLE);
                initVideoPlayer();

            }
        }

        // 评论列表
        rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Must exist before loadComments runs at the end of this method, because the success
        // callback and showEmptyState use it.
        commentAdapter = new CommentAdapter(this ,isSelf); // 初始化适配器
        rvComments.setAdapter(commentAdapter); // 设置适配器
        // On a press, parents are asked not to intercept, so the comment list keeps its own scroll
        // gestures inside the refresh layout; interception is allowed again on release. Returning
        // false leaves normal RecyclerView handling intact.
        rvComments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        commentAdapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onLikeClick(int position) {
                // Same convention as the post like: dzstate 1 sends "2" to unlike, and anything
                // else sends "1" to like.
                if (commentList.get(position).getDzstate() == 1) {
                    updateCommentLike(position, "2");
                } else {
                    updateCommentLike(position, "1");
                }
            }

            @Override
            public void onReplyClick(int position) {
                // 回复二级评论
                commentType = 2;
                replyCommentId = commentList.get(position).getId() + "";
                etComment.setVisibility(View.VISIBLE);
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);

            }

            @Override
            public void onAvatarClick(int position) {
                // 点击头像处理
                if(commentList.get(position).getUserId() == userInfo.getUserId()){
                    DynamicDetailsActivity.this.startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                }else {
                    DynamicDetailsActivity.this.startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("userid", "" + commentList.get(position).getUserId()).putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // 删除评论逻辑
                SimpleDialog simpleDialog = new SimpleDialog(DynamicDetailsActivity.this);
                simpleDialog.getBinding().tvContent.setText("确定删除当前评论?");
                // Deletion happens only after the dialog's confirm button; the dialog has no other
                // handler here.
                simpleDialog.getBinding().tvConfirm.setOnClickListener(v -> {
                    deleteComment(position);
                    simpleDialog.getDialog().dismiss();
                });
                simpleDialog.getDialog().show();
            }
        });

        // 下拉刷新与加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so loadComments replaces the list instead of
                // appending.
                pageNo = 1;
                loadComments();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the request; if the page fails, finishLoadFailed undoes the
                // increment.
                pageNo = pageNo + 1;
                loadComments();
            }
        });

        // The first page load; the refresh and load-more listeners above handle later loads.
        loadComments();
    }


    /**
     * 初始化视频播放器
     */
    @OptIn(markerClass = UnstableApi.class)
    private void initVideoPlayer() {
        hasVideo = true;
        exoPlayer = new ExoPlayer.Builder(DynamicDetailsActivity.this)
        .setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(DynamicDetailsActivity.this)))
        .build();
        playerView.setPlayer(exoPlayer);
        // 封面为空时使用视频截图
        if(TextUtils.isEmpty(detailBean.getData().videoCover)) {
            ImageLoader.INSTANCE.loadScaledImage(detailBean.getData().getImage() + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", ivVideoCover,"");
        }else{
            ImageLoader.INSTANCE.loadImage(detailBean.getData().videoCover, ivVideoCover);
        }
        ivVideoCover.setVisibility(View.VISIBLE);
        ivVideoPlay.setVisibility(View.VISIBLE);

        // 设置封面和播放点击事件
        View.OnClickListener clickListener = v -> onVideoPlayClick(v);
        ivVideoCover.setOnClickListener(clickListener);
        ivVideoPlay.setOnClickListener(clickListener);

        // 播放状态监听 - 控制封面显示
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    ivVideoCover.setVisibility(View.GONE);
                    ivVideoPlay.setVisibility(View.GONE);
                }
            }
        });

        // 准备视频
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.setMediaItem(MediaItem.fromUri(detailBean.getData().getImage()));
        exoPlayer.prepare();
    }


    /**
     * 显示更多操作菜单 (删除/举报)
     */
    public void showMoreMenu() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if (detailBean.getData().getUserid() == userInfo.getUserId()) {
            showRemovePopup();
        } else {
            showReportPopup();
        }
    }

    /**
     * 切换点赞状态
     */
    public void toggleLike() {
        if(detailBean != null && detailBean.getData() != null) {
            if (detailBean.getData().getDzstate() == 1) {
                updateDongtaiLike("2");
            } else {
                updateDongtaiLike("1");
            }
        }
    }

    /**
     * 显示评论输入框
     */
    public void showCommentInput() {
        commentType = 1;
        etComment.setVisibility(View.VISIBLE);
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etComment, 0);
    }

    /**
     * Plays the gift only if its file is already saved under Save_gift_path with the URL's file
     * name; otherwise it just shows the URL as a toast. A played gift uses the presenter view from
     * getPresenter inside rlSvga.
     */
    private void playGiftAnimation(String url) {
        String filePath = BaseConstants.Save_gift_path;
        boolean exists = FileUtils.fileExists(filePath + FileUtils.getFileName(url));
        new StringBuilder().append("===").append(exists).append("==").append(url);
        if(!exists){
            ToastUtils.showToast(""+url);
        }else {
            // canPlayGift is cleared before play, so later calls skip playback until it is set true
            // again.
            if (BaseAppLication.canPlayGift) {
                // 可以播放
                BaseAppLication.canPlayGift = false;
                // Removing first prevents addView from throwing when the view is already a child
                // of rlSvga; removing a view that is not a child has no effect.
                rlSvga.removeView(getPresenter());
                rlSvga.addView(getPresenter());
                getPresenter().play(url,filePath + FileUtils.getFileName(url));
            }
        }

    }

    /**
     * 显示语音播放器
     */
    private void showVoicePlayer() {
        Glide.with(DynamicDetailsActivity.this)
                .asGif()
                .load(R.drawable.voice_play)
                .into(ivVoicePlay);
        ivVoicePlay.setVisibility(View.VISIBLE);
        tvVoiceLabel.setVisibility(View.GONE);
        ivHeart.setVisibility(View.GONE);

        voicePlayer = null;
        voicePlayer = new MediaPlayerManager();
        //这里播放网络资源
        voicePlayer.play(detailBean.getData().getImage());



        voiceState = STATE_PLAYING;
        voicePlayer.setListener(new MediaPlayerManager.OnFinishListener() {
            @Override
            public void onFinish() {
                voiceState = STATE_IDLE;
                ivVoicePlay.setVisibility(View.GONE);
                tvVoiceLabel.setVisibility(View.VISIBLE);
                ivHeart.setVisibility(View.VISIBLE);
            }
        });
    }




    /**
     * Reports the QQ share result as toasts; onWarning reacts only to code -19 and ignores every
     * other value.
     */
    private IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            MessageUtils.showToast(DynamicDetailsActivity.this, "onCancel: ");
        }
        @Override
        public void onComplete(Object response) {
            MessageUtils.showToast(DynamicDetailsActivity.this, "onComplete: " + response.toString());
        }
        @Override
        public void onError(UiError e) {
            MessageUtils.showToastLogged(DynamicDetailsActivity.this, "onError: " + e.errorMessage, "e");
        }
        @Override
        public void onWarning(int i) {
            if (i == -19) MessageUtils.showToast(DynamicDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
        }
    };
    Tencent tencent;
    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        // Creates a new Tencent instance on each share, then shares the link from
        // UserInfoHelper.getShareUrl() with a fixed title and summary, passing req_type 1.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", DynamicDetailsActivity.this, BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);  // 授权手Q访问应用的存储权限
        Bundle params = new Bundle();
        params.putString("targetUrl", UserInfoHelper.getShareUrl());
        params.putString("summary", "想要真实恋爱，真诚交友就来有缘空间~~");
        params.putString("imageUrl", "");
        params.putString("title", "在有缘空间你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("appName", "有缘空间");
        params.putInt("req_type", 1);
        tencent.shareToQQ(DynamicDetailsActivity.this, params, qqShareListener);
    }



    /**
     * 更新顶部点赞状态
     */
    private void updateDongtaiLike(String type ) {

        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + detailBean.getData().getId());
        params.put("type", "" + type);
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        if(detailBean.getData().getDzstate() == 1) {
                            // 取消点赞
                            detailBean.getData().setDzstate(2);
                            int num = detailBean.getData().getGivenum();
                            num = num - 1;
                            detailBean.getData().setGivenum(num);
                            ivLike.setImageResource(R.drawable.ic_circle_no_like);
                        }else{
                            detailBean.getData().setDzstate(1);
                            int num = detailBean.getData().getGivenum();
                            num = num+1;
                            detailBean.getData().setGivenum(num);
                            ivLike.setImageResource(R.drawable.ic_circle_like);
                        }
                        tvLikeCount.setText(detailBean.getData().getGivenum() + "");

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
     * Deletes the comment at pos. On code 0 it decrements the header count (e.g. 8 to 7) and
     * reloads from page 1, because positions after pos have shifted.
     */
    private void deleteComment(int pos) {
        HttpParams params = new HttpParams();
        params.put("id", "" + commentList.get(pos).getId());
        params.put("dynamicId", "" + dongtaiId);
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_DEL_COMMENT).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        pageNo =1;
                        int num = detailBean.getData().getCommentnum();
                        num = num-1;
                        detailBean.getData().setCommentnum(num);
                        tvCommentCount.setText(num+"");
                        loadComments();
                    }
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                e.printStackTrace();
            }
        });
    }

    /**
     * Deletes the post by id. On code 0 it marks deleted and closes the screen; onDestroy then
     * reports the deletion through DynamicEvent.
     */
    private void deleteDongtai() {
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai).params("id", "" + detailBean.getData().getId()).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        // 标记删除结果并关闭页面，列表侧根据 deleted 进行刷新
                        deleted = true;
                        // finish() only schedules destruction, so the toast below is still shown.
                        finish();
                    }
                    ToastUtils.showToastOnAnyThread("" + jsonObject.getString("msg"));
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
     * Calls the follow endpoint with type "1" to follow or "2" to unfollow, as toggleFollow
     * chooses. On code 0 it flips guanzhuState between 1 and 2 and restyles the button; other
     * states are left untouched.
     */
    private void updateFollow( String type ) {

        HttpParams params = new HttpParams();
        params.put("userid", "" + detailBean.getData().getUserid());
        params.put("leixing", "" + type);
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                new StringBuilder().append("==").append(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        if (detailBean.getData().getGuanzhuState() == 1) {
                            detailBean.getData().setGuanzhuState(2);
                            tvFollow.setText("+关注");
                            tvFollow.setTextColor(getResources().getColor(R.color.white));
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                        } else if (detailBean.getData().getGuanzhuState() == 2) {
                            detailBean.getData().setGuanzhuState(1);
                            tvFollow.setText("已关注");
                            tvFollow.setTextColor(getResources().getColor(R.color.main_text9));
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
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
     * Posts the input text as a reply to replyCommentId. On code 0 it clears the input and reloads
     * page 1; the header comment count is not changed, and commentType stays at 2.
     */
    private void replyComment() {
        HttpParams params = new HttpParams();
        params.put("commentid", replyCommentId);
        params.put("message", etComment.getText().toString());
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        etComment.setText("");
                        pageNo = 1;
                        loadComments();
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
     * 更新评论点赞状态
     */
    private void updateCommentLike(int pos, String type) {
        HttpParams params = new HttpParams();
        params.put("commentid", "" + commentList.get(pos).getId());
        params.put("type", "" + type);
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                new StringBuilder().append("==").append(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        if (commentList.get(pos).getDzstate() == 1) {
                            // 取消点赞
                            commentList.get(pos).setDzstate(2);
                            int num = commentList.get(pos).getNum();
                            num = num - 1;
                            commentList.get(pos).setNum(num);
                        } else {
                            commentList.get(pos).setDzstate(1);
                            int num = commentList.get(pos).getNum();
                            num = num + 1;
                            commentList.get(pos).setNum(num);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append("==").append(e.getMessage());
            }
        });
    }

    /**
     * Posts a top-level comment. On code 0 it clears the input, raises the header count (e.g. 7 to
     * 8) and reloads page 1 so the new comment appears.
     */
    private void postComment() {

        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dongtaiId);
        params.put("message", "" + etComment.getText().toString());
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_dynamicallyComment).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        etComment.setText("");
                        int num = detailBean.getData().getCommentnum();
                        num = num +1;
                        detailBean.getData().setCommentnum(num);
                        tvCommentCount.setText(num+"");
                        pageNo = 1;
                        loadComments();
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
     * 心动或聊天点击
     */
    public void heartOrChat(View view) {
        int id = view.getId();
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if (id == R.id.rlHeart){
            PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).params("userid", "" + detailBean.getData().getUserid());
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject resJson = new JSONObject(response);
                        if (resJson.optInt("code") == 0) {
                            rlHeart.setVisibility(View.GONE);
                            tvBeckonTip.setVisibility(View.VISIBLE);
                            JSONObject dataJson = resJson.optJSONObject("data");
                            String gift = dataJson.optString("svgaaddress");
                            playGiftAnimation(gift);
                        } else {
                            ToastUtil.toastShortMessage(resJson.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });

        }else if (id == R.id.tvChat){
            // 跳转到聊天
            ChatActivity.openC2CChat(DynamicDetailsActivity.this, detailBean.getData().getTengxuncode()+"", detailBean.getData().getNick());
        }
    }

    /**
     * 切换关注状态
     */
    public void toggleFollow() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        // guanzhuState 1 sends "2" (unfollow) and 2 sends "1" (follow); any other value makes no
        // request.
        if (detailBean.getData().getGuanzhuState() == 1) {
            updateFollow("2");
        } else if (detailBean.getData().getGuanzhuState() == 2) {
            updateFollow("1");
        }
    }

    /**
     * 发送评论：非本人且非VIP时跳转开通VIP
     */
    public void sendComment() {
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtils.showToastOnAnyThread("请输入评论内容");
            return;
        }
        if (!isSelf && !TextUtils.equals("1", UserInfoHelper.getUserInfo(this).getData().getVipMap().getIsVip())) {
            ToastUtils.showToastOnAnyThread("VIP可评论");
            startActivity(new Intent(this, VipNewActivity.class));
            return;
        }
        if (commentType == 1) {
            postComment();
        } else if (commentType == 2) {
            replyComment();
        }
    }


    /**
     * 弹出微信分享
     */
    private void showWxShareDialog(){
        wxDialogView = View.inflate(DynamicDetailsActivity.this,R.layout.wx_dialog_layout,null);
        wxPopup = new PopupWindow(wxDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wxPopup.setFocusable(true);
        wxPopup.setOutsideTouchable(true);
        wxPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); // 获取当前window对象的属性
        layoutParams.alpha = 0.8f; // 修改透明度
        getWindow().setAttributes(layoutParams); // 应用修改后的属性

        wxPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景透明度当PopupWindow消失时
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f; // 恢复透明度
                getWindow().setAttributes(layoutParams);
            }
        });
        wxPopup.showAtLocation(DynamicDetailsActivity.this.<View>findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);

        wxDialogView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPopup.dismiss();
                sendWxShare(0); // 分享到微信好友
            }
        });

        wxDialogView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPopup.dismiss();
                sendWxShare(1); // 分享到朋友圈
            }
        });

        wxDialogView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPopup.dismiss();
                shareToQQ(); // 分享到QQ
            }
        });
    }

    /**
     * 发送微信分享
     *
     * @param scene 0分享给微信好友，1分享到朋友圈
     */
    private void sendWxShare(int scene) {
        // 创建分享对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoHelper.getShareUrl(); // 设置分享的URL
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // 设置分享标题和描述
        msg.title = "想要真实恋爱，真诚交友就来有缘空间~~"; // 标题
        msg.description = "在有缘空间你可以遇到心动的那个人 快来邂逅你的那个TA吧!"; // 描述

        // 设置缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.yuxin.jinyun.R.mipmap.ic_launcher_app);
        msg.setThumbImage(thumb); // 设置缩略图

        // 创建请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tells separate share
        // requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis()); // 唯一标识符，用于区分请求
        req.message = msg; // 设置要分享的消息
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; // 分享到好友或朋友圈

        // 发送请求
        wxApi.sendReq(req);
    }


    public void openShareDialog() {
        showWxShareDialog();
    }

    /**
     * Posts the deleted flag and the post data, including any like, follow or comment-count
     * changes made here, for a subscriber to apply. It then releases the video player if one was
     * built, and the voice player only while it is still playing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(detailBean !=null) {
            EventBus.getDefault().post(new DynamicEvent(deleted, detailBean.getData()));
        }

        //释放播放器资源
        if(hasVideo) {
            exoPlayer.release();
            exoPlayer = null;
        }
        if(voicePlayer != null) {
            if(this.voiceState == STATE_PLAYING) {
                voicePlayer.release();
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if (hasVideo) {
            //暂停
            exoPlayer.pause();
        }


    }

}
