/*
 * Shows the user's list of greeting entries of oneChatType 1 and lets them add, remove or
 * re-select entries through OneKeyHiViewModel. onCreateView creates the view model and its
 * observers, then initView, initListener and initData wire the adapter, the clicks and the first
 * list request. Each change shows the loading indicator; its result observer hides it and, on code
 * 0, calls loadList, so rows are always refilled from the server, never edited locally.
 */
package com.torteren.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.OneKeyHiAdapter
import app.binding.OneKeyTextFragmentBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.OneKeyHiViewModel

class OneKeyHiFragment2 : BaseFragment2() {
    /**
     * Registered as a property initializer so it happens during fragment creation, as the Activity
     * Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onTextEditResult(result)
    }
    private lateinit var binding: OneKeyTextFragmentBinding
    private lateinit var adapter: OneKeyHiAdapter
    private lateinit var viewModel: OneKeyHiViewModel
    override fun initData() {
        loadList()
    }

    override fun initView() {
        adapter = OneKeyHiAdapter()
        binding.textList.adapter = adapter
        binding.textList.layoutManager = LinearLayoutManager(requireActivity())
    }

    override fun initListener() {
        binding.addText.setOnClickListener {
            onAddClick(it)
        }
        // onItemSelect sends only the item id to setGroupNew, while onItemDelete sends userId and
        // id to deleteOneKey; both reload through their result observers.
        adapter.setItemListener(object : OneKeyHiAdapter.OneKeyHiItemListener {
            override fun onItemSelect(oneKeyHiBean: OneKeyHiBean, i: Int) {
                showLoading()
                viewModel.setGroupNew(oneKeyHiBean.id)
            }

            override fun onItemDelete(oneKeyHiBean: OneKeyHiBean, i: Int) {
                showLoading()
                val data = mutableMapOf<String, Any>()
                data["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
                data["id"] = oneKeyHiBean.id
                viewModel.deleteOneKey(data)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OneKeyTextFragmentBinding.inflate(inflater, container, false)
        observeViewModel()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        viewModel.loadGroupList()
    }
    /**
     * Redraws every row so the adapter shows the new limit state, and hides the add button while
     * the limit holds.
     */
    fun setLimitReached(isLimitReached: Boolean) {
        adapter.setLimitReached(isLimitReached)
        adapter.notifyDataSetChanged() // 刷新UI
        binding.addText.visibility = if (isLimitReached) View.GONE else View.VISIBLE
    }
    private fun observeViewModel() {
        // viewModel is assigned only here, so loadList and the listeners need onCreateView to have
        // run; observers follow the fragment view's lifecycle.
        viewModel = OneKeyHiViewModel()
        viewModel.getOneKeyHiList().observe(viewLifecycleOwner) { result ->
            if (result.code == 0) {
                // Code 0 replaces all rows: 3 returned items give 3 rows and a (3/5) label. Other
                // codes keep the old rows and show the server message.
                adapter.items.clear()
                adapter.items.addAll(result.data)
                adapter.notifyDataSetChanged()
                binding.addText.text = "添加文本搭讪语（${result.data.size}/5）"
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getAddResult().observe(viewLifecycleOwner) { result->
            hideLoading()
            if (result.code == 0){
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getDelResult().observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result.code == 0) {
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        viewModel.getGroupSetNewResult().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.code==0){
                loadList()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }

    private fun loadList() {
        val data = HashMap<String, Any>()
        data.put("userId", UserInfoHelper.getUserInfo(requireActivity()).data.id)
        data.put("oneChatType", 1)
        viewModel.loadOneKeyList(data)
    }

    private fun onAddClick(button: View) {
        // The edit screen is not opened once the list holds exactly five entries.
        if (adapter.items.size == 5) return
        val intent = Intent(requireActivity(), OneKeyTextEditActivity::class.java)
        launcher.launch(intent)
    }

    private fun onTextEditResult(result: ActivityResult) {
        // Other result codes are ignored. An OK result must carry an Intent or the assertion
        // throws; a missing content extra is sent as an empty string, with voiceSize 0.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data!!

            val content = data.getStringExtra("content")
            val dataMap = HashMap<String, Any?>()
            dataMap.put("userId", UserInfoHelper.getUserInfo(requireActivity()).data.id)
            dataMap.put("oneChatType", 1)
            dataMap.put("content", content?:"")
            dataMap.put("voiceSize", 0)
            viewModel.addOneKey(dataMap)

        }
    }
}
