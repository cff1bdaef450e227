/*
 * Lists video-match rooms from the public list, one row per entry. Each bind sets the same title,
 * the room id, a rank badge chosen by position, and a match button. The button passes the bound
 * position and entry to the listener when one is set.
 */
package app.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.MatchListBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;

import app.binding.ItemMatchListBinding;

/**
 * The open video-match rooms; the match button of a row hands its room to the listener.
 */
public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchHolder> {
    /**
     * Callers fill this list directly; the adapter never notifies, and getItemCount just reads its
     * size.
     */
    public final ArrayList<MatchListBean> list = new ArrayList<>();
    private MatchItemListener listener;

    public interface MatchItemListener {
        void onItemClick(int position, MatchListBean bean);
    }

    public void setListener(MatchItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchHolder(ItemMatchListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, int position) {
        ItemMatchListBinding b = holder.binding;
        MatchListBean bean = list.get(position);
        // fromHtml renders the font tag, so only the word for video is drawn in the given colour.
        b.tvMatchTitle.setText(Html.fromHtml("用户发起<font color='#FFE311'>视频</font>匹配"));
        b.tvIncome.setText("房间 " + bean.roomId);
        // The first three rows carry a rank badge.
        b.ivRank.setVisibility(View.VISIBLE);
        if (position == 0) {
            b.ivRank.setImageResource(R.drawable.ic_qd_first);
        } else if (position == 1) {
            b.ivRank.setImageResource(R.drawable.ic_qd_second);
        } else if (position == 2) {
            b.ivRank.setImageResource(R.drawable.ic_qd_third);
        } else {
            b.ivRank.setVisibility(View.GONE);
        }
        // position and bean are captured at bind time, but the listener is looked up at click
        // time, so a listener set after binding still receives clicks.
        b.btnMatch.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        final ItemMatchListBinding binding;

        MatchHolder(ItemMatchListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
