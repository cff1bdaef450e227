/*
 * Binds a video wall list. Each row stores its video URL on the holder and its position as the
 * item view's tag; playback is not started here, and PlayerView is exposed on the holder. Hi and
 * video taps are forwarded to VideoActionListener when one is set. setVideos copies the given list
 * into the adapter's own list and redraws everything. addVideos appends and notifies only the new
 * range; for example, 10 existing plus 5 new inserts at index 10 with count 5.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.VideoWallBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

public class VideoWallAdapter3 extends RecyclerView.Adapter<VideoWallAdapter3.VideoViewHolder> {

    public Context context;
    public List<VideoWallBean> videos = new ArrayList<>();
    public VideoActionListener listener;

    public VideoWallAdapter3(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_tt, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Looks up the video by the position captured at bind time and does nothing if no listener is
     * set.
     */
    private void handleHiClick(int position, View v) {
        if (listener != null) {
            listener.onHiClick(videos.get(position));
        }
    }

    private void handleVideoClick(int position, View v) {
        if (listener != null) {
            listener.onVideoClick(videos.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // The URL and tag let code that holds only a holder or view find which video and index it
        // shows.
        holder.videoUrl = videos.get(position).getVideo();
        holder.itemView.setTag(position);

        holder.hiLayout.setOnClickListener(v -> handleHiClick(position, v));
        holder.videoLayout.setOnClickListener(v -> handleVideoClick(position, v));
    }

    public VideoWallBean getVideoAt(int position) {
        return videos.get(position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Clears and copies rather than keeping the caller's list, so later changes to the argument do
     * not reach the adapter.
     */
    public void setVideos(List<VideoWallBean> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public void addVideos(List<VideoWallBean> videos) {
        int preSize = this.videos.size();
        this.videos.addAll(videos);
        notifyItemRangeInserted(preSize, videos.size());
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout hiLayout, videoLayout;
        public PlayerView playerView;
        public String videoUrl;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.video_view);
            hiLayout = itemView.findViewById(R.id.ll_hi);
            videoLayout = itemView.findViewById(R.id.ll_video);
        }
    }

    public interface VideoActionListener {
        void onVideoClick(VideoWallBean video);
        void onHiClick(VideoWallBean video);
    }
}
