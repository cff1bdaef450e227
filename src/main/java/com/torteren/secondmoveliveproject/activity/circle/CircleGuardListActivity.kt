/*
 * Shows a circle's guard ranking: the current user's own standing on the circle, plus the top
 * guards returned by the view model. onCreate first registers the guard-list observer, then sets
 * up click handlers and the recycler adapter, and finally reads the intent. Reading the intent
 * triggers the guard-list request through bindCircleInfo. The response fills three fixed podium
 * slots and appends any remaining guards to the adapter. The same circle object is forwarded to
 * the VIP purchase screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleGuardAdapter
import binding.ActivityCircleGuardListBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.CircleViewModel

class CircleGuardListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleGuardListBinding
    /**
     * Set only from the "data" intent extra. It stays null when that extra is missing, in which
     * case no header is bound and no guard list is requested.
     */
    private var circle: CircleBean? = null
    private lateinit var adapter: CircleGuardAdapter
    lateinit var viewModel:CircleViewModel
    /**
     * Creates the view model itself, so it must run before initData. bindCircleInfo calls
     * requestGuardList on this lateinit field.
     */
    fun observeGuards() {
        viewModel=CircleViewModel()
        viewModel.getGuardListLiveData().observe(this, Observer {
            if (it.code == 0) {
                // the first three guards have their own slots, the rest go into the list
                if (it.data.size > 0) {
                    ImageLoader.loadAvatar(it.data[0].pic, binding.ivAvatarFirst)
                    binding.tvNickFirst.text = it.data[0].nick
                    binding.tvIntimacyFirst.text = it.data[0].intimacy.toString()
                }
                if (it.data.size > 1) {
                    ImageLoader.loadAvatar(it.data[1].pic, binding.ivAvatarSecond)
                    binding.tvNickSecond.text = it.data[1].nick
                    binding.tvIntimacySecond.text = it.data[1].intimacy.toString()
                }
                // The tail is appended only when at least three guards exist. With 5 guards,
                // indices 0 to 2 fill the slots and subList(3, 5) adds 2 rows. With exactly 3
                // guards, subList(3, 3) adds nothing. With 2 or fewer, the adapter is not touched.
                if (it.data.size > 2) {
                    ImageLoader.loadAvatar(it.data[2].pic, binding.ivAvatarThird)
                    binding.tvNickThird.text = it.data[2].nick
                    binding.tvIntimacyThird.text = it.data[2].intimacy.toString()
                    // addAll appends to whatever the adapter already holds rather than replacing
                    // it.
                    adapter.guards.addAll(it.data.subList(3,it.data.size))
                    adapter.notifyDataSetChanged()
                }
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }


        })
    }

    fun bindClickListeners() = with(binding) {
        ivBack.setOnClickListener { finish() }
        btnVipBuy.setOnClickListener {
            startActivity(Intent(this@CircleGuardListActivity,CircleGuardVipBuyActivity::class.java).putExtra("data",circle))
        }
    }

    /**
     * Must run before the first guard-list response arrives, because the observer writes into this
     * adapter.
     */
    fun initView() {
        adapter = CircleGuardAdapter(this)
        binding.rvGuards.adapter=adapter
        binding.rvGuards.layoutManager = LinearLayoutManager(this)
    }
    fun bindCircleInfo() {
        if (circle != null) {
            // The avatar and nickname come from the logged-in user, not from the circle. Only the
            // intimacy and guard status are circle-specific.
            ImageLoader.loadAvatar(getUserInfo().pic, binding.ivAvatar)
            binding.tvNick.text = getUserInfo().nick.toString()
            binding.tvIntimacy.text = (circle!!.intimacy).toString()
            // An isBuyGuard value of 0 selects the first label; any other value selects the
            // second.
            binding.tvGuardStatus.text = if (circle!!.isBuyGuard == 0) "未上榜" else "已上榜"
            viewModel.requestGuardList(circle!!.id.toString(),getUserInfo().id.toString())
            // A role of 2 hides the VIP purchase section entirely.
            if (circle!!.role==2){
                binding.vipLayout.visibility=View.GONE
            }

        }
    }
    fun initData(){
        val data = intent.getSerializableExtra("data")
        if (data !=null){
            circle =data as CircleBean
            bindCircleInfo()
        }
        // This path is independent of the "data" extra: both can run, or neither.
        val circleId=intent.getStringExtra("circle_id")
        if (circleId!=null){
            viewModel.loadCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(),circleId)
        }
    }
    /**
     * The call order matters: observer and view model first, then listeners and adapter, then
     * initData, which uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.statusBarContainer)
        observeGuards()
        bindClickListeners()
        initView()
        initData()
    }

    companion object
}
