/*
 * Shows VIP privilege entries, each as an icon, a title and a description. setData swaps in the
 * list, and onBindViewHolder resolves each icon from its name at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.VipPrivilegeBean;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP privileges grid: icon (a drawable named by the config), title and description.
 */
public class VipPrivilegeAdapter extends RecyclerView.Adapter<VipPrivilegeAdapter.PrivilegeHolder> {
    /**
     * Starts empty, so the grid has no items until setData is called.
     */
    private List<VipPrivilegeBean> data = new ArrayList<>();

    public void setData(List<VipPrivilegeBean> data) {
        // A null list becomes an empty one. The list is only swapped, with no redraw, so rows
        // change once the adapter is refreshed.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public PrivilegeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_privilege_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrivilegeHolder holder, int position) {
        VipPrivilegeBean bean = data.get(position);
        Context context = holder.itemView.getContext();
        // getIdentifier looks up a drawable by name in the app's own package and returns 0 when
        // none has that name. A null name skips the lookup and also gives 0.
        int icon = bean.icon == null ? 0 : context.getResources().getIdentifier(bean.icon, "drawable", context.getPackageName());
        if (icon != 0) {
            holder.ivIcon.setImageResource(icon);
        } else {
            // A reused holder could still show an earlier icon, so the image is cleared when no
            // icon is found.
            holder.ivIcon.setImageDrawable(null);
        }
        holder.tvTitle.setText(bean.title);
        holder.tvContent.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PrivilegeHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvContent;

        PrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
