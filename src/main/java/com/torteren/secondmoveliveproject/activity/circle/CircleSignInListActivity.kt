package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.adapter2.CircleDynamicAdapter
import app.binding.CircleSignInListBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleSignInStatsFragment
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.ArrayList
import java.util.HashMap
import viewmodel.Circle2ViewModel
import viewmodel.CircleViewModel

class CircleSignInListActivity : BaseActivityNew() {
    private lateinit var binding: CircleSignInListBinding
    private lateinit var viewModel: CircleViewModel
    private lateinit var circle2ViewModel: Circle2ViewModel
    private var circle: CircleBean? = null
    private var adapter: CircleDynamicAdapter? = null
    private var page = 1
    private val pageSize = 10
    private var selectedPosition = -1
    private val fragments = ArrayList<Fragment>()
    private var signInFragment: CircleSignInFragment? = null
    private var signInDetailFragment: CircleSignInStatsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.rootLayout)
        // Observers are registered first so both view models exist before any click listener or
        // load in the later steps can use them.
        observeViewModel()
        setupViews()
        initView()
        initData()
    }

    fun initView() {

    }


    private fun setupViews() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Position 0 highlights the first indicator; any other position highlights the second.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator_select)
                    binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator)
                } else {
                    binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator)
                    binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator_select)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        adapter = CircleDynamicAdapter(this)
        binding.signInList.adapter = adapter
        binding.signInList.layoutManager = LinearLayoutManager(this)

        adapter?.listener = (object : CircleDynamicAdapter.DynamicActionListener {
            override fun onItemPayRequired(position: Int, bean: CircleDynamicBean) {
            }

            override fun onItemLikeToggled(position: Int, isLiked: Boolean) {
                // Remembered so the like and unlike observers know which row to update.
                selectedPosition = position
                val dynamicId = adapter!!.items[position].id.toString()
                val userId = UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString()
                if (isLiked) {
                    viewModel.likeDynamic(dynamicId, userId, 1)
                } else {
                    viewModel.cancelDynamicLike(dynamicId, userId, 1)
                }
            }

            override fun onItemCommentClicked(position: Int, bean: CircleDynamicBean) {
                val dialog = StringListDialog(this@CircleSignInListActivity)
                dialog.binding.tvTitle.text = "更多"
                val items = ArrayList<String>()
                items.add("删除")
                dialog.setItems(items)
                dialog.listener = (object : StringListDialog.OnItemSelectListener {
                    override fun onItemSelected(item: String) {
                        when (item) {
                            "删除" -> viewModel.deleteDynamic(bean.id.toString(), UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString())
                            "精华", "取消精华" -> viewModel.setEssence(bean.id.toString(), UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString(), if (bean.isEssence != 2) 2 else 1)
                            "置顶", "取消置顶" -> viewModel.setTop(bean.id.toString(), UserInfoHelper.getUserInfo(this@CircleSignInListActivity).data.id.toString(), if (bean.isTop != 2) 2 else 1)
                        }
                    }
                })
                dialog.dialog.show()
            }
        })
    }

    private fun observeViewModel() {
        viewModel = CircleViewModel()
        circle2ViewModel = Circle2ViewModel()

        viewModel.dynamicListResult().observe(this) { result ->
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (result.code == 0) {
                // Page 1 (first load, refresh or reload after delete) replaces the list; higher
                // pages append to it.
                if (page == 1) {
                    adapter!!.items = result.data
                } else {
                    adapter!!.items.addAll(result.data)
                }
                adapter!!.notifyDataSetChanged()
                // True only when a full page came back: 10 items with pageSize 10 gives true, 7
                // gives false, so a short page is taken as the last one.
                binding.refreshLayout.setEnableLoadMore(result.data.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        // The result applies to selectedPosition, the item most recently tapped, so it assumes the
        // list has not been replaced between the tap and the reply.
        viewModel.dynamicLikedLiveData.observe(this) { result ->
            if (result.code == 0) {
                // The server's returned value becomes the item's like state, and the count goes up
                // by one locally instead of being refetched.
                adapter!!.items[selectedPosition].action = result.data.toString().toInt()
                adapter!!.items[selectedPosition].laudCount++
                adapter!!.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        viewModel.dynamicUnlikedLiveData.observe(this) { result ->
            if (result.code == 0) {
                // Unliking clears the like state to 0 and lowers the local count by one.
                adapter!!.items[selectedPosition].action = 0
                adapter!!.items[selectedPosition].laudCount--
                adapter!!.notifyItemChanged(selectedPosition)
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        viewModel.deleteResult().observe(this) { result ->
            if (result.code == 0) {
                // After a delete the whole list is reloaded from page 1 rather than removing one
                // row locally.
                page = 1
                loadData()
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }

        circle2ViewModel.getSignInInfo().observe(this) { result ->
            if (result.code == 0) {
                bindSignInInfo(result.data)
            }
        }
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // Requires circle to have been set from the "data" extra.
        params["groupId"] = circle!!.id
        params["trendsLabel"] = "签到"
        params["page"] = page
        params["pageSize"] = pageSize
        viewModel.loadDynamicList(params)
    }


    private fun initData() {
        // The "data" extra is expected to be a CircleBean; any other type fails the cast.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = (data as CircleBean).also { bean ->
                val params = HashMap<String, Any>()
                params["userId"] = getUserInfo().id
                params["groupId"] = bean.id
                circle2ViewModel.loadSignInInfo(params)
            }
        }
        // Runs after the sign-in info request, so both loads are in flight together.
        loadData()
    }

    private fun bindSignInInfo(bean: CircleSignInInfoBean) {
        if (signInFragment != null && signInDetailFragment != null) {
            signInFragment?.bindSignInInfo(bean)
            signInDetailFragment?.bindStats(bean)
            return
        }
        val bundle = Bundle().apply {
            putSerializable("data", bean)
        }
        // Role 2 gets the stats page; every other role gets the sign-in page.
        if (circle?.role == 2) {
            signInDetailFragment = CircleSignInStatsFragment().apply {
                arguments = bundle
            }
            fragments.add(signInDetailFragment!!)
        } else {
            signInFragment = CircleSignInFragment().apply {
                arguments = bundle
            }
            fragments.add(signInFragment!!)
        }
        // The pager adapter is created only after the first page has been added, since it reads
        // from fragments.
        binding.pager.adapter = CirclePagerAdapter(supportFragmentManager)
        // Keeps every page in fragments alive instead of letting the pager drop off-screen ones.
        binding.pager.offscreenPageLimit = fragments.size
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onRefresh(it: RefreshLayout) {
        // Resetting to 1 makes the result replace the list instead of appending to it.
        page = 1
        loadData()
    }

    fun onLoadMore(it: RefreshLayout) {
        // Moves to the next page before the request, so the result is appended after the rows
        // already shown.
        page++
        loadData()
    }

    inner class CirclePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }
}
