/*
 * Binds a list of nearby people into RecyclerView rows. onBindViewHolder fills each row from a
 * NearbyPeopleBean.DataBean in people: badges, voice signature, the greet or chat control, and a
 * nested image grid built from the comma-separated xingxiang string. Clicks leave the adapter in
 * three ways: a POST to the beckoning-gift endpoint, starting ChatActivity or
 * PersonalDetailsActivity, and callbacks on NearbyActionListener for voice playback and the gift
 * animation. setPeople swaps the list without notifying, so callers must trigger a notify
 * themselves. refreshSayHi sends a "payload_say_hi" payload, and the payload overload of
 * onBindViewHolder then reruns only updateGreetButton.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.matchui.ImageUtils;
import app.matchui.LevelTagHelper;
import badge.LevelBadgeHelper;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPeopleAdapter2 extends RecyclerView.Adapter<NearbyPeopleAdapter2.NearbyViewHolder> {

    /**
     * Used for inflating, resources and starting activities. showImageViewer casts it to Activity,
     * so image taps need an Activity context.
     */
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setPeople is called. Every bind and the greet
     * callback read this same list.
     */
    public List<NearbyPeopleBean.DataBean> people = new ArrayList<>();
    /**
     * Assigned directly by the owner. The voice and greet paths call it without a null check, so
     * it must be set before rows are tapped.
     */
    public NearbyActionListener listener;

    public NearbyPeopleAdapter2(Context context) {
        this.context = context;
    }

    /**
     * There is a single view type, so viewType is ignored and every row uses the same layout.
     */
    @NonNull
    @Override
    public NearbyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用 item_home_recommend_new.xml 布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_new, parent, false);
        return new NearbyViewHolder(view);
    }

    /**
     * Opens a one-to-one chat keyed by the person's texcode as a string, titled with their
     * nickname.
     */
    private void openChat(NearbyPeopleBean.DataBean bean, View v) {
        ChatActivity.openC2CChat(context,"" + bean.getTexcode(),bean.getUsernick());
    }

    /**
     * Passes the tapped row's voiceIcon so the listener can animate the icon of that specific row
     * while the URL plays.
     */
    private void onVoicePlayClick(int position, NearbyViewHolder holder, NearbyPeopleBean.DataBean person, View v) {
        listener.onVoicePlay(position, holder.voiceIcon, person.getVoiceSignature());
    }

    /**
     * Looks up every row view once by id, so binding never repeats findViewById.
     */
    public class NearbyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nicknameText;
        public ImageView recommendIcon;
        public TextView recommendText;
        public ImageView genderIcon;
        public TextView ageText;
        public TextView signatureText;
        public LinearLayout hiLayout;
        public RecyclerView imageList;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView voiceLengthText;
        public ImageView nobleBadge;
        public ImageView goddessBadge;
        public ImageView realPersonBadge;
        public ImageView realNameBadge;
        public TextView sayText;
        public final RelativeLayout greetLayout;
        public LinearLayout recommendLayout;
        public TextView chatText;
        public final ImageView heartAnim;
        public TextView infoText;
        public TextView onlineStatus;
        public ImageView realNameIcon;
        public ImageView vipBadge;
        public ImageView realNameFlag;


        public NearbyViewHolder(@NonNull View itemView) {
            super(itemView);
            onlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            realNameIcon = itemView.findViewById(R.id.iv_shiming_RZ);
            realNameFlag = itemView.findViewById(R.id.iv_shimingRZ);
            nobleBadge = itemView.findViewById(R.id.iv_GuiZU_image);
            avatar = itemView.findViewById(R.id.image_heard);
            nicknameText = itemView.findViewById(R.id.nickname);
            imageList = itemView.findViewById(R.id.recyc_image_view);
            infoText = itemView.findViewById(R.id.tv);
            chatText = itemView.findViewById(R.id.tvChat);
            greetLayout = itemView.findViewById(R.id.rlHeart);
            heartAnim = itemView.findViewById(R.id.ivHeartGif);
            vipBadge = itemView.findViewById(R.id.ivVip);
            genderIcon = itemView.findViewById(R.id.sex_image);
            recommendText = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            signatureText = itemView.findViewById(R.id.tv_content);
            ageText = itemView.findViewById(R.id.tv_age);
            hiLayout = itemView.findViewById(R.id.ll_hi);
            realPersonBadge = itemView.findViewById(R.id.ll_real_person);
            realNameBadge = itemView.findViewById(R.id.ll_real_name);
            voiceLayout = itemView.findViewById(R.id.rlVoiceSign);
            voiceIcon = itemView.findViewById(R.id.ivVoice);
            voiceLengthText = itemView.findViewById(R.id.tvVoiceLength);
            goddessBadge = itemView.findViewById(R.id.iv_goddess_tag);
            sayText = itemView.findViewById(R.id.tv_say);
        }
    }

    /**
     * Reads only the logged-in user and AppStateHelper, never the row's person. That is why
     * refreshSayHi can restyle every row through a payload without a full rebind. The button shows
     * only when the current user's sex is 1, with a free style or a paid style chosen by
     * isFreeChat.
     */
    public final void updateGreetButton(NearbyViewHolder holder) {
        if (UserInfoHelper.getUserInfo(context).getData().getSex() == 1) {
            holder.hiLayout.setVisibility(View.VISIBLE);
            if (AppStateHelper.isFreeChat()) {
                holder.sayText.setText("免费");
                holder.sayText.setTextColor(context.getResources().getColor(R.color.black75));
                holder.hiLayout.setBackgroundResource(R.drawable.bg_yellow_ffe8_yellow_ed_round100);
            } else {
                holder.sayText.setText("搭讪");
                holder.sayText.setTextColor(context.getResources().getColor(R.color.white));
                holder.hiLayout.setBackgroundResource(R.drawable.bg_purple_a9_blue_43_round100);
            }
        } else {
            holder.hiLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    /**
     * Marks all rows changed with the say-hi payload; for example, 5 people gives range 0 to 4. An
     * empty list skips the call.
     */
    public void refreshSayHi() {
        if (people.isEmpty()) {
            return;
        }
        notifyItemRangeChanged(0, people.size(), "payload_say_hi");
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Callbacks below reach the list through NearbyPeopleAdapter2.this.people.
        NearbyPeopleBean.DataBean person = this.people.get(position);
        // Counts the comma-separated image entries, staying 0 for null or empty. String.split
        // drops trailing empties, so "a.jpg," gives 1, but ",a.jpg" gives 2 because the leading
        // empty item is kept.
        int length = 0;
        String xingxiang = person.xingxiang;
        if (!TextUtils.isEmpty(xingxiang)){
            length = xingxiang.split(",").length;
        }

        // 加载头像
        ImageUtils.loadImageWithPlaceholder(context, person.getUsericon(), holder.avatar);
        LevelBadgeHelper.INSTANCE.setLevelImageByName(holder.goddessBadge, person.goddessLevel);

        holder.signatureText.setText(TextUtils.isEmpty(person.getQianming()) ? "" : person.getQianming());
        holder.ageText.setText(person.getAge() + "岁");
        // isReal 2 means verified real person; status 1 drives the real-name badge. The same two
        // conditions drive realNameIcon and realNameFlag again further down.
        if (person.getIsReal() == 2) {
            holder.realPersonBadge.setVisibility(View.VISIBLE);
        } else {
            holder.realPersonBadge.setVisibility(View.GONE);
        }
        if (person.getStatus() == 1) {
            holder.realNameBadge.setVisibility(View.VISIBLE);
        } else {
            holder.realNameBadge.setVisibility(View.GONE);
        }
        // The voice block appears only when a voice signature URL exists, and shows its seconds
        // value.
        if (!TextUtils.isEmpty(person.getVoiceSignature())) {
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.voiceLengthText.setText(person.getVoiceSignatureSeconds());
        } else {
            holder.voiceLayout.setVisibility(View.GONE);
        }

        // 性别
        holder.genderIcon.setVisibility(View.VISIBLE);
        // Sex 1 shows male and 2 shows female. Any other value clears the drawable so a recycled
        // row does not keep the previous person's icon.
        if (person.getUsersex() == 1) {
            holder.genderIcon.setImageResource(R.drawable.ic_article_man);
        } else if (person.getUsersex() == 2) {
            holder.genderIcon.setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.genderIcon.setImageDrawable(null);
        }
        // 文案匹配
        LevelTagHelper.INSTANCE.bindTag(context, holder.recommendLayout, holder.recommendIcon, holder.recommendText, person.definition);

        holder.nicknameText.setText(person.getUsernick());

        // 头像框
        Log.e("===getMedal==", person.getMedal() + "===");
        // A null or blank medal hides the noble badge; otherwise the medal URL is loaded into it.
        if (person.getMedal() == null || person.getMedal().trim().equals("")) {
            holder.nobleBadge.setVisibility(View.GONE);
        } else {
            holder.nobleBadge.setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, person.getMedal() + "", holder.nobleBadge);
        }
        // VIP
        if (TextUtils.equals(person.getVipMap().getIsVip(), "1")){
            holder.vipBadge.setVisibility(View.VISIBLE);
        }else {
            holder.vipBadge.setVisibility(View.GONE);
        }

        updateGreetButton(holder);

        if (person.getStatus() == 1) {
            holder.realNameIcon.setVisibility(View.VISIBLE);
        } else {
            holder.realNameIcon.setVisibility(View.GONE);
        }
        if (person.getIsReal() == 2) {
            holder.realNameFlag.setVisibility(View.VISIBLE);
        } else {
            holder.realNameFlag.setVisibility(View.GONE);
        }


        // The status label is visible for online status 0 or 1 and hidden for any other value.
        if (person.getOnlinestatus() == 0) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
        } else if (person.getOnlinestatus() == 1) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
        } else {
            holder.onlineStatus.setVisibility(View.GONE);
        }

        // isBeckoning 1 means this person was already greeted, so the heart is replaced by the
        // chat entry.
        if (person.getIsBeckoning() == 1) {
            holder.greetLayout.setVisibility(View.GONE);
            holder.chatText.setVisibility(View.VISIBLE);
        } else {
            holder.greetLayout.setVisibility(View.VISIBLE);
            holder.chatText.setVisibility(View.GONE);
        }

        // 点击打招呼
        holder.greetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the person's userid to the beckoning-gift API. With code 0, the response's
                // data.svgaaddress goes to listener.onGiftSent. This holder flips to chat at once,
                // every list entry with the same userid is marked beckoned, and
                // notifyDataSetChanged rebinds all rows from that flag. Any other code toasts msg,
                // JSON errors are only printed, and network errors are ignored.
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", person.getUserid() + "")
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.optInt("code") == 0) {
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        String svgaaddress = data.optString("svgaaddress");
                                        holder.greetLayout.setVisibility(View.GONE);
                                        holder.chatText.setVisibility(View.VISIBLE);
                                        int uid = person.getUserid();
                                        listener.onGiftSent(svgaaddress);

                                        // Loops over the whole list instead of using position,
                                        // because the same user may appear more than once and the
                                        // captured position may be stale by the time the response
                                        // arrives.
                                        for (int i = 0; i < NearbyPeopleAdapter2.this.people.size(); i++) {
                                            if (uid == NearbyPeopleAdapter2.this.people.get(i).getUserid()) {
                                                NearbyPeopleAdapter2.this.people.get(i).setIsBeckoning(1);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
            }
        });

        // Does the same as openChat; it is shown once the greeting has succeeded.
        holder.chatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.openC2CChat(context,"" + person.getTexcode(),person.getUsernick());
            }
        });

        // 先隐藏图片列表
        holder.imageList.setVisibility(View.GONE);
        if (length == 0){
            holder.imageList.setVisibility(View.GONE);
        }else {
            holder.imageList.setVisibility(View.VISIBLE);

            // One image uses a single-column LinearLayoutManager; two or more use a 4-column grid.
            if (length >= 4) {
                holder.imageList.setLayoutManager(new GridLayoutManager(context, 4));
            } else if (length == 1) {
                holder.imageList.setLayoutManager(new LinearLayoutManager(context));
            } else {
                holder.imageList.setLayoutManager(new GridLayoutManager(context, 4));
            }

            // Each grid cell is availableWidth / 3. For example, a 1080px screen at density 3
            // loses 345px to the 115dp margin, leaving 735px and 245px cells.
            int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int availableWidth = screenWidth - com.blankj.utilcode.util.SizeUtils.dp2px(115.0F);

            // remove("") drops only the first empty string; for example, ",a,b" becomes [a, b].
            // length was counted before this removal, so ",a" picks the grid (length 2) while the
            // inner list holds one item and gets the 150dp size.
            String[] strings = person.xingxiang.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(strings));
            // 去掉一个空项
            list.remove("");

            // A new inner adapter is built on every bind, so a recycled row never shows the
            // previous person's images.
            BaseRecyclerAdapter imgAdapter = new BaseRecyclerAdapter(context, list) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                private void onImageClick(List list, int index, View v) {
                    showImageViewer((String) list.get(index));
                }

                @Override
                public void onBind(BaseViewHolder2 holder, int index) {
                    //图片容器
                    RelativeLayout imageContainer = (RelativeLayout) holder.getView(R.id.rl_img_layout);
                    // 圆角图片
                    ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
                    // 设置图片容器大小
                    ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
                    // A lone image gets a fixed 150dp square; otherwise the cells use the width
                    // computed above.
                    if (list.size() == 1) {
                        params.height = com.blankj.utilcode.util.SizeUtils.dp2px(150f);
                        params.width = com.blankj.utilcode.util.SizeUtils.dp2px(150f);
                        imageContainer.setLayoutParams(params);
                    } else {
                        params.height = availableWidth / 3;
                        params.width = availableWidth / 3;
                        imageContainer.setLayoutParams(params);
                    }

                    if (UserInfoHelper.getUserInfo(context).getData().getVipMap() != null){
                        TextUtils.equals(UserInfoHelper.getUserInfo(context).getData().getVipMap().getIsVip(), "1");
                    }

                    ImageUtils.loadImageWithErrorHolder(context, list.get(index), imageView);
                    // Tapping an image opens it alone in the preview through showImageViewer.
                    imageView.setOnClickListener(v -> onImageClick(list, index, v));
                    System.out.println("xl------>" + list.get(index));
                }
            };

            holder.imageList.setAdapter(imgAdapter);
        }
        // Compares the person's usercode with the logged-in user's usercode. Self opens details in
        // "self" mode; anyone else is opened by userid in "other" mode.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myUserCode = UserInfoHelper.getUserInfo(context).getData().getUsercode();
                if (TextUtils.equals("" + person.getUsercode(), myUserCode)) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", person.getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }
        });
        // hiLayout only opens chat; the paid greeting request belongs to greetLayout.
        holder.hiLayout.setOnClickListener(v -> openChat(person, v));
        // The position is captured at bind time and handed to the listener together with this
        // row's icon.
        holder.voiceLayout.setOnClickListener(v -> onVoicePlayClick(position, holder, person, v));
    }

    /**
     * With no payloads, super delegates to the full two-argument bind. With the say-hi payload,
     * only the greet button is restyled; any other payload does nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull NearbyViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (payloads.contains("payload_say_hi")) {
            updateGreetButton(holder);
        }
    }

    /**
     * Keeps the caller's list reference and does not notify, so the caller must refresh the
     * adapter afterwards.
     */
    public void setPeople(List<NearbyPeopleBean.DataBean> people) {
        this.people = people;
    }

    /**
     * Opens a one-image preview at index 0, with numeric indicator, long press enabled and zoom
     * disabled.
     */
    public final void showImageViewer(String url) {
        ImageViewInfo info = new ImageViewInfo();
        info.setUrl(url);
        // 单张图片预览
        ImagePreviewBuilder.from((Activity) context).setSingleData(info)
                .setLongPressEnabled(true)
                .setZoomEnabled(false)
                .setCurrentIndex(0)
                .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                .start();
    }

    /**
     * onVoicePlay receives the row position, its icon and the voice URL. onGiftSent receives the
     * animation address from a successful greeting.
     */
    public interface NearbyActionListener {
        void onVoicePlay(int position, ImageView voiceIcon, String voiceUrl);
        void onGiftSent(String svgaAddress);
    }
}
