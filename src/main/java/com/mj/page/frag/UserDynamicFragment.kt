/*
 * Shows one user's posts as a paged list and lets the viewer like them, pin them, open a
 * one-to-one chat, or go through a gift-based unlock. initView reads the "userId" and "data"
 * arguments, decides whether this is the viewer's own profile and sets chat visibility. initData
 * builds the adapter and requests page one. loadDynamics keeps pageNo, dynamicList and the refresh
 * layout's load-more switch in step: page one replaces the list, later pages append, and a failed
 * page steps pageNo back. Server replies for pinning reload from page one, like replies patch the
 * local item, and ChatViewModel results drive the gift and recharge dialogs.
 */
package com.mj.page.frag

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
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
import app.binding.DynamicFragmentBinding2
import app.circle.DynamicListAdapter
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import viewmodel.ChatViewModel
import viewmodel.OtherUserViewModel

class UserDynamicFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: DynamicFragmentBinding2
    /**
     * Taken from the "userId" argument and sent as the "userid" parameter. The unlockZone observer
     * reads it with !!.
     */
    private var userId: String? = null
    /**
     * The profile passed as the "data" argument. The chat button and the gift flow read it with
     * !!.
     */
    private var profileData: GetOtherUserDataBean.DataBean? = null

    /**
     * Created in initData. updateEmptyState decides between the empty view and the list from its
     * itemCount.
     */
    private lateinit var myDynamicAdapter : DynamicListAdapter

    private lateinit var chatVM: ChatViewModel
    /**
     * Set by the giftUnlock observer just before showGiftDialog runs, which reads it with !!.
     */
    private  var selectedGift: IMGifsListDataBean.DataBean.GiftListBean? =
        null

    private lateinit var otherVM: OtherUserViewModel

    /**
     * Public and nullable, and every use goes through ?., so if nothing assigns it, loading still
     * works but the finish and load-more calls do nothing.
     */
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * True only when the "userId" argument equals the current user's id compared as text. Read by
     * initData for the adapter's showMore flag, so initView must set it before initData runs.
     */
    private var isOwnProfile = false
    /**
     * One-based page counter. loadMore raises it, refreshData resets it to 1, and failed loads of
     * later pages lower it again.
     */
    private var pageNo = 1
    /**
     * Backing list for the adapter. Positions reported by the adapter listener index straight into
     * it.
     */
    private val dynamicList = ArrayList<DyNamicListDataBean.DataBean>()

    /**
     * Shows the state layout's empty view and hides the content when the adapter has no rows, and
     * reverses this otherwise.
     */
    private fun updateEmptyState() {
        if (myDynamicAdapter.itemCount == 0) {

            if (binding.stateInclude.stateLayout != null) {
                binding.stateInclude.stateLayout.isVisible=true
                binding.stateInclude.stateLayout.showEmptyView()
                binding.contentLayout.visibility=View.GONE
            }

        } else {

            if (binding.stateInclude.stateLayout != null) {
                binding.stateInclude.stateLayout.isVisible=false
                binding.contentLayout.visibility=View.VISIBLE
            }

        }
    }

    /**
     * position indexes dynamicList. top is sent as isTop: onMoreClick passes 2 for the "置顶" item
     * and 1 otherwise, so an entry whose isTop is 1 is sent 2, and any other value is sent 1.
     */
    private fun setDynamicTop(position: Int, top: Int) {
        val params = HttpParams()
        params.put("id", "" + dynamicList[position].id)
        params.put("isTop", "" + top.toString())
        showLoading()

        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_TOP)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    hideLoading()
                    try {
                        val jsonObject = JSONObject(response)
                        val state = jsonObject.getInt("code")
                        // On code 0 the whole list is reloaded from page one instead of patched,
                        // so the order comes back from the server. The server's msg is toasted
                        // whatever the code.
                        if (state == 0) {
                            refreshData()
                        }
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()

                }
            })


    }

    // 加载动态数据
    private fun loadDynamics() {
        // Requests whatever page pageNo holds, so callers set pageNo first: refreshData to 1,
        // loadMore one higher.
        val params = HttpParams()
        params.put("userid", "" + userId)
        params.put("pageno", "" + pageNo)

        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    hideLoading()
                    // Both indicators are finished, because this callback serves both
                    // pull-to-refresh and load-more.
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()

                    try {
                        val jsonObject = JSONObject(response)
                        val state = jsonObject.getInt("code")
                        if (state == 0) {
                            // The same reply is parsed a second time, now by Gson into the list
                            // bean, once the code check has passed.
                            val obj = Gson().fromJson(
                                response,
                                DyNamicListDataBean::class.java
                            )
                            val moreData = obj.data
                            if (pageNo == 1) {
                                dynamicList.clear()


                                // When the chat button is showing, only the first three entries of
                                // page one are kept and load-more is off. For example, 10 returned
                                // items leave 3 in the list. Whatever visibility the button has
                                // when page one arrives decides this.
                                if (binding.btnChat.isShown) {
                                    // 聊天按钮可见时最多只展示前三条
                                    if (moreData.isNotEmpty()&&moreData.size>3) {
                                        dynamicList.addAll(moreData.subList(0,3))


                                        refreshLayout?.setEnableLoadMore(false)
                                    }else{

                                        dynamicList.addAll(moreData)
                                        // A page of fewer than 5 items is treated as the last one,
                                        // so load-more is off; 5 or more turns it on.
                                        if (moreData.size < 5) {
                                            refreshLayout?.setEnableLoadMore(false)
                                        } else {
                                            refreshLayout?.setEnableLoadMore(true)
                                        }
                                    }

                                }else{
                                    dynamicList.addAll(moreData)
                                    if (moreData.size < 5) {
                                        refreshLayout?.setEnableLoadMore(false)
                                    } else {
                                        refreshLayout?.setEnableLoadMore(true)
                                    }
                                }
                            } else {
                                // Later pages use the same threshold. For example, a page 3 reply
                                // with 4 items is appended and load-more is switched off.
                                if (moreData.size<5){
                                    refreshLayout?.setEnableLoadMore(false)
                                }else{
                                    refreshLayout?.setEnableLoadMore(true)
                                }
                                dynamicList.addAll(moreData)
                            }

                            // The adapter receives dynamicList itself. notifyDataSetChanged
                            // redraws every row, and updateEmptyState then reflects the new count.
                            myDynamicAdapter.setDataList(dynamicList)


                            myDynamicAdapter.notifyDataSetChanged()
                            updateEmptyState()
                        }else{
                            // Stepping back means the next loadMore asks for the same page again.
                            // For example, if page 3 returns a non-zero code, pageNo goes back to
                            // 2 and the next loadMore requests 3.
                            if (pageNo > 1) pageNo--
                            refreshLayout?.setEnableLoadMore(false)
                            ToastUtils.showToast(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()

                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()
                    // A network error also rolls pageNo back. The error view replaces the content
                    // even when earlier pages are already showing.
                    if (pageNo > 1) pageNo--
                    if (binding.stateInclude.stateLayout != null) {
                        binding.stateInclude.stateLayout.showErrorView()
                        binding.contentLayout.visibility=View.GONE
                    }
                }
            })



    }

    private fun showGiftDialog() {
        // Needs selectedGift and profileData to be set. The send button calls unlockZone with the
        // profile id, the current user's id and the gift id, and the result comes back through the
        // unlockZone observer.
        val giftDialog = GiftDialog(requireActivity(), selectedGift!!)
        giftDialog.dialog.show()
        giftDialog.binding.tvSend.setOnClickListener { v: View? ->
            chatVM.unlockZone(
                "" + profileData!!.id!!,
                UserInfoHelper.getUserInfo(requireActivity()).data.id,
                /* giftId = */
                selectedGift!!.id
            )
            giftDialog.dialog.dismiss()
        }

    }

    fun loadMore() {
        // pageNo is raised before the request. If the request fails, the callbacks lower it again.
        pageNo++
        loadDynamics()
        // Runs straight away on the current adapter count, before the new page arrives. The
        // response handler calls it again after the list changes.
        updateEmptyState()
    }

    /**
     * 加载好友状态
     */
    private fun loadFriendStatus() {
        // Does nothing when profileData is null. For the viewer's own id it hides both chat
        // controls without a blacklist lookup.
        profileData?.let { user ->
            if (user.id == UserInfoHelper.getUserInfo(requireActivity()).data.id) {
                binding.btnChat.isVisible=false
                binding.chatBar.isVisible=false
                return@let
            }

            // The blacklist check is keyed by tengxuncode and answers through the callback. Chat
            // is shown only if the user is not blacklisted and this is not the viewer's own
            // profile.
            BlackListHelper.checkBlacklist({ isBlacklisted ->
                if (isBlacklisted) {
                    binding.btnChat.isVisible=false
                    binding.chatBar.isVisible=false
                } else if (isOwnProfile) {
                    binding.btnChat.isVisible=false
                    binding.chatBar.isVisible=false
                } else {
                    binding.btnChat.isVisible=true
                    binding.chatBar.isVisible=true
                }
            }, user.tengxuncode.toString())
        }
    }

    /**
     * Sets up the list and its action listener, then starts the first load from the current
     * pageNo.
     */
    override fun initData() {
        myDynamicAdapter = DynamicListAdapter(requireContext()).apply {
            showMore = isOwnProfile
        }
        binding.recyclerView.setAdapter(myDynamicAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false))

        myDynamicAdapter. setListener(object : DynamicListAdapter.DynamicActionListener {
            override fun onShareClick(position: Int) {
            }

            override fun onLikeClick(position: Int) {
                // A dzstate of 1 is treated as liked, so the request sends "2" to remove the like.
                // Any other value sends "1" to add one.
                if (dynamicList[position].dzstate==1){
                    updateLike(position,"2")
                }else{
                    updateLike(position,"1")
                }
            }

            override fun onMoreClick(position: Int) {
                val dialog = StringListDialog(requireActivity())
                val items = ArrayList<String>()
                // The label depends on isTop, and the selection below maps the "置顶" label to 2 and
                // anything else to 1.
                if (dynamicList[position].isTop==1){
                    items.add("置顶")
                }else{
                    items.add("取消置顶")
                }
                dialog.setItems(items)
                dialog.binding.tvTitle.setText("更多设置")



                dialog.listener = object : StringListDialog.OnItemSelectListener {
                    override fun onItemSelected(bean: String) {
                        when (bean) {
                            "置顶" -> {
                                setDynamicTop(position,2)
                            }

                            else -> {
                                setDynamicTop(position,1)
                            }
                        }

                        // The dialog closes as soon as the request starts, without waiting for its
                        // reply.
                        dialog.dialog.dismiss()
                    }

                }

            }


        })
        loadDynamics()


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment's container adds the returned view itself.
        binding = DynamicFragmentBinding2.inflate(
            inflater,
            container,
            false
        )
        return binding.root

    }

    override fun initView() {
        // Both view models are plain instances created by this fragment, and their LiveData is
        // observed with the fragment as lifecycle owner.
        chatVM = ChatViewModel()
        otherVM = OtherUserViewModel()

        val args = arguments
        if (args != null) {
            val id = args.getString("userId")
            if (id != null) {
                userId = id
                val currentUserId = UserInfoHelper.getUserInfo(requireActivity()).data.id
                // The current user's id is turned into text so that it can be compared with the
                // string argument.
                if (TextUtils.equals("" + currentUserId, id)) {
                    isOwnProfile = true
                    binding.btnChat.isVisible=false
                    binding.chatBar.isVisible=false
                }
            }
            val serializable = args.getSerializable("data")
            if (serializable != null) {
                // loadFriendStatus runs only when "data" was passed. The chat click and the gift
                // flow dereference profileData with !!, so they need it set.
                profileData = serializable as GetOtherUserDataBean.DataBean?
                // 数据加载完成后更新好友状态
                loadFriendStatus()
            }
        }

        // If both users have the same sex, a toast is shown and no chat opens. Otherwise the chat
        // opens with tengxuncode as the peer, titled bgbeizhu when that is non-empty and nick
        // otherwise.
        binding.btnChat.setOnClickListener(View.OnClickListener { v: View? ->

            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == profileData!!.sex) {
                ToastUtils.showToast("同性之间,禁止交流")
                return@OnClickListener

            }
            ChatActivity.openC2CChat(requireActivity(), "" + profileData!!.tengxuncode, if (!TextUtils.isEmpty(profileData!!.bgbeizhu)) profileData!!.bgbeizhu else "" + profileData!!.nick)


        })

        // Only status 0 with non-null data stores the gift and opens the gift dialog. Every other
        // result is ignored.
        chatVM.giftUnlock
            .observe(this, Observer<Any?> { o: Any? ->
                val returnBean =
                    o as BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean?>
                if (returnBean.status == 0) {
                    if (returnBean.data != null) {
                        selectedGift =
                            returnBean.data
                        showGiftDialog()
                    }
                }


            })

        // Status 0 reloads the profile's base info through otherVM. Status 1002 opens a recharge
        // dialog whose success callback does nothing. Any other status toasts msg when it is
        // non-empty.
        chatVM.unlockZone
            .observe(this, Observer<Any?> { result: Any? ->
                val turnBean = result as BaseObjectBean<Any>
                val code = turnBean.status
                if (code == 0) {
                    otherVM.loadOtherUserBaseInfo(userId!!)

                } else {
                    if (turnBean.status == 1002) {
                        val d = activity?.let { RechargeDialog(it) }!!.apply {
                            setPayCallback(object : RechargeDialog.PayCallback {
                                override fun onPaySuccess() {

                                }
                            })
                        }
                        d.dialog.show()
                    } else if (!TextUtils.isEmpty(turnBean.msg)) {
                        ToastUtils.showToast(turnBean.msg)
                    }
                }
            })



    }

    /**
     * Connects the state layout's retry action to a full reload. Tapping the empty view does
     * nothing.
     */
    override fun initListener() {

        binding.stateInclude.stateLayout.setRefreshListener(object :
            StateLayout.RefreshListener {
            override fun onRetry() {
                // Retry shows the loading view, hides the content and reloads from page one.
                binding.stateInclude.stateLayout.showLoadingView()
                binding.contentLayout.visibility=View.GONE
                refreshData()
            }

            override fun onEmptyClick() {

            }
        })
    }


    /**
     * Resetting to page one makes the success handler clear dynamicList before adding the reply,
     * and makes it choose the load-more state afresh.
     */
    fun refreshData() {
        pageNo = 1
        loadDynamics()
    }


    /**
     * type is "1" or "2", as chosen in onLikeClick. Only a code 0 reply changes local data.
     */
    private fun updateLike( position: Int,type: String) {


        val params = HttpParams()
        params.put("dongtaiId", "" + dynamicList[position].id)
        params.put("type", "" + type)
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(message: String?) {
                    hideLoading()

                    try {
                        val jsonObject = JSONObject(message)
                        val error_code = jsonObject.getInt("code")
                        if (error_code == 0) {
                            Gson()
                            // 更新本地数据
                            dynamicList[position].let { dynamic ->
                                if (dynamic.dzstate==1) {
                                    dynamic.dzstate=2

                                    dynamic.givenum =  dynamic.givenum-1
                                } else {
                                    dynamic.dzstate=1

                                    dynamic.givenum =  dynamic.givenum+1
                                }
                            }

                            myDynamicAdapter.notifyDataSetChanged()
                        }


                        // The server's msg is toasted on success and on failure alike.
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()

                    }
                }

                // A network failure only hides the loading indicator, so the item keeps its
                // previous like state.
                override fun onError(e: ApiException) {
                    hideLoading()

                }
            })

    }
}
