/*
 * Shows a user's posts as a vertical timeline, one row per ZoneDynamicBean, with day and month
 * taken from createtime, the publish time text, the message and an image grid. Each row with
 * images gets a new ImageGridAdapter that points back to this adapter and the row index, and that
 * grid's preview data comes from buildImageInfos. The dynamics list is state read by both
 * adapters, and setDynamics swaps it without notifying the RecyclerView. The showMore flag
 * controls whether the more icon is shown, and its taps go to moreListener when one is set.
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

import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.matchui.DateUtils;

public class ZoneDynamicAdapter extends RecyclerView.Adapter<ZoneDynamicAdapter.ZoneViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount is 0 until setDynamics is called.
     */
    public List<ZoneDynamicBean> dynamics = new ArrayList<>();
    public MoreClickListener moreListener;
    /**
     * Read on every bind, so a change shows only after rows rebind.
     */
    public boolean showMore;

    public ZoneDynamicAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {

        // Timeline connectors: the first row hides its bottom line and the last row hides its top
        // line, so with a single post both lines are hidden.
        if (position == 0) {
            holder.getLineBottom().setVisibility(View.INVISIBLE);
        } else {
            holder.getLineBottom().setVisibility(View.VISIBLE);
        }
        if (position == (dynamics.size() - 1)) {
            holder.getLineTop().setVisibility(View.INVISIBLE);
        } else {
            holder.getLineTop().setVisibility(View.VISIBLE);
        }
        holder.getMoreIcon().setVisibility(showMore ? View.VISIBLE : View.GONE);
        holder.getMoreIcon().setOnClickListener(view -> onMoreClick(view));
        int imageSize = dynamics.get(position).imageList.size();
        holder.getTimeView().setText(dynamics.get(position).fabuTime);
        // createtime must match yyyy-MM-dd HH:mm:ss; the parsed time is then formatted twice, once
        // for the day and once for the month.
        Date parseDate = DateUtils.parseDate(dynamics.get(position).createtime, "yyyy-MM-dd HH:mm:ss");
        holder.getDayView().setText(DateUtils.formatDate(parseDate.getTime(), "dd"));
        String month = DateUtils.formatDate(parseDate.getTime(), "MM");
        // Strips one leading zero from the month, so "03" shows as "3月" while "11" stays "11月".
        if (month.startsWith("0")) {
            holder.getMonthView().setText(month.substring(1) + "月");
        } else {
            holder.getMonthView().setText(month + "月");
        }
        // Concatenating with an empty string makes a null message show as the text "null".
        holder.getMessageView().setText("" + dynamics.get(position).message);
        // With no images the whole image block is hidden, and the grid's layout manager, height
        // and adapter are set only when there is at least one image.
        if (imageSize == 0 ) {
            holder.getImageLayout().setVisibility(View.GONE);
        } else {
            holder.getImageLayout().setVisibility(View.VISIBLE);
            // Voice and video blocks are hidden for every post with images; the grid is hidden
            // while its size and layout manager are reset, then made visible again below.
            holder.getImageRecycler().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getVideoLayout().setVisibility(View.GONE); 
            // Three or more images use a 3-column grid that wraps its height. One or two use 2
            // columns at a fixed dp_150 height.
            if (imageSize >= 3) {
                ViewGroup.LayoutParams layoutParams = holder.getImageLayout().getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.getImageRecycler().setLayoutManager((new GridLayoutManager(context, 3)));
            } else {
                ViewGroup.LayoutParams layoutParams = holder.getImageLayout().getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // getDimension returns pixels as a float, which is truncated to an int here.
                layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                holder.getImageRecycler().setLayoutManager((new GridLayoutManager(context, 2)));
            }
            holder.getImageRecycler().setVisibility(View.VISIBLE);
            // A new grid adapter is built on each bind and carries this row's position so it can
            // read back the post's images.
            holder.getImageRecycler().setAdapter(new ImageGridAdapter(this, context, dynamics.get(position).imageList, position));
            holder.getVideoLayout().setOnClickListener(view -> playVideo(position, view));
        }
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_dynamic, parent, false);
        return new ZoneViewHolder(view);
    }

    public void setDynamics(List<ZoneDynamicBean> dynamics) {
        this.dynamics = dynamics;
    }

    private void playVideo(int position,View view){
        // Sends the first imageList entry as the video_url extra; the listener that calls this is
        // attached only to posts with at least one entry.
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video_url",dynamics.get(position).imageList.get(0)));

    }

    private void onMoreClick(View view){
        // Taps do nothing until moreListener is assigned, and the callback receives no position.
        if (moreListener != null) {
            moreListener.onClick();
        }
    }

    /**
     * Looks up each child view once, when the holder is created; binding reuses them through the
     * getters.
     */
    public class ZoneViewHolder extends RecyclerView.ViewHolder {

        public TextView sendView, shareNumView;
        public LinearLayout imageLayout;
        public TextView messageView;
        public RecyclerView imageRecycler;
        public final LinearLayout shareLayout;
        public TextView monthView;
        public TextView dayView;
        public TextView timeView;
        public View lineTop;
        public View lineBottom;
        public ImageView moreIcon;
        public LinearLayout voiceLayout;
        public TextView voiceTimeView;
        public RelativeLayout videoLayout;
        public ImageFilterView videoCover;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            sendView = itemView.findViewById(R.id.tv_send);
            shareNumView = itemView.findViewById(R.id.tv_shareNum);
            imageLayout = itemView.findViewById(R.id.ll_image_layout);
            messageView = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            monthView = itemView.findViewById(R.id.tv_month);
            dayView = itemView.findViewById(R.id.tv_day);
            timeView = itemView.findViewById(R.id.tv_time);
            lineTop = itemView.findViewById(R.id.v_line);
            lineBottom = itemView.findViewById(R.id.v_line1);
            moreIcon = itemView.findViewById(R.id.iv_more);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceTimeView = itemView.findViewById(R.id.tv_voice_time);
            videoLayout = itemView.findViewById(R.id.rl_video);
            videoCover = itemView.findViewById(R.id.iv_video_cover);
        }

        public TextView getSendView() {
            return sendView;
        }

        public LinearLayout getImageLayout() {
            return imageLayout;
        }

        public RecyclerView getImageRecycler() {
            return imageRecycler;
        }

        public TextView getMessageView() {
            return messageView;
        }

        public TextView getMonthView() {
            return monthView;
        }

        public TextView getDayView() {
            return dayView;
        }

        public View getLineTop() {
            return lineTop;
        }

        public View getLineBottom() {
            return lineBottom;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ImageView getMoreIcon() {
            return moreIcon;
        }

        public LinearLayout getVoiceLayout() {
            return voiceLayout;
        }

        public RelativeLayout getVideoLayout() {
            return videoLayout;
        }
    }

    /**
     * Builds the preview list from the bean's single image field, not from imageList: one entry
     * when image is non-empty, otherwise an empty list, since TextUtils.isEmpty treats null as
     * empty.
     */
    public final List<ImageViewInfo> buildImageInfos(ZoneDynamicBean bean) {
        List<ImageViewInfo> infos = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.image)) {
            ImageViewInfo info = new ImageViewInfo();
            info.setUrl(bean.image);
            infos.add(info);
        }
        return infos;
    }

    public interface MoreClickListener{
        void onClick();
    }
}
