/*
 * Shows the user's conversation list together with a tag drawer, a publish entry and a
 * registration-step banner, and asks the server for matches and for the online state of chat
 * partners. Set-up in onCreate registers for bus events, reads the saved tag index and then wires
 * the conversation presenter and the buttons. Pull-to-refresh, the match button and reaching a
 * registration step above 3 all end in requestDestinyPool, and forceRefresh carries that request
 * over to the next MessageListUpdataEvent, which then sends every listed id to
 * requestOnlineStatus. The two SharedPreferences keys "sp_sm_type" and "register_enter" are shared
 * state read and written across these methods.
 */
package com.torteren.secondmoveliveproject.activity

import app.adapter.TagAdapter
import chat.AdminChatHelper
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.CircleReleaseDialog
import com.torteren.secondmoveliveproject.dialog.CirclePublishDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.timcommon.QYCommon
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import com.yuxin.jinyun.R
import app.binding.MessageFullBinding
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import session.SessionManager
import toast.ToastUtil2
import app.matchui.ToastUtils
import java.util.Collections

class MessageFullActivity : BaseActivityNew() {
    companion object

    private lateinit var binding: MessageFullBinding
    /**
     * Index of the selected tag in the drawer list, 0 by default; it is saved under "sp_sm_type"
     * and sent as the "type" parameter of the match request.
     */
    private var messageType: Int = 0
    /**
     * Set before each match request and cleared by onMessageEvent, so the next list update asks
     * online status for every conversation instead of only uncached ones.
     */
    private var forceRefresh = false // 控制是否强制刷新所有会话
    /**
     * Counts failed match replies while at registration step 3; it is never reset, so from the
     * second failure on the step is moved to 4.
     */
    private var retryCount = 0
    lateinit var adapter: TagAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageFullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before initData so that list updates caused by initDefault reach
        // onMessageEvent; it is unregistered in onDestroy.
        EventBusHelper.getDefault().register(this)
        messageType = SharedPreferencesUtils.getInt(this, "sp_sm_type",0)
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    lateinit var presenter: ConversationPresenter

    private fun initData() {
        presenter = ConversationPresenter()
        presenter.setConversationListener()
        presenter.setShowType(1)
        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()
        val conversationAdapter = binding.conversationLayout.conversationList.adapter
        if (conversationAdapter != null) {
            // Long press opens this activity's own popup menu instead of the adapter's selection
            // mode.
            conversationAdapter.isEnableLongClickSelect = false
        }

        binding.conversationLayout.conversationList.setOnConversationAdapterListener(object :
            OnConversationAdapterListener {
            override fun onItemClick(view: View, viewType: Int, conversationInfo: ConversationInfo) {
                // Folded entries do nothing on a plain tap; only the "administrator" id uses its
                // own chat helper, groups and one-to-one chats use the kit's screens.
                if (!conversationInfo.isMarkFold) {
                    if ("administrator" == conversationInfo.id) {
                        AdminChatHelper.startChat(
                            this@MessageFullActivity,
                            conversationInfo
                        )
                    } else {
                        if (conversationInfo.isGroup) {
                            TUIConversationUtils.startChatActivity(conversationInfo)
                        } else {
                            ChatActivity.openC2CChat(
                                this@MessageFullActivity,
                                conversationInfo.id,
                                conversationInfo.showName
                            )
                        }
                    }
                }
            }

            override fun onItemLongClick(view: View, conversationInfo: ConversationInfo) {
                showPopMenu(view, conversationInfo)
            }

            override fun onConversationChanged(dataSource: List<ConversationInfo>) {
            }
        })


        // Values above 3 mean the registration flow is past its last shown step, so a match
        // request is made right away with a full status refresh.
        val registerEnter = updateRegisterView()
        if (registerEnter > 3) {
            forceRefresh = true
            requestDestinyPool()
        }
    }

    private fun initView() {
        // Empty listeners consume touches so they do not fall through to the views below these
        // blockers.
        binding.clickBlockerFirst.setOnClickListener { } // 拦截点击
        binding.clickBlockerSecond.setOnClickListener { }
        binding.clickBlockerThird.setOnClickListener { }

        // The list order is the index stored as messageType, so position 0 ("不限") is type 0;
        // reordering these entries changes what the server receives.
        val tagList = ArrayList<String>()
        tagList.add("不限")
        tagList.add("饭搭子")
        tagList.add("聊搭子")
        tagList.add("玩搭子")
        tagList.add("小众搭子")
        adapter = TagAdapter(tagList)
        binding.tagRecycler.setAdapter(adapter)
        binding.tagRecycler.setLayoutManager(GridLayoutManager(this, 2))

        // 设置搭子
        binding.tagSettingButton.setOnClickListener {
            // Reloads the saved index each time the drawer opens, so a selection made without
            // pressing save is dropped.
            messageType = SharedPreferencesUtils.getInt(this, "sp_sm_type",0)
            adapter.setSelectedPosition(messageType)
            adapter.notifyDataSetChanged()
            binding.drawerLayout.openDrawer(binding.drawerPanel)
        }

        binding.refreshButton.setOnClickListener {
            binding.refreshLayout.autoRefresh()
        }
        binding.drawerPanel.setOnClickListener { } // 拦截点击
        binding.matchButton.setOnClickListener {
            binding.refreshLayout.autoRefresh() // 立即匹配
        }
        binding.publishButton.setOnClickListener { // 发布消息
            val registerEnter = updateRegisterView()
            // At registration step 2 the user gets the publish dialog with the default text; any
            // other step opens the release dialog.
            if (registerEnter == 2) {
                showPublishDialog()
            } else {
                CircleReleaseDialog(this).dialog.show()
            }

        }
        binding.saveButton.setOnClickListener { // 保存
            // Only here is the drawer's selection committed to both the field and preferences.
            messageType = adapter.getSelectedPosition()
            SharedPreferencesUtils.saveInt(this, "sp_sm_type",messageType)
            binding.drawerLayout.closeDrawer(binding.drawerPanel)
            ToastUtil2.show(this,"保存成功")
        }
        binding.backButton.setOnClickListener { // 返回按钮
            finish()
        }

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            forceRefresh = true
            // The refresh indicator is closed at once; onMessageEvent closes it again when the
            // list update arrives.
            binding.refreshLayout.finishRefresh()
            requestDestinyPool()
        }
    }

    /**
     * 取消会话条目的点击状态并刷新该条目
     */
    fun refreshSelectedItem() {
        // Clears the pressed state of the long-pressed row and redraws only that row; when nothing
        // is pressed it does nothing, so the second call after dismiss is harmless.
        if (binding.conversationLayout.conversationList.adapter != null) {
            val adapter = binding.conversationLayout.conversationList.adapter!!
            if (adapter.isClick) {
                adapter.isClick = false
                binding.conversationLayout.conversationList.adapter!!
                    .notifyItemChanged(adapter.currentPosition)
            }
        }
    }

    /**
     * 发布消息dialog
     */
    private fun showPublishDialog() {
        val publishDialog = CirclePublishDialog(this)
        val destinyword: String? = getUserInfo().dynamicDefault
        // A null or blank default leaves the input empty so only the hint shows.
        if (destinyword != null && !destinyword.isBlank()) {
            publishDialog.setInputText(destinyword)
        }
        publishDialog.setInputHint("普通发布消息有效期只有一天")
        publishDialog.dialog.show()

        // 发布框
        publishDialog.publishListener = object : CirclePublishDialog.OnPublishListener {
            override fun onPublished() {
                // Re-reads the registration step after publishing so the banner reflects any
                // change stored in preferences.
                updateRegisterView() // 检查注册流程
            }
        }
    }

    /**
     * Holds the id of the conversation whose menu is open; set when the popup shows and reset to
     * an empty string on dismiss.
     */
    private var conversationId: String? = null
    private lateinit var conversationPopList: ListView
    private var popAdapter: PopDialogAdapter? = null
    private var popupWindow: PopupWindow? = null
    private val menuActions = ArrayList<PopMenuAction>()

    private fun showPopMenu(view: View, conversationInfo: ConversationInfo) {
        // Starts the menu from only the hide action, so actions from earlier long presses never
        // pile up.
        resetPopMenu()
        if (!conversationInfo.isMarkFold) {
            addDeleteAction()
            // Folded entries skip delete and extension actions, so their menu is just hide plus
            // the pin action.
            menuActions.addAll(buildExtensionActions(conversationInfo))
            //排序
            Collections.sort(menuActions, MenuSortComparator())
        }
        menuActions.add(createTopAction())

        val actionCount = menuActions.size
        for (j in 0 until actionCount) {
            val action = menuActions.get(j)
            // Renames the pin action to match the current state: for a pinned chat "置顶聊天" becomes
            // "取消置顶", and the reverse for an unpinned one.
            if (conversationInfo.isTop) {
                if (action.actionName == "置顶聊天") {
                    action.actionName = "取消置顶"
                }
            } else {
                if ("取消置顶" == action.actionName) {
                    action.actionName = "置顶聊天"
                }
            }
        }

        val layoutInflater = LayoutInflater.from(this)
        val rootView = layoutInflater.inflate(R.layout.conversation_pop_menu_layout, null)
        conversationPopList = rootView.findViewById(R.id.pop_menu_list)!!
        // The row index maps straight into menuActions because the same list is the adapter's data
        // source.
        conversationPopList.setOnItemClickListener { adapterView, view, i, l ->
            val action = menuActions.get(i)
            if (action.actionClickListener != null) {
                action.actionClickListener.onActionClick(i, conversationInfo)
            }
            // Dismissing also runs the dismiss listener, which calls refreshSelectedItem again
            // after this call.
            popupWindow?.dismiss()
            refreshSelectedItem()
        }
        val len = menuActions.size
        for (i in 0 until len) {
            val action = menuActions[i]
            // Same state swap, this time for actions whose names equal the chat_top and
            // quit_chat_top string resources.
            if (conversationInfo.isTop) {
                if (action.actionName == getResources().getString(R.string.chat_top)) {
                    action.actionName = getResources().getString(R.string.quit_chat_top)
                }
            } else {
                if (action.actionName == getResources().getString(R.string.quit_chat_top)) {
                    action.actionName = getResources().getString(R.string.chat_top)
                }
            }
        }
        popAdapter = PopDialogAdapter()
        conversationPopList.setAdapter(popAdapter)
        popAdapter?.setDataSource(menuActions)

        popupWindow = PopupWindow(rootView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.setOutsideTouchable(true)
        // Width is measured from the list's rows, since WRAP_CONTENT alone does not size a
        // PopupWindow to its list.
        val width = ConversationUtils.getListUnspecifiedWidth(popAdapter, conversationPopList)
        popupWindow?.width = width
        conversationId = conversationInfo.id
        popupWindow?.setOnDismissListener {
            refreshSelectedItem()
            conversationId = ""
        }

        // The menu's top-left starts half-way across the row and a third of its height above its
        // bottom edge.
        val offWidth = view.width / 2
        var offheight = -view.height / 3
        // 菜单超出会话列表底部时改为向上弹出
        if (offheight + ScreenUtil.dip2px(45f) * 3 + view.y + view.height > binding.conversationLayout.getBottom()) {
            offheight = offheight - ScreenUtil.dip2px(45f) * 3
        }
        popupWindow?.showAsDropDown(view, offWidth, offheight, Gravity.START or Gravity.TOP)
    }

    private fun addDeleteAction() {

        val deleteAction = PopMenuAction()
        // Deleting asks for confirmation first; only the positive button removes the conversation,
        // cancel just closes the dialog.
        deleteAction.setActionClickListener { _, data ->
            TUIKitDialog(this@MessageFullActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(getString(R.string.conversation_delete_tips))
                .setDialogWidth(0.75f)
                .setPositiveButton(getString(R.string.sure)) {
                    binding.conversationLayout.deleteConversation(data as ConversationInfo)
                }
                .setNegativeButton(getString(R.string.cancel)) {

                }
                .show()


        }
        deleteAction.setActionName(getResources().getString(R.string.chat_delete))
        // Weight 700 puts delete below hide (800); with a stable sort it keeps its place ahead of
        // any extension that also has 700.
        deleteAction.setWeight(700)
        menuActions.add(deleteAction)
    }

    private fun resetPopMenu() {
        val hideAction = PopMenuAction()
        hideAction.setActionName(getResources().getString(R.string.not_display))
        hideAction.setWeight(800)
        // A folded entry hides the whole folded group, a normal entry is only marked hidden, not
        // deleted.
        hideAction.setActionClickListener { _, data ->
            val info = data as ConversationInfo
            val markFold = info.isMarkFold
            if (markFold) {
                binding.conversationLayout.hideFoldedItem(true)
            } else {
                binding.conversationLayout.markConversationHidden(info)
            }

        }
        val actions = ArrayList<PopMenuAction>()
        actions.add(hideAction)
        menuActions.clear()
        menuActions.addAll(actions)
    }

    private fun createTopAction(): PopMenuAction {
        val topAction = PopMenuAction()

        // ConversationTopCallback adds no handling, so the result of the pin call is not acted on
        // here.
        topAction.setActionClickListener { _, data ->
            presenter.setConversationTop(data as ConversationInfo, ConversationTopCallback())
        }
        topAction.setActionName("置顶聊天")
        topAction.setWeight(700)
        return topAction
    }


    /**
     * Asks TUICore for popup-menu extensions with this activity and the conversation as
     * parameters, and turns each into a menu action.
     */
    fun buildExtensionActions(conversationInfo: ConversationInfo): List<PopMenuAction> {
        val list = ArrayList<PopMenuAction>()
        val param = HashMap<String, Any>()
        param.put("context", this@MessageFullActivity)
        param.put("keyConversationInfo", conversationInfo)
        val extensionList = TUICore.getExtensionList(
            "ConversationPopMenuExtensionClassicID",
            param
        )
        for (extension in extensionList) {
            val text = extension.text
            // Extensions without text would give a blank row, so they are skipped.
            if (TextUtils.isEmpty(text)) {
                continue
            }

            val action = PopMenuAction()
            action.setActionClickListener { _, _ ->
                val clickListener = extension.extensionListener
                // The extension receives null instead of a parameter map; a missing listener makes
                // the click a no-op.
                clickListener?.onClicked(null)
            }
            action.setWeight(extension.weight)
            action.setActionName(text)
            list.add(action)
        }
        return list
    }


    /**
     * 请求目的池
     */
    private fun requestDestinyPool() {
        // The saved tag index goes as "type" and the request carries the access token.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
            .params("type", messageType.toString())
            .accessToken(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    dismissLoading()
                    "==$s"
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.getInt("code")
                        // The match button is re-enabled on every reply path, including parse
                        // failure and network error.
                        binding.matchButton.setEnabled(true)
                        when (code) {
                            0 ->                             //匹配成功，更新缓存
                            {
                                // Success at registration step 3 moves the flow to step 4 and
                                // hides both step banners before the session refresh.
                                val registerEnter = updateRegisterView()
                                if (registerEnter == 3) {
                                    SharedPreferencesUtils.saveInt(
                                        this@MessageFullActivity,
                                        "register_enter",
                                        4
                                    )
                                    updateRegisterView()
                                }
                                SessionManager.getInstance().refresh()
                            }

                            // Code 1008 opens the VIP screen instead of showing a message.
                            1008 -> {
                                val vipIntent =
                                    Intent(this@MessageFullActivity, VipNewActivity::class.java)
                                startActivity(vipIntent)
                            }

                            else -> {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"))
                                // At step 3 the first failure is only counted; e.g. retryCount 0
                                // becomes 1 and the step stays 3, and the next failure stores 4
                                // and hides the banner.
                                if (updateRegisterView() == 3) {
                                    if (retryCount == 0) {
                                        retryCount++
                                    } else {
                                        SharedPreferencesUtils.saveInt(
                                            this@MessageFullActivity,
                                            "register_enter",
                                            4
                                        )
                                        updateRegisterView()
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        binding.matchButton.setEnabled(true)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    dismissLoading()
                    "==" + e.message
                    binding.matchButton.setEnabled(true)
                }
            })
    }

    /**
     * 更新注册流程界面
     */
    private fun updateRegisterView(): Int {
        // Missing key reads as 0; 2 and 3 show their banners, every other value hides both, and
        // the raw value is returned so callers branch on the same read.
        val registerEnter = SharedPreferencesUtils.getInt(this@MessageFullActivity, "register_enter", 0)
        when (registerEnter) {
            2 -> {
                binding.registerStepThreeView.setVisibility(View.GONE)
                binding.registerStepTwoView.setVisibility(View.VISIBLE)
            }

            3 -> {
                binding.registerStepThreeView.setVisibility(View.VISIBLE)
                binding.registerStepTwoView.setVisibility(View.GONE)
            }

            else -> {
                binding.registerStepThreeView.setVisibility(View.GONE)
                binding.registerStepTwoView.setVisibility(View.GONE)
            }
        }
        return registerEnter
    }

    /**
     * ids is a JSON array string of user ids; the request is sent without the access token.
     */
    private fun requestOnlineStatus(ids: String) {
        val httpParams = HttpParams()
        httpParams.put("ids", ids)
        EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
            .accessToken(false)
            .params(httpParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val errCode = jsonObject.getInt("code")
                        if (errCode == 0) {
                            val onlineBean = Gson().fromJson(s, UserOnlineBean::class.java)
                            if (onlineBean.data != null) {
                                for (bean in onlineBean.data) {
                                    // Results are cached in the shared infoMap by tengxuncode,
                                    // which onMessageEvent checks to skip ids it already knows.
                                    QYCommon.infoMap.put(bean.tengxuncode, bean)
                                }
                                val conversationAdapter =
                                    binding.conversationLayout.conversationList.adapter
                                // Redraws all rows so they show the new online state; a null
                                // adapter throws here and is caught below.
                                conversationAdapter!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are ignored; cached states stay and the ids are retried on a later
                // update.
                override fun onError(e: ApiException) {

                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(refreshEvent: MessageListUpdataEvent) {
        // Always ends the refresh indicator, even when the event carries nothing to fetch.
        binding.refreshLayout.finishRefresh()
        // Only non-empty updates of type 0 trigger status requests; other events leave
        // forceRefresh set.
        if (refreshEvent.data != null && !refreshEvent.data.isEmpty() && refreshEvent.type == 0) {
            val ids: MutableList<String> = ArrayList()
            for (e in refreshEvent.data!!) {
                if (TextUtils.equals(e.getId(), "administrator")) {
                    continue
                }
                // With forceRefresh every id is sent; otherwise only uncached ids, or cached ones
                // when the event asks for refresh. E.g. data [administrator, a, b] with a cached
                // and refresh false gives ["b"].
                if (forceRefresh) {
                    ids.add(e.getId())
                } else {
                    if (!QYCommon.infoMap.containsKey(e.getId())) {
                        ids.add(e.getId())
                    } else {
                        if (refreshEvent.refresh) {
                            ids.add(e.getId())
                        }
                    }
                }
            }
            // Cleared even when no ids were collected, so a forced refresh is used up by the first
            // qualifying update.
            forceRefresh = false // 刷新完成后重置标志
            if (!ids.isEmpty()) {
                val gson = Gson()
                val idsStr = gson.toJson(ids)
                requestOnlineStatus(idsStr)
            }
        }
    }

    // 按权重从大到小排序菜单项
    private class MenuSortComparator : Comparator<PopMenuAction> {
        /**
         * Larger weight sorts first, so the hide action (800) comes before delete (700).
         */
        override fun compare(o1: PopMenuAction, o2: PopMenuAction): Int = o2.weight - o1.weight
    }

    private class ConversationTopCallback : IUIKitCallback<Void>()
}
