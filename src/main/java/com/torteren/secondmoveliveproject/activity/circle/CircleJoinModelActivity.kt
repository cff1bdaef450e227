/*
 * Lets the user choose whether joining a circle is free or paid and save that choice. initData
 * reads the CircleBean from the "data" intent extra and picks the starting mode, and updateMode
 * keeps the mode field and the labels in step. Saving in paid mode changes the bean in place,
 * keeps a closure that can undo the change, and calls viewModel.updateCircle. The observer set up
 * in observeJoinResult then either posts CircleInfoChangeEvent and closes the screen, or runs that
 * closure and shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import bus.EventBusHelper
import viewmodel.CircleViewModel
import app.matchui.ToastUtils
import app.binding.CircleJoinModelBinding

class CircleJoinModelActivity : BaseActivityNew() {

    var mode = 0  // 0免费 1付费
    private lateinit var viewModel: CircleViewModel
    private lateinit var binding: CircleJoinModelBinding
    private var circle : CircleBean ? = null
    /**
     * Holds the old isMoney, cycleNum and moneyNum from just before a paid save. On failure the
     * observer runs it, so the shared bean does not keep values the server did not accept.
     */
    private var restoreCircle: (() -> Unit)? = null


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleJoinModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)
        // This creates viewModel, so it must run before any click can reach onSubmitClicked.
        observeJoinResult()
        bindClickListeners()
        initView()
        initData()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked)
        binding.tvFree.setOnClickListener(this::onFreeModeClicked)
        binding.tvPay.setOnClickListener(this::onPaidModeClicked)
        binding.tvSave.setOnClickListener(this::onSubmitClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onFreeModeClicked(view: View) {
        // A circle already stored as paid (isMoney 2) cannot be switched back to free, so only the
        // paid option stays selectable.
        if (circle!!.isMoney == 2) {
            ToastUtils.showToastOnAnyThread("当前为付费圈不可修改圈子类型")
            return
        }
        updateMode(0)
    }

    private fun onPaidModeClicked(view: View) {
        updateMode(1)
    }

    private fun onSubmitClicked(view: View) {
        // Choosing free sends no update and posts no event. The screen just closes.
        if (mode == 0) {
            finish()
        } else {
            showLoading()
            circle?.apply {
                // The old values are captured before they are overwritten so the failure branch
                // can put them back.
                val oldIsMoney = isMoney
                val oldCycleNum = cycleNum
                val oldMoneyNum = moneyNum
                restoreCircle = {
                    isMoney = oldIsMoney
                    cycleNum = oldCycleNum
                    moneyNum = oldMoneyNum
                }
                // isMoney 2 marks the circle as paid, the same value that initData and
                // onFreeModeClicked check. The cycle is fixed at 1, and the price is the trimmed
                // text exactly as the user typed it.
                isMoney = 2
                cycleNum = 1
                moneyNum = binding.etPrice.text.toString().trim()
            }
            viewModel.updateCircle(circle!!)
        }
    }

    private fun observeJoinResult() {
        viewModel = CircleViewModel()
        viewModel.updateCircleResult().observe(this) { bean: WrapperBean<CircleBean> ->
            dismissLoading()
            // On code 0 the event carries the same bean that was changed in place above.
            if (bean.code == 0){
                EventBusHelper.getDefault().post(CircleInfoChangeEvent(circle))
                finish()

            }else{
                restoreCircle?.invoke()
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
    }

    /**
     * The parameter hides the field, so this.mode is needed to write the field. Mode 0 hides the
     * price row and bolds the free label. Any other value is shown as paid.
     */
    private fun updateMode(mode: Int) {
        this.mode = mode
        if (mode == 0) {
            binding.llPay.visibility = View.GONE
            binding.tvFree.text = "免费加入圈子"
            binding.tvPay.text = ""
            binding.tvFree.setTypeface(null, Typeface.BOLD)
            binding.tvPay.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.llPay.visibility = View.VISIBLE
            binding.tvFree.text = ""
            binding.tvPay.text = "付费加入圈子"
            binding.tvFree.setTypeface(null, Typeface.NORMAL)
            binding.tvPay.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun initView() {

    }

    private fun initData() {
       // If the extra is missing, circle stays null and no mode is applied, so the layout keeps
       // its defaults.
       val bean =  intent.getSerializableExtra("data")
        bean?.let {
            circle = it as CircleBean
            if (circle!!.isMoney ==2){
                binding.etPrice.setText(circle!!.moneyNum)
                updateMode(1)
            }else{
                updateMode(0)
            }
        }

    }
}
