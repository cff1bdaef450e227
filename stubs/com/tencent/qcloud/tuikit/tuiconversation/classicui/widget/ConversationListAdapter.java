// Stand-in for Tencent TUIKit (TUIConversation, the app's fork): the conversation rows, one
// text line each, with the fork's long-press highlight state (isClick, current position).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private boolean click;
    private int currentPosition = -1;
    private boolean enableLongClickSelect = true;

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public void onDataSourceChanged(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onConversationChanged(dataSource);
        }
    }

    /** Whether a row is highlighted by a long press. */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isEnableLongClickSelect() {
        return enableLongClickSelect;
    }

    public void setEnableLongClickSelect(boolean enableLongClickSelect) {
        this.enableLongClickSelect = enableLongClickSelect;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(info.getShowName() != null ? info.getShowName() : info.getTitle());
        row.setBackgroundColor(click && position == currentPosition ? Color.LTGRAY : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, getItemViewType(holder.getAdapterPosition()), info);
            }
        });
        row.setOnLongClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            click = true;
            notifyItemChanged(currentPosition);
            if (listener != null) {
                listener.onItemLongClick(v, info);
            }
            return true;
        });
    }
}
