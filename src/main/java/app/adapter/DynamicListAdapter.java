/*
 * Binds a list of feed posts to RecyclerView rows. Each row shows the poster's avatar, frame,
 * medal and sex, plus a tag, the text, the counts and an inner image grid. onBindViewHolder reads
 * the item at the row's position and wires every click. Some taps open the details, profile or
 * chat screens directly; more, like and share taps go to the DynamicActionListener as positions.
 * ImageGridAdapter and BeckoningClickListener keep a reference to this adapter and read its
 * context and items, so both rely on items still holding the bound post when they run. A
 * successful heart request marks every post by that user and redraws the list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.matchui.ImageLoader;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.DynamicViewHolder> {

    /**
     * Receives more, like and share taps as item positions. It is called directly from those taps,
     * so it must be set through setListener before rows can be tapped.
     */
    public DynamicActionListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setItems. After setItems it is the caller's
     * own list, read by this adapter and by the nested grid and heart classes.
     */
    public List<DyNamicListDataBean.DataBean> items = new ArrayList<>();
    public Context context;

    public DynamicListAdapter(Context context) {
        this.context = context;
    }

    // 设置数据
    public void setItems(List<DyNamicListDataBean.DataBean> items) {
        // Stores the given list itself rather than a copy, and starts no refresh. The caller
        // notifies the adapter after replacing or changing the list.
        this.items = items;
    }

    // 设置点击事件监听器
    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position.
        return position;
    }

    @Override
    @NonNull
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the view type. Passing false leaves attaching
        // the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DynamicViewHolder holder, final int position) {
        DynamicViewHolder.getNickname(holder).setText(items.get(position).getNick() + "");
        // The image count is read once here and later picks the grid shape. getImageList is
        // expected to return a list, since size() is called on it.
        final int imageSize = items.get(position).getImageList().size();
        ImageLoader.INSTANCE.loadAvatar(items.get(position).getPic(), DynamicViewHolder.getHeadImage(holder));

        // 设置性别图标
        DynamicViewHolder.getSexIcon(holder).setVisibility(View.VISIBLE);
        // Sex 1 shows man_icon, 2 shows girl_icon, and any other value, such as 0, hides the icon.
        // Visibility is set first so a hidden icon from an earlier bind comes back.
        if (items.get(position).getSex() == 1) {
            DynamicViewHolder.getSexIcon(holder).setImageResource(R.drawable.man_icon);
        } else if (items.get(position).getSex() == 2) {
            DynamicViewHolder.getSexIcon(holder).setImageResource(R.drawable.girl_icon);
        } else {
            DynamicViewHolder.getSexIcon(holder).setVisibility(View.GONE);
        }

        // 设置标签（使用definition字段）
        DynamicViewHolder.getRecommendText(holder).setText(items.get(position).definition + "");
        // applyTagStyle hides the tag row when definition is null or empty. Otherwise it sets the
        // text again and styles the row by name.
        applyTagStyle(
                DynamicViewHolder.getRecommendLayout(holder),
                DynamicViewHolder.getRecommendIcon(holder),
                DynamicViewHolder.getRecommendText(holder),
                items.get(position).definition
        );

        LoginChecker.setMedal(items.get(position).getMedal(), DynamicViewHolder.getNickname(holder));
        DynamicViewHolder.getCreationTime(holder).setText(items.get(position).getFabuTime() + "");
        DynamicViewHolder.getMessage(holder).setText(items.get(position).getMessage() + "");
        DynamicViewHolder.getLikeCount(holder).setText(items.get(position).getGivenum() + "");
        DynamicViewHolder.getCommentCount(holder).setText(items.get(position).getCommentnum() + "");
        DynamicViewHolder.getShareCount(holder).setText(items.get(position).getZhuanfa() + "");
        // The frame shows only for a non-empty getToushi value. Otherwise it is hidden, so an
        // earlier bind's frame does not stay visible.
        if (items.get(position).getToushi() != null && !items.get(position).getToushi().equals("")) {
            DynamicViewHolder.getAvatarFrame(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, items.get(position).getToushi() + "", DynamicViewHolder.getAvatarFrame(holder));
        } else {
            DynamicViewHolder.getAvatarFrame(holder).setVisibility(View.GONE);
        }
        // The medal image follows the same rule with getMedal, which is also passed with the
        // nickname view to LoginChecker.setMedal above.
        if (items.get(position).getMedal() != null && !items.get(position).getMedal().equals("")) {
            DynamicViewHolder.getGuiZuImage(holder).setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, items.get(position).getMedal() + "", DynamicViewHolder.getGuiZuImage(holder));
        } else {
            DynamicViewHolder.getGuiZuImage(holder).setVisibility(View.GONE);
        }
        // Dzstate 1 picks the red icon; 0 or any other value picks the grey one.
        if (items.get(position).getDzstate() == 1) {
            DynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.guanzhu_icon_red);
        } else {
            DynamicViewHolder.getLikeIcon(holder).setImageResource(R.drawable.guanzhu_icon_huise);
        }
        // The heart animation is loaded into heartGif on every bind, even when its layout is
        // hidden just below.
        Glide.with(context)
                .asGif()
                .load(R.drawable.heart_gif)
                .into(DynamicViewHolder.getHeartGif(holder));
        // IsBeckoning 1 swaps the heart for the chat button, and any other value shows the heart.
        // BeckoningCallback makes the same swap after a successful request.
        if (items.get(position).getIsBeckoning() == 1) {//不可招呼
            DynamicViewHolder.getHeartLayout(holder).setVisibility(View.GONE);
            DynamicViewHolder.getChatButton(holder).setVisibility(View.VISIBLE);
        } else {
            DynamicViewHolder.getHeartLayout(holder).setVisibility(View.VISIBLE);
            DynamicViewHolder.getChatButton(holder).setVisibility(View.GONE);
        }
        // The listener keeps this adapter, the bound position and the holder, so its reply can
        // update this row's views.
        DynamicViewHolder.getHeartLayout(holder).setOnClickListener(new BeckoningClickListener(this, position, holder));
        DynamicViewHolder.getChatButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a one-to-one chat with the item's getTengxuncode as text and its nick.
                ChatActivity.openC2CChat(context, items.get(position).getTengxuncode() + "", items.get(position).getNick());
            }
        });
        // For example, 0 images hide the grid and 2 images use a two-column GridLayoutManager. 5
        // images use three columns, filling rows of 3 and 2.
        if (imageSize == 0) {
            DynamicViewHolder.getImageList(holder).setVisibility(View.GONE);
        } else {
            DynamicViewHolder.getImageList(holder).setVisibility(View.VISIBLE);
            if (imageSize >= 3) {
                DynamicViewHolder.getImageList(holder).setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                DynamicViewHolder.getImageList(holder).setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new grid adapter and layout manager are built on each bind. The grid reads its
            // image URLs back through this adapter using the outer position.
            DynamicViewHolder.getImageList(holder).setAdapter(new ImageGridAdapter(this, context, items.get(position).getImageList(), position));
        }
        // userId is read from preferences on every bind, and 0 is used when none is stored. When
        // it equals the item's getUserid(), the more button replaces the chat area.
        int userId = SharedPreferencesUtils.getInt(context, "userId", 0);
        if (items.get(position).getUserid() == userId) {
            DynamicViewHolder.getMoreButton(holder).setVisibility(View.VISIBLE);
            DynamicViewHolder.getChatLayout(holder).setVisibility(View.GONE);
        } else {
            DynamicViewHolder.getMoreButton(holder).setVisibility(View.GONE);
            DynamicViewHolder.getChatLayout(holder).setVisibility(View.VISIBLE);
        }
        DynamicViewHolder.getMoreButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported, so the listener must look the item up in its own
                // data.
                listener.onMoreClick(position);
            }
        });
        // Message and row taps build the same details intent. It carries dongtaiId as text, guizu
        // from getMedal, toushi from getToushi, and isBreaking from getIsBeckoning.
        DynamicViewHolder.getMessage(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", items.get(position).getId() + "").putExtra("guizu", items.get(position).getMedal()).putExtra("toushi", items.get(position).getToushi()).putExtra("isBreaking", items.get(position).getIsBeckoning()));
            }
        });
        // A tap anywhere else on the row opens the same details screen as the message text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId", items.get(position).getId() + "").putExtra("guizu", items.get(position).getMedal()).putExtra("toushi", items.get(position).getToushi()).putExtra("isBreaking", items.get(position).getIsBeckoning()));
            }
        });
        // The same getUserid() test as above decides between the own profile, which gets no user id,
        // and another user's profile, which gets getUserid().
        DynamicViewHolder.getHeadImage(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId here is the value read at bind time and captured by this listener; it is
                // not read again on tap.
                if (items.get(position).getUserid() == userId) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", items.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });
        DynamicViewHolder.getLikeLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like taps only report the position. The icon and count change only after the
                // caller updates the item and notifies the adapter.
                listener.onLikeClick(position);
            }
        });
        DynamicViewHolder.getShareLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share taps likewise report only the position to the listener.
                listener.onShareClick(position);
            }
        });
    }

    /**
     * 根据标签名称设置样式
     */
    public final void applyTagStyle(LinearLayout layout, ImageView icon, TextView text, String tagName) {
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the tag row.
        if (TextUtils.isEmpty(tagName)) {
            layout.setVisibility(View.GONE);
        } else {
            text.setText(tagName);
            layout.setVisibility(View.VISIBLE);

            // Four known names each get their own icon, background and color. Any other name falls
            // to default, which uses the same tag 1 style as 小众搭子.
            switch (tagName) {
                case "玩搭子":
                    icon.setImageResource(R.drawable.ic_tag2);
                    layout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                    text.setTextColor(context.getResources().getColor(R.color.tag_2));
                    break;
                case "聊搭子":
                    icon.setImageResource(R.drawable.ic_tag4);
                    layout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                    text.setTextColor(context.getResources().getColor(R.color.tag_4));
                    break;
                case "饭搭子":
                    icon.setImageResource(R.drawable.ic_tag3);
                    layout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                    text.setTextColor(context.getResources().getColor(R.color.tag_3));
                    break;
                case "小众搭子":
                    icon.setImageResource(R.drawable.ic_tag1);
                    layout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    text.setTextColor(context.getResources().getColor(R.color.tag_1));
                    break;
                default:
                    icon.setImageResource(R.drawable.ic_tag1);
                    layout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    text.setTextColor(context.getResources().getColor(R.color.tag_1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so the count changes as soon as setItems stores a new list,
        // before any notify call.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // 确保item有唯一ID
        return position;
    }

    // 视图持有者
    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references are looked up once in the constructor, from the layout inflated in
         * onCreateViewHolder. They are read through the static getters below.
         */
        public ImageView avatarFrame;
        public ImageView guiZuImage;
        public RelativeLayout moreButton;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView shareCount;
        public TextView commentCount;
        public TextView likeCount;
        public LinearLayout commentLayout;
        public LinearLayout headLayout;
        public ImageFilterView headImage;
        public TextView nickname;
        public TextView message;
        public RecyclerView imageList;
        public final TextView chatButton;
        public final RelativeLayout heartLayout;
        public final ImageView heartGif;
        public final RelativeLayout chatLayout;
        public final LinearLayout shareLayout;
        public ImageView sexIcon;
        public TextView creationTime;
        public LinearLayout recommendLayout;
        public TextView recommendText;
        public ImageView recommendIcon;
        public LinearLayout circleLayout;
        public TextView circleName;

        public DynamicViewHolder(@NonNull View itemView) {
            // findViewById returns null for an id that is absent from the row layout. The final
            // fields are assigned here exactly once.
            super(itemView);
            avatarFrame = itemView.findViewById(R.id.iv_headFram);
            guiZuImage = itemView.findViewById(R.id.iv_GuiZU_image);
            moreButton = itemView.findViewById(R.id.rl_moreOnclick);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareCount = itemView.findViewById(R.id.tv_shareNum);
            commentCount = itemView.findViewById(R.id.tv_pinglunNum);
            likeCount = itemView.findViewById(R.id.tv_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            headLayout = itemView.findViewById(R.id.linyout_hread);
            headImage = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            message = itemView.findViewById(R.id.message_item);
            imageList = itemView.findViewById(R.id.recyc_image_view);
            chatButton = itemView.findViewById(R.id.tvChat);
            heartLayout = itemView.findViewById(R.id.rlHeart);
            heartGif = itemView.findViewById(R.id.ivHeartGif);
            chatLayout = itemView.findViewById(R.id.rl_chatLL);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            sexIcon = itemView.findViewById(R.id.sex_image);
            creationTime = itemView.findViewById(R.id.creationtime);

            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            recommendText = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);

            circleLayout = itemView.findViewById(R.id.ll_circle);
            circleName = itemView.findViewById(R.id.tv_circle_name);
        }

        /**
         * The static getters return fields unchanged. onBindViewHolder and BeckoningCallback reach
         * row views through them.
         */
        public static TextView getNickname(DynamicViewHolder holder) {
            return holder.nickname;
        }

        public static ImageFilterView getHeadImage(DynamicViewHolder holder) {
            return holder.headImage;
        }

        public static TextView getShareCount(DynamicViewHolder holder) {
            return holder.shareCount;
        }

        public static ImageView getAvatarFrame(DynamicViewHolder holder) {
            return holder.avatarFrame;
        }

        public static ImageView getGuiZuImage(DynamicViewHolder holder) {
            return holder.guiZuImage;
        }

        public static ImageView getLikeIcon(DynamicViewHolder holder) {
            return holder.likeIcon;
        }

        public static ImageView getHeartGif(DynamicViewHolder holder) {
            return holder.heartGif;
        }

        public static RelativeLayout getHeartLayout(DynamicViewHolder holder) {
            return holder.heartLayout;
        }

        public static TextView getChatButton(DynamicViewHolder holder) {
            return holder.chatButton;
        }

        public static RecyclerView getImageList(DynamicViewHolder holder) {
            return holder.imageList;
        }

        public static RelativeLayout getMoreButton(DynamicViewHolder holder) {
            return holder.moreButton;
        }

        public static RelativeLayout getChatLayout(DynamicViewHolder holder) {
            return holder.chatLayout;
        }

        public static ImageView getSexIcon(DynamicViewHolder holder) {
            return holder.sexIcon;
        }

        public static LinearLayout getLikeLayout(DynamicViewHolder holder) {
            return holder.likeLayout;
        }

        public static LinearLayout getShareLayout(DynamicViewHolder holder) {
            return holder.shareLayout;
        }

        public static TextView getRecommendText(DynamicViewHolder holder) {
            return holder.recommendText;
        }

        public static LinearLayout getRecommendLayout(DynamicViewHolder holder) {
            return holder.recommendLayout;
        }

        public static ImageView getRecommendIcon(DynamicViewHolder holder) {
            return holder.recommendIcon;
        }

        public static TextView getCreationTime(DynamicViewHolder holder) {
            return holder.creationTime;
        }

        public static TextView getMessage(DynamicViewHolder holder) {
            return holder.message;
        }

        public static TextView getLikeCount(DynamicViewHolder holder) {
            return holder.likeCount;
        }

        public static TextView getCommentCount(DynamicViewHolder holder) {
            return holder.commentCount;
        }
    }

    // 动态图片网格适配器
    public static class ImageGridAdapter extends BaseRecyclerAdapter {

        /**
         * Kept so each cell can read the outer adapter's context and items.
         */
        public final DynamicListAdapter adapter;
        /**
         * Index of the post in the outer list, not of an image. onBind's own position parameter
         * indexes the image within that post.
         */
        public final int position;

        public ImageGridAdapter(DynamicListAdapter dynamicListAdapter, Context context,
                                List list, int position) {
            super(context, list);
            this.adapter = dynamicListAdapter;
            this.position = position;
        }

        @Override
        public int getLayoutId(int viewType) {
            // Every image cell uses the same layout.
            return R.layout.image_look_show_item;
        }

        @Override
        public void onBind(BaseViewHolder2 holder, final int position) {
            ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
            // The URL is taken from the outer items at bind time, so the outer list must still
            // hold the post at this.position.
            ImageUtils.loadImageWithErrorHolder(adapter.context,
                    adapter.items.get(this.position).getImageList().get(position),
                    imageView);
            // Each cell gets its own listener, but all of them share the grid's outer position, so
            // tapping any image opens the post's details.
            holder.getView(R.id.circle_image).setOnClickListener(new ImageClickListener(this));
        }

        public static class ImageClickListener implements View.OnClickListener {

            public final ImageGridAdapter gridAdapter;

            public ImageClickListener(ImageGridAdapter gridAdapter) {
                this.gridAdapter = gridAdapter;
            }

            @Override
            public void onClick(View view) {
                // Builds the same details intent as a row tap, reading the post at the grid's
                // outer position when tapped.
                gridAdapter.adapter.context.startActivity(new
                        Intent(gridAdapter.adapter.context, DynamicDetailsActivity.class).
                        putExtra("dongtaiId", gridAdapter.adapter.items.get(gridAdapter.position).getId() + "").putExtra("guizu", gridAdapter.adapter.items.get(gridAdapter.position).getMedal()).putExtra("toushi", gridAdapter.adapter.items.get(gridAdapter.position).getToushi()).
                        putExtra("isBreaking", gridAdapter.adapter.items.get(gridAdapter.position).getIsBeckoning()));
            }
        }
    }

    // 招呼点击监听器
    public static class BeckoningClickListener implements View.OnClickListener {

        public final DynamicListAdapter adapter;
        public final int position;
        /**
         * The reply changes this holder's heart and chat views directly, before the full redraw.
         */
        public final DynamicViewHolder holder;

        public BeckoningClickListener(DynamicListAdapter adapter,
                                      int position, DynamicViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The user id is read from items when the heart is tapped and kept for the reply.
            final int userid = adapter.items.get(position).getUserid();
            // Posts the id as text. The reply goes to BeckoningCallback, which receives this
            // listener and the same id.
            EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", userid + "")
                    .execute(new BeckoningCallback(this, userid));
        }

        public static class BeckoningCallback extends SimpleCallBack<String> {

            public final BeckoningClickListener clickListener;
            /**
             * Id that was sent in the request. It is used to mark every post by that user.
             */
            public final int userid;

            public BeckoningCallback(BeckoningClickListener clickListener, int userid) {
                this.clickListener = clickListener;
                this.userid = userid;
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // The reply must be a JSON object. A parse failure is printed and leaves the
                    // views and items unchanged.
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    // Code 0 counts as success. optInt gives 0 for a missing code, so a reply
                    // without a code also counts as success.
                    if (code == 0) {
                        DynamicViewHolder.getHeartLayout(clickListener.holder).setVisibility(View.GONE);
                        DynamicViewHolder.getChatButton(clickListener.holder).setVisibility(View.VISIBLE);
                        // For example, if posts 2 and 5 are both by userid 42, both get
                        // isBeckoning 1. Their next bind then shows the chat button instead of the
                        // heart.
                        for (int i = 0; i < clickListener.adapter.items.size(); i++) {
                            if (userid == clickListener.adapter.items.get(i).getUserid()) {
                                clickListener.adapter.items.get(i).setIsBeckoning(1);
                            }
                        }
                        // Redraws every row so other posts by the same user pick up the new state.
                        clickListener.adapter.notifyDataSetChanged();
                        ToastUtil.toastShortMessage("心动成功");
                    } else {
                        // On any other code the server's msg is shown and no item changes.
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 动态操作接口
    public interface DynamicActionListener {
        /**
         * Each method receives the tapped row's position as captured at bind time, for the caller
         * to look up.
         */
        void onShareClick(int position);

        void onLikeClick(int position);

        void onMoreClick(int position);
    }
}
