/*
 * Shows the intimacy rule page between the current user and another user: both avatars, the other
 * user's level and progress toward the next level, and the full level list from IntimacyHelper.
 * The other user arrives as a serializable "other_info" extra, and onCreate binds clicks, builds
 * the list, then fills the header from that extra and the stored own profile.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DetailAdapter
import binding.RelationLevelRuleBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

/**
 * 亲密度规则页
 */
class RelationLevelRuleActivity : BaseActivityNew() {

    private lateinit var binding: RelationLevelRuleBinding
    /**
     * Null when the extra is absent, in which case initData skips the level, progress and right
     * avatar.
     */
    private var otherInfo: UserInfoBean.DataBean? = null
    private lateinit var adapter: DetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelationLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)

        otherInfo = intent.getSerializableExtra("other_info") as UserInfoBean.DataBean?
        setupClicks()
        initView()
        initData()
    }

    private fun setupClicks() {
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun initData() {
        otherInfo?.apply {
            ImageLoader.loadAvatar(pic, binding.ivAvatarRight)
            binding.tvLevel.text = "lv${diaIntimacyLevel}"
            // The intimacy string becomes 0 when null or empty; with diaIntimacyNext 100 and
            // intimacy 30 the text reads 30（还需70可升级） and the bar shows 30 of 100.
            val intimacy = diaIntimacy?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            binding.tvIntimacy.text = "${intimacy}（还需${diaIntimacyNext - intimacy}可升级）"
            binding.tvNextLevel.text = "${diaIntimacyNext}"
            binding.progressBar.max = diaIntimacyNext
            binding.progressBar.progress = intimacy
        }

        val selfInfo = UserInfoHelper.getUserInfo(this)
        selfInfo?.let { self ->
            ImageLoader.loadAvatar(self.data.pic, binding.ivAvatarLeft)
        }
    }

    private fun initView() {
        val list = IntimacyHelper.getLevelList()
        adapter = DetailAdapter(this, list)
        binding.rvLevels.setAdapter(adapter)
        binding.rvLevels.setLayoutManager(LinearLayoutManager(this))

        // Tapping the level opens IntimacyGuideAct with the same other_info, which may be null.
        binding.tvLevel.setOnClickListener {
            val intent = Intent(this, IntimacyGuideAct::class.java)
            intent.putExtra("other_info", otherInfo)
            startActivity(intent)
        }
    }
}
