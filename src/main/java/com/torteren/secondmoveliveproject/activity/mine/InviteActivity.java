/*
 * Shows the invite screen: it loads the user's invite code and commission rates, lists income,
 * invited friends or the reward rank under three tabs, and shares an invite link to WeChat, QQ or
 * as a QR code. initData binds the views and registers the WeChat API, then initView builds both
 * adapters, wires the clicks and starts the first invite-info and income requests. All three tabs
 * share one StateLayout and the listTab field. Each tab click sets listTab before starting its
 * request, and each list response checks listTab, so a late reply for a tab that is no longer
 * selected is dropped. Tapping a row's chat button looks up that user and opens a chat unless both
 * users have the same sex.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.InviteFriendDataBean;
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean;
import com.torteren.secondmoveliveproject.bean.InviteRank;
import com.torteren.secondmoveliveproject.dialog.QrCodeDialog;
import com.torteren.secondmoveliveproject.dialog.ShareDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.MessageUtils;
import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;

import app.binding.ActivityInviteBinding2;

/**
 * initView dereferences binding and titleView, which only initData assigns, so initData must run
 * before initView.
 */
public class InviteActivity extends BaseActivity {
    /**
     * Filled from the invite-info response. Copying reads the tvInviteCode text view, not this
     * field.
     */
    private String inviteCode;
    private ActivityInviteBinding2 binding;
    private TextView titleView;
    private StateLayout stateLayout;
    private String activityRule;
    /**
     * Serves both the income tab and the invited-friends tab, because both load InviteIncomeBean
     * items into incomeList.
     */
    private BaseRecyclerAdapter incomeAdapter;
    private BaseRecyclerAdapter rankAdapter;

    /**
     * Cleared and refilled in place rather than replaced, so the adapter built in initView keeps
     * pointing at the same list object.
     */
    private List<InviteIncomeBean.DataBean> incomeList = new ArrayList<>();
    /**
     * Backs rankAdapter. It is refilled only by loadRankList and cleared only by the rank tab's
     * failure path.
     */
    private List<InviteRank.DataBean> rankList = new ArrayList<>();
    /** Selected tab: 0 income, 1 invited friends, 2 reward rank. */
    private int listTab = 0;

    /** 微信 IWXAPI 实例 */
    private IWXAPI wxApi;

    /** 腾讯 QQ SDK 实例 */
    private Tencent tencent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
        // Binds to the first child of android.R.id.content, which is the root inflated from
        // getLayoutId's layout. This assumes the content view is already set when initData runs.
        binding=ActivityInviteBinding2.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        titleView=findViewById(R.id.tv_title);
        stateLayout=findViewById(R.id.state_layout);

        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        // Clearing FLAG_SECURE lets this window appear in screenshots, screen recordings and
        // recent-apps previews.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // 初始化微信 API
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        // Created and registered once here and reused by every shareToWeChat call; the
        // registration must come before any sendReq.
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
    }

    @Override
    public void initView() {
        initStatusBar();
        titleView.setText("邀请好友");
        
        // 初始化收益明细列表
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(this));
        // Rows show a 1-based index, the nick, the trimmed reward amount and a chat button that
        // passes the row's user id to lookUserInfo.
        incomeAdapter=new BaseRecyclerAdapter(this,incomeList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_invite;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                InviteIncomeBean.DataBean dataBean=incomeList.get(position);
                ImageUtils.loadImageWithErrorHolder(InviteActivity.this,dataBean.getPic(),holder.getImageView(R.id.avatar));
                // The int addition runs before the string concatenation, so position 4 is
                // displayed as "5".
                holder.getTextView(R.id.tvNumber).setText(position+1+"");
                holder.getTextView(R.id.tvName).setText(dataBean.getNick());
                holder.getTextView(R.id.tvAmount).setText("共奖励"+ NumberStringUtils.trimTrailingZeros(dataBean.getSupermoney() )+"金币");
                holder.getTextView(R.id.tvGoChat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookUserInfo(dataBean.getUserid().toString());
                    }
                });
            }
        };
        binding.rvIncome.setAdapter(incomeAdapter);
        
        // 初始化奖励排行列表
        binding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        // Uses the same item layout as the income list but reads the name and picture through
        // getAppUser, and swaps the number for a medal on the top three rows.
        rankAdapter=new BaseRecyclerAdapter(this,rankList){

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_invite;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                InviteRank.DataBean dataBean=rankList.get(position);
                ImageUtils.loadImageWithErrorHolder(InviteActivity.this,dataBean.getAppUser().getPic(),holder.getImageView(R.id.avatar));
                // Every branch sets the visibility of both ivRank and tvNumber. Otherwise a
                // recycled top-three row reused at position 5 would keep its medal and hide its
                // number.
                if (position==0){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank1);
                }else if (position==1){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank2);
                }else  if(position==2){
                    holder.getImageView(R.id.ivRank).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.GONE);
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank3);
                }else {
                    // From position 3 on, the medal is hidden and the 1-based number is shown,
                    // e.g. position 3 shows "4".
                    holder.getImageView(R.id.ivRank).setVisibility(View.GONE);
                    holder.getTextView(R.id.tvNumber).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tvNumber).setText(position+1+"");
                }
                holder.getTextView(R.id.tvName).setText(dataBean.getAppUser().getNick());
                holder.getTextView(R.id.tvAmount).setText("共奖励"+NumberStringUtils.trimTrailingZeros(dataBean.getMoney())+"金币");
            }
        };
        binding.rvRank.setAdapter(rankAdapter);


        binding.tvCopy.setOnClickListener(this::onClick);
        binding.tvIncome.setOnClickListener(this::onClick);
        binding.tvInvitePeople.setOnClickListener(this::onClick);
        binding.tvRewardRank.setOnClickListener(this::onClick);
        binding.tvInvite.setOnClickListener(this::onClick);
        binding.tvRule.setOnClickListener(this::onClick);
        binding.tvInviteCode.setOnClickListener(this::onClick);

        // Only loadInviteInfo's callbacks call dismissLoading; the income request started next
        // does not.
        showLoading2();
        loadInviteInfo();
        // listTab starts at 0, so this first income response passes its tab check unless the user
        // switches tabs first.
        loadIncomeList();

        // The three reward labels come from the config held by UserInfoHelper, not from any
        // request made on this screen.
        binding.tvReward1.setText(UserInfoHelper.getConfig(this).getData().reward1);
        binding.tvReward2.setText(UserInfoHelper.getConfig(this).getData().reward2);
        binding.tvReward3.setText(UserInfoHelper.getConfig(this).getData().reward3);
    }

    /**
     * 加载收益明细数据
     */
    private void loadIncomeList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE1)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showLoadFailed(0, incomeList, incomeAdapter);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // optInt returns 0 when "code" is absent, so a reply without a code is
                            // handled as a success here. A non-zero code or a JSON parse
                            // failure leaves the list and stateLayout as they were.
                            if (jsonObject.optInt("code")==0){
                                if (listTab!=0) return;
                                List<InviteIncomeBean.DataBean> list=new Gson().fromJson(s, InviteIncomeBean.class).getData();
                                // The list is cleared before the size check, so an empty reply
                                // also removes rows left over from an earlier load.
                                incomeList.clear();
                                if (list.size()>0){
                                    // Hiding the StateLayout uncovers the RecyclerView. In the
                                    // empty branch the adapter is still notified, so the cleared
                                    // rows disappear behind the empty view.
                                    stateLayout.setVisibility(View.GONE);
                                    incomeList.addAll(list);
                                    incomeAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                    incomeAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 加载邀请好友列表数据
     */
    private void loadFriendList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE2)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Tab 1 has no list of its own, so a failure clears the shared incomeList,
                        // but only while tab 1 is still selected.
                        showLoadFailed(1, incomeList, incomeAdapter);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if (jsonObject.optInt("code")==0){
                                // Unlike the other two loaders, this one parses before the tab
                                // check. Nothing is changed until after the check, so a stale
                                // reply still has no effect.
                                List<InviteIncomeBean.DataBean> list=new Gson().fromJson(s, InviteIncomeBean.class).getData();
                                // The invited-friends tab reuses incomeList, incomeAdapter and
                                // rvIncome with InviteIncomeBean items, so a response is only
                                // applied while its own tab is selected.
                                if (listTab!=1) return;
                                incomeList.clear();
                                if (list.size()>0){
                                    stateLayout.setVisibility(View.GONE);
                                    incomeList.addAll(list);
                                    incomeAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                    incomeAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A failed load of the tab still selected empties its list and shows the empty state.
     */
    private void showLoadFailed(int tab, List<?> list, BaseRecyclerAdapter adapter) {
        // tab takes the same 0, 1 and 2 values as listTab. The wildcard list type lets it clear
        // both incomeList and rankList.
        if (listTab!=tab) return;
        list.clear();
        adapter.notifyDataSetChanged();
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.showEmptyView();
        ToastUtils.showToastOnAnyThread("加载失败");
    }

    /**
     * 加载奖励排行数据
     */
    private void loadRankList() {
        // Same flow as loadIncomeList but with the rank endpoint, InviteRank beans, rankList and
        // rankAdapter.
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE3)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showLoadFailed(2, rankList, rankAdapter);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if (jsonObject.optInt("code")==0){
                                // The tab check runs before Gson, so a stale reply is discarded
                                // without being parsed into beans.
                                if (listTab!=2) return;
                                List<InviteRank.DataBean> list=new Gson().fromJson(s, InviteRank.class).getData();
                                rankList.clear();
                                if (list.size()>0){
                                    stateLayout.setVisibility(View.GONE);
                                    rankList.addAll(list);
                                    rankAdapter.notifyDataSetChanged();
                                }else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                    rankAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 查询用户信息后打开与其的聊天
     */
    private void lookUserInfo(String userid) {
        // The request is sent with the access token and timestamp enabled, carrying the target id
        // under the key userid.
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed lookup only dismisses the loading indicator; no toast is shown
                        // and no chat opens.
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws when code is missing, unlike the optInt used by the
                            // list loaders, so a reply without a code ends in the catch block and
                            // does nothing.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                GetOtherUserDataBean bean = new Gson().fromJson(s, GetOtherUserDataBean.class);
                                // Reads the locally stored users whose States equals 1. The first
                                // match is treated as the current user for the sex comparison
                                // below.
                                List<UserDataBean> list=DatabaseHelper.getDaoSession(InviteActivity.this,"USER_DATA_BEAN").getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();

                                if (bean.getData()!=null){
                                    /**@说明 同性之间,禁止交流 */
                                    if (list!=null&&list.size()>0&&list.get(0).getSex().equals(bean.getData().getSex())){
                                        ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
                                    }else {
                                        // The Tencent id is turned into a string and used as the
                                        // chat id, with the nick as the chat title.
                                        openChat(bean.getData().getTengxuncode()+"",bean.getData().getNick());
                                    }
                                }

                            } else {
                                // Code 1001 logs the user out, and the server's msg is still shown
                                // afterwards.
                                if (code == 1001) {
                                    logout2(InviteActivity.this);
                                }
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                          e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 处理 QQ 分享回调 */
    private IUiListener qqListener = new DefaultUiListener() {


        @Override
        public void onCancel() {
            // 处理取消回调
            MessageUtils.showToast(InviteActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            MessageUtils.showToast(InviteActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError uiError) {
            String errorMessage = "onError: " + uiError.errorMessage;
            MessageUtils.showToastLogged(InviteActivity.this, errorMessage,"e");
        }

        @Override
        public void onWarning(int code) {
            // Only warning code -19 shows a toast; any other code is ignored.
            if (code == -19) {
                MessageUtils.showToast(InviteActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * Fetches the invite code and reward settings and fills the header views. The code and rates
     * come from this one response.
     */
    private void loadInviteInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The loading indicator is dismissed before parsing, so a JSON error does
                        // not leave it on screen.
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                InviteFriendDataBean bean = new Gson().fromJson(s, InviteFriendDataBean.class);
                                inviteCode=bean.getData().getYaoqingma();
                                activityRule=bean.getData().getHuodongguize();
                                // tvInviteCode is what the copy action reads, so the clipboard
                                // gets this value once the request has succeeded.
                                binding.tvInviteCode.setText(bean.getData().getYaoqingma());
						
                               // The recharge and gift rates arrive as fractions and are shown as
                               // percentages, e.g. 0.5 * 100 becomes the string "50.0" before
                               // trimTrailingZeros is applied.
                               double invite=bean.getData().getRechargeInvite();
                               String reward= bean.getData().getSubordinatereward();
                               double gift=bean.getData().getGiftInvite();
                               // The subordinate reward is a string and is shown as received, both
                               // alone and inside the description text.
                               binding.tvSubordinateReward.setText(reward);
                               binding.tvGiftRate.setText(NumberStringUtils.trimTrailingZeros(gift*100+""));
                               binding.tvRechargeRate.setText(NumberStringUtils.trimTrailingZeros(invite*100+""));
                               binding.tvSubordinateRewardDesc.setText("可获"+reward+"钻");
                               binding.tvGiftRateDesc.setText(NumberStringUtils.trimTrailingZeros(gift*100+"")+"%提成");
                               binding.tvRechargeRateDesc.setText(NumberStringUtils.trimTrailingZeros(invite*100+"")+"%提成");
                            } else {
                                // Unlike lookUserInfo, a code of 1001 here does not log the user
                                // out; every non-zero code only shows msg.
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onClick(View v) {
        // A single handler serves the back button, the three tab buttons, invite, rule and both
        // copy targets, all dispatched by view id.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Each tab case restyles all three tab buttons, toggles the two RecyclerViews, and
            // then sets listTab before calling its loader. The order matters because the loader's
            // response compares against listTab.
            case R.id.tvIncome:
                // 切换到收益明细
                binding.tvIncome.setBackgroundResource(R.drawable.invite_shape3);
                binding.tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvIncome.setTextColor(getResources().getColor(R.color.color_F64B14));
                binding.tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                binding.tvRewardRank.setTextColor(getResources().getColor(R.color.white));
                
                binding.rvIncome.setVisibility(View.VISIBLE);
                binding.rvRank.setVisibility(View.GONE);
                listTab=0;
                loadIncomeList();
                break;

            case R.id.tvInvitePeople:
                // 切换到邀请人数
                binding.tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvInvitePeople.setBackgroundResource(R.drawable.invite_shape3);
                binding.tvRewardRank.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvIncome.setTextColor(getResources().getColor(R.color.white));
                binding.tvInvitePeople.setTextColor(getResources().getColor(R.color.color_F64B14));
                binding.tvRewardRank.setTextColor(getResources().getColor(R.color.white));
                
                // The invited-friends tab shows rvIncome, because its data goes into the shared
                // incomeList.
                binding.rvIncome.setVisibility(View.VISIBLE);
                binding.rvRank.setVisibility(View.GONE);
                listTab=1;
                loadFriendList();
                break;

            case R.id.tvRewardRank:
                // 切换到奖励排行
                binding.tvIncome.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2);
                binding.tvRewardRank.setBackgroundResource(R.drawable.invite_shape3);
                binding.tvIncome.setTextColor(getResources().getColor(R.color.white));
                binding.tvInvitePeople.setTextColor(getResources().getColor(R.color.white));
                binding.tvRewardRank.setTextColor(getResources().getColor(R.color.color_F64B14));
                
                // The rank tab is the only one that shows rvRank; the other two hide it.
                binding.rvIncome.setVisibility(View.GONE);
                binding.rvRank.setVisibility(View.VISIBLE);
                listTab=2;
                loadRankList();
                break;

            case R.id.tvInvite:
                // 点击邀请按钮，显示分享对话框
                ShareDialog.showInviteShare(this,new ShareDialog.ShareListener() {
                    @Override
                    public void onQrCodeShare() {
                        // The QR code encodes the same share URL that the WeChat and QQ shares
                        // send as their link.
                        String link=UserInfoHelper.getShareUrl();
                        QrCodeDialog qrCodeDialog=new QrCodeDialog(InviteActivity.this);
                        qrCodeDialog.showQrCode(link);
                        qrCodeDialog.getDialog().show();
                    }
                    @Override
                    public void onShareWxFriend(String title, String des) {
                        //微信好友
                        shareToWeChat(SendMessageToWX.Req.WXSceneSession, title, des);
                    }
                    @Override
                    public void onShareQq(String title, String des) {
                       //QQ
                        shareToQQ(title, des);
                    }
                    @Override
                    public void onShareMoments(String title, String des) {
                        //微信朋友圈
                        shareToWeChat(SendMessageToWX.Req.WXSceneTimeline, title, des);
                    }
                });
                break;

            case R.id.tvRule:
                // 跳转到邀请规则页面
                startActivity(new Intent(InviteActivity.this, InviteRuleActivity.class).putExtra("tag", "invite"));
                break;

            // Both the copy button and the code text copy the displayed code, trimmed. Before
            // loadInviteInfo succeeds, this is whatever text the layout holds.
            case R.id.tv_copy:
            case R.id.tvInviteCode:
                // 复制邀请码
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(binding.tvInviteCode.getText().toString().trim());
                ToastUtils.showToastOnAnyThread("邀请码已复制");
                break;
        }
    }


    /**
     * 分享到微信
     * @param scene 分享场景 (0:聊天界面 1:朋友圈)
     * @param title 分享标题
     * @param description 描述
     */
    private void shareToWeChat(int scene, String title, String description) {
        // 初始化网页类型消息对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The link sent to WeChat is the same share URL used by QQ and the QR dialog.
        webpage.webpageUrl = UserInfoHelper.getShareUrl();

        // 包装消息内容
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // 生成缩略图
        Bitmap thumb= BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        msg.setThumbImage(thumb);

        // 构造发送请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A scene of 0 selects a chat share and any other value selects Moments. Callers pass the
        // SDK constants WXSceneSession (0) and WXSceneTimeline (1), so each maps to itself.
        req.scene = scene == 0? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;

        // 发送请求
        wxApi.sendReq(req);
    }
    /**
     * 分享到QQ
     */
    private void shareToQQ(String title, String description) {
        // A new Tencent instance is created on each QQ share and overwrites the field. The file
        // provider authority is passed with it.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        // The bundle describes a default link share: target URL, summary, image URL, title and app
        // name.
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoHelper.getShareUrl());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小众搭子");
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

        // 发起分享请求
        tencent.shareToQQ(InviteActivity.this, params, qqListener);
    }
    private void openChat(String code,String name){
        Bundle args = new Bundle();
        // ChatActivity reads the chat id and chat name keys; chatType is sent as 1.
        args.putInt("chatType", 1);
        args.putString("chatId", code);
        args.putString("chatName", name);
        Intent intent = new Intent(BaseAppLication.getContext(), ChatActivity.class);
        intent.putExtras(args);
        // The intent is started from the application context rather than this activity, and
        // Android only allows that with FLAG_ACTIVITY_NEW_TASK, so this flag must stay while
        // BaseAppLication.getContext() is the starter.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseAppLication.getContext().startActivity(intent);
    }


}
