/*
 * Shows a tabbed screen of three circle lists and opens the circle search screen. onCreate
 * inflates the view binding first, because every other setup method reads the lateinit binding. It
 * then wires the back and search buttons and builds the pager. The fragments list is filled once
 * in initView and handed to the tab adapter together with a parallel titles list, so tab i shows
 * fragments[i] under titles[i].
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ActivityCircleBinding
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.TabFragmentAdapter
import com.torteren.secondmoveliveproject.fragment.circle.CircleListFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleListFragment2
import com.torteren.secondmoveliveproject.fragment.circle.CircleVisitorFragment

class CircleActivity: BaseActivityNew() {
    lateinit var binding: ActivityCircleBinding
    var fragments = ArrayList<Fragment>()

    fun initData() {

    }

    fun initToolbar() {

    }

    fun initView() {
        fragments.add(CircleListFragment())
        fragments.add(CircleListFragment2())
        fragments.add(CircleVisitorFragment())

        val titles = ArrayList<String>()
        titles.add("我加入的")
        titles.add("我创建的")
        titles.add("最近访问")
        binding.viewPager.adapter = TabFragmentAdapter(
            supportFragmentManager,
            fragments, titles
        )
        // A limit equal to the page count (3) keeps every other tab retained, so switching tabs
        // does not rebuild the list fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun setListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.searchButton.setOnClickListener { onSearchClicked(it) }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onSearchClicked(view: View) {
        startActivity(Intent(this, CircleSearchActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarPadding(binding.titleBar)

        initToolbar()
        setListeners()
        initView()
        initData()
    }
}
