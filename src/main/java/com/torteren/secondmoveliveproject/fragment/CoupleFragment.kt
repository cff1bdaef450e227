/*
 * Builds a screen with three parts: a two-page pager of NearbyVideoFragment lists, a three-column
 * grid filled from viewModel.todayDz, and a couple banner that rotates through viewModel.couples.
 * onCreateView inflates binding and calls loadData, which creates the view model, registers both
 * observers and requests page 1 of each data set; initView and initListener read binding, so they
 * need onCreateView to have run first. The pull-to-refresh layout is shared, and its refresh and
 * load-more events go to whichever child page the pager currently shows. The handler posts message
 * 0 to itself every 3000 ms; the couples observer restarts that loop, and onDestroyView removes
 * the pending message.
 */
package com.torteren.secondmoveliveproject.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.secondmoveliveproject.activity.CoupleListActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.bean.RecommendDZBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.yuxin.jinyun.R

import app.adapter.RecommendDzAdapter
import app.binding.FragmentCoupleBinding
import app.matchui.ImageLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import config.AppConfig
import viewmodel.HomeListViewModel

class CoupleFragment : BaseFragment2() {

    private lateinit var binding: FragmentCoupleBinding
    private lateinit var viewModel: HomeListViewModel

    private lateinit var adapter: RecommendDzAdapter
    /**
     * The list index matches the pager position: 0 is the type "6" page and 1 is the type "7"
     * page, and onRefresh and onLoadMore look pages up by viewPager.currentItem.
     */
    private var fragments = ArrayList<NearbyVideoFragment>()
    private var couples = ArrayList<CoupleBean>()
    /**
     * Position in couples of the next entry to show; reset to 0 whenever a new couple list
     * arrives.
     */
    private var index = 0

    // Shows the next couple every 3 seconds, wrapping around at the end of the list
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object :
        Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The list is non-empty here because only the couples observer starts the loop, and
            // only after a non-empty list, while index is always wrapped below size.
            val bean = couples.get(index)

            ImageLoader.loadImage(bean.userPic, binding.ivAvatarLeft)
            ImageLoader.loadImage(bean.otherPic, binding.ivAvatarRight)
            ImageLoader.loadImage(bean.giftPic, binding.ivGift)
            binding.tvLeftNick.text = "${bean.userNick}"
            binding.tvRightNick.text = "${bean.otherNick}"

            // With 3 couples, index goes 0, 1, 2 and then wraps to 0.
            index++

            if (index >= couples.size) {
                index = 0
            }

            // Posting message 0 again keeps the cycle running; removing message 0 stops it.
            sendEmptyMessageDelayed(0, 3000)

        }
    }

    fun refresh() {

    }

    override fun initData() {
        refresh()
        // The VIP block is only hidden here and never made visible again.
        if (AppConfig.hideVip) {
            binding.layoutVip.visibility = View.GONE
        }
    }

    override fun initView() {
        fragments = ArrayList<NearbyVideoFragment>()

        val first = NearbyVideoFragment()
        // Both pages get the same refresh layout that initListener attaches its listeners to.
        first.refreshLayout = binding.refreshLayout
        val firstArgs = Bundle()
        // The "type" argument is the only difference between the two pages.
        firstArgs.putString("type", "6")
        first.arguments = firstArgs

        val second = NearbyVideoFragment()
        second.refreshLayout = binding.refreshLayout
        val secondArgs = Bundle()
        secondArgs.putString("type", "7")

        second.arguments = secondArgs

        fragments.add(first)
        fragments.add(second)


        // Swiping is off, so pages change only through onVideoTabClick and onVoiceTabClick.
        binding.viewPager.setNoScroll(true)
        binding.viewPager.adapter = TabPagerAdapter(getChildFragmentManager())
        // The limit equals the page count, so neither page is torn down while the other is shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.currentItem = 0

        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = RecommendDzAdapter(requireContext())
        binding.recyclerView.adapter = adapter


        val builder = SpannableStringBuilder("组搭子x1")
        val colorSpan = ForegroundColorSpan(-74955)
        // Indices 3 to 5 cover only the trailing "x1". Exclusive bounds keep text inserted at
        // either edge uncolored.
        builder.setSpan(colorSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCombo.text = builder


    }

    override fun initListener() {
        binding.ivVideo.setOnClickListener { onVideoTabClick(it) }
        binding.ivVoice.setOnClickListener { onVoiceTabClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.btnRefresh.setOnClickListener { onRefreshClick(it) }
        binding.btnCoupleList.setOnClickListener { onCoupleListClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCoupleBinding.inflate(inflater, container, false)
        loadData()
        return binding.root
    }

    fun onVideoTabClick(view: View) {
        binding.ivVideo.setImageResource(R.drawable.ic_find_video_select)
        binding.ivVoice.setImageResource(R.drawable.ic_find_voice)
        binding.viewPager.currentItem = 0
    }

    fun onVoiceTabClick(view: View) {
        binding.ivVideo.setImageResource(R.drawable.ic_find_video)
        binding.ivVoice.setImageResource(R.drawable.ic_find_voice_select)
        binding.viewPager.currentItem = 1
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the visible page reloads; the other keeps its current list.
        fragments.get(binding.viewPager.currentItem).refreshList()
    }

    fun onLoadMore(refreshLayout: RefreshLayout) {
        fragments.get(binding.viewPager.currentItem).loadNextPage()
    }

    fun onRefreshClick(view: View) {
        showLoading()
        // The todayDz observer calls hideLoading for success and failure codes alike.
        viewModel.loadTodayDz(1)
    }

    fun onCoupleListClick(view: View) {
        startActivity(Intent(requireContext(), CoupleListActivity::class.java))
    }

    fun loadData() {
        // A new instance is created each time the view is created.
        viewModel = HomeListViewModel()

        viewModel.todayDz
            .observe(
                requireActivity(),
                Observer<WrapperBean<ArrayList<RecommendDZBean>>> { bean ->
                    hideLoading()
                    // Code 0 replaces the whole grid list; any other code hides the grid but keeps
                    // its old items.
                    if (bean.code == 0) {
                        adapter.list.clear()
                        adapter.list.addAll(bean.data)
                        adapter.notifyDataSetChanged()
                        binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.visibility = View.GONE
                    }
                })

        viewModel.couples
            .observe(requireActivity(), Observer<WrapperBean<ArrayList<CoupleBean>>> {
                if (it.code == 0) {
                    // A null or empty list leaves the current rotation running on the old couples.
                    if (!it.data.isNullOrEmpty()) {

                        // The pending message is cleared before the list is swapped, so only one
                        // loop runs.
                        if (handler.hasMessages(0)) {
                            handler.removeMessages(0)
                        }
                        index = 0
                        couples.clear()
                        couples.addAll(it.data)
                        // Shows the first couple at once, and that message then schedules the
                        // rest.
                        handler.sendEmptyMessage(0)
                    }
                }
            })

        viewModel.loadTodayDz(1)
        viewModel.loadCouples(1)
    }

    override fun onDestroyView() {
        // Stops the rotation so the handler no longer writes to binding after the view is gone.
        handler.removeMessages(0)
        super.onDestroyView()
    }

    /**
     * Serves pages straight from fragments; the !! throws if the manager is null.
     */
    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
