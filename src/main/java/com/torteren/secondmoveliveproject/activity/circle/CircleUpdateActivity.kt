/*
 * Shows a circle's upgrade progress and the time left in destroyTime, counting down once a minute.
 * bindListeners creates a Handler on the thread running onCreate; its message lowers
 * circleBean.destroyTime by 60 seconds, redraws day, hour and minute, and schedules itself again.
 * initData fills the page from the intent's CircleBean and sends the first delayed message, so
 * bindListeners must run before it. onDestroy removes pending messages to stop the loop.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import app.binding.CircleUpdateBinding

// 圈子升级页，用于展示升级条件和升级效果。
class CircleUpdateActivity : BaseActivityNew() {
    // 当前圈子数据
    private var circleBean: CircleBean? = null

    // 处理倒计时刷新的消息处理器。
    var handler: Handler? = null

    private lateinit var binding: CircleUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleUpdateBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        applyStatusBarPadding(binding.header)

        // 初始化流程：顶部栏 -> 监听事件 -> 页面显示 -> 读取升级数据
        setupHeader()
        bindListeners()
        initView()
        initData()
    }

    // 顶部栏配置（当前无额外处理）。
    fun setupHeader() {

    }

    // 绑定返回事件并创建每分钟刷新倒计时的消息处理器。
    fun bindListeners() {
        binding.back.setOnClickListener(View.OnClickListener { view ->
            this.onBackClick(
                view
            )
        })

        this.handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (circleBean != null) {
                    // destroyTime is treated as seconds: each tick subtracts one minute from the
                    // bean itself, so the object read from the intent is changed in place.
                    circleBean!!.destroyTime = circleBean!!.destroyTime - 60
                    // Example: 90061 seconds gives day 90061 / 86400 = 1, hour (90061 % 86400) /
                    // 3600 = 1 and minute (3661 % 3600) / 60 = 1; leftover seconds under a minute
                    // are dropped.
                    binding.day.text = "${circleBean!!.destroyTime / (60 * 60 * 24)}"
                    binding.hour.text =
                        "${(circleBean!!.destroyTime % (60 * 60 * 24)) / (60 * 60)}"
                    binding.minute.text =
                        "${(circleBean!!.destroyTime % (60 * 60)) / 60}"
                    println("-----> " + circleBean!!.destroyTime)
                }

                // Rescheduling happens even when circleBean is null, so the loop continues until
                // onDestroy clears the queue.
                handler?.sendEmptyMessageDelayed(0, (60 * 1000).toLong())
            }
        }
    }

    // 初始化视图（当前无额外处理）。
    fun initView() {

    }

    // 读取上页传入的圈子数据，展示升级条件与剩余时间并开始倒计时。
    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            this.circleBean = data as CircleBean

            binding.trendsNum.text = "${circleBean!!.trendsNum}/"
            binding.complianceTrendsText.text = "${circleBean!!.complianceTrends}"
            binding.userNumText.text = "${circleBean!!.userNum}/"
            binding.complianceUserText.text = "${circleBean!!.complianceUser}"
            binding.countNotice.text = "1.数量提示 突破${circleBean!!.countNum}人限制"

            binding.day.text = "${circleBean!!.destroyTime / (60 * 60 * 24)}"
            binding.hour.text =
                "${(circleBean!!.destroyTime % (60 * 60 * 24)) / (60 * 60)}"
            binding.minute.text =
                "${(circleBean!!.destroyTime % (60 * 60)) / 60}"

            // Without a "data" extra no message is sent, so the countdown never starts.
            handler?.sendEmptyMessageDelayed(0, (60 * 1000).toLong())
        }
    }

    // 返回上一页。
    private fun onBackClick(view: View) {
        this.finish()
    }

    // 页面销毁时移除待处理的倒计时消息。
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
