/*
 * Shows the user's invite count, reward, invite code and activity rules, and lets them copy the
 * code or share an invitation web page to WeChat. initData binds the layout and registers the
 * WeChat API, then initView wires the two buttons, shows a loading indicator and posts the invite
 * request. The success callback fills the count, reward, code and rule views and stores the code
 * in inviteCode. The share button opens a bottom popup whose two entries close it and call
 * sendWeChatShare with scene 0 for a chat or 1 for the timeline, so wxApi must already exist from
 * initData.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.InviteFriendDataBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.InviteFriendsBinding;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * Set in initData and read by initView, the click handlers and the network callback, so it has
     * to be bound before any of them runs.
     */
    public InviteFriendsBinding binding;
    /**
     * A new popup and view are created on every share tap; these fields always hold the most
     * recent one, which the entry listeners dismiss.
     */
    public PopupWindow popupWindow;
    public View popupView;
    /**
     * Filled from the server's invite code on a successful load; copying reads the displayed text
     * view instead of this field.
     */
    public String inviteCode;
    /**
     * Created and registered in initData; sendWeChatShare sends through it, so sharing before
     * initData has run would fail.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData() {
        // Child 0 of the system content frame is the root inflated from getLayoutId, so this
        // relies on the content view already being set when initData runs.
        binding = InviteFriendsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("邀请好友", "", true);

        // The API is created and registered with the same app id before any request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
    }

    @Override
    public void initView() {
        // 设置下划线样式
        binding.tvCopy.getPaint().setFlags(binding.tvCopy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 设置点击事件
        binding.tvCopy.setOnClickListener(this::onCopyButtonClick);
        // The underline on tvCopy is set through Paint.setFlags, adding one flag to the paint's
        // existing flag set.
        binding.btnShare.setOnClickListener(this::onShareButtonClick);

        // 加载邀请数据
        showLoading2();
        // Both the success and error callbacks call dismissLoading, so the indicator shown just
        // above is always closed when the request finishes.
        loadInviteData();
    }

    private void onCopyButtonClick(View v) {
        copyInviteCode();
    }

    private void onShareButtonClick(View v) {
        onShareClicked();
    }

    /**
     * Builds a full-width popup at the bottom of rootLayout. Because it is focusable and
     * outside-touchable, back or a tap outside also dismisses it.
     */
    public final void showSharePopup() {
        popupView = View.inflate(this, R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // 弹窗显示时调暗背景，关闭时恢复
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the activity window to 80% opacity while the popup is open.
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        // Restores full opacity however the popup is closed: by an entry tap, by back, or by an
        // outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams restoredAttributes = getWindow().getAttributes();
                restoredAttributes.alpha = 1f;
                getWindow().setAttributes(restoredAttributes);
            }
        });

        // 显示弹窗
        popupWindow.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);

        // 微信好友点击事件
        popupView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before sending, so the window is restored before WeChat
                // takes over the screen.
                popupWindow.dismiss();
                sendWeChatShare(0);
            }
        });

        // 朋友圈点击事件
        popupView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Scene 1 maps to the WeChat timeline in sendWeChatShare.
                sendWeChatShare(1);
            }
        });
    }

    public final void loadInviteData() {
        // Posts with the access token and timestamp options on, and parses the raw JSON string by
        // hand in the callback.
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        new StringBuilder().append("===").append(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when "code" is missing or not numeric;
                            // the catch below only prints it, so the views keep their layout
                            // defaults.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Only a code of 0 is parsed into the bean, and the same raw
                                // string is reused for Gson.
                                InviteFriendDataBean inviteFriendDataBean = gson.fromJson(s, InviteFriendDataBean.class);
                                // Concatenating the value into a string makes setText receive text
                                // whatever type the getter returns.
                                binding.tvCount.setText("" + inviteFriendDataBean.getData().getCount());
                                binding.tvReward.setText("" + inviteFriendDataBean.getData().getJiangjin());
                                inviteCode = inviteFriendDataBean.getData().getYaoqingma();
                                binding.tvInviteCode.setText("" + inviteFriendDataBean.getData().getYaoqingma());
                                RichText.fromHtml("" + inviteFriendDataBean.getData().getHuodongguize()).into(binding.tvRule);
                            } else {
                                // Any non-zero code shows the server's "msg" as a toast; a missing
                                // "msg" also ends in the JSONException catch.
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network or API error the loading indicator is closed and the
                        // error message is shown; inviteCode stays unset.
                        dismissLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    public void onShareClicked() {
        showSharePopup();
    }

    /**
     * Copies the trimmed text of tvInviteCode. Before the load succeeds, this is whatever text the
     * layout gives that view.
     */
    public void copyInviteCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(binding.tvInviteCode.getText().toString().trim());
        ToastUtils.showToastOnAnyThread("邀请码已复制");
    }

    /**
     * Shares the URL from UserInfoHelper as a WeChat web page. For example, scene 0 selects
     * WXSceneSession (a chat), and 1 or any other value selects WXSceneTimeline.
     */
    public final void sendWeChatShare(int scene) {
        // 创建网页对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoHelper.getShareUrl();

        // 创建消息对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getResources().getString(com.mobile.auth.R.string.app_name);
        msg.description = "邀请好友";

        // 设置缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        msg.setThumbImage(thumb);

        // 创建请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as a per-request transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 发送请求
        wxApi.sendReq(req);
    }
}
