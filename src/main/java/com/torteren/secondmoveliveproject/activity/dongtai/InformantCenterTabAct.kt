/*
 * Builds a report-center screen whose tabs depend on a configuration value. initData reads
 * reportListShow and fills the paired titles and fragments lists with one or two
 * InformantListFragment pages, then setupViewPager binds them to the pager and tab layout. Page
 * type 0 goes to the first list and 1 to the second. initView only wires the back and
 * customer-service buttons.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.helper.CustomerServiceHelper
import com.torteren.secondmoveliveproject.utils.helper.SystemConfigHelper
import app.binding.InformantCenterTabBinding
import app.informant.InformantListFragment

class InformantCenterTabAct : BaseActivityNew() {

    private lateinit var binding: InformantCenterTabBinding
    /**
     * Holds the integer form of reportListShow. Only the cases 0, 1 and 2 add pages, so any other
     * value leaves both lists empty and the pager shows nothing.
     */
    private var reportType = 0
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private lateinit var informantCenterListFrag1: InformantListFragment
    private lateinit var informantCenterListFrag2: InformantListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InformantCenterTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTranslucent(true)

        // initData must run after binding is set, because it ends in setupViewPager, which writes
        // to binding.vpPage and binding.tabView.
        initData()
        initView()
    }

    private fun initView() {
        binding.flBackBtn.setOnClickListener {
            finish()
        }

        // 客服按钮
        binding.ivServiceBtn.setOnClickListener {
            // The helper is created and the URL read on each click, so the page opens whatever
            // getServiceUrl holds at that moment.
            val customerServiceHelper = CustomerServiceHelper(this)
            val serviceUrl = customerServiceHelper.getServiceUrl().value
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", serviceUrl)
                putExtra("title", "客服")
            }
            startActivity(intent)
        }
    }

    private fun initData() {
        // 获取reportType值，0表示显示两个Tab，1表示只显示我举报的，2表示只显示举报我的
        val bean = SystemConfigHelper.getConfig()
        val reportListShow = bean.reportListShow
        reportType = reportListShow.toInt()
        when (reportType) {
            0 -> {
                // 显示两个Tab
                titles.add("我举报的")
                titles.add("举报我的")

                informantCenterListFrag1 = InformantListFragment()
                informantCenterListFrag1.pageType = 0 // 0表示我举报的
                fragments.add(informantCenterListFrag1)

                informantCenterListFrag2 = InformantListFragment()
                informantCenterListFrag2.pageType = 1 // 1表示举报我的
                fragments.add(informantCenterListFrag2)
            }
            1 -> {
                // 只显示我举报的
                titles.add("我举报的")

                informantCenterListFrag1 = InformantListFragment()
                informantCenterListFrag1.pageType = 0 // 0表示我举报的
                fragments.add(informantCenterListFrag1)
            }
            2 -> {
                // 只显示举报我的
                titles.add("举报我的")

                informantCenterListFrag2 = InformantListFragment()
                informantCenterListFrag2.pageType = 1 // 1表示举报我的
                fragments.add(informantCenterListFrag2)
            }
        }

        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager, titles, fragments)
        binding.vpPage.adapter = adapter
        // Setting the limit to the page count keeps every tab attached once created, so switching
        // between the two lists does not rebuild them.
        binding.vpPage.offscreenPageLimit = fragments.size
        binding.tabView.setupWithViewPager(binding.vpPage)
    }

    /**
     * titles and fragments must stay the same length, because getCount uses titles while the page
     * lookup indexes fragments. initData keeps them paired by adding to both in each case.
     */
    private class TabPagerAdapter(
        fm: FragmentManager,
        private val titles: List<String>,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = titles.size
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
