/*
 * Shows a paged list of nearby users of a type taken from the "list_type" argument, with per-row
 * actions for profile, one-key greeting, chat and video call. A greeting sends the first cached
 * greeting group and marks that row once the gift result returns its position. A video tap lowers
 * the row's local call count, then loads the other user's info. If the guard allows it, a call is
 * requested, and a successful call result starts the video call with the stored user data. A
 * failed call result turns off that user's video option in the list. All view models are created
 * and observed in onCreateView, before initData, the row listeners or initListener use them.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentNearbyBinding
import app.matchui.ActionGuard
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.videocall.ChatLauncher
import com.scwang.smartrefresh.layout.api.RefreshLayout
import config.AppUtils
import adapter.NearbyPeopleAdapter
import viewmodel.LinkmanViewModel
import viewmodel.MatchViewModel
import viewmodel.OneKeyHiViewModel
import viewmodel.OtherUserViewModel
import reflect.TypeReference

/**
 * 附近列表Fragment
 */
class NearbyFragment : BaseFragment2() {

    private lateinit var binding: FragmentNearbyBinding
    private lateinit var vm: LinkmanViewModel
    private lateinit var adapter: NearbyPeopleAdapter
    private lateinit var oneKeyHiVM: OneKeyHiViewModel
    private lateinit var matchViewModel: MatchViewModel
    private lateinit var otherInfoVM: OtherUserViewModel

    private var page = 1
    /**
     * Set from the "list_type" argument in initView and passed to both the adapter and every load
     * request as a string. Bundle.getInt gives 0 when the key is absent.
     */
    private var listType = 1 // 列表类型
    /**
     * Holds the most recently loaded other user; the call-result observer reads it to know whom to
     * call, or whose video option to disable.
     */
    private var otherUserData: GetOtherUserDataBean.DataBean? = null

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNearbyBinding.inflate(inflater, container, false)
        // Must come before initData and initListener, which call the lateinit view models created
        // here.
        observeViewModels()
        return binding.root
    }

    override fun initData() {
        vm.loadNearbyUsers(page, listType.toString())
    }

    override fun initView() {
        arguments?.let {
            listType = it.getInt("list_type")
        }
        adapter = NearbyPeopleAdapter(listType)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        
        // 设置适配器监听器
        adapter.setItemListener(object : NearbyPeopleAdapter.NearbyItemListener {
            override fun onItemClick(bean: NearbyPeopleBean.DataBean) {
                val myId = UserInfoHelper.getUserInfo(requireActivity()).data.id
                if (bean.userid == myId) {
                    startActivity(
                        Intent(requireActivity(), PersonalDetailsActivity::class.java)
                            .putExtra("isSelfOrOther", "self")
                    )
                } else {
                    startActivity(
                        Intent(requireActivity(), PersonalDetailsActivity::class.java)
                            .putExtra("userid", bean.userid.toString())
                            .putExtra("isSelfOrOther", "other")
                    )
                }
            }

            override fun onOneKeyHiClick(bean: NearbyPeopleBean.DataBean, position: Int) {
                // The action stops when the user is not exempt and the real-name guard returns
                // true.
                if (!AppUtils.isRealNameExempt() && ActionGuard.checkRealNameVerified(requireActivity())) {
                    return
                }
                
                // The action also stops when the one-chat guard returns false.
                if (!ActionGuard.checkOneChatComplete(requireActivity())) {
                    return
                }

                // 获取缓存的问候语
                val tipJson = LocalCacheHelper.getOneKeyHiGroupJson()
                // With no cached greeting groups, the user is sent to the editor instead of
                // sending anything.
                if (tipJson.isNullOrEmpty()) {
                    openOneKeyHiEditActivity()
                } else {
                    val listTipGift = Gson().fromJson<ArrayList<OneKeyHiGroupBean>>(
                        tipJson,
                        object : TypeReference<ArrayList<OneKeyHiGroupBean>>() {}.type
                    )
                    // The parsed list can still be empty or null, and that case also goes to the
                    // editor. Otherwise the row position travels with the request and comes back
                    // in the gift result.
                    if (listTipGift.isNullOrEmpty()) {
                        openOneKeyHiEditActivity()
                    } else {
                        // 使用第一个问候语发送
                        vm.sendGift(bean.userid.toString(), listTipGift[0].id.toString(), position)
                    }
                }
            }

            override fun onChatClick(bean: NearbyPeopleBean.DataBean) {
                // Chat opens only for list types 1 and 5; taps in other list types do nothing.
                if (listType == 1 || listType == 5) {
                    ChatActivity.openC2CChat(
                        requireActivity(),
                        bean.texcode.toString(),
                        bean.usernick
                    )
                }
            }

            override fun onVideoClick(bean: NearbyPeopleBean.DataBean, position: Int) {
                // 更新视频图标和剩余次数
                try {
                    // The count never drops below zero. For example, 1 becomes 0 and hides the
                    // icon. A count already at 0 just hides it again. The try block catches a
                    // position that is no longer in the list.
                    if (bean.canVideoNum > 0) {
                        bean.canVideoNum = bean.canVideoNum - 1
                    }
                    if (bean.canVideoNum == 0) {
                        adapter.list[position].videoIcon = false
                        adapter.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 获取对方信息
                otherInfoVM.loadOtherUserBaseInfo(bean.usercode.toString())
            }
        })
    }

    override fun initListener() {
        // Each load-more asks for the next page; refresh resets to page 1, so the observer
        // replaces the list.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            vm.loadNearbyUsers(page, listType.toString())
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            vm.loadNearbyUsers(page, listType.toString())
        }
    }

    /**
     * 观察ViewModel LiveData
     */
    private fun observeViewModels() {
        vm = LinkmanViewModel()
        oneKeyHiVM = OneKeyHiViewModel()
        matchViewModel = MatchViewModel()
        otherInfoVM = OtherUserViewModel()
        
        vm.nearbyUsers.observe(requireActivity()) { it ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                // When a page is empty, load-more is turned off; for example, page 3 returning 0
                // rows stops further paging until a non-empty page re-enables it.
                if (page == 1) adapter.list.clear()
                if (it.data.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()

                // The check runs after the merge, so the empty view appears only when no rows are
                // left at all, not merely when the latest page was empty.
                if (adapter.list.isEmpty()) {
                    binding.emptyLayout.emptyView.setVisibility(View.VISIBLE)
                    binding.emptyLayout.emptyView.playAnimation()
                } else {
                    binding.emptyLayout.emptyView.setVisibility(View.GONE)
                }
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        
        vm.giftResult.observe(requireActivity()) { it ->
            if (it.code == 0) {
                // desc carries the row position originally passed to sendGift, parsed back to an
                // Int.
                markBeckoned(it.desc.toInt())
            } else if (it.code == 1002 && UserInfoHelper.getUserInfo(requireActivity()).data.sex == 1) {
                // This branch is taken only when the code is 1002 and the current user's sex field
                // is 1. Any other failure shows the message as a toast.
                val rechargeDialog = RechargeDialog(requireActivity())
                rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {
                    }
                }
                rechargeDialog.dialog.show()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        
        otherInfoVM.otherUserBaseInfo.observe(requireActivity()) { it ->
            if (it.code == 0) {
                // Stored before the call request so that the call-result observer later knows
                // which user it concerns.
                otherUserData = it.data
                val canVideo = it.data.isCanVideo
                val reason = it.data.noVideoReason
                val activity = requireActivity()
                // A call is requested only when the guard, given canVideo and the reason text,
                // returns true.
                if (ActionGuard.checkVideoCallAllowed(activity, canVideo, reason)) {
                    // 发起视频通话
                    matchViewModel.startVideoCall(it.data.usercode.toString())
                }
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        
        matchViewModel.callResult.observe(requireActivity()) { it ->
            if (it.code == 0) {
                // Copying to a local val allows the smart cast to non-null.
                val otherData = otherUserData
                if (otherData != null) {
                    ChatLauncher.startVideoCall(
                        requireActivity(),
                        otherData.id.toString(),
                        otherData.tengxuncode.toString()
                    )
                }
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
                val otherData = otherUserData
                if (otherData != null) {
                    // This is a linear search matching row userid to the stored user's id. If the
                    // list was refreshed and the user is gone, index stays -1 and nothing changes.
                    var index = -1
                    for (i in adapter.list.indices) {
                        if (adapter.list[i].userid == otherData.id) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        adapter.list[index].canVideoNum = 0
                        adapter.list[index].videoIcon = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * i is the row position echoed by the gift result. If the list changed since the request and
     * the position is out of range, the exception is caught and printed.
     */
    private fun markBeckoned(i: Int) {
        try {
            adapter.list[i].isBeckoning = 1
            adapter.notifyItemChanged(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openOneKeyHiEditActivity() {
        startActivity(Intent(requireActivity(), OneKeyHiEditActivity::class.java))
    }
}
