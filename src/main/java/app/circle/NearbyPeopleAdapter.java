/*
 * Renders each nearby-person row and sends the beckon request from its Hi or heart button. The
 * constructor loads one stored user from the local database; convert then uses that user's sex and
 * the row's isBeckoning flag to choose between a Hi button, a heart button and a chat button. Both
 * Hi and heart post APP_beckoningGift. On code 0 the row's bean is marked as beckoned, the row
 * switches to chat if it still shows that bean, and the listener is told to stop and then play the
 * heart animation. Voice playback is also handed to the listener, which must be set before taps
 * arrive.
 */
package app.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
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

import app.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import app.matchui.ImageUtils;
import app.matchui.RechargeDialog;
import app.matchui.AuthHelper;

/**
 * 附近人列表适配器
 * 职责：
 *  - 渲染附近人 RecyclerView 条目（头像、昵称、信息、Hi/Heart按钮等）
 *  - 处理“Hi/Beckoning”赠送逻辑与打开会话页面
 *  - 透过 NearbyActionListener 回调到外部来执行播放语音、心动动画等与UI容器相关的行为
 *
 * 列表数据：NearbyPeopleBean.DataBean
 */
public class NearbyPeopleAdapter extends BaseListAdapter<NearbyPeopleBean.DataBean>{

    /**
     * The first stored UserDataBean whose States equals 1, or null when none exists; a null user
     * makes every row offer the heart rather than Hi.
     */
    public UserDataBean currentUser;
    /**
     * Called from click handlers and network callbacks without a null check, so setListener must
     * run first.
     */
    public NearbyActionListener listener;

    /**
     * Reassigned on each convert, so these point at the age and height views of the most recently
     * bound row.
     */
    public  TextView tvAge;
    public  TextView tvHeight;

    /**
     * Callbacks for work handled by the hosting screen: voice playback and the heart animation.
     */
    public interface NearbyActionListener {
        void playVoice(int position, ImageView voiceImage, String voiceUrl);


        // Hi / Beckoning
        void stopHeartAnimation();
        void playHeartAnimation(String svgUrl);

    }


    /**
     * Compared with each row's userid to decide whether a tap opens the profile in self or other
     * mode.
     */
    public  int myUserId;
    public Context context;

    public NearbyPeopleAdapter(List<NearbyPeopleBean.DataBean> data, Context context, int myUserId) {
        super(data);
        this.context=context;
        this.myUserId=myUserId;
        // The database is opened, queried and closed inside the constructor, so currentUser is a
        // snapshot taken at construction and later changes to the stored user do not reach this
        // adapter.
        SQLiteOpenHelper devOpenHelper = new DatabaseHelper(context, "USER_DATA_BEAN");
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        List<UserDataBean> list = daoMaster.newSession().getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        devOpenHelper.close();
        // If several rows have States 1, only the first is used.
        if (list != null && list.size() > 0) {
            currentUser = list.get(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_recy_near_home_layout_cssj;
    }

    @Override
    public void convert(ViewHolder holder, NearbyPeopleBean.DataBean dataBean, int position) {
        RoundedImageView headImage = holder.getView(R.id.head_image_fujin);
        TextView tvName = holder.getView(R.id.tv_name_fj);
        ImageView ivSex = holder.getView(R.id.iv_sexFJ);
        ImageView ivGz = holder.getView(R.id.iv_guizu);
        TextView tvZiYe = holder.getView(R.id.tv_Xinxi_ziye);
        ImageView tvOnlineStatus = holder.getView(R.id.tvOnlineStatus);

        TextView addressText = holder.getView(R.id.tvAddress);
        RelativeLayout rlVoiceSign = holder.getView(R.id.rlVoiceSign);
        TextView tvVoiceLength = holder.getView(R.id.tvVoiceLength);

        TextView signature = holder.getView(R.id.text_signature);
        TextView tvQianming = holder.getView(R.id.tv_qianming);
        LottieAnimationView animation_view = holder.getView(R.id.animation_view);
        LinearLayout llHi = holder.getView(R.id.ll_hi);
        RelativeLayout rlHeart = holder.getView(R.id.rlHeart);
        LinearLayout llReommend = holder.getView(R.id.ll_recommend);
        ImageView ivReommend = holder.getView(R.id.iv_reommend);
        ImageView imageAudio = holder.getView(R.id.image_audio);
        TextView tvReommend = holder.getView(R.id.tv_recommend);
        // The recommend block depends only on the definition text; see bindRecommend.
        bindRecommend(llReommend, ivReommend, tvReommend,dataBean.definition);
        // Only an isVip of "1" shows the badge; getVipMap() must be non-null here.
        if (dataBean.getVipMap().getIsVip().equals("1")) {
            holder.getView(R.id.ivVip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivVip).setVisibility(View.GONE);
        }
        // A current user whose sex is "2" gets the Hi button; any other sex, or no user at
        // all, gets the heart.
        boolean hiShow= currentUser != null&&currentUser.getSex().equals("2");
        // 显示Hi还是Heart
        if (hiShow) {
            rlHeart.setVisibility(View.GONE);
            llHi.setVisibility(View.VISIBLE);
        } else {
            rlHeart.setVisibility(View.VISIBLE);
            llHi.setVisibility(View.GONE);
        }
        //心动按钮动画
        //设置动画目录文件
        animation_view.setImageAssetsFolder("heart/images/");
        //装载需要显示的动画
        animation_view.setAnimation("heart/xinDong_btn.json");
        //设置动画播放速度
        animation_view.setSpeed(1);
        //让动画循环播放
        animation_view.loop(true);
        //开始播放动画
        animation_view.playAnimation();
        // A bean that is already beckoned hides both Hi and heart and shows the chat entry;
        // otherwise chat is hidden and the Hi/heart choice is applied again, which also resets
        // recycled rows.
        if (dataBean.getIsBeckoning() == 1) {
            holder.getView(R.id.rlHeart).setVisibility(View.GONE);
            llHi.setVisibility(View.GONE);
            holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvChat).setVisibility(View.GONE);
            if (currentUser != null&&currentUser.getSex().equals("2")) {
                rlHeart.setVisibility(View.GONE);
                llHi.setVisibility(View.VISIBLE);
            } else {
                rlHeart.setVisibility(View.VISIBLE);
                llHi.setVisibility(View.GONE);
            }
        }
        // 打招呼按钮
        llHi.setOnClickListener(v -> sendBeckon(dataBean,holder, llHi, v));
        // Tagging the heart with its bean lets the async callbacks check that this holder still
        // shows the same person before changing its views, because the holder can be rebound while
        // the request is in flight.
        rlHeart.setTag(dataBean);
        //给他
        holder.getView(R.id.rlHeart).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only when isFastClick returns false, so rapid
                        // repeated taps are dropped.
                        if (!AuthHelper.isFastClick()) {
                            EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                                    .params("userid", dataBean.getUserid() + "")
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onSuccess(String t) {
                                            try {
                                                JSONObject object = new JSONObject(t);
                                                // Code 0 is success; the bean is updated even if the
                                                // row has been rebound, so the chat state appears
                                                // whenever that person is bound again.
                                                if (object.optInt("code") == 0) {
                                                    dataBean.setIsBeckoning(1);
                                                    if (holder.getView(R.id.rlHeart).getTag() == dataBean) {
                                                        holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                                        holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                                    }
                                                    // The animation address is read from
                                                    // data.svgaaddress and passed to the listener after
                                                    // it stops any running animation.
                                                    String svgUrl = object.optJSONObject("data").optString("svgaaddress");
                                                    listener.stopHeartAnimation();
                                                    listener.playHeartAnimation(svgUrl);
                                                } else if (object.optInt("code") == 1002) {
                                                    // Code 1002 opens the recharge dialog, and context
                                                    // must be an Activity here or the cast throws; any
                                                    // other non-zero code shows the server's msg as a
                                                    // toast.
                                                    RechargeDialog rechargeDialog = new RechargeDialog((Activity) context);
                                                    rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                                                        @Override
                                                        public void onPaySuccess() {

                                                        }
                                                    });
                                                    rechargeDialog.getDialog().show();
                                                } else ToastUtil.toastShortMessage(object.optString("msg"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            // Network or API failures show the exception message
                                            // as a toast.
                                            ToastUtil.toastShortMessage(e.getMessage());
                                        }
                                    });
                        }
                    }
                });

        // A voice signature takes priority over a text one. With voice, the player box shows and
        // the text is hidden; with only text, the text shows; with neither, the player box becomes
        // INVISIBLE, keeping its space, and the text is hidden.
        if (dataBean.getVoiceSignature() != null
                && !dataBean.getVoiceSignature().equals("")) {
            rlVoiceSign.setVisibility(View.VISIBLE);
            tvQianming.setVisibility(View.GONE);
            imageAudio.setVisibility(View.VISIBLE);
            // Overwritten further down, where the length gets its final format.
            tvVoiceLength.setText(dataBean.getVoiceSignatureSeconds() + "");
        } else if (dataBean.getQianming() != null
                && !dataBean.getQianming().equals("")) {
            rlVoiceSign.setVisibility(View.GONE);
            tvQianming.setVisibility(View.VISIBLE);
            tvQianming.setText(dataBean.getQianming());
        } else {
            rlVoiceSign.setVisibility(View.INVISIBLE);
            tvQianming.setVisibility(View.GONE);
        }
        ImageView iv_voice = holder.getView(R.id.ivVoice);
        // The tap hands the row position, the icon view and the voice URL to the listener, which
        // performs playback.
        rlVoiceSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.playVoice(position,iv_voice, dataBean.getVoiceSignature());

                    }
                });
        if (TextUtils.isEmpty(dataBean.getAddress())) {
            // 不显示
            addressText.setText("");
        } else {

            addressText.setText(dataBean.getAddress());
        }
        // Empty seconds show "0"; otherwise "s" is appended, so "12" becomes "12s".
        if (TextUtils.isEmpty(dataBean.getVoiceSignatureSeconds())) {


            tvVoiceLength.setText("0");
        } else {
            tvVoiceLength.setText(dataBean.getVoiceSignatureSeconds() + "s");
        }
        tvAge = holder.getView(R.id.tvAge);
        tvHeight = holder.getView(R.id.tvHeight);
        // The same text signature also fills this second view, which is hidden when there is none.
        if (dataBean.getQianming() != null && !dataBean.getQianming().isEmpty()) {
            signature.setText(dataBean.getQianming());
            signature.setVisibility(View.VISIBLE);
        } else {
            signature.setText("");
            signature.setVisibility(View.GONE);
        }
        // Prefixing with "" turns the icon value into a String before it is loaded.
        ImageUtils.loadImageWithErrorHolder(context,"" + dataBean.getUsericon(),headImage);
        tvName.setText(dataBean.getUsernick());
        LinearLayout llRealPerson = holder.getView(R.id.ll_real_person);
        // Usersex values 1 and 2 each get their own icon; any other value gets the default icon.
        if (dataBean.getUsersex() == 1) {
            ivSex.setImageResource(R.drawable.man_icon);
        } else if (dataBean.getUsersex() == 2) {
            ivSex.setImageResource(R.drawable.girl_icon);
        } else {
            ivSex.setImageResource(R.drawable.sex_icon_moren);
        }
        // isReal must be exactly 2 to show the real-person badge, while a status of 1 shows the
        // real-name badge.
        if (dataBean.getIsReal() == 2) {
            llRealPerson.setVisibility(View.VISIBLE);
        } else {
            llRealPerson.setVisibility(View.GONE);
        }
        if (dataBean.getStatus() == 1) {
            holder.getView(R.id.ll_real_name).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_real_name).setVisibility(View.GONE);
        }
        // Online status values 0 and 1 both show the indicator; any other value hides it.
        if (dataBean.getOnlinestatus() == 0) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (dataBean.getOnlinestatus() == 1) {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        } else {

            tvOnlineStatus.setVisibility(View.GONE);
        }
        ImageUtils.loadImageSimple(context,"" + dataBean.getMedal(),ivGz);
        // Concatenating with "" means the check passes only for an empty string; otherwise "岁" is
        // appended, so 25 shows as "25岁".
        if(TextUtils.isEmpty("" + dataBean.getAge())){

            tvAge.setText("");
        }else {
            tvAge.setText(dataBean.getAge() + "岁");
        }
            if (TextUtils.isEmpty(dataBean.getShengao())) {

                tvHeight.setText("");

            }  else {

                tvHeight.setText(dataBean.getShengao() + "");
            }


        // The occupation name is shown as it is, or blank when it is null or empty.
        if (dataBean.getZhiyename() != null
                && !dataBean.getZhiyename().equals("")) {
            tvZiYe.setText("" + dataBean.getZhiyename());
        } else {

            tvZiYe.setText("");
        }
        holder.getView(R.id.ll_fujinItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own row opens the profile in self mode with no userid; any
                        // other row passes its userid and "other".
                        if (dataBean.getUserid() == myUserId) {
                            context.startActivity(new Intent(context, MJPersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            context.startActivity(new Intent(context, MJPersonalDetailsActivity.class)
                                    .putExtra("userid", dataBean.getUserid() + "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
        holder.getView(R.id.tvChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-to-one chat keyed by the row's texcode and titled with the nickname.
                ChatActivity.openC2CChat(context, dataBean.getTexcode() + "", dataBean.getUsernick());
            }
        });
    }

    /**
     * Sends the same beckon request as the heart button, but first requires a greeting text: if
     * the app-wide sayHiText is empty, it opens SetSayHiActivity and sends nothing.
     */
    private void sendBeckon(NearbyPeopleBean.DataBean dataBean,ViewHolder holder, LinearLayout llHi, View v) {
        // Rapid repeated taps return early.
        if (AuthHelper.isFastClick()) return;
        if (TextUtils.isEmpty(BaseAppLication.getInstance().sayHiText)) {
            ActivityUtils.startActivity(new Intent(context, SetSayHiActivity.class));
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", dataBean.getUserid() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject object = new JSONObject(t);
                            if (object.optInt("code") == 0) {
                                dataBean.setIsBeckoning(1);
                                // On success the Hi button is hidden too, because this row shows
                                // Hi rather than the heart; the tag check guards against a rebound
                                // holder as in the heart path.
                                if (holder.getView(R.id.rlHeart).getTag() == dataBean) {
                                    holder.getView(R.id.rlHeart).setVisibility(View.GONE);
                                    holder.getView(R.id.tvChat).setVisibility(View.VISIBLE);
                                    llHi.setVisibility(View.GONE);
                                }
                                String svgUrl = object.optJSONObject("data").optString("svgaaddress");
                                listener.stopHeartAnimation();
                                listener.playHeartAnimation(svgUrl);
                            } else {
                                ToastUtil.toastShortMessage(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                });
    }
    /**
     * Shows the recommend block only for non-empty content and writes that text into tvRecommend;
     * empty or null content hides the whole block.
     */
    public final void bindRecommend(LinearLayout recommendLayout,
                               ImageView ivRecommend,
                               TextView tvRecommend, String content) {

        if (TextUtils.isEmpty(content)) {
            // 推荐内容为空 → 整块推荐区域不显示
            recommendLayout.setVisibility(View.GONE);
            return;
        }

        // 有内容才显示
        tvRecommend.setText(content);
        recommendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before any voice, Hi or heart tap, because the adapter calls the listener
     * directly.
     */
    public void setListener(NearbyActionListener listener) {
        this.listener = listener;
    }
}
