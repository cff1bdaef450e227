/*
 * Shows a screen with a toolbar and a close button, and hosts one MatchListFragment that is added
 * to the container view when the activity is created. Closing simply finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import app.binding.ActivityImMatchListBinding
import com.mobile.auth.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.MatchListFragment

/**
 * 配对列表
 */
class ImMatchListActivity : BaseActivityNew() {

    lateinit var binding: ActivityImMatchListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImMatchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.toolbar)

        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }

        showMatchFragment()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    //展示列表
    private fun showMatchFragment() {
        // The fragment goes into the R.id.container view of the inflated layout, and add followed
        // by show makes it visible as soon as the commit runs.
        val fragment = MatchListFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .show(fragment)
            .commit()
    }
}
