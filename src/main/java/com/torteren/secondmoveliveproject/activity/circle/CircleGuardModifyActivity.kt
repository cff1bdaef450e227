/*
 * Edits a circle's guard settings: an on/off switch and three VIP price fields for month, year and
 * eternity. initData prefills the switch and fields from the CircleBean passed as "data". Save
 * copies the entered values into that same object and sends them through modifyGuard. On success,
 * the observer broadcasts the updated circle on the event bus, then closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.lifecycle.Observer
import binding.ActivityCircleGuardModifyBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.yuxin.jinyun.R
import bus.EventBusHelper
import viewmodel.CircleViewModel

class CircleGuardModifyActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleGuardModifyBinding
    lateinit var viewModel:CircleViewModel
    private var circle: CircleBean? = null
    /**
     * Holds either 1 (switch shown open) or 2 (switch shown closed). It defaults to 1 until
     * initData copies the circle's value.
     */
    private var guardState = 1
    fun bindClickListeners() = with(binding) {
        ivBack.setOnClickListener { finish() }
        ivSwitch.setOnClickListener {
            // Each tap flips the state, then redraws the icon so it matches the new value.
            guardState = if (guardState == 1) 2 else 1
            if (guardState == 1)
                ivSwitch.setImageResource(R.drawable.mine_switch_open)
            else ivSwitch.setImageResource(R.drawable.mine_switch_close)
        }
        btnSave.setOnClickListener {
            val month=etMonth.text.toString().trim()
            val year=etYear.text.toString().trim()
            val eternity=etEternity.text.toString().trim()
            // The local circle is changed before the request is sent. The object later posted on
            // success therefore already carries the new values.
            if (circle !=null){
                circle!!.guardState=guardState
                circle!!.vipYear=year
                circle!!.vipMonth=month
                circle!!.vipEternity=eternity
            }

            viewModel.modifyGuard(circle!!.id.toString(),getUserInfo().id.toString(),guardState,month,year,eternity)
        }
    }
    fun observeUpdate() {
        viewModel=CircleViewModel()
        // dismissLoading is called on every response, success or failure.
        viewModel.getModifyGuardLiveData().observe(this, Observer {
            dismissLoading()
            if (it.code == 0) {
                // 通知更新圈子信息
                EventBusHelper.getDefault().post(CircleInfoChangeEvent(circle))
                ToastUtils.showToastOnAnyThread("修改成功")
                finish()
            } else ToastUtils.showToastOnAnyThread(it.msg)
        })
    }
    fun initView() {

    }

    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
            // Any value other than 1 is drawn as the closed switch.
            guardState = circle!!.guardState
            if (guardState == 1)
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
            else binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
            binding.etMonth.setText(circle!!.vipMonth)
            binding.etYear.setText(circle!!.vipYear)
            binding.etEternity.setText(circle!!.vipEternity)

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.statusBarContainer)
        observeUpdate()
        bindClickListeners()
        initView()
        initData()
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }
}
