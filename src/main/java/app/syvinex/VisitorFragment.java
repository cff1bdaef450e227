/*
 * Shows a paged list of visitors fetched by POST with type 1 and the current page number. When the
 * user's vip status is "1" or AppConfig.showAllVisitors is set, each page fills the shared items
 * list behind VisitorAdapter; otherwise only a banner with up to three avatars and a count is
 * shown. initView relies on the views bound in initViews and on isFemaleUser from initData, then
 * wires refresh, load-more and row callbacks before the first request. Row callbacks drive one
 * MediaPlayer for voice clips through shared playback fields, and greeting sends a gift through
 * the view model, whose result comes back to handleResponse.
 */
package app.syvinex;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import app.adapter.VisitorAdapter;
import app.binding.FragmentVisitorBinding;

import config.AppConfig;
import config.AppUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import reflect.TypeReference;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.matchui.ActionGuard;
import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.RechargeDialog;
import app.matchui.SpanTextBuilder;
import app.matchui.ToastUtils;
import viewmodel.LinkmanViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorFragment extends BaseFragment {
    public FragmentVisitorBinding binding;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    /**
     * One-based page sent as pageno. Pull-to-refresh resets it to 1, which makes the next
     * successful response replace items instead of appending to them.
     */
    public int pageNo = 1;

    public VisitorAdapter adapter;
    /**
     * Holds only the latest page from the server. Load-more checks its size to decide whether to
     * ask for another page, and it stays null until the first successful response.
     */
    public List<VisitorBean.DataBean.ListBean> visitors;
    public String mParam1;
    public String mParam2;

    /**
     * Backing list given to VisitorAdapter in initView. It is mutated in place and never replaced,
     * so notifyDataSetChanged sees every change.
     */
    public List<VisitorBean.DataBean.ListBean> items = new ArrayList<>();
    // 语音播放
    public boolean playing;

    /**
     * Created in playAudio only when needPrepare is true. The IOException and error paths and
     * resetPlayer release it and set it to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Empty until the first voice tap, then holds the clip of the current or last row.
     * onVoiceClick uses its emptiness to tell the very first tap from later ones.
     */
    public String audioUrl = "";

    public ImageView playIcon;

    /**
     * Adapter position of the current clip, starting at -1. The first-tap branch does not set it,
     * so a second tap on that same row goes through the different-row branch, which then records
     * the position.
     */
    public int playingPosition = -1;

    /**
     * True when the next playAudio must build and prepare a new player. prepareAsync clears it;
     * resetPlayer, completion and errors set it back.
     */
    public boolean needPrepare = true;
    /**
     * Set in initData from whether the user's sex equals "2". initView copies it into
     * adapter.showHi, so initData has to run before initView.
     */
    public boolean isFemaleUser;

    public RoundedImageView avatar1;

    public RoundedImageView avatar2;

    public RoundedImageView avatar3;

    public TextView countText;

    public TextView hintText;

    public TextView vipText;

    public TextView vipButton;

    public LinearLayout vipBanner;

    public LinearLayout avatarLayout;

    public RelativeLayout giftContainer;

    public LinkmanViewModel viewModel;

    /**
     * Stores both strings under the keys param1 and param2; initView reads them back into mParam1
     * and mParam2 when arguments exist.
     */
    public static VisitorFragment newInstance(String param1, String param2) {
        VisitorFragment fragment = new VisitorFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        isFemaleUser = TextUtils.equals(userInfo.getSex(), "2");

        viewModel = new LinkmanViewModel();
        // Each gift result produced by viewModel.sendGift arrives here. The observer is bound to
        // this fragment's lifecycle, so it stops receiving once the fragment is destroyed.
        viewModel.getGiftResult().observe(this, wrapperBean -> {
            handleResponse(wrapperBean);
        });
    }

    /**
     * Code 0 is silent. Code 1002 opens a RechargeDialog with an empty pay callback, but only when
     * the stored user's sex is 1. Every other case, including 1002 for other users, toasts the
     * server message.
     */
    private void handleResponse(WrapperBean wrapperBean) {
        if (wrapperBean.code == 0) {
            return;
        }

        if (wrapperBean.code == 1002) {
            if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                RechargeDialog rechargeDialog = new RechargeDialog(requireActivity());
                rechargeDialog.setPayCallback(() -> {
                });
                rechargeDialog.getDialog().show();
                return;
            }
        }
        ToastUtils.showToast(wrapperBean.msg);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onEmptyClick() {

            }
        });

        // Pull-to-refresh resets to page 1. The success handler then clears items and calls
        // finishRefresh for that page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshHandle) {
                pageNo = 1;
                requestVisitors();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshHandle) {
                // A page of 10 or more results is taken to mean more may follow; for example, 7
                // results stop paging here. finishLoadMore is called at once either way, and a
                // later successful response calls it again.
                if (visitors != null && visitors.size() >= 10) {
                    pageNo++;
                    requestVisitors();
                }
                refreshHandle.finishLoadMore();
            }
        });

        // Falls back to 0 when no userId is stored; the adapter receives it together with the
        // constant "1".
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new VisitorAdapter(items, getActivity(), userId, "1");
        adapter.showHi = isFemaleUser;
        recyclerView.setAdapter(adapter);
        adapter.setListener(new VisitorAdapter.VisitorActionListener() {
            @Override
            public void playSvga(String s) {
                showGift(s);
            }

            @Override
            public void playVoice(int position, ImageView playIc, String url) {
                // The first tap ever stores the clip URL and icon and starts playback without
                // recording playingPosition.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    audioUrl = url;
                    playIcon = playIc;
                    playAudio();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    // Tapping the row already recorded toggles playback: it starts again when
                    // stopped and stops when playing.
                    if (position == playingPosition) {
                        if (!playing) {
                            playAudio();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            resetPlayer();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }
                    } else {
                        // A different row switches the URL and position and stops the old clip
                        // first. The old icon is reset before playIcon moves to the new row, so
                        // each row gets its correct icon.
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        audioUrl = url;
                        playingPosition = position;
                        if (playing || !needPrepare) {
                            resetPlayer();
                        }
                        playIcon = playIc;
                        playAudio();
                    }
                }
            }

            @Override
            public void sayHi(VisitorBean.DataBean.ListBean.UserBean item, int position) {
                /*
                1、判断是否实名认证
                2、判断是否有默认评价
                    1）没有：跳转默认评语设置页面
                    2）有：发送评语
                */
                if (!AppUtils.isRealNameExempt()) {
                    // Returning true means the check did not pass and the greeting is aborted. The
                    // whole check is skipped when AppUtils.isRealNameExempt returns true.
                    if (ActionGuard.checkRealNameVerified(requireActivity())) return;
                }

                // 一键打招呼
                if (!ActionGuard.checkOneChatComplete(requireActivity())) return;
                // The cached greeting groups are stored as JSON text. An empty cache, or one that
                // parses to no groups, sends the user to the edit screen instead.
                String text = LocalCacheHelper.getOneKeyHiGroupJson();
                if (TextUtils.isEmpty(text)) {
                    openOneKeyHiEdit();
                } else {
                    List<OneKeyHiGroupBean> itemList = new Gson().fromJson(text, new TypeReference<ArrayList<OneKeyHiGroupBean>>() {
                    }.getType());
                    if (itemList != null && !itemList.isEmpty()) {
                        // 设置以打招呼 变换样式
                        adapter.getData().get(position).setIsBeckoning(1);
                        // The row is shown as greeted before the request is sent, and
                        // handleResponse does not revert it on failure. Only the first group's id
                        // is sent, together with the user id and row position.
                        adapter.notifyItemChanged(position);
                        viewModel.sendGift(item.getId() + "", itemList.get(0).id + "", position);
                    } else {
                        openOneKeyHiEdit();
                    }
                }
            }
        });

        //开通VIP查看所有访客信息
        SpanTextBuilder.create("", getActivity()).append("开通").append("「VIP」").
                setColor(getResources().getColor(R.color.color_FF596C)).append("查看所有访客信息").
                into(vipText);

        // The loading indicator shown here is hidden in both onSuccess and onError of
        // requestVisitors.
        showLoading();
        requestVisitors();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor;
    }

    @Override
    public void bindViews(View view) {
        binding = FragmentVisitorBinding.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
        avatar1 = binding.ivAvatar1;
        avatar2 = binding.ivAvatar2;
        avatar3 = binding.ivAvatar3;
        countText = binding.tvCount;
        hintText = binding.tvHint;
        vipText = binding.tvVip;
        vipButton = binding.tvOpenVip;
        vipBanner = binding.llVip;
        avatarLayout = binding.llAvatar;
        giftContainer = binding.rlGift;

        // The button opens VipNewActivity through onVipClick and openVipPage.
        vipButton.setOnClickListener(v -> onVipClick(v));
    }

    private void onVipClick(View v) {
        openVipPage();
    }

    public void openVipPage() {
        Intent intent = new Intent(getActivity(), VipNewActivity.class);
        startActivity(intent);
    }

    /***
     * 获取访客列表
     **/
    public final void requestVisitors() {
        // Params are sent as strings; pageno follows pageNo, so a refresh asks for "1" and each
        // load-more asks for the next page.
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("pageno", "" + pageNo);

        EasyHttp.post(BaseNetWorkAllApi.APP_visitorLogPage)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            Log.e("tag", "--------访客-----------" + response);
                            // The code is read from the raw JSON before the full Gson parse, so a
                            // non-zero code never reaches VisitorBean parsing.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {

                                VisitorBean visitorBean = new Gson().fromJson(response, VisitorBean.class);
                                visitors = visitorBean.getData().getList();
                                // The full list path is used for vip status "1" or when
                                // AppConfig.showAllVisitors is set; every other user only gets the
                                // preview banner, and items is left untouched.
                                if ("1".equals(userInfo.getVip()) || AppConfig.showAllVisitors) {
                                    vipBanner.setVisibility(View.GONE);
                                    // Page 1 replaces the list and later pages append. For
                                    // example, refresh then two load-mores give page1 plus page2
                                    // plus page3 in order.
                                    if (pageNo == 1) {
                                        items.clear();
                                        items.addAll(visitors);
                                        refreshLayout.finishRefresh();
                                    } else {
                                        // An empty later page marks that no more data is
                                        // available, and finishLoadMore still runs after it.
                                        if (visitors.size() == 0) {
                                            //设置没有数据
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                        //添加列表数据
                                        items.addAll(visitors);
                                        refreshLayout.finishLoadMore();
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateEmptyState();
                                } else {
                                    vipBanner.setVisibility(View.VISIBLE);
                                    updateVisitorPreview(visitors);
                                    refreshLayout.finishRefresh();
                                }


                            } else {
                                // Any non-zero code hides the list and shows the empty state,
                                // whatever page was requested.
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }

                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; the loading indicator has already
                            // been hidden above.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        refreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Switches between the empty state and the list based on items alone. The empty branch
     * null-checks both views, while the non-empty branch assumes both are bound.
     */
    public final void updateEmptyState() {
        if (items.size() == 0) {
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {
            stateLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 只看用户照片预览
     */
    public final void updateVisitorPreview(List<VisitorBean.DataBean.ListBean> dataList) {
        //显示用户的头像
        new StringBuilder().append("访客").append(dataList.size());
        // Three or more visitors fill all three avatars. Below that, the branches hide the unused
        // slots. Size 2 loads avatars 1 and 2 and hides avatar 3. Size 1 loads avatar 1 and hides
        // 2 and 3. Size 0 also hides the avatar row and hint. This method makes avatar2 visible
        // again only for size 2, and never makes avatar3 visible again once it is hidden.
        if (dataList.size() >= 3) {
            avatarLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(0).getGustpic(), avatar1);
            ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(1).getGustpic(), avatar2);
            ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(2).getGustpic(), avatar3);
            countText.setText("+" + dataList.size());
        } else {
            if (dataList.size() == 0) {
                avatarLayout.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);

            } else {
                avatarLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
            }
            if (dataList.size() == 1) {
                avatarLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(0).getGustpic(), avatar1);
            } else {
                avatar2.setVisibility(View.GONE);
                avatar3.setVisibility(View.GONE);
            }
            if (dataList.size() == 2) {
                avatarLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(0).getGustpic(), avatar1);
                avatar2.setVisibility(View.VISIBLE);
                ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(1).getGustpic(), avatar2);
            } else {
                avatar3.setVisibility(View.GONE);
            }
        }
        // The count is always the size of the returned page, for example "+5" for five visitors,
        // not a total across pages.
        countText.setText("+" + dataList.size());
        // Builds the hint with the visitor count highlighted in color_FF596C between the two fixed
        // phrases.
        SpanTextBuilder.create("", getActivity()).append("哇，有").append("" + dataList.size()).
                setColor(getResources().getColor(R.color.color_FF596C)).append("个人默默关注我，对我感兴趣～").
                into(hintText);
    }


    /**
     * 点击打招呼
     */
    public final void openOneKeyHiEdit() {
        // Opens the editor where greeting groups are set up; the result is read back later from
        // LocalCacheHelper on the next greeting.
        startActivity(new Intent(requireActivity(), OneKeyHiEditActivity.class));
    }

    /**
     * Plays only a gift file already saved under Save_gift_path with the name taken from the URL.
     * A missing file hands the URL to onDownloadGifsFile instead. BaseAppLication.canPlayGift must be true
     * to play and is set to false here, so further gifts are ignored until it is set back
     * elsewhere.
     */
    public final void showGift(String gifUrl) {
        String fileName = FileUtils.getFileName(gifUrl);
        boolean isExist = FileUtils.fileExists(BaseConstants.Save_gift_path + fileName);
        new StringBuilder().append("===").append(isExist).append("==").append(gifUrl);
        if (!isExist) {
            onDownloadGifsFile("" + gifUrl);
        } else {
            if (BaseAppLication.canPlayGift) {
                BaseAppLication.canPlayGift = false;
                // Removing the view before adding it keeps the same gift view from being added to
                // giftContainer twice.
                giftContainer.removeView(getGiftView());
                giftContainer.addView(getGiftView());
                getGiftView().play(gifUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(gifUrl));
            }
        }
    }

    public final void playAudio() {
        // The animated icon is set before any check, so a URL that is skipped below still shows
        // the playing icon.
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playIcon);
        if (audioUrl.isEmpty()) return;
        // URLs containing "caf" are never played.
        if (!audioUrl.equals("") && !audioUrl.contains("caf")) {
            try {
                // A new player is built only when needPrepare is true. Otherwise this call just
                // re-attaches the listeners to the existing player.
                if (needPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation is asynchronous, so playback starts in onPrepared and not here.
                    mediaPlayer.prepareAsync();
                    needPrepare = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                // On a failed data source, the half-built player is stopped, released and cleared,
                // and needPrepare is restored so the next tap starts over.
                if (mediaPlayer != null) {
                    playing = false;
                    needPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // The listeners are attached after prepareAsync. Because preparation runs
            // asynchronously, onPrepared still normally arrives after this registration.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            // Completion restores the idle icon and marks the player for
                            // re-preparation.
                            resetPlayer();
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            playing = false;
                            needPrepare = true;
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }

                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // playing becomes true only here, once preparation finishes, and not when
                        // playAudio is called.
                        playing = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });

            }
        }

    }

    /**
     * Restores the idle icon and releases the player; needPrepare then makes the
     * next playAudio create a fresh MediaPlayer. It dereferences mediaPlayer and playIcon, so both
     * must be non-null when it is called.
     */
    public final void resetPlayer() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playIcon);

        mediaPlayer.release();
        mediaPlayer = null;
        playing = false;
        needPrepare = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only stops playback; playing, needPrepare and the icon are left as they were.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
