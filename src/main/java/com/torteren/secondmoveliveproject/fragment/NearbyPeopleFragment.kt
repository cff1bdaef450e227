/*
 * Shows a two-column grid of other users, loaded page by page from a user-list endpoint, above a
 * flipping notice bar that is fed by a once-a-minute wall poll and by event-bus gift events.
 * initView registers for events, starts the poll, and sends pull-to-refresh and load-more to
 * loadUserList through the shared page counter. Tapping a video icon stores selectedUser and asks
 * OtherUserViewModel for that user; the observer set in initData then runs the chain
 * checkVideoStatus → checkBalance → startMatch → video call. The loading dialog is shown at the
 * start of the chain and hidden by whichever step ends it. onDestroyView unregisters from the bus
 * and cancels the poll.
 */
package com.torteren.secondmoveliveproject.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.MyPPMessage
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import chathelper.BlackListHelper
import app.videocall.ChatLauncher
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter.NearbyPeopleAdapter4
import app.binding.FragmentNearbyPeopleBinding
import app.matchui.ActionGuard
import app.matchui.AuthHelper
import app.matchui.MessageSpanBuilder
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import viewmodel.OtherUserViewModel
import bus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Its views are reached through binding; requests and bus events that come back after the view is
 * gone are guarded in only some of the callbacks below.
 */
class NearbyPeopleFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView only. setUserVisibleHint, onHiddenChanged and the notice coroutine
     * check ::binding.isInitialized because they can run before inflation.
     */
    lateinit var binding: FragmentNearbyPeopleBinding
    private lateinit var otherInfoVM: OtherUserViewModel
    /**
     * Set when a video icon is tapped and read by the otherUserBaseInfo observer. It is never
     * cleared, so every later emission of that observer acts on the last tapped user.
     */
    private var selectedUser: NearbyPeopleBean.DataBean? = null

    /**
     * One lazy instance serves the RecyclerView, the span lookup and the click handler, so
     * positions used in all three refer to the same data list.
     */
    private val adapter by lazy { NearbyPeopleAdapter4() }
    /**
     * Pages start at 1. Refresh resets the counter to 1 and load-more increments it before the
     * request; a failed load-more decrements it again, so the next attempt asks for the same page.
     * For example, at page 3 a load-more sends 4, and an error puts it back to 3.
     */
    private var page = 1

    /**
     * The main-looper handler lets the self-reposting runnable run on the UI thread and lets
     * onDestroyView cancel it with one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * After each loadNotices call the runnable reposts itself 60,000 ms (1000 * 60) later, so the
     * poll continues until removeCallbacksAndMessages(null) clears the queue.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            loadNotices()
            handler.postDelayed(this, 1000 * 60)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentNearbyPeopleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only beans with code 23 are used. Each entry's xiaoxi text is wrapped as a spannable and
     * added to the notice bar's list. If the current notices object is a MutableList, the texts
     * are appended to that same list; otherwise a new list holding only them is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mainGifsBean: RoomRecePtionServerMainGifsBean?) {
        if (mainGifsBean == null) return

        if (mainGifsBean.code == 23) {
            val data = mainGifsBean.data ?: return
            try {
                // Flipping stops before startWithList so the bar restarts on the combined list
                // instead of running while its list changes.
                binding.noticeView.stopFlipping()

                // 拿现有集合 / 新建集合
                val messages =
                    (binding.noticeView.notices as? MutableList<CharSequence>) ?: mutableListOf()

                for (otherSendGift in data) {
                    messages.add(
                        android.text.SpannableStringBuilder(otherSendGift.xiaoxi)
                    )
                }

                // With no existing notices and an empty data list, the bar is left stopped.
                if (messages.isNotEmpty()) {
                    binding.noticeView.startWithList(messages)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The event's contents are not read; any RefreshInfoEvent just forwards to the adapter's
     * notifyIfNotEmpty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInfoEvent) {
        adapter.notifyIfNotEmpty()
    }

    /**
     * Called after every successful response, even when the code is non-zero. The banner
     * placeholder counts as an item, but it is only inserted into lists that already have users,
     * so it never hides the empty view by itself.
     */
    private fun updateEmptyView() {
        if (adapter.data.size == 0) {
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
            binding.emptyLayout.emptyView.showEmptyView()
        } else {
            binding.emptyLayout.emptyView.visibility = View.GONE
        }
    }

    /**
     * Unregistering first keeps bus events from reaching a torn-down binding.
     * removeCallbacksAndMessages(null) drops the pending poll runnable. initView registers and
     * posts again, so a recreated view restarts both.
     */
    override fun onDestroyView() {
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        binding.noticeView.stopFlipping()
    }

    /**
     * Second step of the call chain. It sends the target's texcode with type "2", and only
     * isEnoughVideo decides the branch. "0" hides loading and offers recharge. Any other value,
     * including "" from optString when the field is missing, moves on to startMatch with loading
     * still shown, because startMatch hides it.
     */
    private fun checkBalance(usersBean: NearbyPeopleBean.DataBean) {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
            .params("tengxuncode", usersBean.texcode.toString())
            .params("type", "2")
            .execute(object : SimpleCallBack<String>() {
                override fun onError(apiException: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    try {
                        val json = JSONObject(s)
                        if (json.optInt("code") == 0) {
                            val jsonData = json.optJSONObject("data")
                            jsonData.optString("free")
                            val isEnoughVideo = jsonData.optString("isEnoughVideo")
                            jsonData.optString("isEnoughVoice")
                            if (isEnoughVideo == "0") {
                                hideLoading()
                                // If the fragment is detached, onSuccess returns here without a
                                // dialog; loading was already hidden the line before.
                                val rechargeDialog = RechargeDialog(activity ?: return)
                                rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                                    override fun onPaySuccess() {

                                    }
                                }
                                rechargeDialog.dialog.show()
                            } else {
                                startMatch(usersBean)
                            }
                        } else {
                            ToastUtil.toastShortMessage(json.optString("msg"))
                            hideLoading()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }
            })
    }

    /**
     * Fetches the wall once and replaces, rather than appends to, the notice bar's list. A code-0
     * body is parsed a second time by Gson into MyPPMessage. Type 1 entries get their giftPic
     * downloaded as a 20×20 file, and its path goes to MessageSpanBuilder; all other types get "".
     */
    private fun loadNotices() {
        EasyHttp.get(BaseNetWorkAllApi.TV_WALL)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    try {
                        // A null body becomes "", which JSONObject rejects with a JSONException
                        // that the outer catch swallows.
                        val json = JSONObject(t ?: "")
                        val code = json.getInt("code")
                        if (code == 0) {
                            val msgModel = Gson().fromJson(t, MyPPMessage::class.java)
                            // lifecycleScope cancels the coroutine with the fragment, and its
                            // default dispatcher resumes on the main thread after the IO block.
                            // Glide's submit().get() blocks, which is why the loop runs on
                            // Dispatchers.IO.
                            lifecycleScope.launch {
                                val strList = mutableListOf<SpannableStringBuilder>()
                                try {
                                    val dataList = msgModel.data
                                    if (dataList != null && dataList.isNotEmpty()) {
                                        withContext(Dispatchers.IO) {
                                            for (it in dataList) {
                                                if (it.type != 1) {
                                                    strList.add(
                                                        MessageSpanBuilder.buildMessage(
                                                            requireActivity(), it, ""
                                                        )
                                                    )
                                                } else {
                                                    val file = Glide.with(requireActivity())
                                                        .download(it.giftPic)
                                                        .submit(20, 20)
                                                        .get()
                                                    strList.add(
                                                        MessageSpanBuilder.buildMessage(
                                                            requireActivity(), it, file.absolutePath
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any failure while building drops the whole batch, so the bar
                                    // keeps its previous list.
                                    e.printStackTrace()
                                    return@launch
                                }

                                try {
                                    // The downloads can take a while, so the fragment may no
                                    // longer be added or have a view by the time the list is
                                    // ready.
                                    if (isAdded && ::binding.isInitialized) {
                                        binding.noticeView.stopFlipping()
                                        binding.noticeView.startWithList(strList)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(apiException: ApiException) {

                }
            })
    }

    /**
     * Builds one page request: pageno from page, type "2", and gender set to the opposite of the
     * user's own sex. Own sex 1 sends "2"; any other value sends "1". The token header comes from
     * getUserData. Loading is shown before the call and hidden first thing in both callbacks.
     */
    private fun loadUserList() {
        val params = HttpParams()
        val httpHeaders = HttpHeaders()
        httpHeaders.put("token", getUserData().token)
        params.put("pageno", page.toString())
        params.put("type", "2")
        params.put(
            "gender",
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == 1) "2" else "1"
        )
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
            .params(params)
            .accessToken(true)
            .headers(httpHeaders)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // Ends whichever spinner is active and rolls back the load-more increment. The
                // error view is shown whatever the page.
                override fun onError(apiException: ApiException) {
                    hideLoading()
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        page--
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.emptyLayout.emptyView.showErrorView()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?) {
                    hideLoading()
                    // Views are not touched once the fragment is detached or the hosting activity is finishing.
                    if (activity?.isFinishing != false) return
                    try {
                        // On page 1 the list is replaced. Once it holds at least 4 users, a
                        // TYPE_BANNER placeholder is inserted at index 4. For example, 10 users
                        // become 11 items with the banner in the fifth slot, while 3 users get no
                        // banner. At exactly 4 users, add(4, …) appends the banner at the end.
                        if (JSONObject(response).getInt("code") == 0) {
                            val bean = Gson().fromJson(response, NearbyPeopleBean::class.java)
                            val listData = bean.data
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh()
                                // 数据条数大于3才插入占位，避免越界
                                if (listData.size >= 4) {
                                    // 在索引4（第5个位置）插入占位数据
                                    val emptyItem = NearbyPeopleBean.DataBean().apply {
                                        setItemType(NearbyPeopleBean.TYPE_BANNER)
                                    }
                                    listData.add(4, emptyItem)
                                }
                                adapter.setList(listData)
                            } else {
                                // 加载更多的数据都会走这里
                                if (listData.size == 0) {
                                    // 数据加载完毕 true  没有更多数据
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                binding.refreshLayout.finishLoadMore()
                                adapter.addData(listData)
                            }

                            // Load-more stays enabled only while the latest page had rows, so an
                            // empty first page also disables it until a refresh brings data.
                            if (listData.isEmpty()) {
                                binding.refreshLayout.setEnableLoadMore(false); // 不再支持加载更多
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true); // 还支持加载更多
                            }
                            // setList and addData already update the adapter; this full redraw
                            // follows both paths.
                            adapter.notifyDataSetChanged()
                        } else {
                            // A non-zero code gets the same spinner handling and page rollback as
                            // a network error, but without the error view.
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh()
                            } else {
                                page--
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                        updateEmptyView()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Last step of the chain. It sends txCode, and the response's data field arrives as a JSON
     * string that is parsed again. jieguo "1" launches the video call with the user's userid and
     * texcode; any other value shows the busy toast. A non-zero code only hides loading.
     */
    private fun startMatch(dataBean: NearbyPeopleBean.DataBean) {
        val params = HttpParams()
        params.put("txCode", dataBean.texcode.toString())
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    hideLoading()
                    try {
                        val json = JSONObject(s)
                        if (json.getInt("code") == 0) {
                            val data = json.getString("data")
                            val dataObject = JSONObject(data)
                            if (dataObject.getString("jieguo") == "1") {
                                ChatLauncher.startVideoCall(
                                    context ?: return,
                                    dataBean.userid.toString(),
                                    dataBean.texcode.toString()
                                )
                            } else {
                                ToastUtil.toastLongMessage("对方忙！")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                }
            })
    }

    /**
     * First network step of the call chain; it shows the waiting dialog. Only videoStatus "1"
     * continues to checkBalance, keeping the dialog up. Every other outcome shows a toast or logs,
     * then hides the dialog.
     */
    private fun checkVideoStatus(usersBean: NearbyPeopleBean.DataBean) {
        showLoading("请稍等...")
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId", usersBean.texcode.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(apiException: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(s: String?) {
                    try {
                        val json = JSONObject(s)
                        if (json.optInt("code") == 0) {
                            val jsonData = json.optJSONObject("data")
                            val videoStatus = jsonData.optString("videoStatus")
                            if ("1" == videoStatus) {
                                checkBalance(usersBean)
                            } else {
                                ToastUtil.toastShortMessage("对方未开通视频通话")
                                hideLoading()
                            }
                        } else {
                            ToastUtil.toastShortMessage(json.optString("msg"))
                            hideLoading()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }

            })
    }

    /**
     * The observer does nothing useful until a tap sets selectedUser; a non-zero code only shows
     * the message.
     */
    override fun initData() {
        otherInfoVM = OtherUserViewModel()
        otherInfoVM.otherUserBaseInfo.observe(this) { userInfo ->
            if (userInfo.code != 0) {
                ToastUtils.showToastOnAnyThread(userInfo.msg)
                return@observe
            }
            selectedUser?.let { usersBean ->
                val user = userInfo.data
                // The local user is the first UserDataBean row whose States equals 1. If there is
                // no such row, nothing happens and no toast is shown.
                val listData = DatabaseHelper.getDaoSession(requireContext(), "USER_DATA_BEAN")
                    .userDataBeanDao.queryBuilder()
                    .where(UserDataBeanDao.Properties.States.eq(1)).list()

                if (listData == null || listData.size <= 0) return@let
                val usersLocalBean = listData[0]
                // The stored sex string is compared to the selected user's usersex as text. For
                // example, "1" against 2 → "2" differ, so the call may proceed; equal values show
                // the same-sex toast.
                if (usersLocalBean.sex != usersBean.usersex.toString()) {

                    // Own sex 2 must pass ActionGuard with the fetched user's isCanVideo and
                    // noVideoReason, as well as the fast-click check. After that the chain starts
                    // and the texcode is added to the "Accost_Group_List" list. Own sex 1 only
                    // needs the fast-click check. Any other value does nothing.
                    if (UserInfoHelper.getUserInfo(requireContext()).data.sex == 2) {
                        if (!ActionGuard.checkVideoCallAllowed(
                                requireActivity(),
                                user.isCanVideo,
                                user.noVideoReason
                            ) ||
                            AuthHelper.isFastClick()

                        ) return@let
                        checkVideoStatus(usersBean)
                        BlackListHelper.addToList("Accost_Group_List", usersBean.texcode.toString())

                    } else if (UserInfoHelper.getUserInfo(requireContext()).data.sex == 1) {
                        if (AuthHelper.isFastClick()) return@let
                        checkVideoStatus(usersBean)

                    }
                } else {
                    ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
                }
            }
        }
    }

    /**
     * Flipping follows pager visibility; the callback can arrive before onCreateView, hence the
     * binding guard.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!::binding.isInitialized) return  // 还没 inflate，直接跳过
        if (isVisibleToUser) {
            binding.noticeView.startFlipping()
        } else {
            binding.noticeView.stopFlipping()
        }
    }

    /**
     * Does the same for show/hide fragment transactions, which do not call setUserVisibleHint.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!::binding.isInitialized) return  // 还没 inflate，直接跳过
        if (!hidden) {
            binding.noticeView.startFlipping()
        } else {
            binding.noticeView.stopFlipping()
        }
    }

    /**
     * The isRegistered check prevents a second registration when the view is recreated on the same
     * fragment instance.
     */
    override fun initView() {
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this)
        }
        // post runs the runnable on the next loop turn, so loadNotices fires here and again from
        // the call at the end of initView.
        handler.post(refreshRunnable)

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadUserList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadUserList()
        }

        binding.recyclerView.apply {
            // There are two columns; the span lookup makes a banner take both. For example,
            // positions 0–3 fill two rows, the banner at 4 fills the third row, and users resume
            // at 5.
            layoutManager = GridLayoutManager(context, 2).apply {
                // 【关键】：配置查表器，触发 if 逻辑，告知特征位置的 Item 占满全屏 2 格
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item = this@NearbyPeopleFragment.adapter.data[position]

                        return if (item.itemType == NearbyPeopleBean.TYPE_BANNER) 2 else 1 // 2 代表占满一整行
                    }
                }
            }
            adapter = this@NearbyPeopleFragment.adapter
        }
        // Only clicks on these two child ids reach the listener below.
        adapter.addChildClickViewIds(R.id.item_root, R.id.iv_video)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_root -> {
                    val usersBean = adapter.data[position]

                    // The row's type picks the target: users open their details as "other", and
                    // the banner opens the invite screen. Other types are ignored.
                    when (usersBean.itemType) {
                        NearbyPeopleBean.TYPE_USER -> {
                            startActivity(
                                Intent(requireContext(), PersonalDetailsActivity::class.java)
                                    .putExtra("userid", usersBean.userid.toString())
                                    .putExtra("isSelfOrOther", "other")
                            )
                        }

                        NearbyPeopleBean.TYPE_BANNER -> {
                            startActivity(
                                Intent(
                                    requireContext(),
                                    NewInviteActivity::class.java
                                )
                            )

                        }
                    }
                }

                R.id.iv_video -> {// 视频通话
                    // selectedUser is set before the request so the observer in initData reads
                    // this row when the result arrives.
                    selectedUser = adapter.data[position]
                    otherInfoVM.loadOtherUserBaseInfo(selectedUser!!.userid.toString())
                }
            }
        }
        // The first load uses page's current value, which is 1 on a fresh fragment.
        loadUserList()
        loadNotices()
    }

    /**
     * All listeners are attached in initView, so nothing remains to set here.
     */
    override fun initListener() {

    }
}
