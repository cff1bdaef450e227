/*
 * Edits who may post in a circle, separately for free and paid users, along with the isOneDay
 * flag, and saves each change to the server as soon as it is made. Every edit follows the same
 * order: rememberSaved snapshots the three fields, the circle is changed in place, the loading
 * indicator is shown, and updateCircle sends the whole circle. The observer then either adopts the
 * server's copy of the circle or runs the snapshot to undo the local change. In both cases it
 * redraws the labels and the switch through refreshViews, the only method that draws the UI from
 * the circle.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import app.binding.CircleReleasePermissionsBinding
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

/**
 * 圈子发帖权限设置页
 * 流程：点免费用户/付费用户行 → 弹 StringListDialog 选择权限等级 → CircleViewModel.updateCircle 更新权限 → 刷新显示
 * 同时提供 isOneDay 开关，切换后立即调用接口保存
 */
class CircleReleasePermissionsActivity : BaseActivityNew() {
    lateinit var binding: CircleReleasePermissionsBinding
    lateinit var viewModel: CircleViewModel
    var circle: CircleBean? = null
    /**
     * Restores the three editable fields captured by the last rememberSaved call; it stays null
     * until the first edit.
     */
    private var revertUnsaved: (() -> Unit)? = null

    /**
     * Must be called before each local change, so that the closure holds the values as they stood
     * before the edit.
     */
    private fun rememberSaved() {
        val c = circle!!
        val free = c.trendsFreeLimits
        val pay = c.trendsPayLimits
        val oneDay = c.isOneDay
        // The closure keeps the circle object c, not the field, so it restores that object even
        // after circle is reassigned. For example, if free was 1 and the user picks index 3, a
        // failed save sets trendsFreeLimits back to 1.
        revertUnsaved = { c.trendsFreeLimits = free; c.trendsPayLimits = pay; c.isOneDay = oneDay }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleReleasePermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        observeUpdateResult()
        bindListeners()
        initView()
        initData()
    }

    fun observeUpdateResult() {
        viewModel = CircleViewModel()
        val live = viewModel.updateCircleResult()
        live.observe(this) {
            // Runs for every result and closes the loading indicator opened by whichever edit sent
            // the request.
            dismissLoading()
            if (it.code == 0) {
                // 接口返回最新的圈子数据，直接更新本地 circle 再刷新视图
                circle = it.data
                ToastUtils.showToast("修改成功")
                refreshViews()
            } else {
                ToastUtils.showToast(it.msg)
                // The local edit is undone before the redraw, so the screen shows the values in
                // place before the edit rather than the rejected ones.
                revertUnsaved?.invoke()
                refreshViews()
            }
        }
    }

    fun bindListeners() {
        binding.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.oneDaySwitch.setOnClickListener { view -> onOneDaySwitchClick(view) }
        // 免费/付费用户行点击弹权限等级选择框
        binding.payLimitRow.setOnClickListener { view -> onPayLimitClick(view) }
        binding.freeLimitRow.setOnClickListener { view -> onFreeLimitClick(view) }
    }

    fun initView() {
    }

    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
            // Without the extra nothing is drawn, and the row and switch handlers later
            // dereference circle with !!.
            refreshViews()
        }
    }

    // 刷新权限标签和开关图标；trendsFreeLimits/trendsPayLimits: 1=所有人, 2=仅圈主, 3=圈主+合伙人, 其他=圈主+合伙人+管理
    fun refreshViews() {
        if (circle != null) {
            // Values 4, 0 and any other number outside 1 to 3 all show the widest label.
            val limitText = when (circle!!.trendsFreeLimits) {
                1 -> "所有人"
                2 -> "仅圈主"
                3 -> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            }
            binding.freeLimitText.setText(limitText)
            val payLimitText = when (circle!!.trendsPayLimits) {
                1 -> "所有人"
                2 -> "仅圈主"
                3 -> "圈主，合伙人"
                else -> "圈主，合伙人，管理"
            }
            binding.payLimitText.setText(payLimitText)

            // Only 1 counts as on; any other value shows the closed switch.
            if (circle!!.isOneDay == 1) {
                binding.oneDaySwitch.setImageResource(com.yuxin.jinyun.R.drawable.mine_switch_open)
            } else {
                binding.oneDaySwitch.setImageResource(com.yuxin.jinyun.R.drawable.mine_switch_close)
            }
        }
    }

    fun showLimitDialog(freeLimit: Boolean) {
        val dialog = StringListDialog(this)
        val limits = ArrayList<String>()
        limits.add("所有人")
        limits.add("仅圈主")
        limits.add("圈主，合伙人")
        limits.add("圈主，合伙人，管理")
        dialog.setItems(limits)
        dialog.binding.tvTitle.setText("发帖权限")
        dialog.listener = (object : StringListDialog.OnItemSelectListener{
            override fun onItemSelected(item: String) {
                // The chosen text is mapped back to a level by matching these exact strings, so
                // they must match the dialog list above; the last entry falls into else and
                // becomes 4.
                var index = 1
                when (item) {
                    "所有人" -> index = 1
                    "仅圈主" -> index = 2
                    "圈主，合伙人" -> index = 3
                    else -> index = 4
                }
                // The snapshot is taken only once an item is chosen, just before the field
                // changes.
                rememberSaved()
                if (freeLimit) {
                    circle!!.trendsFreeLimits = index
                } else {
                    circle!!.trendsPayLimits = index
                }
                showLoading()
                // The whole circle object is sent, not only the changed field.
                viewModel.updateCircle(circle!!)
            }

        })
        dialog.dialog.show()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onOneDaySwitchClick(view: View) {
        // 切换 isOneDay 开关并立即保存
        rememberSaved()
        // Toggles between 1 and 2: a value of 1 becomes 2, and any other value, such as 0, becomes
        // 1.
        circle!!.isOneDay = if (circle!!.isOneDay == 1) 2 else 1
        showLoading()
        viewModel.updateCircle(circle!!)
    }

    private fun onPayLimitClick(view: View) {
        showLimitDialog(false)
    }

    private fun onFreeLimitClick(view: View) {
        showLimitDialog(true)
    }
}
