/*
 * Shows the screen that follows a master authentication request. The back icon and the close text
 * both just finish the activity.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import app.binding.CircleMasterAuthWaitBinding

class CircleMasterAuthWaitActivity : BaseActivityNew() {

    lateinit var binding: CircleMasterAuthWaitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleMasterAuthWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.rootLayout)
        binding.ivBack.setOnClickListener(this::onBackClicked)
        binding.tvClose.setOnClickListener(this::onCloseClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
