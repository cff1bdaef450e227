/*
 * Fills team member rows for a BaseListAdapter from MyTeamDataBean.DataDTO items. convert sets the
 * avatar, medal, nickname with VIP styling, sex icon and age colour, signature, real-person flag
 * and voice signature, then wires clicks. Voice taps go to the VoicePlayListener given through
 * setListener. Row taps open PersonalDetailsActivity as self or other, depending on the "userId"
 * stored in SharedPreferences.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.util.List;

public class TeamMemberAdapter extends BaseListAdapter<MyTeamDataBean.DataDTO> {

    public VoicePlayListener listener;
    public Context context;

    public TeamMemberAdapter(List<MyTeamDataBean.DataDTO> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_mystamview_item;
    }

    @Override
    public void convert(ViewHolder holder, MyTeamDataBean.DataDTO item, int position) {
        ImageView imgHead = (ImageView) holder.getView(R.id.image_heard);
        ImageUtils.loadImageWithPlaceholder(context, item.getPic() + "", imgHead);
        // 头像右下角男女性别标志
        ImageView ivSexFJ = (ImageView) holder.getView(R.id.iv_sexFJ);
        // 贵族徽章
        ImageView ivGuiZu = (ImageView) holder.getView(R.id.iv_guizu);
        // 用户昵称
        TextView tv_text_account = (TextView) holder.getView(R.id.tv_text_account);
        // 用户年龄
        TextView tv_Xinxi_age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        tv_text_account.setText(item.getNick() + "");
        // VOICE
        TextView tvVoiceLength = (TextView) holder.getView(R.id.tvVoiceLength);
        // 个性签名文字
        TextView signatureText = (TextView) holder.getView(R.id.tv_CreatTime);
        ImageUtils.loadImageSimple(context, item.getMedal() + "", ivGuiZu);
        LoginChecker.applyVipStyle(item.getIsVip(), tv_text_account);
        LoginChecker.applyVipIcon(item.getIsVip(), (ImageView) holder.getView(R.id.ivVip));

        // Sex 1 gets the male icon and blue age text. 2 and every other value get the female icon
        // and pink.
        if (item.getSex() == 1) {
            ivSexFJ.setImageResource(R.drawable.icon_user_man);
            tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (item.getSex() == 2) {
            ivSexFJ.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        } else {
            ivSexFJ.setImageResource(R.drawable.icon_user_wowen);
            tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
        }

        // A null or empty sign clears the signature text.
        if (item.getSign() != null && !"".equals(item.getSign())) {
            signatureText.setText(item.getSign());
        } else {
            signatureText.setText("");
        }

        // 是否真人
        if (item.getIsReal() != null) {
            if (item.getIsReal() == 2) {
                holder.getView(R.id.llIsReal).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.llIsReal).setVisibility(View.GONE);
            }
        }
        holder.getView(R.id.playImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time without a null check, so setListener must be
                // called before voice icons are tapped.
                listener.onVoicePlay(position, (CircleProgressImageView) holder.getView(R.id.playImg), item.getVoiceSignature());
            }
        });
        Glide.with(context).load(item.getMedal()).into( (ImageView) holder.getView(R.id.iv_guizu));

        // The length is shown with a trailing apostrophe; for example, 5 becomes "5'".
        if (item.getVoiceSignature() != null && !"".equals(item.getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(item.getVoiceSignatureSeconds() + "'");
        } else {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }
        // Read on every bind, defaulting to 0 when no id is stored.
        int userId = SharedPreferencesUtils.getInt(context, "userId", 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's getUserId is compared with the stored id. Only other users' rows pass
                // getUserId as the "userid" extra.
                if ((item.getUserId() + "").equals(userId + "")) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", item.getUserId() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });
    }

    public void setListener(VoicePlayListener listener) {
        this.listener = listener;
    }

    public interface VoicePlayListener {
        void onVoicePlay(int pos, CircleProgressImageView voicePlay, String voiceUrl);
    }
}
