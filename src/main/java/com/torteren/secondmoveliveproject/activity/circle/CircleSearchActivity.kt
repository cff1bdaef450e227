/*
 * Runs a search screen: tapping search sends the trimmed text and the current user's id to the
 * view model, and two LiveData observers react to the results. A circle result becomes the only
 * list item, and a search result with users opens the first user's profile. Both observers are
 * registered before initView creates the adapter, but LiveData only delivers once the activity is
 * started, which comes after onCreate has finished. Responses with a nonzero code show their
 * message as a toast.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleAdapter
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.SearchAllBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import databinding.ActivityCircleSearchBinding
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleSearchActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSearchBinding
    private lateinit var adapter: CircleAdapter

    private lateinit var viewModel: CircleViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCircleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarPadding(binding.statusBarContainer)

        observeViewModel()
        bindListeners()

        initView()
        initData()
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.searchButton.setOnClickListener {
            // Empty or whitespace-only input clears the list and shows the empty view without
            // sending any request.
            if (binding.searchEdit.text.toString().trim().isBlank()) {
                adapter.circles.clear()
                adapter.notifyDataSetChanged()
                binding.emptyLayout.emptyView.visibility = View.VISIBLE
            } else {
                val params: HashMap<String, Any> = HashMap()
                // The user id comes from the stored user info; the content is the same trimmed
                // text that was just checked.
                params["userId"] = UserInfoHelper.getUserInfo(this).data.id
                params["content"] = binding.searchEdit.text.toString().trim()
                viewModel.searchCircles(params)
            }
        }
    }

    override fun getStatusBarTransparent(): Boolean {
        return false
    }

    private fun initView() {
        adapter = CircleAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Whenever the adapter reports that it is not empty, the search screen closes.
        adapter.setListener(object : CircleAdapter.OnCircleStateListener {
            override fun onCircleStateChanged(isEmpty: Boolean) {
                if (!isEmpty) {
                    finish()
                }
            }
        })
        binding.emptyLayout.emptyView.showEmptyView()
    }

    fun initData() {

    }

    private fun observeViewModel() {
        viewModel = CircleViewModel()
        viewModel.circleLiveData.observe(this, {
            val bean = it as WrapperBean<CircleBean>
            // Code 0 is treated as success; any other code leaves the list unchanged.
            if (bean.code == 0) {
                adapter.circles.clear()
                // A circle id of 0 counts as no match: the list stays cleared and the empty view
                // is shown.
                if (bean.data.id == 0) {
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.emptyView.visibility = View.VISIBLE
                } else {
                    adapter.circles.add(bean.data)
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.emptyView.visibility = View.GONE
                }
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        })
        viewModel.searchLiveData.observe(this, {
            val bean = it as WrapperBean<SearchAllBean>
            if (bean.code == 0) {
                // If the user list is empty, nothing happens, so the screen keeps whatever it
                // showed before.
                if (bean.data.user.isNotEmpty()){
                    // Equal ids open the user's own profile with the "self" extra. Otherwise the
                    // first user's id is passed as a string under "userid", along with "other".
                    if(bean.data.user[0].id == getUserInfo().id){
                        startActivity(Intent(this, PersonalDetailsActivity::class.java).putExtra("isSelfOrOther","self"))
                    }else{
                        startActivity(Intent(this, PersonalDetailsActivity::class.java).putExtra("userid",bean.data.user[0].id.toString()).putExtra("isSelfOrOther","other"))
                    }
                    // After the profile opens, the list is cleared so the user returns to the
                    // empty state.
                    adapter.circles.clear()
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.emptyView.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)

            }
        })
    }
}
