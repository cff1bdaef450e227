/*
 * Shows a pager holding one dynamics tab under a header with back and release buttons. onCreate
 * inflates the binding, pads the container for the status bar, wires both click listeners, then
 * builds the pager; initState and initData are empty hooks called around that step. Release opens
 * ReleaseDynamicNewActivity and back finishes this activity.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.CommendListActivityBinding
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.HotDynamicFragment
import com.torteren.secondmoveliveproject.fragment.TabFragmentAdapter

class CommendListActivity : BaseActivityNew() {
    private lateinit var binding: CommendListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindListeners and initView run, since both read its views.
        binding = CommendListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.container)
        initState()
        bindListeners()
        initView()
        initData()
    }

    /**
     * This is the same list handed to TabFragmentAdapter, so pages are added here in tab order.
     */
    private var fragments = arrayListOf<Fragment>()

    fun initState() {
    }

    fun initData() {
    }

    fun initView() {
        fragments.add(HotDynamicFragment())

        val titles = arrayListOf<String>()
        titles.add("动态")
        // Titles pair with fragments by index, so each list holds one entry here.
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragments, titles)
        // Set to the page count, 1 here, so no page is destroyed while off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    fun onBackClick(view: View?) {
        this@CommendListActivity.finish()
    }

    fun onReleaseClick(view: View?) {
        val intent = Intent(this@CommendListActivity, ReleaseDynamicNewActivity::class.java)
        startActivity(intent)
    }

    fun bindListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvRelease.setOnClickListener { onReleaseClick(it) }
    }
}
