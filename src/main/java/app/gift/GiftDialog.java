/*
 * Shows a bottom-sheet gift picker for a one-to-one chat, lets the user choose a gift and a count,
 * charges for it through the server and then announces it as a custom IM message. On creation it
 * binds the views and fires three independent requests: the count options, the knapsack contents
 * and the regular and guizu gift lists. The chosen tab's source list is copied into PublicGiftBean
 * items, cut into pages of eight by initData and shown in a ViewPager of four-column grids. Grid
 * clicks, the count popup and the send path all share the selectedPageIndex, selectedGiftIndex and
 * selectedNumIndex fields. A send checks the displayed diamond balance, posts the order, and on
 * success sends the message and posts bus events. setUserid should be called before the dialog is
 * shown, because the send request and message take their ids from it.
 */
package app.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.by.im.message.ImGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import events.GiftEvent;

import bus.EventBusHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.FileUtils;
import app.matchui.ImageUtils;
import app.matchui.NumberStringUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import app.binding.GiftDialogBinding;

public class GiftDialog extends BottomSheetDialogFragment {
    private String tag = "IMRoomGiftFragment";

    private TextView tabOneText;
    private TextView tabTwoText;
    private TextView tabThreeText;
    private TextView giftNumText;
    private TextView diamondsText;
    private TextView goldText ;
    private LinearLayout popupAnchor;
    private ImageView emptyView;
    private ViewPager viewPager;
    private GiftDialog.GiftPagerAdapter pagerAdapter;
    /**
     * Gifts per ViewPager page. initData cuts the flattened tab list into chunks of this size, and
     * with the four-column grid built in instantiateItem a full page holds two rows.
     */
    private int pageSize = 8;
    /**
     * Pages the ViewPager displays. setGiftViewpage hands this same list object to
     * GiftPagerAdapter once, so viewPageSetData must clear and refill it in place rather than
     * assign a new list. The selection indices address entries of this list.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages = new ArrayList<>();
    /**
     * The gift-list response sets fansList, guizuList and giftList by replacing these references
     * with the lists from the parsed response. viewPageSetData copies giftList or guizuList into
     * pages.
     */
    private List<IMGifsListDataBean.DataBean.FensiListBean> fansList = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuList = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftList = new ArrayList<>();
    /**
     * Count options, stored in the reverse of the server's order. The count adapter holds this
     * same list, so it is refilled with clear and addAll, never reassigned. The last entry is the
     * default count whenever selectedNumIndex is -1.
     */
    private List<GifsListNumBean.DataBean.ListBean> giftNumList = new ArrayList<>();
    /**
     * Filled in place by getBeiBaoData and read only when the knapsack tab is rebuilt.
     */
    private List<MyBeiBaoBean.DataBean> knapsackList = new ArrayList<>();
    private BaseRecyclerAdapter pageAdapter;
    /**
     * Last parsed gift-list response. The diamond and jinbi balances shown in the header come from
     * it.
     */
    private IMGifsListDataBean giftListData = new IMGifsListDataBean();
    /**
     * Built once in initView and reused as the content of every PopupWindow that
     * dialogPopupGiftNum creates.
     */
    private View giftNumView;
    private PopupWindow giftNumPopup;
    private BaseRecyclerAdapter giftNumAdapter;
    // 记录当前选中的数量索引
    private int selectedNumIndex = -1;
    // 是否选中背包
    private boolean isKnapsackTab = false;
    private boolean initialized = false;
    // 当前选中的礼物索引
    private int selectedGiftIndex = -1;
    // 当前选中的页码
    private int selectedPageIndex = 0;
    /**
     * Created lazily by showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;
    /**
     * chatUserId is the target of the direct C2C send and the id carried by each GiftEvent. userId
     * is sent as the "userid" request parameter and written into the message as its receive id.
     */
    private String chatUserId;
    private String userId;
    private String identity;
    /**
     * Passed into every GiftEvent. Nothing in this class assigns it, so it keeps its default of
     * false.
     */
    private boolean sendFlag;
    private String receiveUserName;
    /**
     * Nothing in this class assigns chatPresenter. While it is null, sendGift uses the chat
     * screen's presenter or a direct C2C send instead.
     */
    private C2CChatPresenter chatPresenter;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Ids are
     * supplied afterwards through setUserid.
     */
    public GiftDialog() {
    }


    /**
     * Builds the bottom sheet from the binding, keeps the views the other methods touch, wires the
     * click handlers and then calls initView. Without an attached activity it returns the default
     * dialog and skips both binding and initView.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog
                (getActivity(), com.mobile.auth.R.style.Theme_MaterialComponents_BottomSheetDialog);
        GiftDialogBinding binding = GiftDialogBinding.inflate(LayoutInflater.from(getActivity()));
        mBottomSheetDialog.setContentView(binding.getRoot());
        tabOneText = binding.tabOneText;
        tabTwoText = binding.tabTwoText;
        tabThreeText = binding.tabThreeText;
        giftNumText = binding.giftNumText;
        viewPager = binding.viewPager;
        diamondsText=binding.diamondsText;
        goldText=binding.goldText;
        // The count popup is anchored to the count row's view when it is shown.
        popupAnchor = binding.giftNumLayout;
        emptyView = binding.emptyView;
        binding.rechargeButton.setOnClickListener(view -> ll_chongzhi());
        binding.giftNumLayout.setOnClickListener(view -> ll_SendGiftNum());
        binding.tabOneText.setOnClickListener(view -> tv_GiftTypeOne());
        binding.tabTwoText.setOnClickListener(view -> selectGuizuTab());
        binding.tabThreeText.setOnClickListener(view -> onKnapsackTabClick(view));
        binding.sendButton.setOnClickListener(view -> onSendClick(view));
        // This must run after the views are assigned. initView and the request callbacks it starts
        // write to giftNumText, viewPager, diamondsText and goldText.
        initView();
        return mBottomSheetDialog;
    }

    private void onKnapsackTabClick(View view) {
        // 背包Tab点击事件
        selectKnapsackTab();
    }

    /**
     * The balance check in trySendGift always runs before sendGift.
     */
    private void onSendClick(View view) {
        trySendGift();
    }


    /**
     * These private accessors return the live fields, not copies. Clearing or adding through them
     * changes the same lists the adapters display.
     */
    private List<GifsListNumBean.DataBean.ListBean> getGiftNumList() {
        return giftNumList;
    }

    private int getSelectedNumIndex() {
        return selectedNumIndex;
    }

    private String getUserId() {
        return userId;
    }

    private int getSelectedPageIndex() {
        return selectedPageIndex;
    }
    private int getSelectedGiftIndex() {
        return selectedGiftIndex;
    }

    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> getPages() {
        return pages;
    }

    private String getIdentity() {
        return identity;
    }

    private String getChatUserId() {
        return chatUserId;
    }

    private String getReceiveUserName() {
        return receiveUserName;
    }

    private List<MyBeiBaoBean.DataBean> getKnapsackList() {
        return knapsackList;
    }

    private IMGifsListDataBean getGiftListData() {
        return giftListData;
    }

    private List<IMGifsListDataBean.DataBean.GiftListBean> getGiftList() {
        return giftList;
    }

    private BaseRecyclerAdapter getGiftNumAdapter() {
        return giftNumAdapter;
    }

    private List<IMGifsListDataBean.DataBean.FensiListBean> getFansList() {
        return fansList;
    }

    private List<IMGifsListDataBean.DataBean.GuizuListBean> getGuizuList() {
        return guizuList;
    }

    private PopupWindow getGiftNumPopup() {
        return giftNumPopup;
    }

    /**
     * Each call to instantiateItem overwrites this field. It holds the most recently created page
     * grid, which is not necessarily the page on screen.
     */
    private RecyclerView recyclerView;

    private GiftListener getListener(){
        return null;
    }


    /**
     * Stores the sender and target ids, clears the knapsack flag and forgets any chosen count. It
     * neither recolours the tabs nor reloads pages, so the cleared flag only affects how grids
     * bind the next time.
     */
    public void setUserid(String userid, String toUserId, String identity) {
        isKnapsackTab = false;
        selectedNumIndex = -1;
        this.userId = userid;
        this.chatUserId = toUserId;
        this.identity = identity;
    }


    /**
     * Orders the selected gift at the selected count and, when the server returns code 0, lowers
     * the displayed diamond balance by money. It then builds an ImGiftMessage from the same
     * selection, sends it and closes the dialog. The money argument is the cost that trySendGift
     * computed. selectedGiftIndex must be at least 0, and giftNumList must be non-empty, because
     * the fallback count index is size - 1.
     */
    public void sendGift(double money) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + getUserId());
        // The indices point into whichever tab's pages are currently shown. Tab switches rebuild
        // pages and clear the gift selection.
        params.put("giftid", "" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getId());
        // When no count was picked, the last option is used. With five options, -1 becomes index
        // 4, the server's first entry after the reversal in GetGifNumListList.
        if (getSelectedNumIndex() == -1) {
            selectedNumIndex = getGiftNumList().size() - 1;
        }
        params.put("giftnumid", "" + getGiftNumList().get(getSelectedNumIndex()).getId());
        Log.e("===送礼参数==", params.toString() + "==" + getSelectedNumIndex());
        // The loading dialog is hidden in both callbacks of the request that follows. That request
        // carries the access token and a timestamp.
        showLoading("发送中");
        Activity activity = requireActivity();
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                new StringBuilder().append("=====聊天送礼======").append(response);
                try {
                    Gson gson = new Gson();
                    // A TypeToken is needed here because the generic wrapper type would be erased
                    // if a plain class literal were passed to Gson.
                    BaseWrapperBean<ImMessageMoney> base = gson.fromJson(response, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    // On a non-zero code the server message is toasted and the dialog closes. Any
                    // exception thrown in this block is printed, and the dialog then stays open.
                    if (base.code == 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The new balance comes from the label text, not the server. For
                                // example, "100.0" minus 30.0 gives 70.0, which is written back as
                                // "70.0", so the label keeps a numeric form for the next parse in
                                // trySendGift.
                                double total = Double.parseDouble(diamondsText.getText().toString()) - money;
                                new StringBuilder().append("=====聊天送礼=余额=====").append(total);
                                diamondsText.setText(String.valueOf(total));
                            }
                        });
                        // Every gift field is read from the same
                        // pages[selectedPageIndex][selectedGiftIndex] entry that was ordered. The
                        // empty-string prefixes turn the values into text.
                        ImGiftMessage message = new ImGiftMessage();
                        message.setImg("" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getPicture());
                        message.setType("@@@@@***");
                        message.setGiftsName("" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGiftname());
                        message.setText("");
                        message.setGiftsNum("" + getGiftNumList().get(getSelectedNumIndex()).getNum());
                        message.setUuid("");
                        message.setGiftsId("" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getId());
                        message.setGiftsPrice("" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGoldmoney());
                        message.setSvgaUrl("" + getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getSvgaaddress());
                        // The activity was taken when the order went out, so the message is
                        // still sent when the sheet or its page is gone by the time the response
                        // arrives.
                        message.setSendUserName(UserInfoHelper.getUserInfo(activity).getData().getNick());
                        message.setReceiveId(getUserId());//接收人id
                        if (!TextUtils.isEmpty(getReceiveUserName())) {
                            message.setReceiveUserName(getReceiveUserName());
                        }
                        // The server-returned money is copied into the message only when the
                        // stored user's sex field is 1. Otherwise the message's money field stays
                        // unset.
                        if (UserInfoHelper.getUserInfo(activity).getData().getSex() == 1) {
                            message.setMoney(base.data.money);
                        }

                        // The same JSON string goes to the chat presenters as a message bean and,
                        // as bytes, to the direct C2C send.
                        String customMessage = gson.toJson(message);
                        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(customMessage, "chat-gift", customMessage.getBytes());
                        getListener();
                        // The message is sent in one of three ways: through this dialog's
                        // presenter, through the open chat screen's presenter, or directly through
                        // V2TIMManager. Only the last two also post a SendGiftEvent carrying the
                        // gift's svga address and effects.
                        if (chatPresenter != null) {
                            chatPresenter.sendMessage(messageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                                @Override
                                public void onSuccess(TUIMessageBean data) {
                                    EventBusHelper.getDefault().post(new GiftEvent(getChatUserId(),message.getSvgaUrl(),sendFlag));
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }

                                @Override
                                public void onProgress(Object data) {

                                }
                            });

                        } else {
                            // The chat screen's static presenter is used only when that screen is
                            // showing the same conversation as chatUserId. Otherwise the message
                            // goes through the direct send.
                            if (ChatActivity.chatPresenter != null && TextUtils.equals(ChatActivity.currentChatId, getChatUserId())) {
                                ChatActivity.chatPresenter.sendMessage(messageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        EventBusHelper.getDefault().post(new GiftEvent(getChatUserId(),message.getSvgaUrl(),sendFlag));
                                        // These callbacks read the selection again after
                                        // close(false) has already run. Dismissing the dialog does
                                        // not reset the fields, so they still name the gift that
                                        // was sent.
                                        String svgaaddress = getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getSvgaaddress();
                                        String gifteffects = getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGifteffects();
                                        SendGiftEvent giftEvent = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                        EventBusHelper.getDefault().post(giftEvent);
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }

                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            } else {
                                // The custom payload is sent straight to chatUserId as raw bytes,
                                // without any chat-screen presenter.
                                V2TIMManager.getInstance().sendC2CCustomMessage(customMessage.getBytes(), getChatUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        EventBusHelper.getDefault().post(new GiftEvent(getChatUserId(),message.getSvgaUrl(),sendFlag));
                                        String svgaaddress = getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getSvgaaddress();
                                        String gifteffects = getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGifteffects();
                                        SendGiftEvent giftEvent = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                        EventBusHelper.getDefault().post(giftEvent);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        new StringBuilder().append(code).append("==").append(desc);
                                    }
                                });
                            }
                        }
                        // The dialog closes as soon as the message is handed off, without waiting
                        // for the IM callback to report the result.
                        close(false);

                    } else {
                        ToastUtils.showToastOnAnyThread(base.msg);
                        close(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A transport failure only hides the loading dialog. The balance label and the dialog
            // are left as they were.
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }


    /**
     * Resets the gift selection, builds the count popup list and the pager, then starts the count,
     * knapsack and gift-list requests. The responses may arrive in any order. The grid first fills
     * when the gift-list response calls viewPageSetData(1), while knapsack data is shown only once
     * its tab is clicked.
     */
    public void initView() {
        selectedPageIndex = 0;
        selectedGiftIndex = -1;
        giftNumView = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView giftNumRecyclerView = giftNumView.findViewById(R.id.recy_giftNumView);
        // The adapter created below is given giftNumList itself, so notifyDataSetChanged after an
        // in-place refill is enough to refresh it.
        giftNumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 礼物数量列表适配器
        giftNumAdapter = new BaseRecyclerAdapter(getActivity(), giftNumList) {
            // Row layout for one count option in the popup list.
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder2 viewHolder, int realPosition) {
                //数量编号
                viewHolder.getTextView(R.id.tv_giftNumItem).setText("" + getGiftNumList().get(realPosition).getNum());
                //数量文字
                viewHolder.getTextView(R.id.tv_giftTextItem).setText("" + getGiftNumList().get(realPosition).getName());
                // Every bind writes the last option's count into the label, which is the same
                // entry used when selectedNumIndex is -1.
                giftNumText.setText(""+getGiftNumList().get(getGiftNumList().size() - 1).getNum());
                viewHolder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 记录当前选中的数量索引
                        selectedNumIndex = realPosition;
                        // The label shows the picked option, and the popup closes once a count is
                        // chosen.
                        giftNumText.setText(""+getGiftNumList().get(getSelectedNumIndex()).getNum());
                        if (getGiftNumPopup() != null && getGiftNumPopup().isShowing()) {
                            getGiftNumPopup().dismiss();
                        }
                    }
                });
            }
        };

        giftNumRecyclerView.setAdapter(giftNumAdapter);
        // The pager has to exist before any response arrives. viewPageSetData calls
        // pagerAdapter.notifyDataSetChanged and would fail on a null adapter.
        setGiftViewpage();
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();
    }


    /**
     * Loads the regular, guizu and fans lists along with both balances, then rebuilds the regular
     * tab (type 1) whichever tab is currently highlighted.
     */
    public void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        new StringBuilder().append(response).append("==");
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is checked with JSONObject before Gson runs, so an error
                            // response is never mapped to the bean and only its msg is toasted.
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                IMGifsListDataBean dataBean = gson.fromJson(response, IMGifsListDataBean.class);
                                giftListData = dataBean;
                                getGiftList().clear();
                                getFansList().clear();
                                getGuizuList().clear();
                                // These assignments replace the list references outright. Nothing
                                // else holds the old lists, so the clear calls above do not affect
                                // any adapter.
                                giftList = getGiftListData().getData().getGiftList();
                                fansList = getGiftListData().getData().getFensiList();
                                guizuList = dataBean.getData().getGuizuList();
                                // The balance is stored as text, and trySendGift later parses
                                // diamondsText as a double, so this value must be numeric.
                                diamondsText.setText(""+getGiftListData().getData().getDiamonds());
                                goldText.setText(""+getGiftListData().getData().getJinbi());
                                viewPageSetData(1);
                            } else {
                                ToastUtils.showToastOnAnyThread("" + object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    private boolean isKnapsackTabSelected() {
        return isKnapsackTab;
    }

    /**
     * Loads the count options into giftNumList in place and reverses them. For example, a server
     * order of A, B, C is stored as C, B, A, which makes A, the server's first entry, the default
     * last option.
     */
    public void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                GifsListNumBean dataBean = gson.fromJson(response, GifsListNumBean.class);
                                getGiftNumList().clear();
                                getGiftNumList().addAll(dataBean.getData().getList());
                                //数量
                                Collections.reverse(getGiftNumList());
                                // Refreshes the popup list, which shares giftNumList with this
                                // method.
                                getGiftNumAdapter().notifyDataSetChanged();
                            } else {
                                ToastUtils.showToastOnAnyThread("" + object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });
    }

    /**
     * 点击切换到背包标签
     */
    public void selectKnapsackTab() {
        // The flag is set before the rebuild so that the grids created by viewPageSetData(3) show
        // stock counts instead of prices. If getBeiBaoData has not returned yet, the tab shows a
        // single empty page and the empty view.
        isKnapsackTab = true;
        // 更新各个标签的颜色状态
        tabOneText.setTextColor(getResources().getColor(R.color.main_text6));
        // The white text marks the active tab. The other two tabs use main_text6.
        tabTwoText.setTextColor(getResources().getColor(R.color.main_text6));
        tabThreeText.setTextColor(getResources().getColor(R.color.white));
        // 刷新背包数据
        viewPageSetData(3);
    }

    /**
     * 点击切换到贵族标签
     */
    public void selectGuizuTab() {
        // Guizu gifts are priced like regular ones, so the knapsack display mode is turned off
        // before viewPageSetData(2) rebuilds the pages.
        isKnapsackTab = false;
        // 更新各个标签的颜色状态
        tabOneText.setTextColor(getResources().getColor(R.color.main_text6));
        // The guizu tab is highlighted in white and the other two are dimmed.
        tabTwoText.setTextColor(getResources().getColor(R.color.white));
        tabThreeText.setTextColor(getResources().getColor(R.color.main_text6));
        // 刷新贵族数据
        viewPageSetData(2);
    }

    /**
     * Works out the cost of the selected gift at the selected count and sends it only if the
     * displayed diamond balance covers it. Otherwise it opens the recharge dialog. With no gift
     * selected, it only shows the "please choose a gift" prompt.
     */
    public void trySendGift() {
        // 处理发送礼物的逻辑
        if (selectedGiftIndex >= 0) {
            // Holds the total cost computed below.
            double money;
            // 判断是否有选择数量，默认为RecyclerView中的最后一个
            if (selectedNumIndex == -1) {
                // Sets the field itself, so sendGift sees the same default index that was priced
                // here.
                selectedNumIndex = getGiftNumList().size() - 1;
            }

            // For example, a count of 10 at a goldmoney of 5.0 costs 50.0. The comparison below
            // uses >=, so a balance of exactly 50.0 is enough.
            money = getGiftNumList().get(selectedNumIndex).getNum() * getPages().get(selectedPageIndex).get(selectedGiftIndex).getGoldmoney();
            if (Double.parseDouble(diamondsText.getText().toString()) >= money) {
                sendGift(money);
            } else {
                // 余额不足时弹出充值提示
                RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
                // A successful recharge closes the gift dialog instead of retrying the send.
                rechargeDialog.setPayCallback(new RechargeDialog.PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        close(false);
                    }
                });
                rechargeDialog.getDialog().show();
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("请选择礼物");
        }
    }


    /**
     * Dismisses the fragment's dialog. The selection fields and loaded lists stay on the instance.
     */
    public void close(boolean isGift) {
        dismiss();
    }

    /**
     * Opens a new PopupWindow around the shared count view each time. Focus, outside touch and a
     * background drawable are set together so that a tap outside closes it.
     */
    public void dialogPopupGiftNum() {
        // 弹出礼物数量选择框
        giftNumPopup = new PopupWindow(giftNumView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        giftNumPopup.setFocusable(true);
        giftNumPopup.setOutsideTouchable(true);
        giftNumPopup.setAnimationStyle(R.style.anim_menu_bottombar);
        giftNumPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // getWidth returns the WRAP_CONTENT constant -2 that was passed in above. On a
        // 1080-pixel-wide display this gives xOff = 540 - (-1) = 541.
        int xOff = windowManager.getDefaultDisplay().getWidth() / 2 - giftNumPopup.getWidth() / 2;

        giftNumPopup.showAtLocation(popupAnchor, Gravity.BOTTOM, xOff, 0);

    }

    /**
     * Loads the user's knapsack items into knapsackList in place. It does not rebuild the pages,
     * so an open knapsack tab shows new data only after it is clicked again. Only JSONException is
     * caught in this callback.
     */
    public void getBeiBaoData() {
        //获取背包数据
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        MyBeiBaoBean myBeiBaoBean = gson.fromJson(response, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> data = myBeiBaoBean.getData();
                        getKnapsackList().clear();
                        getKnapsackList().addAll(data);

                    } else {
                        ToastUtils.showToastOnAnyThread(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    public void setGiftViewpage() {
        pagerAdapter = new GiftDialog.GiftPagerAdapter(getActivity());
        // 设置页数
        pagerAdapter.setMaps(pages);
        // The adapter reads the shared pages list, so refilling that list and calling
        // notifyDataSetChanged is enough to update the pager.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive. Every kept page still
        // gets recreated on each notify because of POSITION_NONE.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Splits a flat gift list into pages of pageSize. For example, 20 items give two full pages,
     * [0,8) and [8,16), and then the remainder of 4 forms [16,20), three pages in all. Eight items
     * or fewer, including none, produce a single page. An empty list therefore still yields one
     * empty page, which is what turns the empty view on. The pages are subList views of a local
     * copy, so later changes to the argument list do not reach them.
     */
    public List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> list) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> objects = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages = new ArrayList<>();
        objects.clear();
        objects.addAll(list);
        // 如果总数量大于每页数量
        if (objects.size() > pageSize) {
            // 24/8=3
            int maxpage = objects.size() / pageSize;//求出页数
            // maxpage counts only the full pages. For 20 items it is 20 / 8 = 2.
            for (int i = 0; i < maxpage; i++) {
                int index = (i + 1) * pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();
                datas.clear();
                if (i == 0) {
                    datas = objects.subList(i, index);
                } else {
                    datas = objects.subList(i * pageSize, index);
                }
                pages.add(datas);
            }
            // 取模 余数>0 就说明有剩余的页
            int remainder = objects.size() % pageSize;
            // The leftover items after the full pages are added last as one shorter page.
            if (remainder > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();
                datas.clear();
                datas = objects.subList(objects.size() - remainder, objects.size());
                pages.add(datas);
            }
        } else { // 如果总数量小于每页数量
            List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();
            datas.clear();
            datas = objects.subList(0, objects.size());
            pages.add(datas);
        }
        return pages;
    }

    /**
     * Shows the regular gifts. The knapsack flag is cleared first so that the rebuilt grids show
     * prices and currency icons.
     */
    public void tv_GiftTypeOne() {
        isKnapsackTab = false;
        tabOneText.setTextColor(getResources().getColor(R.color.white));
        tabTwoText.setTextColor(getResources().getColor(R.color.main_text6));
        tabThreeText.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    /**
     * An inner class, so its pages and grids can reach emptyView, pageAdapter, recyclerView and
     * the selection fields of the dialog.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages;


        public GiftPagerAdapter(Context context) {
            this.context = context;
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages) {
            this.pages = pages;
        }


        /**
         * Returning POSITION_NONE makes the ViewPager destroy and recreate every page on
         * notifyDataSetChanged. Without it, rebuilt tabs and selection highlights would not appear
         * on pages that already exist.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Zero before the first rebuild, so no page is created until a response arrives, and
            // at least one afterwards.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Each page is a new four-column RecyclerView, so a page's scroll position is lost
         * whenever the pager recreates it.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            recyclerView = new RecyclerView(context);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mGridLayoutManager);
            //空布局
            if (pages.get(position).size() > 0) {
                // initData yields an empty page only when the whole tab is empty, so in practice
                // this follows whether the current tab has any gifts.
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // pageAdapter is overwritten for every page created, so it refers to the most recently
            // instantiated grid.
            pageAdapter = new GiftDialog.GiftPagerAdapter.GiftGridAdapter(this, getActivity(), pages.get(position), position);

            recyclerView.setAdapter(pageAdapter);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Binds the gifts of one page. It keeps its page position so that item clicks can record
         * both selection indices.
         */
        public class GiftGridAdapter extends BaseRecyclerAdapter {
            private final GiftDialog.GiftPagerAdapter giftPagerAdapter;
            private final int position;

            public GiftGridAdapter(GiftPagerAdapter giftPagerAdapter, Context context, List<IMGifsListDataBean.DataBean.PublicGiftBean> data, int position) {
                super(context, data);
                this.giftPagerAdapter = giftPagerAdapter;
                this.position = position;
            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_gift_vertical_item;
            }

            @Override
            public void onBind(BaseViewHolder2 viewHolder, int realPosition) {
                // Reads the item through the pager's list at the stored page position. That is the
                // same list the dialog's selection indices address.
                IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = giftPagerAdapter.pages.get(position).get(realPosition);
                final ImageView ivGiftPicture = viewHolder.getImageView(R.id.verticalImgView);
                ImageUtils.loadImageWithErrorHolder(getActivity(), "" + publicGiftBean.getPicture(), ivGiftPicture);
                //礼物名称
                viewHolder.getTextView(R.id.verticalText).setText("" + publicGiftBean.getGiftname());
                TextView goldTextView = viewHolder.getTextView(R.id.tv_gifsgoldmoney);

                LinearLayout ll_giftXZLine = (LinearLayout) viewHolder.getView(R.id.ll_giftXZLine);
                // The highlight follows the flag stored on the item. Clicks set that flag, and it
                // survives the page being recreated.
                if (publicGiftBean.isGifItemPosition()) {
                    ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                } else {
                    ll_giftXZLine.setBackground(null);
                }
                ImageView ivZuanShiIcon = viewHolder.getImageView(R.id.iv_zuanshiIcon);
                ImageView ivGoldIcon = viewHolder.getImageView(R.id.iv_jinbiIcon);
                TextView tvQuanFu = viewHolder.getTextView(R.id.tv_quanfuText);
                // The tag is shown only when shifouquanfu is exactly 1.
                if (publicGiftBean.getShifouquanfu() == 1) {
                    tvQuanFu.setVisibility(View.VISIBLE);
                } else {
                    tvQuanFu.setVisibility(View.GONE);
                }
                // 背包礼物显示
                if (isKnapsackTabSelected()) {
                    // In the knapsack, the price is replaced by the owned amount. viewPageSetData
                    // copies that amount into liwuguishu for knapsack items.
                    ivZuanShiIcon.setVisibility(View.GONE);
                    ivGoldIcon.setVisibility(View.GONE);
                    // 包内物品显示礼物规数
                    goldTextView.setText("x " + publicGiftBean.getLiwuguishu());
                } else {
                    // Any goumaifangshi value other than 1 or 2 leaves both icons as the recycled
                    // view had them.
                    if (publicGiftBean.getGoumaifangshi() == 1) {//钻石
                        ivZuanShiIcon.setVisibility(View.VISIBLE);
                        ivGoldIcon.setVisibility(View.GONE);
                    } else if (publicGiftBean.getGoumaifangshi() == 2) {//金币
                        ivZuanShiIcon.setVisibility(View.GONE);
                        ivGoldIcon.setVisibility(View.VISIBLE);
                    }
                    goldTextView.setText(NumberStringUtils.trimTrailingZeros("" + publicGiftBean.getGoldmoney()));

                }
                ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                    // Records the clicked page and item as the selection, starts a download of the
                    // gift's svga file if it is not already cached, marks only this gift as
                    // highlighted, and refreshes both the grid and the pager.
                    @Override
                    public void onClick(View v) {
                        // 更新选中状态
                        selectedPageIndex = position;
                        // These two fields, together with selectedNumIndex, are what trySendGift
                        // and sendGift read.
                        selectedGiftIndex = realPosition;

                        String svgaaddress = getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getSvgaaddress();
                        publicGiftBean.getPicture();
                        getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGiftname();
                        getPages().get(getSelectedPageIndex()).get(getSelectedGiftIndex()).getGoldmoney();
                        //判断文件是否存在
                        boolean cached = FileUtils.fileExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaaddress));
                        new StringBuilder().append("===").append(cached).append("==").append(svgaaddress);
                        // The cached path is the gift folder plus the URL's file name, the same
                        // name onDownloadGifsFile saves under, so a finished download passes this
                        // check next time.
                        if (!cached) {
                            onDownloadGifsFile("" + svgaaddress);
                        }
                        // 更新所有礼物项的选中状态
                        for (int i = 0; i < giftPagerAdapter.pages.size(); i++) {
                            // Items are matched by id across every page. Entries that share the
                            // clicked gift's id are all highlighted, and every other entry is
                            // cleared.
                            for (int j = 0; j < giftPagerAdapter.pages.get(i).size(); j++) {
                                // The highlight flags live on the shared PublicGiftBean objects. A
                                // tab rebuild creates new beans, so switching tabs drops the
                                // highlight.
                                if (giftPagerAdapter.pages.get(i).get(j).getId() == publicGiftBean.getId()) {
                                    // 确保只有当前点击的项为选中状态
                                    giftPagerAdapter.pages.get(i).get(j).setGifItemPosition(true);
                                } else {
                                    // 其他项置为未选中状态
                                    giftPagerAdapter.pages.get(i).get(j).setGifItemPosition(false);
                                }
                            }
                        }
                        // 通知适配器数据集已更改
                        notifyDataSetChanged();
                        // Notifying the pager recreates the other pages so their highlight flags
                        // redraw. Notifying this adapter alone would refresh only the current
                        // page.
                        if (getPagerAdapter() != null) {
                            getPagerAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }

            private GiftDialog.GiftPagerAdapter getPagerAdapter() {
                return pagerAdapter;
            }
        }
    }

    public void ll_chongzhi() {
        // Checks the youth-mode status first. The recharge screen opens, and this dialog closes,
        // only when youngMode is "0"; otherwise a toast explains that recharging is blocked. A
        // non-zero code or a failed request does nothing.
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        new StringBuilder().append("===青少年模式===").append(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                String youngMode = jsonObject.optJSONObject("data").optString("youngMode");
                                if ("0".equals(youngMode)) {
                                    startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", "" + getIdentity()));
                                    close(false);
                                } else {
                                    ToastUtils.showToastOnAnyThread("青少年模式下无法充值");
                                }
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

    /**
     * Each tap builds a fresh popup around the shared count view.
     */
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }


    /**
     * Rebuilds pages for one tab (1 regular, 2 guizu, 3 knapsack) by copying the source entries
     * into new PublicGiftBean objects, paging them and notifying the pager. Any other type
     * produces one empty page. pagerAdapter must already exist, and the gift selection is cleared.
     */
    private void viewPageSetData(int type) {
        pages.clear();
        // The rebuilt pages hold another tab's gifts, so the selection made on the old ones goes.
        selectedPageIndex = 0;
        selectedGiftIndex = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> list = new ArrayList<>();
        list.clear();
        switch (type) {
            case 1: //礼物
                for (int i = 0; i < getGiftList().size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean =
                            new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(getGiftList().get(i).getId());
                    publicGiftBean.setCreatetime(getGiftList().get(i).getCreatetime());
                    publicGiftBean.setGifteffects(getGiftList().get(i).getGifteffects());
                    // giftgrade is filled from the source entry's id in all three branches.
                    publicGiftBean.setGiftgrade(getGiftList().get(i).getId());
                    publicGiftBean.setGiftname(getGiftList().get(i).getGiftname());
                    publicGiftBean.setPicture(getGiftList().get(i).getPicture());
                    publicGiftBean.setGoldmoney(getGiftList().get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(getGiftList().get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(getGiftList().get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(getGiftList().get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(getGiftList().get(i).getShifouquanfu());
                    publicGiftBean.setStatus(getGiftList().get(i).getStatus());
                    publicGiftBean.setSvgaaddress(getGiftList().get(i).getSvgaaddress());
                    publicGiftBean.setVersion(getGiftList().get(i).getVersion());
                    list.add(publicGiftBean);

                }
                break;
            case 2://贵族
                for (int i = 0; i < getGuizuList().size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean =
                            new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(getGuizuList().get(i).getId());
                    publicGiftBean.setCreatetime(getGuizuList().get(i).getCreatetime());
                    publicGiftBean.setGifteffects(getGuizuList().get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(getGuizuList().get(i).getId());
                    publicGiftBean.setGiftname(getGuizuList().get(i).getGiftname());
                    publicGiftBean.setPicture(getGuizuList().get(i).getPicture());
                    publicGiftBean.setGoldmoney(getGuizuList().get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(getGuizuList().get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(getGuizuList().get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(getGuizuList().get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(getGuizuList().get(i).getShifouquanfu());
                    publicGiftBean.setStatus(getGuizuList().get(i).getStatus());
                    publicGiftBean.setSvgaaddress(getGuizuList().get(i).getSvgaaddress());
                    publicGiftBean.setVersion(getGuizuList().get(i).getVersion());
                    list.add(publicGiftBean);
                }
                break;
            case 3://背包
                for (int i = 0; i < getKnapsackList().size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean =
                            new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(getKnapsackList().get(i).getId());
                    publicGiftBean.setCreatetime(getKnapsackList().get(i).getCreatetime());
                    publicGiftBean.setGifteffects(getKnapsackList().get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(getKnapsackList().get(i).getId());
                    publicGiftBean.setGiftname(getKnapsackList().get(i).getGiftname());
                    publicGiftBean.setPicture(getKnapsackList().get(i).getPicture());
                    publicGiftBean.setGoldmoney(getKnapsackList().get(i).getGoldmoney());
                    // Knapsack entries copy liwushuliang into liwuguishu, which the grid shows as
                    // "x N". goumaifangshi and shifouguizu are not copied in this branch.
                    publicGiftBean.setLiwuguishu(getKnapsackList().get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(getKnapsackList().get(i).getShifouquanfu());
                    publicGiftBean.setStatus(getKnapsackList().get(i).getStatus());
                    publicGiftBean.setSvgaaddress(getKnapsackList().get(i).getSvgaaddress());
                    publicGiftBean.setVersion(getKnapsackList().get(i).getVersion());
                    list.add(publicGiftBean);
                }
                break;
        }
        // Adding to the cleared list, instead of assigning the result of initData, keeps the list
        // object that the pager adapter holds.
        pages.addAll(initData(list));
        pagerAdapter.notifyDataSetChanged();
    }

    public void onDownloadGifsFile(String imgUrl) {
        // Saves the file under the gift folder using the URL's own file name, so the existence
        // check in the grid click finds it afterwards.
        EasyHttp.downLoad(imgUrl)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(imgUrl))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percentage downloaded. For example, 512 bytes read of 2048 gives 512 *
                        // 100 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        new StringBuilder().append(progress).append("% ");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        new StringBuilder().append("=").append(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        new StringBuilder().append("onError=").append(e.getMessage());

                    }
                });

    }

    /**
     * Reuses a single loading dialog for all requests and only updates its message on each call.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.showSafely();
    }

    /**
     * 关闭loading
     */
    public void hideLoading() {
        // Every request callback calls this, including ones that never showed the loading dialog.
        // When no dialog has been created yet, it does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    public interface GiftListener{
    }
}
