package com.torteren.secondmoveliveproject.activity.circle

import app.circle.dialog.BottomMenuDialog
import app.circle.dialog.SignInRewardDialog
import app.circle.dialog.WechatUnlockDialog
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CircleDynamicAdapter
import app.adapter2.MemberAdapter
import app.adapter2.OnlineUserAdapter
import app.adapter2.TalentAdapter
import app.adapter2.TrendsLabelAdapter
import app.binding.ActivityCircleDetailBinding
import app.matchui.ImageLoader
import app.matchui.PayMethodHelper
import app.matchui.PayResult
import app.matchui.RechargeDialog
import app.matchui.ToastUtils
import app.matchui.WechatPayManager
import bus.EventBusHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleWXStatusBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.dialog.GiftDialog
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.dialog.TitleContentDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil2
import viewmodel.ChatViewModel
import viewmodel.Circle2ViewModel
import viewmodel.CircleViewModel
import viewmodel.CityTalentViewModel
import viewmodel.OtherUserViewModel

/**
 * 圈子详情
 */
@Route(path = "/circle/detail")
class CircleDetailActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleDetailBinding

    lateinit var circleViewModel: viewmodel.CircleViewModel
    private lateinit var cityTalentViewModel: viewmodel.CityTalentViewModel
    private lateinit var otherUserViewModel: viewmodel.OtherUserViewModel
    private lateinit var chatViewModel: viewmodel.ChatViewModel
    private lateinit var circle2ViewModel: viewmodel.Circle2ViewModel

    private var dynamicAdapter: CircleDynamicAdapter? = null
    private var memberAdapter: MemberAdapter? = null
    private var talentAdapter: TalentAdapter? = null
    private var trendsLabelAdapter: TrendsLabelAdapter? = null

    private var circle: CircleBean? = null

    private var otherUserInfo: UserInfoBean.DataBean? = null
    private var gift: IMGifsListDataBean.DataBean.GiftListBean? = null

    private var wxPayHelper: WechatPayManager? = null
    /**
     * Stays true until the first non-empty label list is bound.
     */
    private var firstLoad = true
    private var page = 1
    private var pageSize = 10

    private var onlinePage = 1
    private var onlinePageSize = 10

    /**
     * -1 until a like or unlike is tapped.
     */
    private var likePosition = -1

    companion object {
    }

    private var payType = 0 //支付类型：0-默认；1-查看微信支付；2-帖子支付；3-城市达人支付

    /**
     * 1.退出圈子后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        finish()
    }

    /**
     * 2.修改圈子信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // The edited CircleBean replaces the current one directly, without a server reload.
        circle = event.bean
        bindCircleInfo()
    }

    /**
     * 3-1.动态cell更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleDynamicChangeEvent) {
        // The event's position is tried first. If the row there now holds another post, because
        // the list was refreshed or reordered in the meantime, the list is scanned by id and only
        // the first match is replaced. If nothing matches, the list is left unchanged.
        // event.position must still be a valid index.
        val adapter = dynamicAdapter!!
        val id = adapter.items[event.position].id
        if (id == event.bean.id) {
            adapter.items[event.position] = event.bean
            adapter.notifyItemChanged(event.position)
        } else {
            for (i in 0 until adapter.items.size) {
                if (adapter.items[i].id == event.bean.id) {
                    adapter.items[i] = event.bean
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * 此处是支付使用
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // Only a successful WeChat result acts here, and failures are ignored. The payType routing
        // matches payHandler.
        if (e.isResult) {
            // 微信支付成功
            if (1 == payType || 3 == payType) {
                val bean: CircleBean = circle ?: return
                circleViewModel?.loadCircleDetail(
                    UserInfoHelper.getUserInfo(this).data.id.toString(),
                    bean.id.toString()
                )
            } else {
                markDynamicPaid()
            }
        }
    }

    /**
     * 4.支付宝回调
     */
    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        // This Handler is created with the activity, on the main thread, so the Alipay worker
        // thread can post its result here and the views can be changed safely. Message 10001
        // carries the map returned by PayTask.payV2. Only resultStatus "9000" counts as success;
        // any other status shows the failure toast.
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                val result: String
                val str = msg.obj as Map<String?, String?>
                val payResult = PayResult(str)
                payResult.parse()
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    // On success, payType picks the follow-up. Types 1 and 3 reload the circle, so
                    // the unlocked state comes from the server. Any other value, including the
                    // default 0, marks the pending post as bought on this device only.
                    if (1 == payType || 3 == payType) {
                        val bean: CircleBean = circle ?: return
                        circleViewModel?.loadCircleDetail(
                            UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                            bean.id.toString()
                        )
                    } else {
                        markDynamicPaid()
                    }
                } else {
                    Log.e("===支付失败===", "==$payResult")
                    result = "支付失败"
                    ToastUtil.toastLongMessage(result)
                }
            }
        }
    }

    /**
     * 联系我方式 - 微信
     */
    private fun onContactClick() {
        // Runs after the owner's profile loads. If both nanid and nvid are empty, a chat request
        // is sent and its result comes back through chatActionLive. Otherwise the owner's WeChat
        // number is shown with a copy action.
        val bean = otherUserInfo ?: return

        if (TextUtils.isEmpty(bean.nanid) && TextUtils.isEmpty(bean.nvid)) {
            chatViewModel?.unlockGift(circle!!.userId.toString(), UserInfoHelper.getUserInfo(this).data.id)
        } else {
            val simpleDialog = SimpleDialog(this)
            simpleDialog.binding.tvContent.text = String.format("联系方式：%s", otherUserInfo!!.wechatNum)
            simpleDialog.binding.tvAction.text = "复制"
            simpleDialog.binding.tvConfirm.text = "确定"
            simpleDialog.dialog.show()

            // 复制到粘贴板
            simpleDialog.binding.tvAction.setOnClickListener {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 将获取到的内容放置到剪切板
                cmb.setText(otherUserInfo!!.wechatNum)
                ToastUtil2.show(this, "已复制")
                // 关闭
                simpleDialog.dialog.dismiss()
            }
        }
    }

    /**
     * 更新蒙版
     */
    private fun updateLabelMask() {
        // An out-of-range selectedPosition leaves a blank label, and its default isMask and idX
        // decide the outcome.
        var dto = CircleBean.TrendsLabelNewDTO()
        val count = trendsLabelAdapter!!.list.size
        if (count > trendsLabelAdapter!!.selectedPosition) {
            dto = trendsLabelAdapter!!.list[trendsLabelAdapter!!.selectedPosition]
        }

        val applyingStatus = dto.isMask

        // cityChatType：2-需要守护；3-需要付费
        if (applyingStatus == 1 && circle!!.role != 2) {
            binding.refreshLayout.visibility = View.GONE
            binding.maskLayout.visibility = View.VISIBLE
            if (circle!!.cityChatType == 2) {
                binding.tvMaskTip.text = "圈主设置了守护，需要守护才能开启此功能"
            } else if (circle!!.cityChatType == 3) {
                binding.tvMaskTip.text = "圈主设置了付费，需要付费才能开启此功能"
            }
        } else {
            // Here only idX 3 and 4 unmask. For other labels, the post list observer hides the
            // mask when its response arrives.
            val idX = dto.idX
            if (idX == 3 || idX == 4) {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.maskLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 弹出发布菜单
     */
    private fun showReleaseMenu() {
        val data = ArrayList<String>()
        val bean = circle
        if (bean != null) {
            // Posting rules, in order: the owner always; anyone when trendsPayLimits or
            // trendsFreeLimits is 1; role 3 when either is 4; role 4 unless both are 2. The menu
            // opens even if it ends up empty.
            if (bean.userId == UserInfoHelper.getUserInfo(this).data.id) {
                data.add("发布帖子")
            } else if (bean.trendsPayLimits == 1 || bean.trendsFreeLimits == 1) {
                data.add("发布帖子")
            } else if (bean.role == 3 && (bean.trendsFreeLimits == 4 || bean.trendsPayLimits == 4)) {
                data.add("发布帖子")
            } else if (bean.role == 4 && (bean.trendsFreeLimits != 2 || bean.trendsPayLimits != 2)) {
                data.add("发布帖子")
            }

            // Posting a city talent needs displayCityChat 1 or 2, plus either role 2 or cityExpert
            // 1.
            if ((bean.displayCityChat == 1 || bean.displayCityChat == 2) && (bean.role == 2 || bean.cityExpert == 1)) {
                data.add("发布城市达人")
            }
        }

        val bottomMenuDialog = BottomMenuDialog(this)
        bottomMenuDialog.setInputText("")
        bottomMenuDialog.items = data
        bottomMenuDialog.setBackgroundAlpha()
        bottomMenuDialog.listener = (object : BottomMenuDialog.MenuItemListener {
            override fun onSelected(bean: String) {
                if (bean == "发布帖子") {
                    startActivity(
                        Intent(
                            this@CircleDetailActivity,
                            CircleReleaseDynamicActivity::class.java
                        ).putExtra("data", circle)
                    )
                } else if (bean == "发布城市达人") {
                    // 是否已有城市达人
                    if (getUserInfo().isSendCityGuideByGroup == 1) {
                        // isSendCityGuideByGroup 1 means one already exists, so its detail opens
                        // instead of a new release.
                        startActivity(
                            Intent(
                                this@CircleDetailActivity,
                                TravelDetailActivity::class.java
                            )
                                .putExtra("travel_id", getUserInfo().cityGuideIdByGroup)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@CircleDetailActivity,
                                CircleReleaseTravelActivity::class.java
                            )
                                .putExtra("data_circle_id", circle!!.id)
                                .putExtra("release_type", 2)
                        )
                    }
                }
            }
        })
        bottomMenuDialog.dialog.show()
    }

    private fun setupListeners() {
        // 蒙版
        binding.maskLayout.setOnClickListener { }

        // 返回
        binding.ivBack.setOnClickListener { finish() }

        // 设置 - 圈主在此处设置圈子信息
        binding.btnSetting.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleDetailActivity,
                    CircleDetailSettingActivity::class.java
                ).putExtra("data", circle)
            )
        }

        // 谁看过我
        binding.btnLookAtMe.setOnClickListener {
            startActivity(
                Intent(this@CircleDetailActivity, LookAtMeActivity::class.java)
                    .putExtra("data", circle)
            )
        }

        // 发布
        binding.btnRelease.setOnClickListener { showReleaseMenu() }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // page is shared by the post, city talent and talent lists, and loadDynamics uses it
            // for whichever list the label selects.
            page = 1
            loadDynamics()
        }

        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadDynamics()
        }

        // memberAdapter and talentAdapter are only created here. The city talent and talent
        // observers attach them to recyclerView when their data arrives.
        memberAdapter = MemberAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        talentAdapter = TalentAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // dynamic
        dynamicAdapter = CircleDynamicAdapter(this)
        binding.recyclerView.adapter = dynamicAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        dynamicAdapter?.listener = (object : CircleDynamicAdapter.DynamicActionListener {
            override fun onItemPayRequired(position: Int, bean: CircleDynamicBean) {
                // The clicked post and its position are kept so markDynamicPaid can flag it once
                // payment succeeds.
                pendingDynamic = bean
                dynamicPosition = position
                showPostPayDialog(bean.id)
            }

            override fun onItemLikeToggled(position: Int, toLike: Boolean) {
                // Only one like request is tracked at a time. The laud observers apply their
                // result to whatever likePosition holds when the reply arrives.
                likePosition = position
                if (toLike) {
                    circleViewModel?.likeDynamic(
                        dynamicAdapter!!.items[position].id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                } else {
                    circleViewModel?.cancelDynamicLike(
                        dynamicAdapter!!.items[position].id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                }
            }

            override fun onItemCommentClicked(position: Int, bean: CircleDynamicBean) {
                val dialog = StringListDialog(this@CircleDetailActivity)
                dialog.binding.tvTitle.text = "更多"

                val items = ArrayList<String>()
                // Only role 2 gets the pin and featured toggles. For both isTop and isEssence, 2
                // means set and 1 means unset. Everyone gets delete.
                if (circle != null && circle!!.role == 2) {
                    if (bean.isTop == 2) {
                        items.add("取消置顶")
                    } else {
                        items.add("置顶")
                    }
                    if (bean.isEssence == 2) {
                        items.add("取消精华")
                    } else {
                        items.add("精华")
                    }
                }
                items.add("删除")

                dialog.setItems(items)
                dialog.listener = (object : StringListDialog.OnItemSelectListener {
                    override fun onItemSelected(item: String) {
                        val map = HashMap<String, Any>()
                        map["id"] = bean.id
                        when (item) {
                            "置顶" -> map["isTop"] = 2
                            "取消置顶" -> map["isTop"] = 1
                            "精华" -> map["isEssence"] = 2
                            "取消精华" -> map["isEssence"] = 1
                            "删除" -> {
                                circleViewModel.deleteDynamic(bean.id.toString())
                                // Deletion uses its own request, so return before updateDynamic.
                                return
                            }
                        }
                        circleViewModel.updateDynamic(map)
                    }
                })
                dialog.dialog.show()
            }
        })

        // 查看微信
        binding.btnWechat.setOnClickListener {
            val bean = circle ?: return@setOnClickListener
            // The owner sees their own number directly; anyone else goes through joinCircle.
            if (bean.userId == UserInfoHelper.getUserInfo(this).data.id) {
                val simpleDialog = SimpleDialog(this)
                simpleDialog.binding.tvContent.text = String.format("联系方式：%s", bean.wechatNum)
                simpleDialog.binding.tvAction.text = "复制"
                simpleDialog.binding.tvConfirm.text = "确定"
                simpleDialog.dialog.show()

                // 复制到粘贴板
                simpleDialog.binding.tvAction.setOnClickListener {
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 将获取到的内容放置到剪切板
                    cmb.setText(bean.wechatNum)
                    ToastUtil2.show(this, "已复制")
                    // 关闭
                    simpleDialog.dialog.dismiss()
                }
            } else {
                circleViewModel?.joinCircle(getUserInfo().id.toString(), bean.id.toString())
            }
        }

        // 守护列表
        binding.btnGuard.setOnClickListener {
            startActivity(
                Intent(this, CircleGuardListActivity::class.java).putExtra("data", circle)
            )
        }

        // 守护或付费
        // cityChatType：2-需要守护；3-需要付费
        binding.btnUnlock.setOnClickListener {
            // cityChatType 2 opens the guard VIP page and 3 opens the payment method list. Any
            // other value does nothing.
            if (circle!!.cityChatType == 2) {
                // 守护 - 守护VIP开通页面
                startActivity(
                    Intent(
                        this@CircleDetailActivity,
                        CircleGuardVipBuyActivity::class.java
                    ).putExtra("data", circle)
                )
            } else if (circle!!.cityChatType == 3) {
                // 城市达人付费
                showCityTalentPayDialog()
            }
        }
    }

    /**
     * 获取城市达人
     */
    private fun loadCityTalents() {
        val map = HashMap<String?, Any?>()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["groupId"] = circle?.id!!
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentViewModel?.loadCityGuideList(map)
    }

    /**
     * 获取达人
     */
    private fun loadChatTalents() {
        val map = HashMap<String?, Any?>()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["groupId"] = circle?.id!!
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentViewModel?.loadChatTalentList(map)
    }

    /**
     * 获取动态
     */
    private fun loadDynamics() {
        // A selectedPosition past the end of the label list falls back to an empty label.
        val currentLabel = trendsLabelAdapter!!.list.getOrElse(trendsLabelAdapter!!.selectedPosition) {
            CircleBean.TrendsLabelNewDTO()
        }
        // The mask is updated before the request, so a locked label shows its tip without waiting
        // for the reply.
        updateLabelMask()

        // idX 3 and 4 load from different endpoints into different adapters. All three lists share
        // page and pageSize.
        when (currentLabel.idX) {
            3 -> loadCityTalents()
            4 -> loadChatTalents()
            else -> {
                val map = HashMap<String, Any>()
                map["userId"] = UserInfoHelper.getUserInfo(this).data.id
                map["groupId"] = circle?.id!!

                if (trendsLabelAdapter!!.list.size > trendsLabelAdapter!!.selectedPosition) {
                    val bean = trendsLabelAdapter!!.list[trendsLabelAdapter!!.selectedPosition]
                    map["trendsLabel"] = bean.contentX
                    // idX 1 and 6 are both sent as trendstype 1, and other values pass through
                    // unchanged, e.g. idX 2 gives trendstype 2. With no label selected,
                    // trendsLabel is empty and trendstype is left out.
                    map["trendstype"] = if (bean.idX == 1 || bean.idX == 6) 1 else bean.idX
                } else {
                    map["trendsLabel"] = ""
                }

                map["page"] = page
                map["pageSize"] = pageSize
                circleViewModel?.loadDynamicList(map)
            }
        }
    }

    private fun observeViewModels() {
        wxPayHelper = WechatPayManager(this)

        chatViewModel = viewmodel.ChatViewModel()
        cityTalentViewModel = viewmodel.CityTalentViewModel()
        circle2ViewModel = viewmodel.Circle2ViewModel()
        circleViewModel = viewmodel.CircleViewModel()
        otherUserViewModel = viewmodel.OtherUserViewModel()

        // 圈子详情
        circleViewModel.circleDetail
            .observe(this, Observer<WrapperBean<CircleBean>> {
                if (it.code == 0) {
                    circle = it.data
                    bindCircleInfo()
                    // The notice shows only when isUpNotice is 1 and at least one of title and
                    // content is non-blank. onResume reloads the detail, so the notice can show
                    // again on each return while isUpNotice stays 1.
                    if (it.data.isUpNotice == 1) {
                        if (it.data.noticeTitle.isNullOrBlank() && it.data.noticeContent.isNullOrBlank()) return@Observer
                        showNoticeDialog()
                    }
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 城市达人
        (cityTalentViewModel.getCityGuideList() as MutableLiveData<WrapperBean<ArrayList<CityTalentBean>>>)
            .observe(this, Observer<WrapperBean<ArrayList<CityTalentBean>>> {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Each list observer attaches its own adapter, so recyclerView shows whichever
                // list answered last.
                binding.recyclerView.adapter = memberAdapter

                if (it.code == 0) {
                    // Page 1 replaces the list and later pages append. Load more stays on only
                    // after a full page: with pageSize 10, a reply of 7 rows turns it off. An
                    // error also turns it off.
                    if (page == 1) {
                        memberAdapter!!.talents = it.data
                    } else {
                        memberAdapter!!.talents.addAll(it.data)
                    }
                    memberAdapter!!.notifyDataSetChanged()
                    binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 动态列表
        circleViewModel.dynamicListResult()
            .observe(this, Observer<WrapperBean<ArrayList<CircleDynamicBean>>> {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.recyclerView.adapter = dynamicAdapter
                // Every post list response shows the list and hides the mask, whatever
                // updateLabelMask set before the request.
                binding.refreshLayout.visibility = View.VISIBLE
                binding.maskLayout.visibility = View.GONE

                if (it.code == 0) {
                    if (page == 1) {
                        dynamicAdapter!!.items = it.data
                    } else {
                        dynamicAdapter!!.items.addAll(it.data)
                    }
                    dynamicAdapter!!.notifyDataSetChanged()
                    binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 达人
        (cityTalentViewModel.getChatTalentList() as MutableLiveData<WrapperBean<ArrayList<ChatTalentBean>>>)
            .observe(this, Observer<WrapperBean<ArrayList<ChatTalentBean>>> {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.recyclerView.adapter = talentAdapter

                if (it.code == 0) {
                    if (page == 1) {
                        talentAdapter!!.talents = it.data
                    } else {
                        talentAdapter!!.talents.addAll(it.data)
                    }
                    talentAdapter!!.notifyDataSetChanged()
                    binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 点赞
        circleViewModel.dynamicLikedLiveData
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    // The reply data is parsed as the new action value, and laudCount goes up by
                    // one.
                    dynamicAdapter!!.items[likePosition].action = it.data.toString().toInt()
                    dynamicAdapter!!.items[likePosition].laudCount++
                    dynamicAdapter!!.notifyItemChanged(likePosition)
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 取消点赞
        circleViewModel.dynamicUnlikedLiveData
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    // action resets to 0 and laudCount drops by one.
                    dynamicAdapter!!.items[likePosition].action = 0
                    dynamicAdapter!!.items[likePosition].laudCount--
                    dynamicAdapter!!.notifyItemChanged(likePosition)
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 设置动态
        circleViewModel.dynamicPostLive()
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    // 刷新动态列表
                    page = 1
                    loadDynamics()
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 动态设置（含put及delete）
        circleViewModel.dynamicUpdateLive()
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    // 刷新动态列表
                    page = 1
                    loadDynamics()
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 查看微信
        circleViewModel.wechatStatusLive()
            .observe(
                this,
                Observer<WrapperBean<CircleWXStatusBean>> {
                    if (it.code == 0) {
                        // isBuyWechat 1 shows the number. Otherwise the unlock dialog quotes
                        // wechatNumMoney and leads to showTrendsPayDialog, with payType 1.
                        if (it.data.isBuyWechat == 1) {
                            val simpleDialog = SimpleDialog(this)
                            simpleDialog.binding.tvContent.text =
                                String.format("联系方式：%s", circle!!.wechatNum)
                            simpleDialog.binding.tvAction.text = "复制"
                            simpleDialog.binding.tvConfirm.text = "确定"
                            simpleDialog.dialog.show()

                            // 复制到粘贴板
                            simpleDialog.binding.tvAction.setOnClickListener {
                                val cmb =
                                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // 将获取到的内容放置到剪切板
                                cmb.setText(circle!!.wechatNum)
                                ToastUtil2.show(this, "已复制")
                                // 关闭
                                simpleDialog.dialog.dismiss()
                            }
                        } else {
                            // 支付查看微信
                            val unlockDialog = WechatUnlockDialog(this)
                            unlockDialog.binding.tvContent.text =
                                "查看微信需要" + circle!!.wechatNumMoney + "元，立刻解锁"
                            unlockDialog.dialog.show()
                            unlockDialog.binding.tvUnlock.setOnClickListener {
                                showTrendsPayDialog()
                                unlockDialog.dialog.dismiss()
                            }
                        }
                    } else {
                        ToastUtils.showToastOnAnyThread(it.msg)
                    }
                }
            )

        // 微信支付
        circleViewModel.wxPayLiveData
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    try {
                        // The Gson round trip turns the untyped data into the typed pay bean. A
                        // parse or launch failure is only printed, and the user sees no toast.
                        val gson = Gson()
                        // Routing follows isAlipay, the method last picked in a payment dialog,
                        // not which LiveData delivered the order. wxPayLive, alipayLive and
                        // cityPayLive all share this body. wxPayState 2 opens the H5 mwebUrl in a
                        // browser; any other value goes through the native WeChat SDK.
                        if (!isAlipay) {
                            if (getUserInfo().wxPayState == 2) {
                                val payBean: H5WXPayBean = gson.fromJson(
                                    Gson().toJson(it.data),
                                    H5WXPayBean::class.java
                                )
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(payBean.mwebUrl))
                                startActivity(intent)
                            } else {
                                val payBean: WXPayBean.DataBean =
                                    gson.fromJson(
                                        Gson().toJson(it.data),
                                        WXPayBean.DataBean::class.java
                                    )
                                wxPayHelper?.pay(
                                    this@CircleDetailActivity, "" + payBean.partnerid,
                                    "" + payBean.prepayid, "" + payBean.packageX,
                                    "" + payBean.noncestr, "" + payBean.timestamp, "" + payBean.sign

                                )
                            }
                        } else if (isAlipay) {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread. It passes its result map to payHandler as message 10001
                            // instead of touching views itself.
                            val task = Thread(
                                Runnable {
                                    // 参数：订单信息
                                    val map = it
                                    val authResult = PayTask(this@CircleDetailActivity)
                                        .payV2(map.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = authResult
                                    payHandler.sendMessage(msg)
                                })
                            task.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 支付宝
        circleViewModel.alipayLive()
            .observe(this, Observer<WrapperBean<Any>> {
                if (it.code == 0) {
                    try {
                        val gson = Gson()
                        // Same routing as the WeChat order observer: isAlipay decides, not the
                        // source of the order.
                        if (!isAlipay) {
                            if (getUserInfo().wxPayState == 2) {
                                val payBean: H5WXPayBean = gson.fromJson(
                                    Gson().toJson(it.data),
                                    H5WXPayBean::class.java
                                )
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(payBean.mwebUrl))
                                startActivity(intent)
                            } else {
                                val payBean: WXPayBean.DataBean =
                                    gson.fromJson(
                                        Gson().toJson(it.data),
                                        WXPayBean.DataBean::class.java
                                    )
                                wxPayHelper?.pay(
                                    this@CircleDetailActivity, "" + payBean.partnerid,
                                    "" + payBean.prepayid, "" + payBean.packageX,
                                    "" + payBean.noncestr, "" + payBean.timestamp, "" + payBean.sign

                                )
                            }
                        } else if (isAlipay) {
                            val task = Thread(
                                Runnable {
                                    // 参数：订单信息
                                    val map = it
                                    val authResult = PayTask(this@CircleDetailActivity)
                                        .payV2(map.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = authResult
                                    payHandler.sendMessage(msg)
                                })
                            task.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        otherUserViewModel.getUserInfoResult()
            .observe(this, Observer<BaseObjectBean<UserInfoBean.DataBean>> {
                if (it.status == 0) {
                    otherUserInfo = it.data
                    onContactClick()
                }
            })

        chatViewModel.giftUnlock
            .observe(this, Observer<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>> {
                if (it.status == 0 && it.data != null) {
                    gift = it.data!!
                    showGiftDialog()
                }
            })

        chatViewModel.unlockZone
            .observe(this, Observer<BaseObjectBean<Any>> {
                if (it.status == 0) {
                    // Status 0 loads the circle owner's profile, and that reply reaches
                    // onContactClick through userInfoLive. Status 1002 opens the recharge dialog.
                    // Other statuses toast only a non-empty message.
                    otherUserViewModel?.loadAppUserInfo(circle!!.userId.toString())
                } else if (it.status == 1002) {
                    // 充币弹窗
                    val rechargeDialog = RechargeDialog(this@CircleDetailActivity)
                    rechargeDialog.payCallback = (object : RechargeDialog.PayCallback {
                        override fun onPaySuccess() {
                        }
                    })
                    rechargeDialog.dialog.show()
                } else {
                    if (!TextUtils.isEmpty(it.msg))
                        ToastUtils.showToastOnAnyThread(it.msg)
                }
            })

        // 签到
        circle2ViewModel.getSignInInfo()
            .observe(this, Observer<WrapperBean<CircleSignInInfoBean>> {
                if (it.code == 0) {
                    // signInDialog stays set after the first show. The reward dialog therefore
                    // appears at most once per activity, even though every detail reload requests
                    // sign-in info again.
                    if (it.data.isSign == 1 && signInDialog == null) {
                        signInDialog = SignInRewardDialog(this, it.data)
                        signInDialog?.dialog!!.show()
                    }
                }
            })

        // 在线用户
        circle2ViewModel.getOnlineUsers()
            .observe(this, Observer<WrapperBean<ArrayList<CircleOnlineUserBean>>> {
                if (it.code == 0) {
                    // onlinePage is only read in this class, so every reload replaces the list,
                    // capped by the pageSize of 100 sent in bindCircleInfo.
                    if (onlinePage == 1) {
                        onlineUserAdapter?.list = it.data
                    } else {
                        onlineUserAdapter?.list!!.addAll(it.data)
                    }
                    onlineUserAdapter?.notifyDataSetChanged()
                }
            })

        // 城市达人支付
        (cityTalentViewModel.getCreateUnlockResult() as MutableLiveData<WrapperBean<Any>>).observe(
            this,
            Observer<WrapperBean<Any>>(fun(it: WrapperBean<Any>) {
                if (it.code == 0) {
                    try {
                        val gson = Gson()
                        // Same routing as the WeChat order observer. Success here arrives with
                        // payType 3 and reloads the circle.
                        if (!isAlipay) {
                            if (getUserInfo().wxPayState == 2) {
                                // h5支付
                                val payBean: H5WXPayBean = gson.fromJson(
                                    Gson().toJson(it.data),
                                    H5WXPayBean::class.java
                                )
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(payBean.mwebUrl))
                                startActivity(intent)
                            } else {
                                val payBean: WXPayBean.DataBean =
                                    gson.fromJson(
                                        Gson().toJson(it.data),
                                        WXPayBean.DataBean::class.java
                                    )
                                wxPayHelper?.pay(
                                    this@CircleDetailActivity, "" + payBean.partnerid,
                                    "" + payBean.prepayid, "" + payBean.packageX,
                                    "" + payBean.noncestr, "" + payBean.timestamp, "" + payBean.sign

                                )
                            }
                        } else if (isAlipay) {
                            val task = Thread(
                                Runnable {
                                    // 参数：订单信息
                                    val map = it
                                    val authResult = PayTask(this@CircleDetailActivity)
                                        .payV2(map.data.toString(), true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = authResult
                                    payHandler.sendMessage(msg)
                                })
                            task.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
            })
        )
    }

    /**
     * 显示圈子信息
     */
    private fun bindCircleInfo() {
        val bean = circle ?: return

        memberAdapter?.circle = bean
        ImageLoader.loadAvatar(bean.groupHeads, binding.ivCover)
        binding.tvName.text = bean.minGroupName
        binding.tvShortId.text = "ID: ${bean.shortId}"
        binding.tvTrendsNum.text = "${bean.trendsNum}条帖子"
        binding.tvCreateDay.text = "圈子创建${bean.createDay}天"

        // 标签
        val list = bean.trendsLabelNew
        // A null or empty label list keeps the old labels and skips the first post load.
        if (!list.isNullOrEmpty()) {
            trendsLabelAdapter?.list?.clear()
            trendsLabelAdapter?.list?.addAll(list)
            trendsLabelAdapter?.notifyDataSetChanged()
            // The first post load waits for labels, because loadDynamics needs the selected label
            // and the circle id. While firstLoad is true, onResume also skips its detail reload.
            if (firstLoad) {
                firstLoad = false
                loadDynamics()
            }
            updateLabelMask()
        }

        // 自己的圈子 - groupState为0时显示编辑入口
        if (bean.userId == UserInfoHelper.getUserInfo(this).data.id) {
            binding.btnEdit.visibility = if (bean.groupState == 0) View.VISIBLE else View.GONE
        } else {
            // For non-owners only btnLookAtMe is hidden; btnEdit visibility is not touched.
            binding.btnLookAtMe.visibility = View.GONE
        }

        // 查看微信入口
        binding.btnWechat.visibility = if (bean.isLookWechat == 1) View.VISIBLE else View.GONE

        dynamicAdapter?.setShareEnabled(bean.isShare == 1)

        // 守护入口
        binding.btnGuard.visibility = if (bean.guardState == 1) View.VISIBLE else View.GONE

        // 签到信息
        if (bean.isSignLook == 1) {
            val map = HashMap<String, Any>()
            map["userId"] = getUserInfo().getId()
            map["groupId"] = bean.id
            circle2ViewModel.loadSignInInfo(map)
        }

        // 在线用户
        if (bean.isOnlineLook == 1) {
            // 获取在线用户列表
            val map = HashMap<String, Any>()
            map["page"] = onlinePage
            map["pageSize"] = 100
            map["groupId"] = bean.id
            circle2ViewModel.loadOnlineUsers(map)
            binding.rvOnlineUsers.visibility = View.VISIBLE
        } else {
            binding.rvOnlineUsers.visibility = View.GONE
        }

        //加载轮播图
        bannerUrls.clear()
        // groupBackground is a comma-separated list, and blank entries are dropped, e.g.
        // "a.jpg,,b.jpg" gives two images. A background made only of commas yields no images and
        // no banner, with no fallback to the cover or avatar.
        val background = bean.groupBackground?:""
        if (background.isNotEmpty()) {
            val strings = background.split(",")
            println("tester----<> $strings")
            // 使用 filter 函数过滤空字符串，并将剩余的非空字符串添加到 bannerUrls 中
            bannerUrls.addAll(strings.filter { it.isNotBlank() })
            for (string in bannerUrls){
                println("tester----<> $string")
            }
        } else if (bean.groupCoverImage.isNullOrBlank()){
            // 没有封面图时使用头像
            bannerUrls.add(bean.groupHeads)
        }else{
            bannerUrls.add(bean.groupCoverImage)
        }

        // 这里判断轮播图是否有图片
        if (bannerUrls.any()) {
            setupBanner() // 加载图片
        }
    }

    // 声明类级变量
    private var pendingDynamic: CircleDynamicBean? = null
    private var dynamicPosition: Int = -1

    // 支付宝支付
    private var isAlipay = true

    /**
     * payType is set when the dialog opens, not when a method is picked, so cancelling still
     * leaves it at 1. Picking "支付宝" sends type 1; any other method sends type 2. isAlipay is
     * stored before the request because the order observer routes on it. This dialog is also used
     * to unlock the owner's WeChat number.
     */
    private fun showTrendsPayDialog() {
        payType = 1
        val dialog = StringListDialog(this)
        dialog.setItems(PayMethodHelper.getPayMethodNames())
        dialog.binding.tvTitle.setText("支付方式")
        dialog.listener = (object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                isAlipay = bean == "支付宝"
                val type = if (bean == "支付宝") 1 else 2
                circleViewModel?.payTrends(
                    circle!!.id.toString(),
                    getUserInfo().id.toString(),
                    type
                )
            }
        })
    }

    /**
     * Works like showTrendsPayDialog but with payType 2. The caller sets pendingDynamic and
     * dynamicPosition so that markDynamicPaid can find the row after payment.
     */
    private fun showPostPayDialog(postId: Int) {
        payType = 2
        val dialog = StringListDialog(this)
        dialog.setItems(PayMethodHelper.getPayMethodNames())
        dialog.binding.tvTitle.setText("支付方式")
        dialog.listener = (object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                isAlipay = bean == "支付宝"
                val type = if (bean == "支付宝") 1 else 2
                circleViewModel?.payForDynamic(
                    postId.toString(),
                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                    type
                )
            }
        })
    }

    private fun markDynamicPaid() {
        val adapter = dynamicAdapter
        // Only the row at dynamicPosition is marked, and only if it still holds the post the
        // payment was started for. If the list has moved, nothing is marked, but the list is still
        // redrawn. With no pending post this does nothing.
        if (adapter != null && pendingDynamic != null && adapter.items.size > dynamicPosition) {
            if (adapter.items[dynamicPosition].id == pendingDynamic!!.id) {
                adapter.items[dynamicPosition].isBuy = 1
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showGiftDialog() {
        // The gift goes to the circle owner. gift must already be set, which the gift observer
        // does before calling this.
        val dialog = GiftDialog(this, gift!!)
        dialog.dialog.show()
        dialog.binding.tvSend.setOnClickListener {
            val toUserId = circle!!.userId.toString()
            val id = UserInfoHelper.getUserInfo(this).data.id
            chatViewModel?.unlockZone(toUserId, id, gift?.id!!)
            dialog.dialog.dismiss()
        }
    }

    private var signInDialog: SignInRewardDialog? = null

    private var onlineUserAdapter: OnlineUserAdapter? = null

    private var bannerUrls = ArrayList<String>()


    /**
     * 加载网络图片
     */
    private fun setupBanner() {
        binding.banner.setData(bannerUrls, null)
        binding.banner.setAutoPalyTime(5000)
        // The item binder reads bannerUrls by position, so it sees the list as it is when each
        // item is bound. Glide uses the application context, so the loads are not tied to this
        // activity's lifecycle.
        binding.banner.loadImage { _, _, itemView, position ->
            val view = itemView as ImageView
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(BaseAppLication.getContext())
                .load(bannerUrls[position])
                .placeholder(R.drawable.bannerr_eoor_iconeee)
                .into(view)
        }
    }

    private fun initData() {
        // 支持通过 circle_id 打开此页面
        intent.getSerializableExtra("data")?.let {
            circle = it as CircleBean
            bindCircleInfo()
        }


        intent.getStringExtra("circle_id")?.let {
            circleViewModel?.loadCircleDetail(
                UserInfoHelper.getUserInfo(this).data.id.toString(),
                it
            )
            circleViewModel?.setCircleId(it)
        }

    }

    private fun initView() {
        // 在线用户
        onlineUserAdapter = OnlineUserAdapter(this)
        binding.rvOnlineUsers.adapter = (onlineUserAdapter)
        binding.rvOnlineUsers.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // 标签
        trendsLabelAdapter = TrendsLabelAdapter()
        binding.rvLabels.adapter = trendsLabelAdapter
        binding.rvLabels.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        trendsLabelAdapter?.listener = (object : TrendsLabelAdapter.TrendsLabelListener {
            override fun onLabelSelected(
                position: Int,
                bean: CircleBean.TrendsLabelNewDTO
            ) {
                if (bean.contentX == "签到") {
                    // 签到
                    startActivity(
                        Intent(this@CircleDetailActivity, CircleSignInListActivity::class.java)
                            .putExtra("data", circle)
                    )
                } else {
                    page = 1
                    loadDynamics()
                }
            }
        })

        binding.btnEdit.setOnClickListener {
            startActivity(
                Intent(this@CircleDetailActivity, CircleUpdateActivity::class.java).putExtra(
                    "data",
                    circle
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleDetailBinding.inflate(getLayoutInflater())
        this.setContentView(binding.getRoot())
        applyStatusBarPadding(binding!!.titleBar)
        // Registration in onCreate and removal in onDestroy mean events are handled even while the
        // activity is stopped.
        EventBusHelper.getDefault().register(this)
        observeViewModels()
        setupListeners()
        // initView must run before initData. bindCircleInfo fills the label adapter created in
        // initView and may call loadDynamics, which dereferences that adapter. setupListeners has
        // already created dynamicAdapter and memberAdapter, which bindCircleInfo also uses.
        initView()
        initData()
    }


    private fun showNoticeDialog() {
        val bean: CircleBean = circle!!
        val dialog = TitleContentDialog(this)
        // 标题或内容可能只有一项
        dialog.setTitleAndContent(bean.noticeTitle ?: "", bean.noticeContent ?: "")
        dialog.dialog.show()
        dialog.binding.tvConfirm.setOnClickListener {
            circleViewModel?.readNotice(
                circle!!.id.toString(),
                getUserInfo().id.toString()
            )
            dialog.dialog.dismiss()
        }
    }

    /**
     * 城市达人支付
     */
    private fun showCityTalentPayDialog() {
        // payType 3, so a successful payment reloads the circle rather than marking a post.
        payType = 3
        val dialog = StringListDialog(this)
        dialog.setItems(PayMethodHelper.getPayMethodNames())
        dialog.binding.tvTitle.setText("支付方式")
        dialog.listener = (object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                isAlipay = bean == "支付宝"
                val type = if (bean == "支付宝") 1 else 2
                cityTalentViewModel?.createUnlockTalent(
                    circle!!.id.toString(),
                    getUserInfo().id.toString(),
                    type
                )
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Banner恢复轮播
        binding.banner.startAutoPlay()

        // 更新圈子信息
        if (firstLoad) return
        // The detail is refreshed on every return to the page, which picks up edits made in the
        // settings or update screens. It is skipped while firstLoad is still true.
        val bean = circle ?: return
        circleViewModel?.loadCircleDetail(
            UserInfoHelper.getUserInfo(this).data.id.toString(),
            bean.id.toString()
        )
    }

    override fun onStop() {
        super.onStop()
        // Banner停止轮播
        binding.banner.stopAutoPlay()
    }

}
