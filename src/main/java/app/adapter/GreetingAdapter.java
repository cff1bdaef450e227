/*
 * Shows a fixed list of greeting slots, each with a numbered label, a summary of what the slot
 * holds and four buttons. onBindViewHolder picks the summary from content and sayType and wires
 * the buttons. editText and post never change items: they only publish a GreetingBean carrying the
 * row index on the default EventBus. For a row to change, items has to be updated from outside,
 * through the public field or the list passed in, and the adapter refreshed.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.yuxin.jinyun.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The greeting rows (text, image or voice). A row's buttons post a GreetingBean on EventBus: a
 * typed text comes back with isOpenPic false and replaces the row; the image and voice buttons
 * post isOpenPic true with sayType 2 or 3, and the screen opens the picker or the recorder.
 */
public class GreetingAdapter extends RecyclerView.Adapter<GreetingAdapter.GreetingHolder> {
    private final Context context;
    public List<GreetingBean> items;

    public GreetingAdapter(Context context, List<GreetingBean> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. A given
        // list is kept by reference, so later edits to it show on the next refresh.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public GreetingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GreetingHolder(LayoutInflater.from(context).inflate(R.layout.greeting_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GreetingHolder holder, int position) {
        GreetingBean bean = items.get(position);
        // Labels count from 1: position 0 is labelled greeting 1, and position 4 is labelled
        // greeting 5.
        holder.tvIndex.setText("招呼" + (position + 1));
        // Holders are reused, so the image is hidden on every bind and shown again only for a
        // filled image slot.
        holder.ivImage.setVisibility(View.GONE);
        // Empty content wins over sayType: an image slot with no content shows the unset label and
        // no picture.
        if (bean.content == null || bean.content.isEmpty()) {
            holder.tvContent.setText("未设置");
        } else if (bean.sayType == 2) {
            holder.tvContent.setText("图片");
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.content).into(holder.ivImage);
        } else if (bean.sayType == 3) {
            holder.tvContent.setText("语音 " + bean.size + "秒");
        } else {
            // Any other sayType, text slots included, shows the content itself.
            holder.tvContent.setText(bean.content);
        }
        // Listeners are set again on each bind and read the adapter position when clicked, so a
        // row that has moved since binding still reports its current index.
        holder.tvText.setOnClickListener(v -> editText(holder.getAdapterPosition()));
        holder.tvImage.setOnClickListener(v -> post(holder.getAdapterPosition(), 2, true));
        holder.tvVoice.setOnClickListener(v -> post(holder.getAdapterPosition(), 3, true));
        holder.tvDelete.setOnClickListener(v -> post(holder.getAdapterPosition(), 0, false));
    }

    private void editText(int index) {
        EditText input = new EditText(context);
        GreetingBean old = items.get(index);
        // The old content is filled in only for a text slot, so an image or voice slot opens an
        // empty editor.
        if (old.sayType == 1) input.setText(old.content);
        new AlertDialog.Builder(context)
                .setTitle("文字招呼")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    // The input is trimmed, so whitespace alone yields an empty content, which a
                    // later bind shows as unset.
                    GreetingBean bean = new GreetingBean(1, input.getText().toString().trim());
                    bean.index = index;
                    EventBus.getDefault().post(bean);
                })
                .show();
    }

    /** isOpenPic false with sayType 0 clears the row. */
    private void post(int index, int sayType, boolean isOpenPic) {
        GreetingBean bean = new GreetingBean();
        bean.sayType = sayType;
        bean.index = index;
        bean.isOpenPic = isOpenPic;
        EventBus.getDefault().post(bean);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GreetingHolder extends RecyclerView.ViewHolder {
        final TextView tvIndex, tvContent, tvText, tvImage, tvVoice, tvDelete;
        final ImageView ivImage;

        GreetingHolder(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvText = itemView.findViewById(R.id.tvText);
            tvImage = itemView.findViewById(R.id.tvImage);
            tvVoice = itemView.findViewById(R.id.tvVoice);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
