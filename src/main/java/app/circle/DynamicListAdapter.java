/*
 * Binds each dynamic-feed entry to a timeline-style row: a date badge, the text,
 * like/comment/share counts, the like state, and one media block chosen by the entry's imageType
 * (an image grid, a voice length or a video cover). onBindViewHolder reads only dataList, so
 * setDataList must supply the entries before rows are bound. Like, share and more taps go out
 * through DynamicActionListener with the row position, while video taps start VideoActivity
 * directly. The more icon appears only when the public showMore flag is true at bind time.
 */
package app.circle;

import android.annotation.SuppressLint;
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

import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.matchui.DateUtils;
import app.matchui.ImageLoader;
import app.matchui.ImageUtils;

/**
 * 动态列表的 RecyclerView 适配器
 * 职责：仅负责列表项的 UI 绑定和用户交互事件回调，将具体业务逻辑（点赞、分享、更多）委托给 DynamicActionListener 处理
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.DynamicViewHolder> {

    /**
     * Used to inflate rows, to build the nested grid layout managers and to start VideoActivity.
     */
    public Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Receives like, share and more taps; it is called without a null check, so it must be set
     * before those taps happen.
     */
    public DynamicActionListener listener;
    /**
     * Read on every bind, so a change only affects rows when they are bound again.
     */
    public boolean showMore;

    /**
     * Each callback gets the adapter position that was captured when the row was bound.
     */
    public interface DynamicActionListener {
        void onLikeClick(int position);
        void onShareClick(int position);
        void onMoreClick(int position);
    }

    public DynamicListAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<DyNamicListDataBean.DataBean> dataList) {
        // Replaces the list reference rather than copying it; this method does not notify the
        // RecyclerView itself.
        this.dataList = dataList;
    }

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every child view of the row layout once, so binding needs no further lookups.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llLike;
        public final LinearLayout llShare;
        public  LinearLayout llComment;
        public  ImageView ivLike;
        public  ImageView ivMore;
        public  TextView tvLikeCount;
        public  TextView tvComment;
        public  TextView tvShare;
        public  TextView tvVoiceTime;
        public  TextView tvTime;
        public  TextView tvDay;
        public  TextView tvMonth;
        public  View lineTop;
        public  View lineBottom;
        public  LinearLayout llImageLayout;
        public  RecyclerView recyclerImages;
        public  LinearLayout llVoice;
        public  ImageFilterView ivVideoCover;
        public  TextView message;
        public  RelativeLayout rlVideo;

        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            llLike = itemView.findViewById(R.id.ll_dianZan);
            ivLike = itemView.findViewById(R.id.iv_isDianZan);
            tvShare = itemView.findViewById(R.id.tv_shareNum);
            tvComment = itemView.findViewById(R.id.tv_pinglunNum);
            tvLikeCount = itemView.findViewById(R.id.tv_dianZan);
            llComment = itemView.findViewById(R.id.ll_pinglun);

            // 图片/视频/语音内容容器
            llImageLayout = itemView.findViewById(R.id.ll_image_layout);
            message = itemView.findViewById(R.id.message_item);
            recyclerImages = itemView.findViewById(R.id.recyc_image_view);

            llShare = itemView.findViewById(R.id.ll_shareFX);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvTime = itemView.findViewById(R.id.tv_time);
            lineTop = itemView.findViewById(R.id.v_line);
            lineBottom = itemView.findViewById(R.id.v_line1);
            ivMore = itemView.findViewById(R.id.iv_more);
            llVoice=itemView.findViewById(R.id.ll_voice);
            tvVoiceTime=itemView.findViewById(R.id.tv_voice_time);
            rlVideo=itemView.findViewById(R.id.rl_video);
            ivVideoCover=itemView.findViewById(R.id.iv_video_cover);




        }
    }

    /**
     * The stable id is just the position, so it follows the position, not the entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mj_recy_hotitem_dongtai_dark_bg, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The first row hides lineBottom and the last row hides lineTop, so a single-entry list
        // hides both; the else branches restore visibility on holders bound earlier.
        if(position==0){
            viewHolder.lineBottom.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.lineBottom.setVisibility(View.VISIBLE);
        }
        if(position==dataList.size()-1){
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.lineTop.setVisibility(View.VISIBLE);
        }
        viewHolder.ivMore.setVisibility(showMore?View.VISIBLE:View.GONE);
        // The image count decides both whether the media container shows and which grid shape is
        // used below.
        int size=dataList.get(position).getImageList().size();
        viewHolder.tvTime.setText(dataList.get(position).getFabuTime());

        // createtime is parsed with this exact pattern, and tvDay and tvMonth are both formatted
        // from the same timestamp.
        Date date = DateUtils.parseDate(dataList.get(position).getCreatetime(),"yyyy-MM-dd HH:mm:ss");
        viewHolder.tvDay.setText(DateUtils.formatDate(date.getTime(),"dd"));
        String month = DateUtils.formatDate(date.getTime(),"MM");
        // Drops a leading zero, so "03" becomes "3月" while "11" stays "11月".
        if(month.startsWith("0")){
            viewHolder.tvMonth.setText(month.substring(1)+"月");
        }else {
            viewHolder.tvMonth.setText(month+"月");
        }
        // Concatenation with "" turns each value into a String before it is set.
        viewHolder.message.setText(dataList.get(position).getMessage()+"");
        viewHolder.tvLikeCount.setText(dataList.get(position).getGivenum()+"");
        viewHolder.tvComment.setText(dataList.get(position).getCommentnum()+"");
        viewHolder.tvShare.setText(dataList.get(position).getZhuanfa()+"");
        // Only a dzstate of 1 shows the liked icon; any other value shows the unliked one.
        if (dataList.get(position).getDzstate() == 1) {
            viewHolder.ivLike.setImageResource(R.drawable.ic_circle_like);
        } else {
            viewHolder.ivLike.setImageResource(R.drawable.ic_circle_no_like);
        }

        // With an empty image list the whole media container is hidden, whatever imageType says.
        if(size==0){
            viewHolder.llImageLayout.setVisibility(View.GONE);
        }else {
            //根据图片数量动态调整容器高度
            viewHolder.llImageLayout.setVisibility(View.VISIBLE);
            // All three media views are hidden first, so only the branch matching imageType shows
            // one; an imageType other than "1", "2" or "3" leaves the container visible but empty.
            viewHolder.recyclerImages.setVisibility(View.GONE);
            viewHolder.llVoice.setVisibility(View.GONE);
            viewHolder.rlVideo.setVisibility(View.GONE);
            if(TextUtils.equals(dataList.get(position).imageType,"1")){
                // Three or more images use a three-column grid whose height wraps its content; one
                // or two images use two columns in a container fixed at dp_150. For example, 4
                // images give 3 columns over 2 wrapped rows, and 2 images give 2 columns at 150dp.
                if (size >= 3) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.llImageLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewHolder.recyclerImages.setLayoutManager(new GridLayoutManager(context, 3));
                } else {
                    ViewGroup.LayoutParams layoutParams = viewHolder.llImageLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                    viewHolder.recyclerImages.setLayoutManager(new GridLayoutManager(context, 2));
                }
                viewHolder.recyclerImages.setVisibility(View.VISIBLE);
                // A new image adapter is built on each bind over this entry's image list.
                viewHolder.recyclerImages.setAdapter(new BaseRecyclerAdapter(context, dataList.get(position).getImageList()) {

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.image_look_show_item;
                    }

                    @Override
                    public void onBind(BaseViewHolder2 holder, int pos) {
                        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
                        // The URL is looked up through the outer position captured at bind time
                        // combined with the inner pos.
                        ImageUtils.loadImageWithErrorHolder(DynamicListAdapter.this.context, DynamicListAdapter.this.dataList.get(position).getImageList().get(pos), imageView);
                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                });
            }else if(TextUtils.equals(dataList.get(position).imageType,"3")){
                viewHolder.llVoice.setVisibility(View.VISIBLE);
                viewHolder.tvVoiceTime.setText(dataList.get(position).seconds+"s");
            }else if(TextUtils.equals(dataList.get(position).imageType,"2")){
                viewHolder.rlVideo.setVisibility(View.VISIBLE);
                // The first image-list entry is the video URL; it exists here because size is
                // non-zero in this branch.
                String videoUrl = dataList.get(position).getImageList().get(0);
                // The cover defaults to the video URL with a fixed query suffix, and a non-empty
                // videoCover on the entry replaces it.
                String coverUrl = videoUrl + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
                if (!TextUtils.isEmpty(dataList.get(position).videoCover)) {
                    coverUrl = dataList.get(position).videoCover;
                }
                ImageLoader.INSTANCE.loadScaledImage(coverUrl, viewHolder.ivVideoCover,"");

            }

            // Set for every entry with media, not only videos; a tap opens the first image-list
            // entry.
            viewHolder.rlVideo.setOnClickListener(view -> openVideo(position, view));
        }
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });





        viewHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not a freshly read adapter position.
                listener.onLikeClick(position);
            }
        });
        viewHolder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(position);
            }
        });

        // Forwards through onMoreClicked with the position captured at bind time.
        viewHolder.ivMore.setOnClickListener(view -> onMoreClicked(position, view));

    }

    private void openVideo(int position, View view) {
        // Hands the first image-list entry to VideoActivity under the "video_url" extra.
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url", dataList.get(position).getImageList().get(0)));
    }

    private void onMoreClicked(int position, View view) {
        listener.onMoreClick(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list setDataList last installed.
        return dataList.size();
    }

}
