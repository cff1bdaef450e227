/*
 * Hosts one circle list chosen by the "select_type" extra and shows it in vpCircle. The pages come
 * from an inner FragmentPagerAdapter that reads the fragments list. initView fills that list and
 * sets the title before the adapter is attached, so the adapter sees the final list.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import databinding.MainCircleBinding
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.circle.JoinedCircleFragment
import com.torteren.secondmoveliveproject.fragment.circle.JoinedCircleFragment2
import com.torteren.secondmoveliveproject.fragment.circle.MyCircleFragment

class MainCircleActivity : BaseActivityNew() {
    lateinit var binding: MainCircleBinding
    private var selectType = 0 //栏目
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llTitleBar)
        // Defaults to 0, which selects MyCircleFragment, when the extra is absent.
        selectType = intent.getIntExtra("select_type", 0)
        initView()
        initListeners()
    }

    private val fragments: ArrayList<Fragment> = ArrayList()

    fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
    }

    companion object

    fun initView() {
        // Each of 0, 1 and 2 adds exactly one fragment. Any other value adds none, which leaves
        // the title unset and the pager with zero pages.
        if (selectType == 0) {
            binding.tvTitle.text = "我创建的"
            fragments.add(MyCircleFragment())
        } else if (selectType == 1) {
            binding.tvTitle.text = "有更新"
            fragments.add(JoinedCircleFragment())
        } else if (selectType == 2) {
            binding.tvTitle.text = "我加入的"
            fragments.add(JoinedCircleFragment2())
        }

        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = CircleFragmentAdapter(supportFragmentManager)
        // Equals the list size, which is 1 for any of the three handled values.
        binding.vpCircle.offscreenPageLimit = fragments.size
    }

    inner class CircleFragmentAdapter(fragmentManager: FragmentManager?) :
        FragmentPagerAdapter(fragmentManager!!) {
        override fun getItem(position: Int): Fragment {
            // Returns the instance already stored in fragments instead of building a new one on
            // each call.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
