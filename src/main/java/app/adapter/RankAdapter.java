/*
 * Binds one row of a ranking list: avatar, nickname with medal, sex icon and age colour, a score
 * whose label depends on the ranking type, the rank number, the text signature and an optional
 * voice signature. Tapping the avatar opens the profile screen in self or other mode, chosen by
 * comparing the row's user id with selfUserId. Tapping the voice area passes the row to the
 * registered VoicePlayListener, which handles playback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.yuxin.jinyun.R;

import java.util.List;

import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

public class RankAdapter extends BaseListAdapter<RankBean.DataBean> {
    /**
     * Id of the signed-in user; a row with this id opens the profile in self mode and sends no
     * userid extra.
     */
    public int selfUserId;

    public int getSelfUserId() {
        return selfUserId;
    }

    public Context getContext() {
        return context;
    }

    public Context context;
    public String rankType;
    public List<RankBean.DataBean> items;
    public VoicePlayListener voicePlayListener;

    public RankAdapter(List<RankBean.DataBean> items, String rankType, Context context, int selfUserId) {
        super(items);
        this.context = context;
        this.rankType = rankType;
        this.items = items;
        this.selfUserId = selfUserId;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

    @Override
    public void convert(BaseListAdapter.ViewHolder holder, RankBean.DataBean item, final int position) {
        RoundedImageView iv_head = (RoundedImageView) holder.getView(R.id.head_image_fujin);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name_fj);
        ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sexFJ);
        ImageView medalImage = (ImageView) holder.getView(R.id.iv_guizu);
        TextView tv_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        TextView tv_total = (TextView) holder.getView(R.id.tvTotal);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tvVoiceTime = (TextView) holder.getView(R.id.tvVoiceLength);
        LoginChecker.setMedal(item.getMedal(),tv_name);
        // The rank type string picks the score label and value: "0", "1" and "3" show
        // getTotalMoney, "5" shows getTotalMeiLi, and any other value leaves tv_total as it was.
        if (rankType.equals("0")) {
            tv_total.setText("女神指数:" + items.get(position).getTotalMoney());
        } else if (rankType.equals("1")) {
            tv_total.setText("富豪值:" + items.get(position).getTotalMoney());
        } else if (rankType.equals("3")) {
            tv_total.setText("男神指数:" + items.get(position).getTotalMoney());

        } else if (rankType.equals("5")) {
            tv_total.setText("圈值:" + items.get(position).getTotalMeiLi());
        }
        // The first three ranks are shown elsewhere, so the list starts at rank 4
        int rankIndex = position + 4;
        // Ranks below 10 get a leading zero so they show as two digits: position 0 gives rank 4,
        // shown as "04", and position 6 gives rank 10, shown as "10".
        if (rankIndex >= 10) {
            tv_num.setText(rankIndex + "");
        } else {
            tv_num.setText("0" + rankIndex);

        }
        TextView tv_qianmin = (TextView) holder.getView(R.id.tv_qianming);
        ImageUtils.loadImageWithErrorHolder(context, items.get(position).getPic() + "", iv_head);
        tv_name.setText(items.get(position).getNick() + "");
        // Sex 1 gets the male icon and blue age text; 2 and every other value get the female icon
        // and pink text.
        if (items.get(position).getSex() == 1) {
            iv_sex.setImageResource(R.drawable.icon_user_man);
            tv_age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (items.get(position).getSex() == 2) {
            iv_sex.setImageResource(R.drawable.icon_user_wowen);
            tv_age.setTextColor(Color.parseColor("#FF28AC"));
        } else {
            iv_sex.setImageResource(R.drawable.icon_user_wowen);
            tv_age.setTextColor(Color.parseColor("#FF28AC"));

        }
        ImageUtils.loadImageSimple(context, items.get(position).getMedal() + "", medalImage);
        tv_age.setText("  " + items.get(position).getYearOld());
        // A null or empty signature clears tv_qianmin.
        if (items.get(position).getMySign() != null && !items.get(position).getMySign().equals("")) {
            tv_qianmin.setText(items.get(position).getMySign());
        } else {
            tv_qianmin.setText("");
        }

        // The voice block shows only when a voice signature path is present, with its length in
        // seconds followed by an apostrophe (12 becomes 12'); otherwise it is set to GONE and
        // takes no space.
        if (items.get(position).getVoiceSignature() != null && !"".equals(items.get(position).getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceTime.setText(items.get(position).getVoiceSignatureSeconds() + "'");

        } else {

            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are compared as ints; for another user the id is sent as a string extra
                // named userid.
                if (items.get(position).getUserId() == getSelfUserId()) {
                    getContext().startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));

                } else {
                    getContext().startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                            .putExtra("userid", items.get(position).getUserId() + "").putExtra("isSelfOrOther", "other"));


                }
            }
        });
        holder.getView(R.id.rlVoiceSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is left to the listener set through setVoicePlayListener; the adapter
                // passes the row position, the row's CircleProgressImageView and this item's voice
                // path.
                getVoicePlayListener().onVoicePlay(position, (CircleProgressImageView) holder.getView(R.id.playImg), item.getVoiceSignature());
            }

        });
    }
    public void setVoicePlayListener(VoicePlayListener voicePlayListener) {
        this.voicePlayListener = voicePlayListener;
    }

    /**
     * Callback for voice signature taps, given the adapter position and the row's voice signature
     * path.
     */
    public interface VoicePlayListener {
        void onVoicePlay(int position, CircleProgressImageView playImg, String path);
    }

    public VoicePlayListener getVoicePlayListener() {
        return voicePlayListener;
    }

}
