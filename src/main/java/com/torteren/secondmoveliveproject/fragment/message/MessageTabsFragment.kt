/*
 * Hosts two LinkmanListFragment pages, type 1 and type 2, in a ViewPager2 whose swiping is
 * disabled. Because of this, only the two tab buttons change the page. Each click highlights its
 * own tab, resets the other tab's background and selects page 0 or 1. The index of each fragment
 * in the list must match the index its tab selects.
 */
package com.torteren.secondmoveliveproject.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.TabsBinding
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.yuxin.jinyun.R

class MessageTabsFragment : BaseFragment2() {
    private lateinit var binding: TabsBinding
    /**
     * Filled once in initView: index 0 holds type 1 and index 1 holds type 2, matching the indices
     * used by the tab clicks.
     */
    private var fragments = ArrayList<Fragment>()
    override fun initData() {
    }

    override fun initView() {
        val linkmanListFragment = LinkmanListFragment()
        val bundle = Bundle()
        bundle.putInt("type", 1)
        linkmanListFragment.arguments = bundle

        val secondListFragment = LinkmanListFragment()
        val secondBundle = Bundle()
        secondBundle.putInt("type", 2)
        secondListFragment.arguments = secondBundle
        fragments.clear()
        fragments.add(linkmanListFragment)
        fragments.add(secondListFragment)

        // With swiping off, the current page can only change through the tab clicks, which also
        // set the tab backgrounds.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = TabPagerAdapter(requireActivity(), fragments)
        // The limit equals the page count, 2, so the page that is not showing is kept alongside
        // the current one.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initListener() {
        binding.firstTab.setOnClickListener(this::onFirstTabClick)
        binding.secondTab.setOnClickListener(this::onSecondTabClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * createFragment hands back the prebuilt instance at the position rather than a new one, so
     * each position keeps the arguments set in initView.
     */
    class TabPagerAdapter(fm: FragmentActivity, private val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * The view parameter is unused. It exists so the method fits setOnClickListener as a method
     * reference.
     */
    private fun onFirstTabClick(view: View){
        binding.firstTab.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.secondTab.setBackgroundResource(R.drawable.shape_round_white12)
        binding.viewPager.setCurrentItem(0)
    }

    private fun onSecondTabClick(view: View){
        binding.secondTab.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.firstTab.setBackgroundResource(R.drawable.shape_round_white12)
        binding.viewPager.setCurrentItem(1)
    }
}
