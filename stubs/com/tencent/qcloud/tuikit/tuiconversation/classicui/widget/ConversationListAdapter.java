// Stand-in for Tencent TUIKit (TUIConversation, the app's fork): the conversation rows (name, last
// message, unread count), with the fork's long-press highlight state (isClick, current position).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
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

    /** The kit's one-line preview of a message. */
    static String preview(V2TIMMessage message) {
        if (message == null) {
            return "";
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            default:
                return "[自定义消息]";
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.BLACK);
        TextView last = new TextView(parent.getContext());
        last.setTextColor(Color.GRAY);
        last.setSingleLine(true);
        texts.addView(name);
        texts.addView(last);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(parent.getContext());
        unread.setTextColor(Color.WHITE);
        unread.setBackgroundColor(Color.RED);
        unread.setPadding(padding / 3, 0, padding / 3, 0);
        row.addView(unread);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** The row's views: name, last message, unread count. */
    public static TextView[] rowTexts(View row) {
        LinearLayout texts = (LinearLayout) ((LinearLayout) row).getChildAt(0);
        return new TextView[]{(TextView) texts.getChildAt(0), (TextView) texts.getChildAt(1),
                (TextView) ((LinearLayout) row).getChildAt(1)};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        View row = holder.itemView;
        TextView[] texts = rowTexts(row);
        texts[0].setText(info.getShowName() != null ? info.getShowName() : info.getTitle());
        texts[1].setText(preview(info.getLastMessage()));
        texts[2].setText(String.valueOf(info.getUnRead()));
        texts[2].setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        row.setBackgroundColor(click && position == currentPosition ? Color.LTGRAY : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            if (listener != null) {
                // This adapter does not override getItemViewType, so viewType is always 0; the
                // kit's adapter gives different types to its different kinds of row.
                listener.onItemClick(v, getItemViewType(position), info);
            }
        });
        row.setOnLongClickListener(v -> {
            currentPosition = position;
            click = true;
            notifyItemChanged(currentPosition);
            if (listener != null) {
                listener.onItemLongClick(v, info);
            }
            return true;
        });
    }
}
