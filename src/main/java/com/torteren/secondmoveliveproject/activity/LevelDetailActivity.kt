/*
 * Shows the goddess level screen: a horizontal row of four level tabs, a list of functions for the
 * selected level, and a rules dialog. Level details are requested through
 * UserViewModel.loadGoddessLevelDetail one at a time. pendingLevel records which level the
 * in-flight request is for, and successful responses are cached in levelDetails by level number.
 * Selecting a tab shows cached detail at once, or requests it if nothing is in flight. The rules
 * are fetched on first click and kept for later clicks.
 */
package com.torteren.secondmoveliveproject.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LevelFunctionAdapter
import app.adapter.TabAdapter
import app.binding.ActivityLevelDetailBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.dialog.ServiceRuleDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.UserViewModel

/**
 * 个人 - 女神等级
 */
class LevelDetailActivity : BaseActivityNew() {

    lateinit var binding: ActivityLevelDetailBinding
    lateinit var adapter: LevelFunctionAdapter
    lateinit var adapterTitle: TabAdapter
    private lateinit var vm: UserViewModel
    private var goddessServiceRule: GoddessServiceRuleBean? = null
    /**
     * The level is 1-based, so tab position 0 is level 1.
     */
    private var currentLevel = 1
    /**
     * Only successful responses are stored here, so a level that failed is requested again the
     * next time it is needed.
     */
    private var levelDetails = HashMap<Int, LevelListDetailBean>()
    /**
     * Tab index of the user's own goddess level, or -1 when that name is not among the four tabs.
     */
    private var levelIndex = -1
    /**
     * Level whose detail request is in flight, or 0 when none is pending.
     */
    private var pendingLevel = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.toolbar)

        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }

        // observeData must run before initData, because initData sends the first request and needs
        // vm to exist.
        observeData()
        bindClicks()

        initData()
    }


    private fun bindClicks() {
        binding.btnRule.setOnClickListener { v -> onRuleClick(v) }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun observeData() {
        vm = UserViewModel()
        vm.levelListDetailLiveData.observe(this) { data ->
            val level = pendingLevel
            pendingLevel = 0
            // This is a response for a level the user has tabbed away from. It is cached if
            // successful, and then the current level is loaded unless it is already cached. For
            // example: level 1 is pending, the user taps the third tab, the level 1 response is
            // cached, and level 3 is requested.
            if (level != currentLevel) {
                if (data.code == 0) levelDetails[level] = data.data
                if (!levelDetails.containsKey(currentLevel)) loadLevel(currentLevel)
                return@observe
            }
            // On a failed response the list is cleared and left empty.
            adapter.list.clear()
            if (data.code == 0) {
                levelDetails[currentLevel] = data.data
                adapter.list.addAll(data.data.functionInfos)

                if (data.data.functionInfosTwo != null && data.data.functionInfosTwo.isNotEmpty()) {
                    binding.tvScore.visibility = View.VISIBLE
                    // The current score is prefixed only on the user's own level; for example,
                    // levelIndex 1 matches currentLevel 2.
                    if (levelIndex + 1 == currentLevel) {
                        binding.tvScore.text = "当前分数：" + data.data.currentScore + "，" + data.data.functionInfosTwo[0]
                    } else {
                        binding.tvScore.text = data.data.functionInfosTwo[0]
                    }
                } else {
                    binding.tvScore.visibility = View.GONE
                }
            }
            adapter.notifyDataSetChanged()
        }
        // Handles the response to onRuleClick. A successful result is kept in goddessServiceRule,
        // so later clicks open the dialog without a request.
        vm.goddessServiceRuleLiveData.observe(this){ bean->
            dismissLoading()
            if(bean.code == 0){
                goddessServiceRule = bean.data
                val dialog = ServiceRuleDialog(this,bean.data)
                dialog.dialog.show()
            }else{
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
    }

    private fun loadLevel(level: Int) {
        pendingLevel = level
        vm.loadGoddessLevelDetail(level)
    }

    private fun initData() {
        adapter = LevelFunctionAdapter()

        binding.rvFunctions.adapter = adapter
        binding.rvFunctions.layoutManager = LinearLayoutManager(this)

        loadLevel(currentLevel)

        var list = ArrayList<String>()
        list.add("绝世女神")
        list.add("稀世女神")
        list.add("耀世女神")
        list.add("见习女神")
        // indexOf gives -1 when the user's level name is not in the list, so no tab is highlighted
        // and the score prefix never shows.
        levelIndex = list.indexOf(UserInfoHelper.getUserInfo(this).data.goddessLevel)

        adapterTitle = TabAdapter(this, list)
        adapterTitle.setHighlightPosition(levelIndex)
        binding.rvTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTabs.adapter = adapterTitle
        adapterTitle.setOnItemSelectListener(object:TabAdapter.OnItemSelectListener{
            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSelected(pos: Int) {
                currentLevel = pos + 1
                if (levelDetails.containsKey(currentLevel)){
                    adapter.list.clear()
                    adapter.list.addAll(levelDetails[currentLevel]!!.functionInfos)
                    adapter.notifyDataSetChanged()

                    if (levelDetails[currentLevel]?.functionInfosTwo != null && levelDetails[currentLevel]?.functionInfosTwo!!.isNotEmpty()) {

                        binding.tvScore.visibility = View.VISIBLE
                        if (levelIndex + 1 == currentLevel) {
                            val score = levelDetails[currentLevel]!!.currentScore
                            binding.tvScore.text = "当前分数：" + score + "，" + levelDetails[currentLevel]!!.functionInfosTwo[0]
                        } else {
                            binding.tvScore.text = levelDetails[currentLevel]!!.functionInfosTwo[0]
                        }
                    } else {
                        binding.tvScore.visibility = View.GONE
                    }
                }else{
                    // While another request is pending nothing is sent here; the observer loads
                    // currentLevel when the pending response arrives.
                    if (pendingLevel == 0) loadLevel(currentLevel)
                }
            }
        })
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onRuleClick(view: View) {
        // The first click shows loading and fetches the rules; the observer then dismisses loading
        // and opens the dialog.
        if (goddessServiceRule == null){
            showLoading()
            vm.loadGoddessServiceRules()
        }else{
            val dialog = ServiceRuleDialog(this,goddessServiceRule!!)
            dialog.dialog.show()
        }
    }

}
