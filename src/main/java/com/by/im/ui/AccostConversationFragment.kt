/*
 * Lists the conversations in the "Accost_Group_List" conversation group and keeps that list
 * current. initData loads up to 50 matching conversations with a filtered query and replaces
 * conversationList with them. The ConversationEventListener registered in initListener merges new
 * and changed conversations into the same list through updateConversationList. Both paths pass the
 * whole list to the adapter and redraw it. initView must create the adapter before initListener
 * runs, because initListener attaches the click listener to it. The event listener is added to the
 * shared conversation service and removed in onDestroyView.
 */
package com.by.im.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.event.RefreshMsgListEvent
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener
import com.yuxin.jinyun.R
import core.ConversationGroupHelper
import app.binding.FragmentConversationBinding
import chat.AdminChatHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.matchui.AppBarScrollHelper

class AccostConversationFragment : BaseFragment2() {
    private lateinit var binding: FragmentConversationBinding
    /**
     * Created in initView. The click listener, loadConversations and updateConversationList all
     * use it without a check, so it must exist before any of them runs.
     */
    private lateinit var adapter: ConversationListAdapter
    /**
     * The one backing list shared by the initial load and the event merges. The adapter is handed
     * this same instance on each refresh, and changes only show after onDataSourceChanged and
     * notifyDataSetChanged.
     */
    val conversationList = ArrayList<ConversationInfo>()
    /**
     * Keeps the exact instance registered in initListener so that onDestroyView can remove it. It
     * is null before registration and after removal.
     */
    private var conversationEventListener: ConversationEventListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so the service stops calling
        // updateConversationList on a fragment whose view is gone.
        conversationEventListener?.let { TUIConversationService.getInstance().removeConversationEventListener(it) }
        conversationEventListener = null
        super.onDestroyView()
    }


    override fun initData() {
        loadConversations()
    }

    override fun initView() {
        adapter = ConversationListAdapter()
        binding.conversationListLayout.setAdapter(adapter)
        binding.conversationListLayout.setLayoutManager(LinearLayoutManager(requireContext()))
        // Ties this list's scrolling to the app bar with id R.id.app_bar_message.
        AppBarScrollHelper.addAppBarScrollListener(binding.conversationListLayout, R.id.app_bar_message)
    }

    override fun initListener() {
        binding.btnAccost.setOnClickListener { onAccostClick(it) }
        binding.btnAccostRemove.setOnClickListener { onAccostRemoveClick(it) }

        adapter.setOnConversationAdapterListener(object : OnConversationAdapterListener {
            override fun onConversationChanged(dataSource: MutableList<ConversationInfo>?) {
                if (null == dataSource || dataSource.isEmpty()) return;
            }

            override fun onItemClick(view: View?, viewType: Int, conversationInfo: ConversationInfo?) {
                // Non-null assertion: a null conversationInfo throws a NullPointerException here
                // rather than being skipped.
                conversationInfo!!
                // Folded entries open nothing. Otherwise the id "administrator" goes to
                // AdminChatHelper, group conversations go to the toolkit's chat launcher, and
                // every other conversation opens a one-to-one ChatActivity with its id and display
                // name.
                if (!conversationInfo.isMarkFold) {
                    if ("administrator" == (conversationInfo.id)) {
                        AdminChatHelper.startChat(requireActivity(), conversationInfo)
                    } else {
                        if (conversationInfo.isGroup) {
                            TUIConversationUtils.startChatActivity(conversationInfo)
                        } else {
                            ChatActivity.openC2CChat(requireActivity(), conversationInfo.id, conversationInfo.showName)
                        }
                    }
                }
            }

            override fun onItemLongClick(view: View?, conversationInfo: ConversationInfo?) {
                // do nothing
            }
        })



        // Only onConversationChanged and onNewConversation act. Every other callback is empty or
        // returns a fixed value: 0 unread and never pinned.
        conversationEventListener = object : ConversationEventListener() {

            override fun clearConversationMessage(chatId: String?, isGroup: Boolean) {

            }

            override fun clearFoldMarkAndDeleteConversation(conversationId: String?) {

            }

            override fun deleteConversation(chatId: String?, isGroup: Boolean) {

            }

            override fun getUnreadTotal(): Long {
                return 0L
            }

            override fun isTopConversation(chatId: String?): Boolean {
                return false
            }

            override fun onConversationChanged(conversationList: MutableList<ConversationInfo>?) {
                updateConversationList(conversationList)
            }

            override fun onConversationDeleted(conversationIDList: MutableList<String>?) {

            }

            override fun onConversationLastMessageBeanChanged(conversationID: String?, messageBean: TUIMessageBean?) {

            }

            override fun onFriendRemarkChanged(id: String?, remark: String?) {

            }

            override fun onMessageSendForHideConversation(conversationID: String?) {

            }

            override fun onNewConversation(conversationList: MutableList<ConversationInfo>?) {
                updateConversationList(conversationList)
            }

            override fun onReceiveMessage(conversationID: String?, isTypingMessage: Boolean) {

            }

            override fun onSyncServerFinish() {

            }

            override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {

            }

            override fun refreshUserStatusFragmentUI() {

            }

            override fun setConversationTop(chatId: String?, isChecked: Boolean, iuiKitCallBack: IUIKitCallback<Void>?) {

            }

            override fun updateTotalUnreadMessageCount(count: Long) {

            }
        }
        // Each initListener call adds one listener, and onDestroyView removes that same instance.
        TUIConversationService.getInstance().addConversationEventListener(conversationEventListener)
    }

    private fun onAccostClick(view: View) {
        // Adds a fixed conversation ID to the group that loadConversations filters on.
        ConversationGroupHelper.addToGroup("Accost_Group_List", "c2c_100000001")
    }

    private fun onAccostRemoveClick(view: View) {
        // Removes three fixed conversation IDs from the group, including the one onAccostClick
        // adds.
        ConversationGroupHelper.removeFromGroup("Accost_Group_List", "c2c_100000001")
        ConversationGroupHelper.removeFromGroup("Accost_Group_List", "c2c_100000002")
        ConversationGroupHelper.removeFromGroup("Accost_Group_List", "c2c_100000003")
    }


    private fun loadConversations() {
        val filter = V2TIMConversationListFilter().apply {
            conversationGroup = "Accost_Group_List"
        }
        // Asks for 50 entries from offset 0, so a larger group shows only this first page. No
        // later page is requested.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 50,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult?) {
                    // Clears the list before refilling it, so the result replaces anything the
                    // listener merged instead of adding duplicates. The result!! below throws if
                    // the callback passes null.
                    conversationList.clear()
                    conversationList.addAll(ConversationUtils.convertV2TIMConversationList(result!!.conversationList))
                    // The adapter must get the list before notifyDataSetChanged, or it redraws its
                    // previous data.
                    adapter.onDataSourceChanged(conversationList)
                    adapter.notifyDataSetChanged()
                }

                // On failure the list and the adapter stay as they were.
                override fun onError(code: Int, desc: String) {
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshMsgListEvent?) {

    }

    /**
     * A null input is ignored, but any non-null input, even empty, refreshes the adapter. Entries
     * already listed keep their position and take the newer object.
     */
    private fun updateConversationList(conversations: List<ConversationInfo>?) {
        conversations?.let {
            // Example: with the list [A, B] and the input [C in the group, B now outside it], C is
            // inserted to give [C, A, B], then B is removed to give [C, A].
            for (conversation in it) {
                // Membership is checked on each conversation's own group list. A null group list
                // counts as not in the group.
                val isAccostGroup = conversation.conversationGroupList?.contains("Accost_Group_List") == true
                if (isAccostGroup) {
                    val existingIndex = conversationList.indexOfFirst { it.conversationId == conversation.conversationId }
                    if (existingIndex == -1) {
                        // Each new entry goes to index 0, so new entries arriving together end up
                        // reversed: [X, Y] added to [A] gives [Y, X, A].
                        conversationList.add(0, conversation) // 新会话插入到顶部
                    } else {
                        conversationList[existingIndex] = conversation
                    }
                } else {
                    val existingIndex = conversationList.indexOfFirst { it.conversationId == conversation.conversationId }
                    if (existingIndex != -1) {
                        // Drops entries that have left the group. Conversations that were never
                        // listed are skipped.
                        conversationList.removeAt(existingIndex) // 移除旧会话
                    }
                }
            }
            adapter.onDataSourceChanged(conversationList)
            adapter.notifyDataSetChanged()
        }
    }
}
