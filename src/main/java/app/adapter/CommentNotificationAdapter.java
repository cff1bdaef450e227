/*
 * Binds comment notifications into rows of a shared notification layout. Each row shows the
 * commenter's avatar, nickname, comment text and time, plus a thumbnail taken from one picture
 * string supplied for the whole list. Tapping a row opens the dynamic detail screen for that
 * item's dynamic id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.matchui.ImageUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.yuxin.jinyun.R;

import java.util.List;

public class CommentNotificationAdapter extends BaseListAdapter<DynamicNotification.DataDTO.CommentListDTO> {
    public Context context;
    /**
     * Comma-separated picture URLs shared by every row; only the first entry is ever shown.
     */
    public String picUrls;

    public CommentNotificationAdapter(List<DynamicNotification.DataDTO.CommentListDTO> mData, String picUrls, Context context) {
        super(mData);
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notification_recycler_layout;
    }

    @Override
    public void convert(ViewHolder holder, final DynamicNotification.DataDTO.CommentListDTO item, int position) {
        RoundedImageView ivIcon = (RoundedImageView) holder.findView(R.id.ivIcon);
        RoundedImageView ivPic = (RoundedImageView) holder.findView(R.id.ivPic);
        TextView tvNickName = (TextView) holder.findView(R.id.tvNickName);
        TextView tvTime = (TextView) holder.findView(R.id.tvTime);
        ImageUtils.loadImageWithErrorHolder(context, item.getPic(), ivIcon);
        tvNickName.setText(item.getNick());
        TextView tvContent = (TextView) holder.findView(R.id.tvContent);
        tvContent.setText(item.getNeirong());
        tvTime.setText(item.getCreatetime());
        // For "a.jpg,b.jpg" the split gives two entries and every row's ivPic loads "a.jpg"; an
        // empty or null string loads nothing.
        if (!TextUtils.isEmpty(picUrls)) {
            String[] split = picUrls.split(",");
            ImageUtils.loadImageWithErrorHolder(context, split[0], ivPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String under the "dongtaiId" extra, made by concatenating
                // it with an empty string.
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", item.getDynamicid() + ""));
            }
        });
    }
}
