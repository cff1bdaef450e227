/*
 * Binds each nearby-person record into a list row and wires the row's taps to network calls,
 * screens and a host callback. The constructor runs one query on a local DAO database and keeps
 * the first stored user whose States is 1. That user's sex decides, in every row, whether the
 * heart button or the say-hi button shows. The heart tap and the say-hi tap both post the same
 * beckoning request; on code 0 each marks the bean, swaps the row to its chat button if the row
 * still shows that bean, and hands the returned animation address to the listener. setListener
 * must be called before any tap that reaches the listener, because the listener is used without a
 * null check.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import badge.LevelBadgeHelper;
import app.matchui.AuthHelper;
import app.matchui.ActionGuard;
import app.matchui.ImageUtils;
import app.matchui.RechargeDialog;

public class NearbyPeopleAdapter3 extends BaseListAdapter<NearbyPeopleBean.DataBean>{
    public Context context;
    /**
     * Reassigned on every convert call, so after binding this holds the age view of the row bound
     * most recently, not of any particular row.
     */
    public TextView tvAge;
    public TextView tvHeight;
    public UserDataBean userDataBean;
    /**
     * Compared with each record's userid on a row tap to choose between opening the own profile
     * and another user's profile.
     */
    public int currentUserId;
    /**
     * Stays null until setListener is called; voice taps and successful beckon responses call it
     * directly.
     */
    public NearbyActionListener listener;

    public NearbyPeopleAdapter3(List<NearbyPeopleBean.DataBean> data, Context context, int currentUserId) {
        super(data);
        this.context = context;
        this.currentUserId = currentUserId;
        // The helper is closed right after the single query below, so the adapter keeps only the
        // loaded entity and no open database.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, "USER_DATA_BEAN");
        DaoMaster daoMaster = new DaoMaster(databaseHelper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        List<UserDataBean> userDataBeans = daoSession.getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();//查询状态为1的用户数据
        databaseHelper.close();
        // With zero matches userDataBean stays null and every row falls back to the heart button;
        // with several matches only the first one is used.
        if (userDataBeans != null) {
            if (userDataBeans.size() > 0) {
                userDataBean = userDataBeans.get(0);
            }
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.recy_near_home_layout;
    }


    @Override
    public void convert(ViewHolder holder, NearbyPeopleBean.DataBean bean, int position) {
        RoundedImageView head_image_fj = holder.getView(R.id.head_image_fujin);
        TextView tv_name_fj = holder.getView(R.id.tv_name_fj);
        ImageView iv_sexFJ = holder.getView(R.id.iv_sexFJ);
        ImageView iv_guizu = holder.getView(R.id.iv_guizu);
        TextView tv_Xinxi_ziye = holder.getView(R.id.tv_Xinxi_ziye);
        ImageView tvOnlineStatus = holder.getView(R.id.tvOnlineStatus); // 在线状态
        TextView tvAddress = holder.getView(R.id.tvAddress); // 地区
        RelativeLayout rlVoiceSign = holder.getView(R.id.rlVoiceSign); // 语音签名布局
        TextView tvVoiceLength = holder.getView(R.id.tvVoiceLength); // 语音签名时长

        TextView tv_qianming = holder.getView(R.id.tv_qianming); // 个性签名
        LottieAnimationView heart = holder.getView(R.id.animation_view);  // 心动动画
        LinearLayout sayHiLayout = holder.getView(R.id.ll_hi);
        RelativeLayout rlHeart = holder.getView(R.id.rlHeart);  // 心动布局
        LinearLayout ll_recommend = holder.getView(R.id.ll_recommend);  // 标签容器
        ImageView iv_reommend = holder.getView(R.id.iv_reommend);       // 标签图标
        TextView tv_recommend = holder.getView(R.id.tv_recommend);      // 标签文本
        ImageView ivLevel = holder.getView(R.id.iv_level);      // 女神等级
        // 标签
        applyTagStyle(ll_recommend, iv_reommend, tv_recommend, bean.definition);

        // 女神等级
        LevelBadgeHelper.INSTANCE.setLevelImageByName(ivLevel, bean.goddessLevel);

        // vip标识
        ImageView ivVip = holder.getView(R.id.ivVip);
        // getVipMap() and its isVip value are dereferenced directly, so both must be non-null;
        // only the exact string "1" shows the badge, and "0" or "" hide it.
        if (bean.getVipMap().getIsVip().equals("1")){
            ivVip.setVisibility(View.VISIBLE);
        }else {
            ivVip.setVisibility(View.GONE);
        }

        // Example: a stored sex of "2" shows say-hi and hides the heart; "1", any other value, or
        // no stored user shows the heart and hides say-hi.
        if (userDataBean != null) {
            if (userDataBean.getSex().equals("2")) { // 值为2时显示打招呼
                rlHeart.setVisibility(View.GONE);
                sayHiLayout.setVisibility(View.VISIBLE);
            } else {
                rlHeart.setVisibility(View.VISIBLE);
                sayHiLayout.setVisibility(View.GONE);
            }
        } else {
            rlHeart.setVisibility(View.VISIBLE);
            sayHiLayout.setVisibility(View.GONE);
        }
        // The heart animation is reloaded and restarted on every bind and loops, so a recycled row
        // always shows it running.
        heart.setImageAssetsFolder("heart/images/");
        heart.setAnimation("heart/xinDong_btn.json");
        heart.setSpeed(1.0f);
        heart.loop(true);
        heart.playAnimation();
        // This decision overrides the one above: a record that was already beckoned hides both
        // buttons and shows chat. Because rows are recycled, each branch sets every one of these
        // views explicitly.
        if (bean.getIsBeckoning() == 1) { // 已心动，显示聊天
            holder.getView(R.id.rlHeart).setVisibility(View.GONE);
            sayHiLayout.setVisibility(View.GONE);
            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvChat).setVisibility(View.GONE);
            if (userDataBean != null) {
                if (userDataBean.getSex().equals("2")) { // 值为2时显示打招呼
                    rlHeart.setVisibility(View.GONE);
                    sayHiLayout.setVisibility(View.VISIBLE);
                } else {
                    rlHeart.setVisibility(View.VISIBLE);
                    sayHiLayout.setVisibility(View.GONE);
                }
            } else {
                rlHeart.setVisibility(View.VISIBLE);
                sayHiLayout.setVisibility(View.GONE);
            }
        }
        // The lambda captures this bind's bean and holder; sendBeckon later uses the holder's tag
        // to check that the row still shows the same bean.
        sayHiLayout.setOnClickListener(v -> sendBeckon(bean, holder, sayHiLayout, v));
        // The tag marks which bean the row shows now. The async responses compare it by identity
        // before changing views, so a row recycled for another record is left untouched.
        rlHeart.setTag(bean);

        // 点击心动事件
        holder.getView(R.id.rlHeart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick returning true means the tap came too soon after the previous one,
                // and the request is dropped.
                if (AuthHelper.isFastClick()){ // 防止短时间内重复请求接口

                    return;
                }
                // The user id is sent as a string form field; the response body arrives as raw
                // JSON text and is parsed below.
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", bean.getUserid() + "")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                // On code 0 the holder is switched to chat if it still shows this bean.
                                // The current animation is cleared before data.svgaaddress is
                                // played. If "data" is missing, optJSONObject yields null and the
                                // next line throws.
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.optInt("code") == 0) { // 招呼成功
                                        bean.setIsBeckoning(1);
                                        if (holder.getView(R.id.rlHeart).getTag() == bean) {
                                            holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                        }
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        String svgaAddress = data.optString("svgaaddress");
                                        listener.clearAnimation();
                                        listener.playSvga(svgaAddress);
                                    } else if (jsonObject.optInt("code") == 1002) { // 余额不足
                                        RechargeDialog rechargeDialog = new RechargeDialog((Activity) context);
                                        rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                            @Override
                                            public void onPaySuccess() {

                                            }
                                        });
                                        rechargeDialog.getDialog().show();
                                    } else {
                                        // Any other code shows the server's msg text as a short
                                        // toast.
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        });



        // 语音签名时长展示
        if (bean.getVoiceSignature() != null && !bean.getVoiceSignature().equals("")) {
            rlVoiceSign.setVisibility(View.VISIBLE);
            // This plain value is overwritten further down, either with an "s" suffix or with "0".
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds()+"");
        } else {
            rlVoiceSign.setVisibility(View.GONE); //不显示语音签名和签名时长
        }
        // 个性签名
        if (!TextUtils.isEmpty(bean.getQianming())){
            tv_qianming.setVisibility(View.VISIBLE);
            tv_qianming.setText(bean.getQianming());
        }else {
            tv_qianming.setVisibility(View.GONE);
        }

        // 语音播放图片
        ImageView ivVoice = holder.getView(R.id.ivVoice);
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and icon view are passed so the host can animate the icon of the
                // row being played.
                listener.playVoice(position, ivVoice, bean.getVoiceSignature());
            }
        });
        if (TextUtils.isEmpty(bean.getAddress())){
            tvAddress.setText("");
        }else {
            tvAddress.setText(bean.getAddress());
        }
        // Example: "12" shows as "12s"; an empty or null value shows "0" without a suffix.
        if (TextUtils.isEmpty(bean.getVoiceSignatureSeconds())){
            tvVoiceLength.setText("0");
        }else {
            tvVoiceLength.setText(bean.getVoiceSignatureSeconds()+"s");
        }
        // These views are fetched into fields rather than locals.
        tvAge = holder.getView(R.id.tvAge);
        tvHeight = holder.getView(R.id.tvHeight);

        // String concatenation turns a null icon URL into the text "null" before it is handed to
        // the loader.
        ImageUtils.loadImageWithErrorHolder(context, bean.getUsericon() + "", head_image_fj);
        tv_name_fj.setText(bean.getUsernick());
        ImageView ll_real_person = holder.getView(R.id.ll_real_person);
        // 1 selects the male icon, 2 the female icon, and any other value the default icon.
        if (bean.getUsersex() == 1) {
            iv_sexFJ.setImageResource(R.drawable.ic_article_man);
        } else if (bean.getUsersex() == 2) {
            iv_sexFJ.setImageResource(R.drawable.ic_article_woman);
        } else {
            iv_sexFJ.setImageResource(R.drawable.sex_icon_moren);
        }
        // Only isReal 2 shows the real-person mark; every other value hides it.
        if (bean.getIsReal() == 2) { // 是否真人判断，2：是真人
            ll_real_person.setVisibility(View.VISIBLE);
        } else {
            ll_real_person.setVisibility(View.GONE);
        }
        // 是否实名
        if (bean.getStatus() == 1) { // 1：表示实名认证
            holder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }
        // 判断是否在线
        if (bean.getOnlinestatus() == 0) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (bean.getOnlinestatus() == 1) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        }else {
            tvOnlineStatus.setVisibility(View.GONE);
        }

        // The medal image is loaded from the concatenated medal value into the badge view on each
        // bind.
        ImageUtils.loadImageSimple(context, bean.getMedal() + "", iv_guizu);

        if (TextUtils.isEmpty(bean.getAge()+"")){
            tvAge.setText("");
        }else {
            tvAge.setText(bean.getAge() + "岁" );
        }

        // The height text is shown as stored, with no unit added.
        if (TextUtils.isEmpty(bean.getShengao())){
            tvHeight.setText("");
        }else {
            tvHeight.setText(bean.getShengao() + "" );
        }

        // A null or empty occupation clears the text so a recycled row does not keep an old value.
        if (bean.getZhiyename() == null || bean.getZhiyename().equals("")) {
            tv_Xinxi_ziye.setText("");
        } else {
            tv_Xinxi_ziye.setText(bean.getZhiyename() + "");
        }

        holder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The own profile is opened with only the "self" marker; another user's profile
                // also gets that user's id as a string.
                if (bean.getUserid() == currentUserId) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", bean.getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });
        holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is keyed by the record's texcode as a string, with the nickname passed
                // as the second value.
                ChatActivity.openC2CChat(context, bean.getTexcode()+"", bean.getUsernick());

            }
        });

    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(NearbyActionListener listener) {
        // Must be set before any voice tap or successful beckon response, since both use it
        // without a null check.
        this.listener = listener;
    }
    /**
     * Implemented by the host: playVoice plays a voice signature for a row, playSvga plays an
     * effect from an address, and clearAnimation stops the current one.
     */
    public interface NearbyActionListener {
        void playVoice(int position, ImageView ivVoice, String url);
        void playSvga(String svgaUrl);
        void clearAnimation();
    }

    /**
     * 发送招呼的方法
     *
     * @param bean
     */
    private void sendBeckon(NearbyPeopleBean.DataBean bean, ViewHolder holder, LinearLayout sayHiLayout, View v) {
        // When the guard check fails nothing is sent. The cast means the adapter's context must be
        // a FragmentActivity for say-hi taps.
        if (!ActionGuard.checkOneChatComplete((FragmentActivity) context)) {
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", bean.getUserid() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike the heart tap there is no recharge branch here: any code
                            // other than 0 only shows the server's msg.
                            if (jsonObject.optInt("code") == 0) {
                                bean.setIsBeckoning(1);
                                if (holder.getView(R.id.rlHeart).getTag() == bean) {
                                    holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    // Say-hi is hidden too, since this path starts from the say-hi
                                    // button.
                                    sayHiLayout.setVisibility(View.GONE);
                                }
                                // A success response without a data object makes optJSONObject
                                // return null, and the next line then throws.
                                JSONObject data = jsonObject.optJSONObject("data");
                                String svgaAddress = data.optString("svgaaddress");
                                listener.clearAnimation();
                                listener.playSvga(svgaAddress);
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 标签样式设置
     */
    public final void applyTagStyle(LinearLayout container, ImageView tagImg, TextView tagText, String definition) {
        // A null or empty definition hides the container and returns before any styling, so the
        // text keeps whatever it had before.
        if (TextUtils.isEmpty(definition)) {
            container.setVisibility(View.GONE);
            return;
        }

        tagText.setText(definition); // 设置文字
        container.setVisibility(View.VISIBLE);

        int bgRes = 0;
        int imgRes = 0;
        int textColor = 0;

        // The four known labels each select their own background, icon and color, e.g. "玩搭子"
        // selects bg2, ic_tag2 and tag_2. Any other label gets the same style as "小众搭子".
        switch (definition) {
            case "聊搭子":
                bgRes = R.drawable.dynamic_shape_text_tag_bg4;
                imgRes = R.drawable.ic_tag4;
                textColor = context.getResources().getColor(R.color.tag_4);
                break;
            case "玩搭子":
                bgRes = R.drawable.dynamic_shape_text_tag_bg2;
                imgRes = R.drawable.ic_tag2;
                textColor = context.getResources().getColor(R.color.tag_2);
                break;
            case "饭搭子":
                bgRes = R.drawable.dynamic_shape_text_tag_bg3;
                imgRes = R.drawable.ic_tag3;
                textColor = context.getResources().getColor(R.color.tag_3);
                break;
            case "小众搭子":
                bgRes = R.drawable.dynamic_shape_text_tag_bg;
                imgRes = R.drawable.ic_tag1;
                textColor = context.getResources().getColor(R.color.tag_1);
                break;
            default:
                bgRes = R.drawable.dynamic_shape_text_tag_bg;
                imgRes = R.drawable.ic_tag1;
                textColor = context.getResources().getColor(R.color.tag_1);
                break;
        }

        // Background, icon and text color are applied together after the switch, so every shown
        // tag gets all three.
        container.setBackgroundResource(bgRes);
        tagImg.setImageResource(imgRes);
        tagText.setTextColor(textColor);
    }


}
