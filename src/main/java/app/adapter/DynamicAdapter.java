/*
 * Binds a feed of posts into RecyclerView rows. Each row shows a day and month badge, a relative
 * time, the message, like, comment and share counts, and a media area whose content depends on the
 * post's imageType: "1" is an image grid filled by ImageAdapter, "2" is a video cover, and "3" is
 * a voice duration. Tapping the message, the whole row or, through ImageAdapter, a thumbnail opens
 * DynamicDetailsActivity with the post id and three flags. Like, share and more taps are forwarded
 * to DynamicListener, and a video tap opens VideoActivity. setItems only swaps the list reference,
 * so callers must refresh the adapter themselves.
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

import app.matchui.DateUtils;
import app.matchui.ImageLoader;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    public List<DyNamicListDataBean.DataBean> items = new ArrayList<>();
    public Context context;
    public DynamicListener listener;
    /**
     * Controls only the visibility of the more icon on every row. It defaults to false, so the
     * icon is hidden until a caller sets it.
     */
    public boolean showDelete;
    public interface DynamicListener {
        void onShareClick(int position);
        void onLikeClick(int position);
        void onMoreClick(int position);
    }

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai_dark_bg,
                parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position) {
        // The top divider is hidden on the first row and the bottom divider on the last row. A
        // single-item list hides both.
        if(position==0){
            holder.getDivider1().setVisibility(View.INVISIBLE);
        }else {
            holder.getDivider1().setVisibility(View.VISIBLE);
        }
        if(position==items.size()-1){
            holder.getDivider().setVisibility(View.INVISIBLE);
        }else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }
        holder.getMoreIcon().setVisibility(showDelete? View.VISIBLE:View.GONE);
        // The media area depends on this count for every imageType. A voice or video post with an
        // empty image list shows no media at all.
        int imageCount = items.get(position).getImageList().size();
        holder.getTimeText().setText(items.get(position).getFabuTime());
        // The day keeps its leading zero from the "dd" pattern. The month has one leading zero
        // stripped, so "03" becomes "3月" and "11" stays "11月".
        Date date = DateUtils.parseDate(items.get(position).getCreatetime(), "yyyy-MM-dd HH:mm:ss");
        holder.getDayText().setText(DateUtils.formatDate(date.getTime(), "dd"));
        String month = DateUtils.formatDate(date.getTime(), "MM");
        if(month.startsWith("0")){
            holder.getMonthText().setText(""+month.substring(1)+"月");
        }else {
            holder.getMonthText().setText(""+month+"月");
        }

        //获取Message内容
        holder.getMessageText().setText("" + items.get(position).getMessage());
        //获取点赞的个数
        holder.getLikeCountText().setText("" + items.get(position).getGivenum());
        //获取评论的数量
        holder.getCommentCountText().setText("" + items.get(position).getCommentnum());
        //获取转发的文字
        holder.getShareCountText().setText("" + items.get(position).getZhuanfa());
        if (items.get(position).getDzstate() == 1) {
            holder.getLikeIcon().setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.getLikeIcon().setImageResource(R.drawable.ic_circle_no_like);
        }
        // When there is media, all three sub-areas are first reset to GONE so only the one
        // matching imageType appears. An unrecognised imageType leaves the area visible but empty.
        if (imageCount == 0) {
            holder.getImageLayout().setVisibility(View.GONE);
        } else {
            holder.getImageLayout().setVisibility(View.VISIBLE);
            holder.getImageRecycler().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getVideoLayout().setVisibility(View.GONE);
            if(TextUtils.equals(items.get(position).imageType, "1")){
                // Three or more images use a three-column grid with wrap-content height; for
                // example, 4 images give two rows. One or two images use a two-column grid whose
                // height is fixed to the dp_150 dimension.
                if (imageCount >=3) {

                    holder.getImageLayout().getLayoutParams().width =
                            ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.getImageLayout().getLayoutParams().height =
                            ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.getImageRecycler().setLayoutManager(new GridLayoutManager
                            (context, 3));
                } else {
                    holder.getImageLayout().getLayoutParams().width =
                            ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.getImageLayout().getLayoutParams().height = (int)
                            context.getResources().getDimension(R.dimen.dp_150);
                    holder.getImageRecycler().setLayoutManager(new GridLayoutManager
                            (context, 2));
                }
                holder.getImageRecycler().setVisibility(View.VISIBLE);
                // ImageAdapter receives this adapter and the row position so it can read URLs and
                // the post id back through items itself.
                holder.getImageRecycler().setAdapter(
                        new ImageAdapter(this,context, items.get(position).getImageList(),position));
            }else if(TextUtils.equals(items.get(position).imageType, "3")){
                holder.getVoiceLayout().setVisibility(View.VISIBLE);
                holder.getVoiceTimeText().setText(items.get(position).seconds+"s");
            }else if(TextUtils.equals(items.get(position).imageType, "2")){
                holder.getVideoLayout().setVisibility(View.VISIBLE);
                // By default the cover is built by adding a video-snapshot processing query to the
                // first list entry. A non-empty videoCover replaces that URL entirely.
                String imageUrl = items.get(position).getImageList().get(0)+"?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
                if(!TextUtils.isEmpty(items.get(position).videoCover)){
                    imageUrl = items.get(position).videoCover;
                }
                ImageLoader.INSTANCE.loadScaledImage(imageUrl,holder.getVideoCover(),"");
            }

            // Registered for every post that has media, including image and voice posts, whose
            // video layout stays hidden and so cannot be tapped.
            holder.getVideoLayout().setOnClickListener(view -> playVideo(position, view));

        }
        // The message tap and the whole-row tap send identical extras, so either opens the same
        // details screen.
        holder.getMessageText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).
                        putExtra("dongtaiId", "" + items.get(position).getId()).
                        putExtra("guizu", items.get(position).getMedal()).
                        putExtra("toushi", items.get(position).getToushi()).
                        putExtra("isBreaking", items.get(position).getIsBeckoning()));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,DynamicDetailsActivity.class)
                        .putExtra("dongtaiId",""+items.get(position).getId())
                        .putExtra("guizu",items.get(position).getMedal())
                        .putExtra("toushi",items.get(position).getToushi())
                        .putExtra("isBreaking",items.get(position).getIsBeckoning()));
            }
        });
        holder.getLikeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });
        holder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(position);
            }
        });
        // Routed through the private onMoreClick helper, which forwards the captured position to
        // the listener.
        holder.getMoreIcon().setOnClickListener(view -> onMoreClick(position, view));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DyNamicListDataBean.DataBean> items) {
        this.items = items;
    }
    public void setListener(DynamicListener listener) {
        this.listener = listener;
    }

    private void playVideo(int position, View view){
        // The first image-list entry is passed as the video URL.
        context.startActivity(new Intent(context, VideoActivity.class).
                putExtra("video_url", items.get(position).getImageList().get(0)));
    }

    private void onMoreClick(int position, View view){
        listener.onMoreClick(position);
    }

    /**
     * Caches every child view looked up in the constructor. shareLayout is the only final field.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout likeLayout;
        private ImageView likeIcon;
        private TextView shareCountText;
        private TextView commentCountText;
        private TextView likeCountText;
        private LinearLayout commentLayout;
        private LinearLayout imageLayout;
        private TextView messageText;
        private RecyclerView imageRecycler;
        private final LinearLayout shareLayout;
        private TextView monthText;
        private TextView dayText;
        private TextView timeText;
        private View divider;
        private View divider1;

        public ImageView getMoreIcon() {
            return moreIcon;
        }

        private ImageView moreIcon;


        private LinearLayout voiceLayout;
        private TextView voiceTimeText;
        private RelativeLayout videoLayout;
        private ImageFilterView videoCover;

        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareCountText = itemView.findViewById(R.id.tv_shareNum);
            commentCountText = itemView.findViewById(R.id.tv_pinglunNum);
            likeCountText = itemView.findViewById(R.id.tv_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            imageLayout = itemView.findViewById(R.id.ll_image_layout);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            monthText = itemView.findViewById(R.id.tv_month);
            dayText = itemView.findViewById(R.id.tv_day);
            timeText = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.v_line);
            divider1 = itemView.findViewById(R.id.v_line1);
            moreIcon = itemView.findViewById(R.id.iv_more);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceTimeText = itemView.findViewById(R.id.tv_voice_time);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.iv_video_cover);
        }

        public View getDivider1() {
            return divider1;
        }

        public View getDivider() {
            return divider;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public LinearLayout getImageLayout() {
            return imageLayout;
        }

        public RecyclerView getImageRecycler() {
            return imageRecycler;
        }

        public LinearLayout getVoiceLayout() {
            return voiceLayout;
        }

        public RelativeLayout getVideoLayout() {
            return videoLayout;
        }

        public TextView getVoiceTimeText() {
            return voiceTimeText;
        }

        public ImageFilterView getVideoCover() {
            return videoCover;
        }

        public LinearLayout getLikeLayout() {
            return likeLayout;
        }

        public LinearLayout getShareLayout() {
            return shareLayout;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public TextView getDayText() {
            return dayText;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public TextView getMessageText() {
            return messageText;
        }

        public TextView getLikeCountText() {
            return likeCountText;
        }

        public TextView getCommentCountText() {
            return commentCountText;
        }

        public TextView getShareCountText() {
            return shareCountText;
        }
    }

    /**
     * Item ids equal positions, so an item's id changes whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every position gets its own view type, so a holder is recycled only for the same position.
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
