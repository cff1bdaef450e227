/*
 * Shows one user's dynamic entries in a paged RecyclerView and, when the viewer looks at someone
 * else, a chat entry plus a gift-based unlock flow. The user id and serialized user data come from
 * the fragment arguments: initView decides whether the viewer is on their own profile and whether
 * the chat controls stay visible, and initData wires the adapter and requests the first page. All
 * list state lives in dynamicList, which loadDynamics fills page by page and which the like and
 * top actions change or reload by position. Gifts go through ChatViewModel: giftUnlock supplies a
 * gift, the dialog's send button calls unlockZone, and the unlockZone result reloads the other
 * user's info, opens a recharge dialog or shows the server message.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.dialog.GiftDialog
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import blacklist.BlackListHelper
import org.json.JSONException
import org.json.JSONObject
import app.adapter.DynamicAdapter
import app.binding.DynamicFragmentBinding
import app.matchui.ActionGuard
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import viewmodel.ChatViewModel
import viewmodel.OtherUserViewModel

class UserDynamicFragment : BaseFragment2() {
    /**
     * Gift delivered by the giftUnlock observer and read by both showGiftDialog and sendGift with
     * !!, so those two only run after a non-null gift has been stored here.
     */
    var selectedGift: IMGifsListDataBean.DataBean.GiftListBean? = null
    /**
     * True when the userId argument equals the logged-in user's id; it hides the chat controls and
     * turns on delete buttons in the adapter.
     */
    var isSelf = false
    var userId: String? = null
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var dynamicAdapter: DynamicAdapter
    /**
     * Page number sent as pageno; refreshData resets it to 1 and loadMore increments it before
     * each request.
     */
    var page = 1
    public lateinit var binding: DynamicFragmentBinding
    var otherUser: GetOtherUserDataBean.DataBean? = null
    private lateinit var otherViewModel: OtherUserViewModel

    /**
     * Never assigned in this class, so every call on it uses ?. and does nothing while it is null.
     */
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Single backing list shared by the adapter and the like and top actions, which index into it
     * by adapter position.
     */
    val dynamicList = ArrayList<DyNamicListDataBean.DataBean>()

    /**
     * Reads binding, so it depends on onCreateView having inflated it first; otherwise the
     * lateinit access throws. The userId argument is handled before the data argument, so isSelf
     * is already set when checkBlockStatus runs.
     */
    override fun initView() {
        chatViewModel = ChatViewModel()
        otherViewModel = OtherUserViewModel()

        arguments?.getString("userId")?.let {
            userId = it
            if (TextUtils.equals(
                    UserInfoHelper.getUserInfo(requireActivity()).data.id.toString(),
                    it
                )
            ) {
                isSelf = true
                binding.chatButton.visibility = View.GONE
                binding.chatBar.visibility = View.GONE
            }
        }

        arguments?.getSerializable("data")?.let {
            otherUser = it as GetOtherUserDataBean.DataBean
            checkBlockStatus()
        }

        binding.chatButton.setOnClickListener {
            openChat(it)
        }

        // Only a status of 0 with a non-null gift opens the gift dialog; other results are ignored
        // here.
        chatViewModel.giftUnlock.observe(this) {
            if (it.status == 0 && it.data != null) {
                selectedGift = it.data
                showGiftDialog()
            }
        }

        // Handles the result of the unlockZone request made by sendGift. Status 0 reloads the
        // other user's base info through otherViewModel using userId, which must be non-null at
        // that point. Status 1002 opens a RechargeDialog whose success callback does nothing. Any
        // other status shows the server message if there is one.
        chatViewModel.unlockZone.observe(this) {
            if (it.status == 0) {
                otherViewModel.loadOtherUserBaseInfo(userId!!)
            } else if (it.status == 1002) {
                val dialog = activity?.let { it1 -> RechargeDialog(it1) }
                dialog!!.setPayCallback(object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {
                    }
                })
                dialog.dialog.show()
            } else {
                if (!TextUtils.isEmpty(it.msg)) {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            }
        }
    }


    /**
     * Checks run in order: a toast and return when both users share the same sex, then a return
     * when ActionGuard.checkRealNameVerified returns true. Only after both checks does it open a
     * C2C chat keyed by tengxuncode, titled with bgbeizhu when it is non-empty, else nick.
     * otherUser must be non-null here.
     */
    private fun openChat(view: View) {
            val sex = UserInfoHelper.getUserInfo(requireActivity()).data.sex
            if (sex == otherUser!!.sex) {
                ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
                return
            }

            if (ActionGuard.checkRealNameVerified(requireActivity())) return
            ChatActivity.openC2CChat(
                requireActivity(),
                otherUser!!.tengxuncode.toString() + "",
                if (!TextUtils.isEmpty(otherUser!!.bgbeizhu)) otherUser!!.bgbeizhu else otherUser!!.nick.toString() + ""
            )
    }

    /**
     * Does nothing when no user data argument was given. Viewing one's own user hides the chat
     * controls without asking the blacklist; otherwise the blacklist answer for the user's
     * tengxuncode decides visibility through applyHiddenState.
     */
    fun checkBlockStatus() {
        otherUser?.let { user ->
            if (user.id == UserInfoHelper.getUserInfo(requireActivity()).data.id) {
                binding.chatButton.visibility = View.GONE
                binding.chatBar.visibility = View.GONE
                return
            }
            BlackListHelper.checkBlacklist({ isBlack ->
                applyHiddenState(isBlack)
            }, user.tengxuncode.toString())
        }
    }

    /**
     * Controls are shown only when the user is not blacklisted and isSelf is false; either
     * condition alone hides both the button and the bar.
     */
    private fun applyHiddenState(isBlack: Boolean) {
        if (isBlack) {
            binding.chatButton.visibility = View.GONE
            binding.chatBar.visibility = View.GONE
            return
        }
        if (isSelf) {
            binding.chatButton.visibility = View.GONE
            binding.chatBar.visibility = View.GONE
            return
        }
        binding.chatButton.visibility = View.VISIBLE
        binding.chatBar.visibility = View.VISIBLE
    }

    override fun initData() {
        dynamicAdapter = DynamicAdapter(requireContext())
        // Must be set before items arrive so the adapter knows from the start whether to offer
        // delete.
        dynamicAdapter.showDelete = isSelf
        binding.recyclerView.adapter = dynamicAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        dynamicAdapter.setListener(object : DynamicAdapter.DynamicListener {
            // dzstate 1 counts as already liked, so it sends "2"; any other value sends "1". For
            // example, a liked entry with 10 likes sends "2" and, on success, becomes dzstate 2
            // with 9.
            override fun onLikeClick(position: Int) {
                if (dynamicList[position].dzstate == 1) {
                    // 取消点赞
                    requestDynamicLike(position, "2")
                } else {
                    requestDynamicLike(position, "1")
                }
            }

            override fun onShareClick(position: Int) {
            }

            // The menu holds one label chosen from isTop, and the selected label decides the value
            // sent to requestSetTop: "置顶" sends 2 and the other label sends 1. The dialog is
            // dismissed after the request starts.
            override fun onMoreClick(position: Int) {
                val dialog = StringListDialog(requireActivity())
                val list = ArrayList<String>()
                if (dynamicList[position].isTop == 1) {
                    list.add("置顶")
                } else {
                    list.add("取消置顶")
                }
                dialog.setItems(list)
                dialog.binding.tvTitle.text = "更多设置"
                dialog.listener = (object : StringListDialog.OnItemSelectListener {
                    override fun onItemSelected(bean: String) {
                        if (bean == "置顶") {
                            requestSetTop(position, 2)
                        } else {
                            requestSetTop(position, 1)
                        }
                        dialog.dialog.dismiss()

                    }

                })
            }

        })
        loadDynamics()
    }

    override fun initListener() {
        // Retry only switches the state layout to its loading view; no new request is made from
        // here.
        binding.emptyLayout.stateLayout.setRefreshListener(object : StateLayout.RefreshListener {
            override fun onRetry() {
                binding.emptyLayout.stateLayout.showLoadingView()
            }

            override fun onEmptyClick() {

            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DynamicFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showGiftDialog() {
        val giftDialog = GiftDialog(requireActivity(), selectedGift!!)
        giftDialog.dialog.show()
        giftDialog.binding.tvSend.setOnClickListener {
            sendGift(giftDialog, it)
        }
    }

    private fun sendGift(giftDialog: GiftDialog, view: View) {
        chatViewModel.unlockZone(
            otherUser!!.id.toString(), UserInfoHelper.getUserInfo(requireActivity()).data.id,
            selectedGift!!.id
        )
        giftDialog.dialog.dismiss()
    }

    fun refreshData() {
        page = 1
        loadDynamics()
    }


    /**
     * The adapter is only told to redraw after the server returns code 0, and the local state is
     * flipped then by the same dzstate rule used to pick the type. position is read again in the
     * callback, so the list must not be reordered while the request is in flight. The server msg
     * is toasted whatever the code.
     */
    fun requestDynamicLike(position: Int, type: String) {
        val editHttpParams = HttpParams()
        editHttpParams.put("dongtaiId", dynamicList[position].id.toString() + "")
        editHttpParams.put("type", type+ "") // 1 点赞 -2 取消点赞
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
            .params(editHttpParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            if (dynamicList[position].dzstate == 1) {
                                dynamicList[position].dzstate = 2
                                dynamicList[position].givenum = dynamicList[position].givenum - 1
                            } else {
                                dynamicList[position].dzstate = 1
                                dynamicList[position].givenum = dynamicList[position].givenum + 1
                            }
                            dynamicAdapter.notifyDataSetChanged()

                        }
                        ToastUtils.showToastOnAnyThread(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * On code 0 the whole list is reloaded from page 1 rather than patched in place, so the new
     * ordering comes from the server.
     */
    fun requestSetTop(position: Int, type: Int) {
        val editHttpParams = HttpParams()
        editHttpParams.put("id", dynamicList[position].id.toString() + "")
        editHttpParams.put("isTop", type.toString() + "")
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_TOP)
            .params(editHttpParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            refreshData()
                        }
                        ToastUtils.showToastOnAnyThread(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Shared by the first load, refreshData and loadMore; the current page decides whether results
     * replace or extend dynamicList. Both callbacks stop the refresh and load-more animations
     * first. A JSON parse failure is only printed, so the list and empty view stay as they were.
     */
    fun loadDynamics() {
        val editHttpParams = HttpParams()
        editHttpParams.put("userid", userId + "")
        editHttpParams.put("pageno", page.toString() + "")
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
            .params(editHttpParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    if (binding.emptyLayout.stateLayout != null) {
                        binding.emptyLayout.stateLayout.showErrorView()
                    }
                }

                override fun onSuccess(s: String?) {
                    hideLoading()
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            val gson = Gson()
                            val dataBean = gson.fromJson<DyNamicListDataBean>(s, DyNamicListDataBean::class.java)
                            val bean = dataBean.data
                            // First page: the list is cleared. If the chat button is on screen and
                            // more than three entries came back, only the first three are kept and
                            // load-more is turned off. For example, 7 entries become 3, while 4
                            // entries are all kept and load-more is off because 4 < 5.
                            if (page == 1) run {
                                dynamicList.clear()
                                // While the chat button is visible only the first three dynamics are listed
                                if (binding.chatButton.isShown) {
                                    if (bean.isNotEmpty() && bean.size > 3) {
                                        dynamicList.addAll(bean.subList(0, 3))
                                        refreshLayout?.setEnableLoadMore(false)
                                        return@run
                                    }
                                }

                                dynamicList.addAll(bean)
                                if (bean.size < 5) {
                                    refreshLayout?.setEnableLoadMore(false)
                                } else {
                                    refreshLayout?.setEnableLoadMore(true)
                                }
                            } else {
                                // Later pages append everything returned; a page under 5 entries
                                // is treated as the last. For example, 5 entries keep load-more on
                                // and 4 turn it off.
                                if (bean.size < 5) {
                                    refreshLayout?.setEnableLoadMore(false)
                                } else {
                                    refreshLayout?.setEnableLoadMore(true)
                                }
                                dynamicList.addAll(bean)
                            }
                            // The same dynamicList instance is handed back to the adapter each
                            // time, followed by a full redraw and an empty-view check.
                            dynamicAdapter.setItems(dynamicList)
                            dynamicAdapter.notifyDataSetChanged()
                            updateEmptyView()

                        } else {
                            // A non-zero code turns off load-more and leaves the current list
                            // untouched.
                            refreshLayout?.setEnableLoadMore(false)
                            ToastUtils.showToastOnAnyThread(json.getString("msg"))

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows the state layout's empty view when the adapter holds no items and hides the layout
     * otherwise.
     */
    private fun updateEmptyView() {
        if (dynamicAdapter.itemCount == 0) {
            if (binding.emptyLayout.stateLayout != null) {
                binding.emptyLayout.stateLayout.visibility = View.VISIBLE
                binding.emptyLayout.stateLayout.showEmptyView()
            }
        } else {
            if (binding.emptyLayout.stateLayout != null) binding.emptyLayout.stateLayout.visibility = View.GONE
        }
    }

    /**
     * The request is asynchronous, so the updateEmptyView call here checks the adapter as it
     * stands before the new page arrives; onSuccess checks again after the items are added.
     */
    public fun loadMore() {
        page += 1
        loadDynamics()
        updateEmptyView()
    }


}
