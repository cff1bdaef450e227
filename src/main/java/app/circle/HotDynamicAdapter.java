/*
 * Feeds a RecyclerView of user posts, binding each HotDynamicBean.DataBean into a card with
 * avatar, sex icon, profile line, VIP styling, like and comment counts, and one media area chosen
 * by imageType: a single large image, a three-column image grid, a voice length label or a video
 * cover. Likes and avatar taps go to the ActionListener, circle taps to the ItemClickListener, and
 * text, card and grid-image taps open the detail screen for posts of type 1. The heart button
 * posts a gift request, then marks every post by the same user and redraws the whole list. A
 * payload bind tagged "refresh" rewrites counts and like state.
 */
package app.circle;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

public class HotDynamicAdapter extends RecyclerView.Adapter<HotDynamicAdapter.DynamicViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData; setData swaps in the caller's list by
     * reference.
     */
    public List<HotDynamicBean.DataBean> dynamics = new ArrayList<>();
    public Context context;
    /**
     * Used without a null check in the gift, avatar and like handlers, so setActionListener must
     * be called before those taps can happen.
     */
    public ActionListener listener;
    /**
     * Optional, since onItemClick checks it for null; no setter exists here, so it is assigned
     * through the public field.
     */
    public ItemClickListener itemListener;

    public HotDynamicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.mj_recy_hotitem_dongtai_cssj, parent, false);
        return new DynamicViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HotDynamicBean.DataBean item = dynamics.get(position);
        // Read first because the media branches below depend on it; getImageList must be non-null
        // for every item.
        int count = item.getImageList().size();
        ImageLoader loader = ImageLoader.INSTANCE;
        loader.loadAvatar(item.getPic(), holder.avatarView());
        holder.sexIconView().setVisibility(View.VISIBLE);
        // Values 1 and 2 pick an icon; any other value clears the drawable so a recycled holder
        // shows no stale icon.
        if (dynamics.get(position).getSex() == 1) {
            holder.sexIconView().setImageResource(R.drawable.ic_article_man);
        } else if (dynamics.get(position).getSex() == 2) {
            holder.sexIconView().setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.sexIconView().setImageDrawable(null);
        }

        // Joins age, tizhong, shengao and zhiyename with spaces after the age suffix, e.g. age 25
        // gives a line starting "25岁 "; a null field prints as "null".
        holder.addressView().setText(String.format("%s岁 %s %s %s",
                dynamics.get(position).age, dynamics.get(position).tizhong,
                dynamics.get(position).shengao, dynamics.get(position).zhiyename));
        holder.nicknameTextView().setText(dynamics.get(position).getNick());
        // Concatenating with an empty string turns the value into text; a null value shows as
        // "null".
        holder.timeView().setText(dynamics.get(position).getFabuTime() + "");
        holder.messageTextView().setText(dynamics.get(position).getMessage() + "");
        // The counts are ints; turning them into strings keeps setText from treating them as
        // string resource ids.
        holder.likeCountView().setText(dynamics.get(position).getGivenum() + "");
        holder.commentCountView().setText(dynamics.get(position).getCommentnum() + "");
        // The avatar frame shows only for a non-null, non-empty toushi URL.
        if (dynamics.get(position).getToushi() == null || dynamics.get(position).getToushi().equals("")) {
            holder.avatarFrameView().setVisibility(View.GONE);
        } else {
            holder.avatarFrameView().setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, dynamics.get(position).getToushi() + "", holder.avatarFrameView());
        }
        Log.e("===getMedal==", dynamics.get(position).getMedal() + "===");
        // The medal is trimmed before the empty check, so a blank string hides it as well; toushi
        // gets no trim.
        if (dynamics.get(position).getMedal() == null || dynamics.get(position).getMedal().trim().equals("")) {
            holder.medalView().setVisibility(View.GONE);
        } else {
            holder.medalView().setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, dynamics.get(position).getMedal() + "", holder.medalView());
        }

        // Styles the nickname from the VIP flag passed as text; the VIP icon then follows the same
        // flag being 1.
        LoginChecker.applyVipStyle(dynamics.get(position).getIsVip() + "", holder.nicknameTextView());
        if (dynamics.get(position).getIsVip() == 1) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }


        // dzstate 1 picks the liked icon; the payload bind applies the same rule.
        if (dynamics.get(position).getDzstate() == 1) {
            holder.likeIconView().setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.likeIconView().setImageResource(R.drawable.ic_circle_no_like);
        }
        // Status 0 and 1 both show the label and any other value hides it; the label's text is not
        // set here.
        if (dynamics.get(position).onlinestatus == 0) {
            holder.onlineStatusView().setVisibility(View.VISIBLE);
        } else if (dynamics.get(position).onlinestatus == 1) {
            holder.onlineStatusView().setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatusView().setVisibility(View.GONE);
        }

        // locationText depends on city only, while cityCircleLayout below stays visible if either
        // city or lon is non-empty.
        if (TextUtils.isEmpty(dynamics.get(position).getCity())) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dynamics.get(position).getCity())
                && TextUtils.isEmpty(dynamics.get(position).getLon())) {
            holder.cityCircleLayout.setVisibility(View.GONE);
        } else {
            holder.cityCircleLayout.setVisibility(View.VISIBLE);
        }
        // This and the later handlers capture the position at bind time and look the item up again
        // when tapped.
        holder.circleLayout.setOnClickListener(v -> onItemClick(position, v));
        // isBeckoning 1 swaps the heart button for the chat button.
        if (dynamics.get(position).getIsBeckoning() == 1) {
            holder.heartLayoutView().setVisibility(View.GONE);
            holder.chatButton().setVisibility(View.VISIBLE);
        } else {
            holder.heartLayoutView().setVisibility(View.VISIBLE);
            holder.chatButton().setVisibility(View.GONE);
        }
        holder.heartLayoutView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the target user id as a string; on code 0 the reply's data.svgaaddress is
                // passed to onGiftSent.
                PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", dynamics.get(position).getUserid() + "");
                request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                String specialAddress = dataObj.optString("svgaaddress");
                                // Switches this holder at once; the full refresh below then
                                // redraws every card from the updated flags.
                                holder.heartLayoutView().setVisibility(View.GONE);
                                holder.chatButton().setVisibility(View.VISIBLE);
                                //给交友礼物
                                int userid = dynamics.get(position).getUserid();
                                listener.onGiftSent(specialAddress);
                                // Marks every post by this user, so all of their cards switch to
                                // the chat button when notifyDataSetChanged rebinds them.
                                for (int i = 0; i < dynamics.size(); i++) {
                                    if (userid == dynamics.get(i).getUserid()) {
                                        dynamics.get(i).setIsBeckoning(1);
                                    }
                                }
                                notifyDataSetChanged();
                            } else {
                                // Non-zero codes show the server's msg as a short toast.
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }
        });

        holder.chatButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a one-to-one chat keyed by the post's tengxuncode as a string, passing the
                // nickname.
                ChatActivity.openC2CChat(context, dynamics.get(position).getTengxuncode() + "", dynamics.get(position).getNick());
            }
        });

        //首先所有布局影藏
        holder.imageRecyclerView().setVisibility(View.GONE);
        // All four media areas are reset first so a recycled holder keeps no media from another
        // post; the branches below show at most one.
        holder.dynamicImageView().setVisibility(View.GONE);
        holder.voiceLayoutView().setVisibility(View.GONE);
        holder.videoLayoutView().setVisibility(View.GONE);

        //如果没有图片影藏图片列表
        if (count == 0) {
            // count is checked before imageType, so a post with an empty list shows no media of
            // any kind, voice included.
            holder.imageRecyclerView().setVisibility(View.GONE);
            holder.dynamicImageView().setVisibility(View.GONE);
            //图片列表
        } else if (dynamics.get(position).imageType == 1) {
            //只有一张的时候用大图展示
            if (count == 1) {
                holder.dynamicImageView().setVisibility(View.VISIBLE);
                holder.imageRecyclerView().setVisibility(View.GONE);
                // A single image gets the large view instead of a one-cell grid.
                loader.loadScaledImage(dynamics.get(position).getImageList().get(0), holder.dynamicImageView(), "");
                //多张图片时展示表格
            } else {
                holder.dynamicImageView().setVisibility(View.GONE);
                holder.imageRecyclerView().setVisibility(View.VISIBLE);
                // A new GridLayoutManager and inner adapter are created on every bind of a
                // multi-image post.
                holder.imageRecyclerView().setLayoutManager(new GridLayoutManager(context, 3));
                int padding = 40;
                // Each cell is a third of the screen width after 40dp is taken off, e.g. a 1080px
                // screen at density 3 gives (1080 - 120) / 3 = 320px square cells.
                int width = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(padding)) / 3;
                BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(context, dynamics.get(position).getImageList()) {
                    @Override
                    public int getLayoutId(int itemType) {
                        return R.layout.image_look_show_item;
                    }

                    @Override
                    public void onBind(BaseViewHolder2 viewHolder, int realPosition) {
                        ImageFilterView circleImage = (ImageFilterView) viewHolder.getView(R.id.circle_image);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circleImage.getLayoutParams();
                        params.width = params.height = width;
                        circleImage.setLayoutParams(params);
                        // Loads from the outer post's list by the inner position, so grid cell i
                        // shows image i.
                        ImageUtils.loadImageWithErrorHolder(context, dynamics.get(position).getImageList().get(realPosition), circleImage);
                        // Tapping any grid image opens the post's details, not a viewer for that
                        // one image.
                        viewHolder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openDynamicDetails(position);
                            }
                        });
                    }
                };
                holder.imageRecyclerView().setAdapter(adapter);
            }
            //语音动态
        } else if (dynamics.get(position).imageType == 3) {
            holder.voiceLayoutView().setVisibility(View.VISIBLE);
            // seconds is shown with an s suffix, e.g. 12 gives "12s".
            holder.voiceTimeView().setText(dynamics.get(position).seconds + "s");
            //视频动态
        } else if (dynamics.get(position).imageType == 2) {
            holder.videoLayoutView().setVisibility(View.VISIBLE);
            // With no videoCover, the first list entry has an image-processing query appended so
            // the storage server returns a JPEG snapshot frame of the video.
            String videoFrameUrl = dynamics.get(position).getImageList().get(0) + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
            loader.loadScaledImage(TextUtils.isEmpty(dynamics.get(position).videoCover) ? videoFrameUrl : dynamics.get(position).videoCover, holder.videoCoverView(), "");
        }

        holder.avatarView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAvatarClick(position);
            }
        });
        holder.messageTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDynamicDetails(position);
            }
        });
        // The whole card opens details too; child views with their own listeners, such as avatar
        // and like, take their taps first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDynamicDetails(position);
            }
        });
        // openVideo passes the first list entry as video_url.
        holder.videoLayoutView().setOnClickListener(v -> openVideo(position, v));
        holder.likeLayoutView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLikeClick(position);
            }
        });



    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call runs the full bind for any payload list, so the refresh branch below
        // rewrites counts and like icon after a complete rebind.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.contains("refresh")) {
            holder.likeCountView().setText(dynamics.get(position).getGivenum() + "");
            holder.commentCountView().setText(dynamics.get(position).getCommentnum() + "");
            if (dynamics.get(position).getDzstate() == 1) {
                holder.likeIconView().setImageResource(R.drawable.ic_circle_like);
            } else {
                holder.likeIconView().setImageResource(R.drawable.ic_circle_no_like);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so RecyclerView reuses a holder only for the same
        // type; onCreateViewHolder ignores viewType and always inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; this class does not enable stable ids.
        return position;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the view
     * afterwards.
     */
    public void setData(List<HotDynamicBean.DataBean> data) {
        this.dynamics = data;
    }

    public void setActionListener(ActionListener l) {
        this.listener = l;
    }

    /**
     * Looks up each card view once per inflation; onBindViewHolder reaches most of them through
     * the package-private accessors below, and reads locationText, cityCircleLayout, circleLayout
     * and vipIcon as fields.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView commentCount;
        public ImageFilterView avatar;
        public TextView nicknameView;
        public TextView messageView;
        public RecyclerView imageRecycler;
        public ImageFilterView dynamicImage;
        public ImageView medalImage;
        public TextView locationText;
        public TextView tvLabel;
        public TextView chatText;
        public TextView onlineStatus;

        public final RelativeLayout heartLayout;
        public final ImageView heartGif;

        public ImageView vipIcon;
        public ImageView realNameIcon;
        public ImageView realNameBadge;
        public ImageView avatarFrame;
        public ImageView sexIcon;
        public TextView likeCount;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView creationTime;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout recommendLayout;
        public LinearLayout headLayout;
        public LinearLayout circleLayout;
        public TextView circleNameText;
        public LinearLayout cityCircleLayout;
        public LinearLayout voiceLayout;
        public TextView voiceTimeText;
        public RelativeLayout videoLayout;
        public ImageFilterView videoCover;
        public TextView addressText;
        public LinearLayout commentLayout;


        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            this.onlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            this.realNameIcon = itemView.findViewById(R.id.iv_shiming_RZ);
            this.realNameBadge = itemView.findViewById(R.id.iv_shimingRZ);
            this.avatarFrame = itemView.findViewById(R.id.iv_headFram);
            this.medalImage = itemView.findViewById(R.id.iv_GuiZU_image);
            this.likeLayout = itemView.findViewById(R.id.ll_dianZan);
            this.likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            this.commentCount = itemView.findViewById(R.id.tv_pinglunNum);
            this.likeCount = itemView.findViewById(R.id.tv_dianZan);
            this.commentLayout = itemView.findViewById(R.id.ll_pinglun);
            this.headLayout = itemView.findViewById(R.id.linyout_hread);
            this.avatar = itemView.findViewById(R.id.image_heard);
            this.nicknameView = itemView.findViewById(R.id.nickname);
            this.messageView = itemView.findViewById(R.id.message_item);
            this.imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            this.dynamicImage = itemView.findViewById(R.id.iv_dynamic);
            this.tvLabel = itemView.findViewById(R.id.tv);
            this.chatText = itemView.findViewById(R.id.tvChat);
            this.heartLayout = itemView.findViewById(R.id.rlHeart);
            this.heartGif = itemView.findViewById(R.id.ivHeartGif);
            this.vipIcon = itemView.findViewById(R.id.ivVip);
            this.sexIcon = itemView.findViewById(R.id.sex_image);
            this.creationTime = itemView.findViewById(R.id.creationtime);
            this.recommendText = itemView.findViewById(R.id.tv_recommend);
            this.recommendIcon = itemView.findViewById(R.id.iv_reommend);
            this.recommendLayout = itemView.findViewById(R.id.ll_recommend);
            this.circleLayout = itemView.findViewById(R.id.ll_circle);
            this.circleNameText = itemView.findViewById(R.id.tv_circle_name);
            this.cityCircleLayout = itemView.findViewById(R.id.ll_city_circle);
            this.locationText = itemView.findViewById(R.id.tv_loc);
            this.voiceLayout = itemView.findViewById(R.id.ll_voice);
            this.voiceTimeText = itemView.findViewById(R.id.tv_voice_time);
            this.videoLayout = itemView.findViewById(R.id.rl_video);
            this.videoCover = itemView.findViewById(R.id.iv_video_cover);
            this.addressText = itemView.findViewById(R.id.tv_address);


        }


        TextView onlineStatusView() {
            return onlineStatus;
        }

        RelativeLayout heartLayoutView() {
            return heartLayout;
        }

        TextView chatButton() {
            return chatText;
        }

        RecyclerView imageRecyclerView() {
            return imageRecycler;
        }

        LinearLayout voiceLayoutView() {
            return voiceLayout;
        }

        RelativeLayout videoLayoutView() {
            return videoLayout;
        }

        ImageFilterView dynamicImageView() {
            return dynamicImage;
        }

        TextView voiceTimeView() {
            return voiceTimeText;
        }

        ImageView likeIconView() {
            return likeIcon;
        }

        ImageFilterView videoCoverView() {
            return videoCover;
        }

        LinearLayout likeLayoutView() {
            return likeLayout;
        }

        ImageFilterView avatarView() {
            return avatar;
        }

        ImageView sexIconView() {
            return sexIcon;
        }

        TextView addressView() {
            return addressText;
        }

        TextView nicknameTextView() {
            return nicknameView;
        }

        TextView timeView() {
            return creationTime;
        }

        TextView messageTextView() {
            return messageView;
        }

        ImageView avatarFrameView() {
            return avatarFrame;
        }

        TextView likeCountView() {
            return likeCount;
        }

        TextView commentCountView() {
            return commentCount;
        }

        ImageView medalView() {
            return medalImage;
        }
    }

    /**
     * Passes the post at the bind-time position to itemListener when one is set; with none set the
     * tap does nothing.
     */
    private void onItemClick(int position, View v) {
        if (itemListener != null) {
            itemListener.onDynamicClick(this.dynamics.get(position));
        }
    }

    public interface ItemClickListener {

        void onDynamicClick(HotDynamicBean.DataBean data);

    }

    /**
     * Treats the first list entry of a video post as the playable URL.
     */
    private void openVideo(int position, View v) {
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra("video_url", dynamics.get(position).getImageList().get(0)));
    }

    /**
     * Only posts with type 1 open details, and other types ignore the tap; the id goes as a
     * string, along with medal, toushi and the isBeckoning flag under the key isBreaking.
     */
    public final void openDynamicDetails(int position) {

        if (dynamics.get(position).type == 1) {
            Intent intent = new Intent(context, DynamicDetailsActivity.class);
            intent.putExtra("dongtaiId", dynamics.get(position).getId() + "");
            intent.putExtra("guizu", dynamics.get(position).getMedal());
            intent.putExtra("toushi", dynamics.get(position).getToushi());
            intent.putExtra("isBreaking", dynamics.get(position).getIsBeckoning());
            context.startActivity(intent);
        }
    }

    /**
     * Host callbacks; the positions passed are those captured when the card was bound.
     */
    public interface ActionListener {
        void onGiftSent(String specialAddress);

        //点赞
        void onLikeClick(int position);

        //头像点击
        void onAvatarClick(int position);

    }

}
