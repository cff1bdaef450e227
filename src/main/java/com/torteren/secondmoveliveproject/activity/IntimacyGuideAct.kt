/*
 * Shows the intimacy rights screen: two avatars side by side, the other user's intimacy level, and
 * two lists of benefit rows. onCreate runs initData before initView. initData reads the other user
 * from the intent extra "other_info" and the current user from UserInfoHelper. initView binds each
 * RecyclerView to its own LimitTaskAdapter and fills it from IntimacyHelper.
 */
package com.torteren.secondmoveliveproject.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LimitTaskAdapter
import app.binding.ActivityIntimacyGuideBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

//亲密度解锁权益
class IntimacyGuideAct : BaseActivityNew() {

    private lateinit var binding: ActivityIntimacyGuideBinding

    /**
     * Stays null when the intent carries no "other_info" extra, and then the right avatar and the
     * level text are left unset.
     */
    private var otherUser: UserInfoBean.DataBean? = null

    /**
     * The two lists use separate adapter instances, so they keep independent data; each is created
     * lazily on first access in initView.
     */
    private val primaryAdapter by lazy { LimitTaskAdapter() }
    private val secondaryAdapter by lazy { LimitTaskAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntimacyGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTranslucent(true)

        initData()
        initView()
    }

    private fun initData() {
        intent.getSerializableExtra("other_info")?.let {
            // The cast throws ClassCastException if the extra is a Serializable of another type.
            otherUser = it as UserInfoBean.DataBean
        }

        otherUser?.let { user ->
            ImageLoader.loadAvatar(user.pic, binding.ivAvatarRight)
            // The text is "lv" followed by the level, so level 3 shows "lv3".
            binding.tvLevel.text = "lv" + user.diaIntimacyLevel
        }
        UserInfoHelper.getUserInfo(this)?.let { user ->
            ImageLoader.loadAvatar(user.data.pic, binding.ivAvatarLeft)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding.rvPrimary.layoutManager = LinearLayoutManager(this)
        binding.rvPrimary.adapter = primaryAdapter
        primaryAdapter.setList(IntimacyHelper.getPrimaryItems())
        primaryAdapter.notifyDataSetChanged()

        binding.rvSecondary.layoutManager = LinearLayoutManager(this)
        binding.rvSecondary.adapter = secondaryAdapter
        secondaryAdapter.setList(IntimacyHelper.getSecondaryItems())
        secondaryAdapter.notifyDataSetChanged()

        binding.btnClose.setOnClickListener { v -> onCloseClick(v) }
    }

    fun onCloseClick(view: View) {
        finish()
    }

}
