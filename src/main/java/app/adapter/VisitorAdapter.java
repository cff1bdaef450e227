/*
 * Binds visitor records into list rows, each record carrying a nested user whose fields fill most
 * of the row. A record with a null user leaves the row's views as an earlier binding set them.
 * fromType selects which medal value decorates the name and which id opens a profile. The heart
 * tap posts the beckoning request and, on success, swaps the row to chat if the row still shows
 * that bean and hands the returned animation address to the listener. Say-hi and voice taps go
 * straight to the listener, which setListener must supply first.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

public class VisitorAdapter extends BaseListAdapter<VisitorBean.DataBean.ListBean> {
    public Context context;
    public int currentUserId;
    /**
     * "1" uses the guest medal and the nested user's id for the profile; "2" uses the record's
     * medal and the record's userid. For other values the medal comes from getMedal, and a tap on
     * another user's row opens nothing.
     */
    public String fromType;
    public VisitorActionListener listener;
    /**
     * True makes the say-hi button visible on rows not yet beckoned; false makes the heart visible
     * instead.
     */
    public boolean showHi;

    public VisitorAdapter(List<VisitorBean.DataBean.ListBean> list, Context context, int currentUserId, String fromType) {
        super(list);
        this.context = context;
        this.currentUserId = currentUserId;
        this.fromType = fromType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_visitor_layout;
    }

    @Override
    public void convert(ViewHolder holder, VisitorBean.DataBean.ListBean bean, final int position) {
        VisitorBean.DataBean.ListBean.UserBean user = bean.getUser();
        if (user != null) {
            RoundedImageView head_image_fujin = holder.getView(R.id.head_image_fujin);
            TextView tv_name_fj = holder.getView(R.id.tv_name_fj); // 昵称

            // "1".equals tolerates a null fromType here, whereas the row tap handler below calls
            // equals on fromType itself.
            if ("1".equals(fromType)) {
                LoginChecker.setMedal(bean.getGustMedal(), tv_name_fj);
            } else {
                LoginChecker.setMedal(bean.getMedal(), tv_name_fj);
            }

            if (bean.getUser() != null) {
                // A null picture skips loading, so a recycled row keeps its previous avatar.
                if (bean.getUser().getPic() != null) {
                    ImageUtils.loadImageWithErrorHolder(context, bean.getUser().getPic() + "", head_image_fujin);
                }
                tv_name_fj.setText(bean.getUser().getNick() + "");
            }

            RelativeLayout rlHeart = holder.getView(R.id.rlHeart);  // 心动布局

            // An already-beckoned record hides both heart and say-hi and offers chat instead.
            if (bean.getIsBeckoning() == 1) { // 已心动，显示聊天
                holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                holder.getView(R.id.ll_hi).setVisibility(View.GONE);
                holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.tvChat).setVisibility(View.GONE);
                if (showHi) {
                    holder.getView(R.id.ll_hi).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.rlHeart).setVisibility(View.VISIBLE);

                }

            }

            // 判断是否为VIP
            if ("1".equals(user.getVipMap().getIsVip())) {
                // The user's VIP map must be non-null; "1".equals tolerates a null isVip value,
                // which hides the badge.
                holder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivVip).setVisibility(View.GONE);
            }


            TextView tv_Xinxi_age = holder.getView(R.id.tv_Xinxi_age);  // 年龄
            TextView tv_Xinxi_ziye = holder.getView(R.id.tv_Xinxi_ziye); // 职业
            TextView tvOnlineStatus = holder.getView(R.id.tvOnlineStatus); // 在线状态
            TextView tvAge = holder.getView(R.id.tvAge);  // 年龄
            TextView tvHeight = holder.getView(R.id.tvHeight);  // 身高
            TextView tvAddress = holder.getView(R.id.tvAddress); // 地区
            RelativeLayout rlVoiceSign = holder.getView(R.id.rlVoiceSign); // 语音签名布局
            TextView tvVoiceLength = holder.getView(R.id.tvVoiceTime); // 语音长度
            TextView tv_qianming = holder.getView(R.id.tv_qianming); //签名
            // 判断是语音签名还是签名
            if (!TextUtils.isEmpty(user.getVoiceSignature())) {
                // A voice signature takes precedence over the text signature; only when it is
                // empty is the text sign considered.
                rlVoiceSign.setVisibility(View.VISIBLE);
                tv_qianming.setVisibility(View.GONE);
                tvVoiceLength.setText(user.getVoiceSignatureSeconds() + "s");
            } else if (bean.getSign() != null && !bean.getSign().equals("")) {
                rlVoiceSign.setVisibility(View.GONE);
                tv_qianming.setVisibility(View.VISIBLE);
                tv_qianming.setText(bean.getSign());
            } else {
                // INVISIBLE rather than GONE keeps the voice layout's space when neither signature
                // exists.
                rlVoiceSign.setVisibility(View.INVISIBLE);
                tv_qianming.setVisibility(View.GONE); //不显示语音签名和签名时长
            }

            // This listener is replaced by the one set further down in the same bind, so taps
            // reach only the later one.
            rlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.playVoice(position, (ImageView) holder.getView(R.id.playImg),"");
                }
            });
            // The occupation is prefixed with a separator so it can sit after the other details;
            // empty or null clears the text.
            if (bean.getUser().getZhiyename() != null && !bean.getUser().getZhiyename().equals("")) {
                tv_Xinxi_ziye.setText("| " + bean.getUser().getZhiyename());
            } else {
                tv_Xinxi_ziye.setText("");
            }
            if (TextUtils.isEmpty(bean.getUser().getAge()+"")){
                tvAge.setText("| 未知");
            }else {
                tvAge.setText("| " +bean.getUser().getAge() +"岁");
            }

            // An empty or null height shows the separator and an "unknown" word instead of a
            // blank.
            if (TextUtils.isEmpty(bean.getUser().getShengao())){
                tvHeight.setText("| 未知");
            }else {
                tvHeight.setText("| " +bean.getUser().getShengao());
            }
            if (TextUtils.isEmpty(bean.getUser().getAddress())){
                tvAddress.setText("未知");
            }else {
                tvAddress.setText(bean.getUser().getAddress());
            }
            // The raw age goes into this colored field, while tvAge above carries the separated
            // form.
            tv_Xinxi_age.setText(bean.getUser().getAge() + "");
            ImageView iv_Sex = holder.getView(R.id.iv_Sex);
            ImageView iv_shimingRZ = holder.getView(R.id.iv_shimingRZ);

            // Sex 1 selects male icons and a blue age color, 2 female icons and pink; any other
            // value sets the default sex icon and pink but leaves the verification icon image
            // unchanged.
            if (bean.getUser().getSex() == 1) {
                iv_Sex.setImageResource(R.drawable.man_icon);
                iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_man);
                tv_Xinxi_age.setTextColor(Color.parseColor("#01C1FF"));
            } else if (bean.getUser().getSex() == 2) {
                iv_Sex.setImageResource(R.drawable.girl_icon);
                iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_women);
                tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
            } else {
                iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                tv_Xinxi_age.setTextColor(Color.parseColor("#FF28AC"));
            }
            // 是否实名判断，1：已经实名
            if (user.getStatus() == 1) {
                holder.getView(R.id.iv_shimingRZ).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_shimingRZ).setVisibility(View.GONE);
            }

            // 是否在线
            switch (user.getOnlinestatus()) {
                // Status 0 and status 1 both show the online text; 2 hides it; any other value
                // leaves the view as a previous binding set it.
                case 0:
                case 1:
                    tvOnlineStatus.setVisibility(View.VISIBLE);
                    tvOnlineStatus.setText("● 在线");
                    break;
                case 2:
                    tvOnlineStatus.setVisibility(View.GONE);
                    break;
            }

            // The bean is stored as the tag so the async response below can tell whether this row
            // still shows the same record.
            holder.getView(R.id.rlHeart).setTag(bean);
            holder.getView(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = new HttpParams();
                    // The request sends the nested user's id, not the record's own userid.
                    params.put("userid", bean.getUser().getId() + "");
                    PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift);
                    request.params(params).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Success needs both code 0 and a non-empty data field; anything
                                // else only shows the server's msg.
                                if (jsonObject.optInt("code") == 0 && !TextUtils.isEmpty(jsonObject.optString("data"))) {
                                    if (holder.getView(R.id.rlHeart).getTag() == bean) {
                                        holder.getView(R.id.ll_hi).setVisibility(View.GONE);
                                        holder.getView(R.id.rlHeart).setVisibility(View.GONE);  // 心动布局
                                        holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);  // 打开聊天
                                    }
                                    JSONObject optJSONObject = jsonObject.optJSONObject("data");
                                    String svgaAddress = optJSONObject.optString("svgaaddress");   // 心动特效
                                    // Marking the bean makes later rebinds show chat for this
                                    // record.
                                    bean.setIsBeckoning(1);
                                    // Only playSvga is called here; no clearAnimation step runs
                                    // before it.
                                    listener.playSvga(svgaAddress);

                                } else {
                                    ToastUtils.showToast(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });

            holder.getView(R.id.ll_hi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host receives the nested user and the row position and handles the
                    // greeting itself.
                    listener.sayHi(user, position);

                }
            });

            // 语音签名点击事件
            rlVoiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The voice URL comes from the nested user, and the play icon passed is
                    // ivVoice.
                    listener.playVoice(position, (ImageView) holder.getView(R.id.ivVoice), bean.getUser().getVoiceSignature());
                }
            });

            holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat is keyed by the nested user's tengxuncode as a string, with the
                    // nickname passed as the second value.
                    ChatActivity.openC2CChat(context, bean.getUser().getTengxuncode()+"", bean.getUser().getNick());
                }
            });


            holder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the own row opens the self profile whatever fromType is; fromType
                    // must be non-null for other users' rows, since equals is called on it.
                    if (bean.getUser().getId() == currentUserId) {
                        context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                    } else if (fromType.equals("1")) {
                        context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", bean.getUser().getId() + "").putExtra("isSelfOrOther", "other"));
                    } else if (fromType.equals("2")) {
                        context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", bean.getUserid() + "").putExtra("isSelfOrOther", "other"));
                    }

                }
            });

        }


    }
    /**
     * 设置回调监听
     */
    public void setListener(VisitorActionListener listener) {
        // Must be set before binding rows that can be tapped, since every handler uses it without
        // a null check.
        this.listener = listener;
    }
    /**
     * Implemented by the host: playVoice plays a voice signature for a row, sayHi sends a greeting
     * to a user, and playSvga plays an effect from an address.
     */
    public interface VisitorActionListener {
        void playVoice(int position, ImageView imageView, String url);
        void sayHi(VisitorBean.DataBean.ListBean.UserBean bean, int position);
        void playSvga(String plugurl);
    }
}
