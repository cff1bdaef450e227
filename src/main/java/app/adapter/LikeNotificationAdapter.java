/*
 * Binds like notifications into the same row layout used for comments, showing the liker's avatar,
 * nickname and time. The like icon is shown and the text line hidden. The thumbnail comes from the
 * first URL of one comma-separated picture string given for the whole list, and tapping a row
 * opens the dynamic detail screen for that like's dynamic id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.matchui.ImageUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.yuxin.jinyun.R;

import java.util.List;

public class LikeNotificationAdapter extends BaseListAdapter<DynamicNotification.DataDTO.DianzanListDTO> {
    public Context context;
    /**
     * Shared by all rows, so every row shows the same thumbnail.
     */
    public String picUrls;

    public LikeNotificationAdapter(List<DynamicNotification.DataDTO.DianzanListDTO> mData, String picUrls, Context context) {
        super(mData);
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicNotification.DataDTO.DianzanListDTO item, int position) {
        RoundedImageView ivIcon = (RoundedImageView) holder.findView(R.id.ivIcon);
        RoundedImageView ivPic = (RoundedImageView) holder.findView(R.id.ivPic);
        TextView tvNickName = (TextView) holder.findView(R.id.tvNickName);
        TextView tvContent = (TextView) holder.findView(R.id.tvContent);
        TextView tvTime = (TextView) holder.findView(R.id.tvTime);
        ImageView ivLick = (ImageView) holder.findView(R.id.ivLick);
        ImageUtils.loadImageWithErrorHolder(context, item.getPic(), ivIcon);
        tvNickName.setText(item.getNick());
        // Because the layout is shared with comments, each bind sets both views: the like icon
        // becomes visible and the content text is removed from layout, since no text is bound for
        // a like.
        ivLick.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        tvTime.setText(item.getCreatetime());
        // An empty or null string leaves ivPic unloaded; otherwise only split[0] is used.
        if (!TextUtils.isEmpty(picUrls)) {
            String[] split = picUrls.split(",");
            ImageUtils.loadImageWithErrorHolder(context, split[0], ivPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", item.getDynamicid() + ""));
            }
        });
    }
}
