/*
 * Shows a list of tag strings as chips; each bind sets the text and a colour chosen by the vip
 * flag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yuxin.jinyun.R;

import java.util.List;

/**
 * The personality tags of a profile, one chip each. A VIP viewer sees them in the gold VIP style.
 */
public class PersonalityTagAdapter extends RecyclerView.Adapter<PersonalityTagAdapter.TagHolder> {
    private final Context context;
    /**
     * The list is kept by reference, not copied. getData returns the same list, so edits made
     * through it appear once the adapter is refreshed.
     */
    private final List<String> data;
    private boolean vip;

    public PersonalityTagAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

    public void setVip(boolean vip) {
        // This does not redraw; the flag is read in onBindViewHolder, so only rows bound
        // afterwards change colour.
        this.vip = vip;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(context).inflate(R.layout.personality_tag_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        holder.tvTag.setText(data.get(position));
        // Both colours are set on every bind, so a reused chip never keeps the other style.
        holder.tvTag.setTextColor(vip ? Color.parseColor("#E7B267") : Color.parseColor("#666666"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        TagHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
        }
    }
}
