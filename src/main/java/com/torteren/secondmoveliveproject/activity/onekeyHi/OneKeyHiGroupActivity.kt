/*
 * Shows the user's greeting groups in a list, lets them pick one or delete one, and opens the
 * screen for setting up a new group. The view model loads the list and deletes groups, and the
 * activity observes both results to refresh the adapter and the bottom button. The edit button
 * switches the adapter between picking and deleting. In picking mode a tapped group is posted on
 * the event bus and the screen closes. The list reloads on every resume.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.GroupAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.yuxin.jinyun.R
import app.binding.OneKeyHiGroupBinding
import bus.EventBusHelper
import app.matchui.ToastUtils
import viewmodel.OneKeyHiViewModel

class OneKeyHiGroupActivity : BaseActivityNew() {
    private lateinit var binding: OneKeyHiGroupBinding
    private lateinit var adapter: GroupAdapter

    private lateinit var vm: OneKeyHiViewModel

    fun initView() {
        adapter = GroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // 设置点击事件
        adapter.onGroupActionListener = object : GroupAdapter.OnGroupActionListener {
            override fun onGroupSelected(bean: OneKeyHiGroupBean) {
                // The chosen group is sent to event bus subscribers, then the screen closes so the
                // caller gets the choice.
                EventBusHelper.getDefault().post(bean)
                finish()
            }

            override fun onSelectionCleared() {
                // Runs when the adapter drops its selection, so the delete button falls back to
                // its disabled look.
                updateButtonState()
            }

        }
    }

    fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneKeyHiGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        // The view model is created here, before onResume calls loadGroupList. Its observers only
        // receive results once the activity is started, which is after initView has set the
        // adapter.
        observeViewModel()
        initListener()
        initView()
        initData()
    }

    fun observeViewModel() {
        vm = OneKeyHiViewModel()
        /**
         * 加载列表
         */
        vm.groupListResult.observe(this) { result ->
            if (result.code == 0) {
                // Replaces the whole list and redraws every row, because the result always carries
                // the full group list.
                adapter.items.clear()
                adapter.items.addAll(result.data)
                adapter.notifyDataSetChanged()
                // With an empty result the list is hidden and the empty-state view is shown in its
                // place.
                if(result.data.isEmpty()){
                    binding.recyclerView.isVisible=false
                    binding.emptyView.isVisible = true
                    // 显示空状态
                    binding.emptyView.showEmptyView()
                } else {
                    binding.recyclerView.isVisible = true
                    binding.emptyView.isVisible = false
                }
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        /**
         * 删除
         */
        vm.groupDelResult.observe(this) { result ->
            if (result.code == 0) {
                // The deleted row's position is no longer valid, so the selection is cleared
                // before reloading. updateButtonState then disables the delete button.
                adapter.selectedPosition = -1
                vm.loadGroupList()
                updateButtonState()
            }
            // The server message is shown whether the delete succeeded or failed.
            ToastUtils.showToastOnAnyThread(result.msg)
        }

    }

    fun initListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.actionButton.setOnClickListener {
            if (adapter.isEditing) {
                val list = adapter.items
                // updateButtonState keeps this button disabled while selectedPosition is -1, so
                // the index here comes from a selected row.
                vm.deleteGroup(list[adapter.selectedPosition].id.toInt())
            } else {
                startActivity(Intent(this, OneKeyHiGroupSetActivity::class.java))
            }
        }
        binding.editButton.setOnClickListener {
            // Every row is redrawn so that each one shows or hides its edit-mode state.
            adapter.isEditing = !adapter.isEditing
            adapter.notifyDataSetChanged()

            if(!adapter.isEditing){
                // Leaving edit mode clears the selection, so the next edit session starts with
                // delete disabled.
                adapter.selectedPosition = -1
                binding.editButton.text = "编辑"
            }else{
                binding.editButton.text = "完成"
            }
            updateButtonState()
        }
    }

    // 底部按钮状态管理
    private fun updateButtonState() {
        // There are three states: editing with nothing selected (delete disabled and greyed),
        // editing with a selection (delete enabled, pink), and not editing (opens group setup).
        if (adapter.isEditing) {
            if (adapter.selectedPosition == -1) {
                binding.actionButton.text  = "删除搭讪组合"
                binding.actionButton.isEnabled = false
                // 未选中状态样式
                binding.actionButton.setBackgroundResource(R.drawable.shape_round_white8)
                binding.actionButton.setTextColor(resources.getColor(R.color.white45))
            } else {
                binding.actionButton.text = "删除搭讪组合"
                binding.actionButton.isEnabled = true
                // 选中状态样式
                binding.actionButton.setBackgroundResource(R.drawable.shape_round_pink)
                binding.actionButton.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.actionButton.text = "搭讪组合配置"
            binding.actionButton.isEnabled = true
            // 非编辑状态样式
            binding.actionButton.setBackgroundResource(R.drawable.shape_one_key_send)
            binding.actionButton.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here brings in groups added in OneKeyHiGroupSetActivity when the user comes
        // back.
        vm.loadGroupList()
    }

}
