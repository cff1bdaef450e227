/*
 * Drives a message screen: a conversation list, a horizontal banner list, header shortcuts that
 * open other activities, and a long-press menu for each conversation. bindViews assigns every view
 * field and shortcut listener, so it has to run before initView and initData, which use those
 * fields. Conversation-list updates arrive as MessageListUpdataEvent posts on the main thread.
 * They are turned into a JSON list of user ids for an online-status request, and the result is
 * stored in the shared QYCommon.infoMap before the whole list is redrawn. The long-press menu is
 * rebuilt on each press in mPopMenuActions, and popActionWindow and mPopupConversationId track it
 * while it is open.
 */
package com.mj.page.frag;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GuardListAdapter;
import app.binding.FragmentMessageBinding;

import chat.AdminChatHelper;

import com.google.gson.Gson;
import com.mj.page.act.MJChatActivity;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.utils.helper.CustomerServiceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.yuxin.jinyun.R;

import bus.EventBusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ConversationFragment extends BaseFragment {
    public ConversationLayout mConversationLayout;
    public RecyclerView bannerRecyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initData and handed the base fragment's userInfo there, after the horizontal
     * layout manager is set.
     */
    public GuardListAdapter bannerAdapter;
    public ListView popMenuList;
    public PopupWindow popActionWindow;
    public PopDialogAdapter mPopMenuAdapter;
    /**
     * Rebuilt from scratch by showItemPopMenu on every long press. The menu's item click looks up
     * entries here by list position, so this list must stay in the same order as the adapter's
     * data source while the menu is open.
     */
    public List<PopMenuAction> mPopMenuActions = new ArrayList<>();
    /**
     * Set when a menu opens and reset to an empty string when it is dismissed, so an empty value
     * means no menu is showing.
     */
    public String mPopupConversationId;//用于记录弹窗对应的ConversationId
    /**
     * Set by pull-to-refresh and consumed by the next type-0 MessageListUpdataEvent, which then
     * requests every non-administrator id even if it is already cached; that event clears it
     * again.
     */
    public boolean mIsRefresh;
    public CustomDialog clearDialog;
    public ConversationPresenter mConversationPresenter;
    public RelativeLayout rlPageRoots;
    public TextView tvNewMessage;
    public TextView tvCustomerSer;
    public TextView tvActivity;
    public TextView tvBusiness;
    public ImageView ivTopVip;
    public LinearLayout llBusiness;
    public LinearLayout llAllConversation;
    /**
     * The click handlers below take the clicked view but ignore it and forward to the matching
     * open method; both service entries lead to the same page.
     */
    private void onSystemMessageClick(View view) {
        openSystemMessages();
    }

    private void onTerraceClick(View view) {
        openTerraceList();
    }

    private void onServiceClick(View view) {
        openCustomerService();
    }

    private void onServiceEntryClick(View view) {
        openCustomerService();
    }

    private void onFansClick(View view) {
        openFansList();
    }

    private void onFollowersClick(View view) {
        openFollowersList();
    }

    private void onVipClick(View view) {
        openVipOrVisitor();
    }

    private void onClearClick(View view) {
        onClearMessages();
    }

    /**
     * The extra value "Fans" here and "Follower" in openFollowersList select which list the target
     * activity opens.
     */
    public void openFansList() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    public void openTerraceList() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    public void openFollowersList() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    /**
     * Reads the helper's LiveData value once, right away, without observing it. If nothing has
     * been set on it yet, getValue returns null and the url extra is null; the cast expects the
     * value to be a String.
     */
    public void openCustomerService() {
        CustomerServiceHelper helper = new CustomerServiceHelper(requireActivity());
        LiveData<?> urlData = helper.getServiceUrl();
        String value = (String) urlData.getValue();
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", value);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }

    public void openSystemMessages() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    /**
     * VIP value "1" or sex value "2" opens the visitor list; any other combination, for example
     * VIP "0" with sex "1", opens the VIP purchase page.
     */
    public void openVipOrVisitor() {
        if ("1".equals(userInfo.getVip()) || TextUtils.equals(userInfo.getSex(), "2")) {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        }
    }

    /**
     * Called both from onResume and when setUserVisibleHint reports the page visible, so anything
     * added here runs on each of those.
     */
    public final void onPageShown() {
    }

    public void onClearMessages() {
        showClearDialog();
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing; only the close icon or
     * the confirm button dismisses it. Each call replaces clearDialog with a new instance.
     */
    public final void showClearDialog() {
        clearDialog = new CustomDialog(getActivity(), R.style.MyDialog);
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearDialog.setCancelable(false);
        clearDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        TextView textView = clearDialog.findViewById(R.id.tv_content);
        textView.setText("确认清空未读消息吗？");
        clearDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
                // The confirm path only dismisses the dialog and shows the loading text;
                // runOnUiThread posts that on the activity's main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("清理中");
                    }
                });
            }
        });
        clearDialog.show();
    }

    /**
     * Asks TUICore for pop-menu extensions registered under this id, passing the context and
     * conversation as parameters. Each extension with non-empty text becomes an action that keeps
     * the extension's weight so it sorts among the built-in actions. Extensions with empty text
     * are dropped.
     */
    public List<PopMenuAction> addMoreConversationAction(final ConversationInfo conversation) {
        List<PopMenuAction> actions = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", conversation);
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
        for (int i = 0; i < extensionList.size(); i++) {
            final TUIExtensionInfo extensionInfo = extensionList.get(i);
            String text = extensionInfo.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            PopMenuAction action = new PopMenuAction();
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                    if (listener != null) {
                        // The extension's listener receives null, not the clicked conversation or
                        // the menu position.
                        listener.onClicked(null);
                    }
                }
            });
            action.setWeight(extensionInfo.getWeight());
            action.setActionName(text);
            actions.add(action);
        }
        return actions;
    }

    @Override
    public void initData() {
        // Runs against bannerRecyclerView, which bindViews must already have set.
        bannerAdapter = new GuardListAdapter();
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerRecyclerView.setAdapter(bannerAdapter);
        bannerAdapter.setUserInfo(userInfo);
    }

    /**
     * Resets mPopMenuActions to hold only the hide action, with weight 800 so it sorts first. For
     * a folded group it hides the folded entry; for a normal conversation it marks that one
     * hidden.
     */
    public final void initPopMenuAction() {
        PopMenuAction notDisplay = new PopMenuAction();
        notDisplay.setActionName(getResources().getString(R.string.not_display));
        notDisplay.setWeight(800);
        notDisplay.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                if (conversationInfo.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(conversationInfo);
                }
            }
        });
        List<PopMenuAction> actions = new ArrayList<>();
        actions.add(notDisplay);
        mPopMenuActions.clear();
        mPopMenuActions.addAll(actions);
    }

    /**
     * Appends a delete action with weight 700. Choosing it opens a confirmation dialog at 75% of
     * the width, and only the positive button deletes the conversation passed as the action data.
     */
    public final void addDeleteAction() {
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                final TUIKitDialog dialog = new TUIKitDialog(getContext());
                dialog.builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getContext().getString(R.string.conversation_delete_tips))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConversationLayout.deleteConversation((ConversationInfo) data);
                            }
                        })
                        .setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });
        deleteAction.setActionName(getResources().getString(R.string.chat_delete));
        deleteAction.setWeight(700);
        mPopMenuActions.add(deleteAction);
    }

    /**
     * Builds the pin toggle. Its label starts as "置顶聊天" and is swapped to "取消置顶" in
     * showItemPopMenu for conversations already on top. The presenter decides from the
     * conversation whether to pin or unpin; the callbacks only forward to their defaults.
     */
    public final PopMenuAction createTopAction() {
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo info = (ConversationInfo) data;
                mConversationPresenter.setConversationTop(info, new IUIKitCallback<Void>() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        super.onError(module, errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, Void data) {
                        super.onError(errCode, errMsg, data);
                    }
                });
            }
        });
        action.setActionName("置顶聊天");
        action.setWeight(700);
        return action;
    }

    /**
     * ids is a JSON array string such as ["u1","u2"], and the request is sent without an access
     * token. Only a response whose code is 0 is parsed. Each entry is stored in the shared infoMap
     * under its tengxuncode, replacing older status for that user, and then the whole conversation
     * list is redrawn so rows can read the new status.
     */
    public final void loadOnlineStatus(String ids) {
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        EasyHttp.post(BaseNetWorkAllApi.getUserOnLine).accessToken(false).params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void onSuccess(String response) {
                        try {
                            if (new JSONObject(response).getInt("code") == 0) {
                                UserOnlineBean onlineBean = new Gson().fromJson(response, UserOnlineBean.class);
                                if (onlineBean.getData() != null) {
                                    for (UserOnlineBean.DataBean dataBean : onlineBean.getData()) {
                                        QYCommon.infoMap.put(dataBean.tengxuncode, dataBean);
                                    }
                                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void initView() {
        // A new presenter is created and given to the layout before initDefault, so the layout's
        // default setup runs against this presenter.
        mConversationPresenter = new ConversationPresenter();
        mConversationPresenter.setConversationListener();
        mConversationPresenter.setShowType(1);
        mConversationLayout.setPresenter(mConversationPresenter);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onConversationChanged(List<ConversationInfo> conversationList) {
                if (conversationList == null || conversationList.isEmpty()) {
                    return;
                }
                ConversationInfo topConversation = conversationList.get(0);
                if (topConversation == null) {
                    return;
                }
                if (!TextUtils.isEmpty(mPopupConversationId) && mPopupConversationId.equals(topConversation.getConversationId()) && popActionWindow != null) {
                    popActionWindow.dismiss();
                }
            }

            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                if (!conversationInfo.isMarkFold()) {
                    if ("administrator".equals(conversationInfo.getId())) {
                        AdminChatHelper.startChat(ConversationFragment.this.requireActivity(), conversationInfo);
                    } else if (conversationInfo.isGroup()) {
                        TUIConversationUtils.startChatActivity(conversationInfo);
                    } else {
                        MJChatActivity.start(ConversationFragment.this.requireActivity(), "" + conversationInfo.getId(),
                                !TextUtils.isEmpty(conversationInfo.getShowName()) ? conversationInfo.getShowName() : "" + conversationInfo.getTitle());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo item) {
                showItemPopMenu(view, item);
            }
        });
        // Clears any clicked-row highlight the adapter still holds when the view is set up.
        restoreConversationItemBackground();
        // The refresh gesture finishes at once and only sets the flag; fresh online status is
        // fetched when the next list event arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_message_three_cssj;
    }

    @Override
    public void bindViews(View rootView) {
        // llBusiness is kept in a field and also gets a click listener. Both it and llService open
        // customer service.
        FragmentMessageBinding binding = FragmentMessageBinding.bind(rootView);
        mConversationLayout = binding.conversationLayout;
        rlPageRoots = binding.rlPageRoots;
        tvNewMessage = binding.tvNewMessage;
        tvCustomerSer = binding.tvCustomerSer;
        tvActivity = binding.tvActivity;
        tvBusiness = binding.tvBusiness;
        ivTopVip = binding.ivTopVip;
        bannerRecyclerView = binding.rvBanner;
        smartRefreshLayout = binding.smartRefresh;
        llBusiness = binding.llBusiness;
        llAllConversation = binding.llAllConversation;
        binding.llSystemMessage.setOnClickListener(v -> onSystemMessageClick(v));
        binding.llTerrace.setOnClickListener(v -> onTerraceClick(v));
        binding.llBusiness.setOnClickListener(v -> onServiceClick(v));
        binding.llService.setOnClickListener(v -> onServiceEntryClick(v));
        binding.llFans.setOnClickListener(v -> onFansClick(v));
        binding.llFollowers.setOnClickListener(v -> onFollowersClick(v));
        binding.llVip.setOnClickListener(v -> onVipClick(v));
        binding.llClear.setOnClickListener(v -> onClearClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second onCreate on the same instance from registering it twice with
        // the bus.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, so events still arrive while the view is destroyed but the
        // fragment instance lives on.
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * Only type 0 events with non-empty data are handled. The administrator conversation is always
     * skipped. Otherwise an id is skipped only when its status is already cached, the event is not
     * a refresh, and no pull-to-refresh is pending. Example: ids a, b and administrator, with a
     * cached, both flags false: only b is requested, as the JSON ["b"].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        List<ConversationInfo> data = event.data;
        if (data == null || data.isEmpty()) {
            return;
        }
        if (event.type == 0) {
            List<String> ids = new ArrayList<>();
            for (ConversationInfo conversationInfo : event.data) {
                if (TextUtils.equals(conversationInfo.getId(), "administrator")) {
                    continue;
                }
                if (mIsRefresh) {
                    ids.add(conversationInfo.getId());
                } else {
                    if (QYCommon.infoMap.containsKey(conversationInfo.getId()) && !event.refresh) {
                        continue;
                    }
                    ids.add(conversationInfo.getId());
                }
            }
            // Cleared after every handled type-0 event, even when no ids were collected, so one
            // pull-to-refresh forces at most one full request.
            mIsRefresh = false;
            if (!ids.isEmpty()) {
                String idsStr = new Gson().toJson(ids);
                loadOnlineStatus(idsStr);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageShown();
    }

    /**
     * If the adapter still flags a row as clicked, clears the flag and redraws just that row. It
     * also runs when the menu is dismissed and after a menu item is chosen.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onPageShown();
        }
    }

    /**
     * Rebuilds the action list on each long press. Folded groups get only the hide action plus the
     * pin toggle. Other conversations also get delete and extension actions, sorted by descending
     * weight: hide 800, delete 700, then extensions by their weight. The pin toggle is added after
     * sorting, so it is always last.
     */
    public final void showItemPopMenu(View view, final ConversationInfo conversation) {
        initPopMenuAction();
        if (!conversation.isMarkFold()) {
            addDeleteAction();
            mPopMenuActions.addAll(addMoreConversationAction(conversation));
            Collections.sort(mPopMenuActions, new Comparator<PopMenuAction>() {
                @Override
                public int compare(PopMenuAction action1, PopMenuAction action2) {
                    // Subtracting weights gives descending order; equal weights such as two at 700
                    // keep their insertion order because the sort is stable.
                    return action2.getWeight() - action1.getWeight();
                }
            });
        }
        mPopMenuActions.add(createTopAction());
        // Sets the pin label from the conversation's state by matching the literal labels; entries
        // with other names are untouched.
        for (int i = 0; i < mPopMenuActions.size(); i++) {
            PopMenuAction popAction = mPopMenuActions.get(i);
            if (conversation.isTop()) {
                if (popAction.getActionName().equals("置顶聊天")) {
                    popAction.setActionName("取消置顶");
                }
            } else {
                if (popAction.getActionName().equals("取消置顶")) {
                    popAction.setActionName("置顶聊天");
                }
            }
        }
        View itemPopView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        popMenuList = itemPopView.findViewById(R.id.pop_menu_list);
        popMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mPopMenuActions, which is also the adapter's data, and the
                // action receives the long-pressed conversation as its data. Dismissing afterwards
                // also fires the dismiss listener set below.
                PopMenuAction action = ConversationFragment.this.mPopMenuActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                popActionWindow.dismiss();
                restoreConversationItemBackground();
            }
        });
        // A second pass does the same swap using the chat_top and quit_chat_top resource strings,
        // so it only changes labels equal to those resources.
        for (int i = 0; i < mPopMenuActions.size(); i++) {
            PopMenuAction popAction = mPopMenuActions.get(i);
            if (conversation.isTop()) {
                if (popAction.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    popAction.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (popAction.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    popAction.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mPopMenuAdapter = new PopDialogAdapter();
        popMenuList.setAdapter(mPopMenuAdapter);
        mPopMenuAdapter.setDataSource(mPopMenuActions);
        popActionWindow = new PopupWindow(itemPopView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the window
        // dismiss the menu.
        popActionWindow.setBackgroundDrawable(new ColorDrawable());
        popActionWindow.setOutsideTouchable(true);
        // The width is measured from the adapter's rows in the list, so the window fits its widest
        // label instead of WRAP_CONTENT.
        final int unSpecifiedWidth = ConversationUtils.getListUnspecifiedWidth(mPopMenuAdapter, popMenuList);
        popActionWindow.setWidth(unSpecifiedWidth);
        mPopupConversationId = conversation.getConversationId();
        popActionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                mPopupConversationId = "";
            }
        });
        // The menu starts at the item's horizontal middle and a third of its height up, and room
        // is always reserved for 3 rows of 45dp whatever the real count. Example: a 150px item at
        // y 600 with 45dp = 135px gives yOffset -50 and a bottom edge of -50 + 405 + 600 + 150 =
        // 1105. Against a layout bottom of 1000, yOffset becomes -50 - 405 = -455.
        int xOffset = view.getWidth() / 2;
        int yOffset = -view.getHeight() / 3;
        int itemCount = 3;
        // Show the menu above the item when it would run past the bottom of the list
        float lastItem = yOffset + ScreenUtil.dip2px(45.0f) * itemCount + view.getY() + view.getHeight();
        int bottom = mConversationLayout.getBottom();
        if (lastItem > bottom) {
            yOffset -= ScreenUtil.dip2px(45.0f) * itemCount;
        }
        popActionWindow.showAsDropDown(view, xOffset, yOffset, Gravity.TOP | Gravity.START);
    }
}
