/*
 * Pages a list of video wall cards through a PagerAdapter, reusing the views of pages that were
 * torn down. destroyItem detaches a page and parks it in recycledViews. instantiateItem takes the
 * earliest parked view back out before inflating a new card, and finds its holder through the view
 * tag. Each bind shows or hides the voice signature row, restarts the pulsing scale animation on
 * the video area, and wires both taps to the optional listener with the bean at that position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.bean.VideoWallBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

public class VideoWallAdapter4 extends PagerAdapter {

    /**
     * May be null, in which case getCount reports zero pages.
     */
    public List<VideoWallBean> videos;
    /**
     * Pages removed by destroyItem, reused first-in first-out by instantiateItem.
     */
    public List<View> recycledViews = new ArrayList<>();
    /**
     * Optional; while null, video and voice taps do nothing.
     */
    public VideoWallListener listener;

    public VideoWallAdapter4(List<VideoWallBean> videos) {
        this.videos = videos;
    }

    public VideoWallBean getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        View view;
        // 优先复用已回收的页面
        if (recycledViews.size() > 0) {
            // Index 0 holds the page detached earliest, so views are reused in the order they were
            // removed.
            view = recycledViews.get(0);
            recycledViews.remove(0);
        } else {
            view = null;
        }
        final VideoWallHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.card_video_wall, container, false);
            holder = new VideoWallHolder(view);
        } else {
            // The holder constructor stored itself as the view tag, so a reused view gets back its
            // bound children without new lookups.
            holder = (VideoWallHolder) view.getTag();
        }
        holder.position = position;
        VideoWallBean videoWallBean = videos.get(position);
        if (TextUtils.isEmpty(videoWallBean.getVoiceSignature())) {
            holder.voiceSignLayout.setVisibility(View.GONE);
        } else {
            holder.voiceSignLayout.setVisibility(View.VISIBLE);
            holder.voiceLengthText.setText(videoWallBean.getVoiceSignatureSeconds());
        }
        holder.videoLayout.setOnClickListener(v -> onVideoClick(position, v));
        // Each bind reloads the start icon, which resets any icon the listener changed during an
        // earlier bind of this view.
        Glide.with(context).load(R.drawable.home_voice_start).into(holder.voiceIcon);
        holder.voiceSignLayout.setOnClickListener(v -> onVoiceClick(position, holder, v));
        playPulseAnimation(holder.videoLayout);
        container.addView(view);
        return view;
    }

    private void onVideoClick(int position, View view) {
        if (listener != null) {
            listener.onVideoClick(videos.get(position));
        }
    }

    private void onVoiceClick(int position, VideoWallHolder holder, View view) {
        if (listener != null) {
            // The icon view is passed along so the listener can update it.
            listener.onVoiceClick(videos.get(position), holder.voiceIcon);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }

    public static class VideoWallHolder {

        public LinearLayout videoLayout;
        public FrameLayout frameLayout;
        public RelativeLayout voiceSignLayout;
        public ImageView voiceIcon;
        public TextView voiceLengthText;
        public int position;

        public VideoWallHolder(View view) {
            videoLayout = (LinearLayout) view.findViewById(R.id.ll_video);
            frameLayout = (FrameLayout) view.findViewById(R.id.fl_video);
            voiceSignLayout = (RelativeLayout) view.findViewById(R.id.rlVoiceSign);
            voiceIcon = (ImageView) view.findViewById(R.id.ivVoice);
            voiceLengthText = (TextView) view.findViewById(R.id.tvVoiceLength);
            // Stored as the tag so instantiateItem can recover it when the view is reused.
            view.setTag(this);
        }
    }

    public static void playPulseAnimation(View target) {
        Animation animation = new ScaleAnimation(
                0.8f, 0.9f, // x轴从80%缩放到90%
                0.8f, 0.9f, // y轴从80%缩放到90%
                Animation.RELATIVE_TO_SELF, 0.5f, // x轴缩放中心為自身
                Animation.RELATIVE_TO_SELF, 0.5f // y轴缩放中心為自身
        );
        animation.setDuration(500); // 动画时长500ms
        animation.setFillAfter(true); // 停止在当前状态
        animation.setRepeatMode(Animation.REVERSE); // 反向重复，例如从0.8到0.9，再从0.9到0.8
        animation.setRepeatCount(Animation.INFINITE); // 无限次重复

        // With REVERSE and INFINITE, one 500 ms grow and one 500 ms shrink make a 1000 ms cycle
        // that never stops. The set is started with a shared interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        if (target != null) {
            target.startAnimation(animationSet);
        }
    }


    /**
     * Implemented by the host to react to taps on a card's video area or voice row.
     */
    public interface VideoWallListener {
        void onVideoClick(VideoWallBean videoWallBean);

        void onVoiceClick(VideoWallBean videoWallBean, ImageView voiceIcon);
    }
}
