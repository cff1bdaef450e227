/*
 * Binds feed posts from HotDynamicBean.DataBean into recy_hotitem_dongtai rows for a RecyclerView.
 * Each row shows author details, badges, text and counts, plus an image grid, voice block or video
 * block picked by imageType. The host fills the list through setDataList and gets share, avatar,
 * like and animation callbacks through OnDynamicActionListener; detail, video and chat screens are
 * started here directly. Every row binding and click handler reads the shared dataList by its
 * bound position, and the beckoning request writes back into it. Partial refreshes use payload
 * strings: "refresh" for counts and the like icon, "payload_chat_state" for the chat button.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import badge.LevelBadgeHelper;
import app.matchui.ActionGuard;
import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.LevelTagHelper;
import app.matchui.LoginChecker;

public class DynamicListAdapter2 extends RecyclerView.Adapter<DynamicListAdapter2.DynamicViewHolder> {

    /**
     * Used to inflate rows, read colours and start activities; the chat button's real-name check
     * casts it to Activity, so it must be an Activity whenever that button can be tapped.
     */
    public Context context;
    /**
     * Read by position in every bind and click handler, so its size must match what the
     * RecyclerView was last told; the beckoning success handler also updates entries in place.
     */
    public List<HotDynamicBean.DataBean> dataList = new ArrayList<>();
    /**
     * When false, onBindViewHolder hides the creation-time text instead of filling it.
     */
    public boolean showTime = true;
    /**
     * Only the circle row uses this listener, and onItemClick skips the call while it is null.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Share, avatar and like taps and a successful beckoning request call this without a null
     * check, so it must be set through setActionListener before those rows can be tapped.
     */
    public OnDynamicActionListener actionListener;

    public DynamicListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only recycled back
     * into the same position and onCreateViewHolder runs once per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds only the chat button on every row through the "payload_chat_state" payload, which
     * the three-argument onBindViewHolder turns into updateChatState; an empty list returns early,
     * so no notify call is made.
     */
    public void refreshChatState() {
        if (dataList.isEmpty()) {
            return;
        }
        notifyItemRangeChanged(0, dataList.size(), "payload_chat_state");
    }

    /**
     * Always makes the chat button visible, then picks the free or the paid icon, text, text
     * colour and background from AppStateHelper.isFreeChat(); this runs both on full binds and on
     * the chat-state payload.
     */
    public final void updateChatState(@NonNull DynamicViewHolder holder) {
        holder.getChatLayout().setVisibility(View.VISIBLE);
        if (AppStateHelper.isFreeChat()) {
            holder.getChatFlag().setImageResource(R.drawable.ic_dynamic_chat_free);
            holder.getChatContent().setText("免费聊聊");
            holder.getChatContent().setTextColor(context.getResources().getColor(R.color.black75));
            holder.getChatLayout().setBackgroundResource(R.drawable.vector_free_chat_bg);
        } else {
            holder.getChatFlag().setImageResource(R.drawable.ic_dynamic_chat_fee);
            holder.getChatContent().setText("跟ta聊聊");
            holder.getChatContent().setTextColor(context.getResources().getColor(R.color.white));
            holder.getChatLayout().setBackgroundResource(R.drawable.vector_fee_chat_bg);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only swaps the reference and sends no notify call, so callers must notify the adapter
     * afterwards. Because the list is kept rather than copied, later changes the caller makes to
     * it also show up here.
     */
    public void setDataList(List<HotDynamicBean.DataBean> dataList) {
        this.dataList = dataList;

    }

    /**
     * Does a full rebind for one row: author info and badges, post text and counts, the media
     * block, and every click listener. Each listener captures this position, so it reads dataList
     * at that index when tapped rather than when bound.
     */
    @Override
    public void onBindViewHolder(@NonNull final DynamicViewHolder holder, final @SuppressLint("RecyclerView") int position) {

        // Read before anything else, so a null image list throws here; the size also picks the
        // layout manager and the cell size in the image grid below.
        int imageListSise = dataList.get(position).getImageList().size();
        ImageLoader.INSTANCE.loadAvatar(dataList.get(position).getPic(), holder.getAvatar());
        holder.getSexIcon().setVisibility(View.VISIBLE);
        // Sex 1 and 2 select the two icons; any other value clears the drawable but leaves the
        // view visible.
        if (dataList.get(position).getSex() == 1) {
            holder.getSexIcon().setImageResource(R.drawable.ic_article_man);
        } else if (dataList.get(position).getSex() == 2) {
            holder.getSexIcon().setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.getSexIcon().setImageDrawable(null);
        }
        LevelBadgeHelper.INSTANCE.setLevelImageByName(holder.getLevelIcon(), dataList.get(position).goddessLevel);
        LevelTagHelper.INSTANCE.bindTag(
                context, holder.getRecommendLayout(), holder.getRecommendIcon(), holder.getRecommendText(), dataList.get(position).definition);

        holder.getNickname().setText(dataList.get(position).getNick());
        if (showTime) {
            holder.getCreateTime().setText(dataList.get(position).getFabuTime() + "");
            holder.getCreateTime().setVisibility(View.VISIBLE);
        } else {
            holder.getCreateTime().setVisibility(View.GONE);
        }

        holder.getMessage().setText(dataList.get(position).getMessage() + "");
        holder.getLikeCount().setText(dataList.get(position).getGivenum() + "");
        holder.getCommentCount().setText(dataList.get(position).getCommentnum() + "");

        // The avatar frame is loaded only when toushi is non-null and non-empty; otherwise it is
        // hidden.
        if (dataList.get(position).getToushi() != null && !dataList.get(position).getToushi().equals("")) {
            holder.getAvatarFrame().setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, dataList.get(position).getToushi() + "", holder.getAvatarFrame());
        } else {
            holder.getAvatarFrame().setVisibility(View.GONE);
        }
        Log.e("===getMedal==", dataList.get(position).getMedal() + "===");
        // Unlike toushi, the medal is trimmed before the empty check, so a value made only of
        // spaces also hides the medal image.
        if (dataList.get(position).getMedal() != null && !dataList.get(position).getMedal().trim().equals("")) {
            holder.getMedalImage().setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, dataList.get(position).getMedal() + "", holder.getMedalImage());

        } else {
            holder.getMedalImage().setVisibility(View.GONE);
        }
        LoginChecker.applyVipStyle(dataList.get(position).getIsVip() + "", holder.getNickname());
        // The VIP badge needs isVip equal to 1 and AppConfig.hideVipBadge false; the nickname
        // colour above is set from isVip either way.
        if (dataList.get(position).getIsVip() == 1 && !AppConfig.hideVipBadge) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        if (dataList.get(position).getDzstate() == 1) {
            holder.getLikeIcon().setImageResource(R.drawable.ic_dynamic_like_select);
        } else {
            holder.getLikeIcon().setImageResource(R.drawable.ic_dynamic_like);
        }
        if (dataList.get(position).getStatus() == 1) {
            holder.getRealNameBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getRealNameBadge().setVisibility(View.GONE);
        }
        if (dataList.get(position).isReal == 2) {
            holder.getRealNameIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getRealNameIcon().setVisibility(View.GONE);
        }
        // Online status 0 and 1 both show the view; any other value hides it.
        if (dataList.get(position).onlinestatus == 0) {
            holder.getOnlineStatus().setVisibility(View.VISIBLE);
        } else if (dataList.get(position).onlinestatus == 1) {
            holder.getOnlineStatus().setVisibility(View.VISIBLE);
        } else {
            holder.getOnlineStatus().setVisibility(View.GONE);
        }

        // The circle row is shown when getLon is non-empty, and its label is built from getLat.
        if (TextUtils.isEmpty(dataList.get(position).getLon())) {
            holder.circleLayout.setVisibility(View.GONE);
        } else {
            holder.circleLayout.setVisibility(View.VISIBLE);
            holder.circleName.setText("小圈：" + dataList.get(position).getLat());
        }

        if (TextUtils.isEmpty(dataList.get(position).getCity())) {
            holder.location.setVisibility(View.GONE);
        } else {
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(dataList.get(position).getCity());
        }

        if (TextUtils.isEmpty(dataList.get(position).age)) {
            holder.getAge().setVisibility(View.GONE);
        } else {
            holder.getAge().setVisibility(View.VISIBLE);
            holder.getAge().setText(dataList.get(position).age + "岁");
        }
        // Runs before the chat click listener is set, so a full rebind restores the chat look that
        // a chat-state payload may have changed.
        updateChatState(holder);
        if (dataList.get(position).getIsBeckoning() == 1) {
            holder.getHeartLayout().setVisibility(View.GONE);
            holder.getChatText().setVisibility(View.VISIBLE);
        } else {
            holder.getHeartLayout().setVisibility(View.VISIBLE);
            holder.getChatText().setVisibility(View.GONE);
        }

        holder.getChatLayout().setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Chat opens only when ActionGuard.checkRealNameVerified returns false for the
                // Activity cast of context; when it returns true nothing more happens here.
                if (!ActionGuard.checkRealNameVerified((Activity) context)) {
                    ChatActivity.openC2CChat(context, dataList.get(position).getTengxuncode() + "", dataList.get(position).getNick());

                }
            }
        });

        // The combined city/circle container is hidden only when both the city and getLon are
        // empty. For example, an empty city with a non-empty getLon keeps the container and shows
        // only the circle row.
        if (TextUtils.isEmpty(dataList.get(position).getCity()) && TextUtils.isEmpty(dataList.get(position).getLon())) {
            holder.cityCircleLayout.setVisibility(View.GONE);
        } else {
            holder.cityCircleLayout.setVisibility(View.VISIBLE);
        }

        holder.circleLayout.setOnClickListener(v -> {
            onItemClick(position, v);
        });


        // Sends a beckoning gift to the author; on success the heart is swapped for the chat button
        holder.getHeartLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Posts the author's userid. A response with code 0 reads data.svgaaddress, swaps
                // the heart for the chat text on this holder and passes the address to
                // actionListener.onSvgaReady. Any other code shows msg as a toast, and unparsable
                // JSON is only printed.
                final int userId = dataList.get(position).getUserid();
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", userId + "")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    if (jsonObject.optInt("code") == 0) {
                                        String svgaAddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                        holder.getHeartLayout().setVisibility(View.GONE);
                                        holder.getChatText().setVisibility(View.VISIBLE);

                                        actionListener.onSvgaReady(svgaAddress);


                                        // Every post by the same author is marked beckoning, not
                                        // just this one, and the full notifyDataSetChanged then
                                        // redraws all rows so those other posts match.
                                        for (int i = 0; i < dataList.size(); i++) {
                                            if (userId == dataList.get(i).getUserid()) {
                                                dataList.get(i).setIsBeckoning(1);
                                            }
                                        }
                                        DynamicListAdapter2.this.notifyDataSetChanged();
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            // Network errors are ignored, so the heart stays visible and no
                            // message is shown.
                            @Override
                            public void onError(ApiException e) {


                            }
                        });
            }
        });


        holder.getChatText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChatActivity.openC2CChat(context, dataList.get(position).getTengxuncode() + "", dataList.get(position).getNick());
            }
        });
        // All three media blocks are hidden first so a reused row keeps none from earlier; at most
        // one is then shown, chosen by imageType, and only when the image list is non-empty.
        holder.getImageList().setVisibility(View.GONE);
        holder.getVoiceLayout().setVisibility(View.GONE);
        holder.getVideoLayout().setVisibility(View.GONE);
        if (imageListSise == 0) {
            holder.getImageList().setVisibility(View.GONE);

        } else {

            if (dataList.get(position).imageType == 1) {
                holder.getImageList().setVisibility(View.VISIBLE);

                // One image gets a single-column linear list; two or more images use a 3-column
                // grid. For example, a size of 2 falls through to the else branch and still gets a
                // 3-column grid.
                if (imageListSise >= 3) {
                    holder.getImageList().setLayoutManager(new GridLayoutManager(context, 3));
                } else if (imageListSise == 1) {
                    holder.getImageList().setLayoutManager(new LinearLayoutManager(context));
                } else {
                    holder.getImageList().setLayoutManager(new GridLayoutManager(context, 3));
                }

                // The grid cell side is the screen width minus SizeUtils.dp2px(115.0F), divided by 3 with integer
                // division, so each cell is square.
                int imgHeight = (ScreenUtils.getScreenWidth()
                        - SizeUtils.dp2px(115.0F)) / 3;
                // A new inner adapter is created on every full bind, built over the post's own
                // image list.
                holder.getImageList().setAdapter(new BaseRecyclerAdapter<String>(context, dataList.get(position).getImageList()) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.image_look_show_item;
                    }

                    @Override
                    public void onBind(BaseViewHolder2 holder, int itemPosition) {
                        RelativeLayout view = (RelativeLayout) holder.getView(R.id.rl_img_layout);
                        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // A single image gets a square of SizeUtils.dp2px(150.0F) on both sides; with more
                        // images every cell takes the shared imgHeight.
                        if (imageListSise == 1) {
                            params.height = SizeUtils.dp2px(150.0F);
                            params.width = SizeUtils.dp2px(150.0F);
                            view.setLayoutParams(params);
                        } else {
                            params.height = imgHeight;
                            params.width = imgHeight;
                            view.setLayoutParams(params);
                        }
                        ImageUtils.loadImageWithErrorHolder(context, dataList.get(position).getImageList().get(itemPosition), imageView);

                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping any thumbnail opens the outer post's details, using the
                                // outer position rather than itemPosition.
                                openDetails(position);
                            }
                        });
                    }
                });
            } else if (dataList.get(position).imageType == 3) {
                holder.getVoiceLayout().setVisibility(View.VISIBLE);
                // For a voice post the seconds value is shown with an "s" suffix, for example 12
                // becomes "12s".
                holder.getVoiceTime().setText(dataList.get(position).seconds + "s");
            } else if (dataList.get(position).imageType == 2) {
                holder.getVideoLayout().setVisibility(View.VISIBLE);


                // Without an explicit cover, the first frame is taken from the OSS video snapshot
                String videoUrl = dataList.get(position).getImageList().get(0);
                // Reads element 0 of the image list, which the imageListSise check above
                // guarantees exists.
                StringBuilder snapshotUrl = new StringBuilder();
                snapshotUrl.append(videoUrl).append("?x-oss-process=video/snapshot,t_1,f_jpg,m_fast");
                String url = "";
                // A non-empty videoCover wins; otherwise the snapshot URL is used, e.g. "v.mp4"
                // becomes "v.mp4?x-oss-process=video/snapshot,t_1,f_jpg,m_fast".
                if (!TextUtils.isEmpty(dataList.get(position).videoCover)) {
                    url = dataList.get(position).videoCover;
                } else {
                    url = snapshotUrl.toString();
                }
                ImageLoader.INSTANCE.loadScaledImage(url, holder.getVideoCover(), "");
            }

        }

        holder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                actionListener.onShareClick(position);

            }
        });

        holder.getAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onAvatarClick(position);
            }
        });
        holder.getMessage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(position);
            }
        });

        // Tapping the row itself or the message text both lead to openDetails, which does nothing
        // unless the post type is 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(position);
            }
        });

        holder.getVideoLayout().setOnClickListener(v -> {
            playVideo(position, v);
        });

        holder.getLikeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onLikeClick(position);

            }
        });

    }

    /**
     * An empty payload list falls back to the base class, which calls the full three-argument-free
     * onBindViewHolder. Otherwise only the named parts are redrawn, and a single call may carry
     * both "refresh" and "payload_chat_state".
     */
    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // "refresh" redraws only the like and comment counts and the like icon from dataList; the
        // media block and the listeners stay as they were.
        if (payloads.contains("refresh")) {
            holder.getLikeCount().setText(dataList.get(position).getGivenum() + "");
            holder.getCommentCount().setText(dataList.get(position).getCommentnum() + "");
            if (dataList.get(position).getDzstate() == 1) {
                holder.getLikeIcon().setImageResource(R.drawable.ic_dynamic_like_select);
            } else {
                holder.getLikeIcon().setImageResource(R.drawable.ic_dynamic_like);
            }
        }
        if (payloads.contains("payload_chat_state")) {
            updateChatState(holder);
        }
    }


    /**
     * Every viewType inflates the same layout; the view type only separates holders by position.
     */
    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建 View 对象
        View retView = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        // 创建 RecyclerView.ViewHolder 对象并返回
        return new DynamicViewHolder(retView);
    }

    public void setActionListener(OnDynamicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView onlineStatus;
        public ImageView realNameBadge;
        public ImageView realNameIcon;
        public LinearLayout shareLayout;
        public ImageView avatarFrame;
        public ImageView medalImage;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView shareCount;
        public TextView commentCount;
        public TextView likeCount;
        public LinearLayout commentLayout;
        public LinearLayout headerLayout;
        public ImageFilterView avatar;
        public TextView nickname;
        public TextView message;
        public RecyclerView imageList;
        public TextView tvLabel;
        public TextView chatText;
        public final RelativeLayout heartLayout;
        public final ImageView heartGif;
        public ImageView vipBadge;
        public ImageView sexIcon;
        public TextView createTime;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout recommendLayout;

        public LinearLayout circleLayout;
        public TextView circleName;
        public LinearLayout cityCircleLayout;
        public TextView location;

        public RelativeLayout voiceLayout;
        public TextView voiceTime;
        public RelativeLayout videoLayout;
        public ImageFilterView videoCover;
        public ImageView levelIcon;
        public TextView age;
        public LinearLayout chatLayout;
        public ImageView chatFlag;
        public TextView chatContent;

        /**
         * Each view is looked up once here. The rl_moreOnclick view is hidden on every row and is
         * never kept in a field.
         */
        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            onlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            realNameBadge = itemView.findViewById(R.id.iv_shiming_RZ);
            realNameIcon = itemView.findViewById(R.id.iv_shimingRZ);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            avatarFrame = itemView.findViewById(R.id.iv_headFram);
            medalImage = itemView.findViewById(R.id.iv_GuiZU_image);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            commentCount = itemView.findViewById(R.id.tv_pinglunNum);
            likeCount = itemView.findViewById(R.id.tv_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            headerLayout = itemView.findViewById(R.id.linyout_hread);
            avatar = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            message = itemView.findViewById(R.id.message_item);
            imageList = itemView.findViewById(R.id.recyc_image_view);
            tvLabel = itemView.findViewById(R.id.tv);
            chatText = itemView.findViewById(R.id.tvChat);
            heartLayout = itemView.findViewById(R.id.rlHeart);
            heartGif = itemView.findViewById(R.id.ivHeartGif);
            vipBadge = itemView.findViewById(R.id.ivVip);
            sexIcon = itemView.findViewById(R.id.sex_image);
            createTime = itemView.findViewById(R.id.creationtime);
            recommendText = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            circleLayout = itemView.findViewById(R.id.ll_circle);
            circleName = itemView.findViewById(R.id.tv_circle_name);
            cityCircleLayout = itemView.findViewById(R.id.ll_city_circle);
            location = itemView.findViewById(R.id.tv_loc);
            voiceLayout = itemView.findViewById(R.id.rl_voice);
            voiceTime = itemView.findViewById(R.id.tv_voice_time);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.iv_video_cover);
            levelIcon = itemView.findViewById(R.id.iv_level);
            age = itemView.findViewById(R.id.tv_age);
            chatLayout = itemView.findViewById(R.id.ll_chat);
            chatFlag = itemView.findViewById(R.id.iv_chat_flag);
            chatContent = itemView.findViewById(R.id.tv_chat_content);
            itemView.findViewById(R.id.rl_moreOnclick).setVisibility(View.GONE);
        }

        public LinearLayout getRecommendLayout() {
            return recommendLayout;
        }

        public ImageView getRecommendIcon() {
            return recommendIcon;
        }

        public TextView getRecommendText() {
            return recommendText;
        }

        public TextView getNickname() {
            return nickname;
        }

        public TextView getLikeCount() {
            return likeCount;
        }

        public TextView getCommentCount() {
            return commentCount;
        }

        public TextView getCreateTime() {
            return createTime;
        }

        public TextView getMessage() {
            return message;
        }

        public ImageView getAvatarFrame() {
            return avatarFrame;
        }

        public ImageView getMedalImage() {
            return medalImage;
        }

        public ImageView getRealNameBadge() {
            return realNameBadge;
        }

        public ImageView getRealNameIcon() {
            return realNameIcon;
        }

        public TextView getOnlineStatus() {
            return onlineStatus;
        }

        public TextView getAge() {
            return age;
        }

        public LinearLayout getChatLayout() {
            return chatLayout;
        }

        public RelativeLayout getHeartLayout() {
            return heartLayout;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public TextView getChatText() {
            return chatText;
        }

        public RecyclerView getImageList() {
            return imageList;
        }

        public RelativeLayout getVoiceLayout() {
            return voiceLayout;
        }

        public RelativeLayout getVideoLayout() {
            return videoLayout;
        }

        public TextView getVoiceTime() {
            return voiceTime;
        }

        public ImageFilterView getVideoCover() {
            return videoCover;
        }

        public LinearLayout getShareLayout() {
            return shareLayout;
        }

        public LinearLayout getLikeLayout() {
            return likeLayout;
        }

        public ImageView getChatFlag() {
            return chatFlag;
        }

        public ImageFilterView getAvatar() {
            return avatar;
        }

        public TextView getChatContent() {
            return chatContent;
        }

        public ImageView getSexIcon() {
            return sexIcon;
        }

        public ImageView getLevelIcon() {
            return levelIcon;
        }
    }

    /**
     * Passes the bean at position to itemClickListener; the View argument is unused.
     */
    private void onItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(dataList.get(position));
        }
    }


    /**
     * Sends element 0 of the image list as "video_url"; this is only reachable from the video
     * block, which is shown only when that list is non-empty.
     */
    private void playVideo(int position, View v) {

        context.startActivity(new Intent(context, VideoActivity.class).
                putExtra("video_url",
                        dataList.get(position).getImageList().get(0)
                )
        );
    }

    /**
     * Only posts with type 1 open DynamicDetailsActivity; other types do nothing. The id is sent
     * as a string, along with the medal, the avatar frame URL and the beckoning flag under
     * "isBreaking".
     */
    public final void openDetails(int position) {
        if (dataList.get(position).type == 1) {
            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", dataList.get(position).getId() + "")
                    .putExtra("guizu", dataList.get(position).getMedal())
                    .putExtra("toushi", dataList.get(position).getToushi())
                    .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
        }
    }

    /**
     * Implemented by the host screen. The three click methods get the adapter position so the host
     * can index dataList itself, and onSvgaReady gets the svgaaddress from a successful beckoning
     * response.
     */
    public interface OnDynamicActionListener {
        void onShareClick(int position);

        void onAvatarClick(int position);

        void onLikeClick(int position);

        void onSvgaReady(String svgaAddress);
    }

    public interface OnItemClickListener {
        void onItemSelected(HotDynamicBean.DataBean listBean);
    }
}
