/*
 * Shows a circle's daily sign-in state from a CircleSignInInfoBean passed under "data". Pressing
 * the button opens CircleSignInActivity with the same bean. bindSignInInfo stores the bean in
 * signInInfo, so the button forwards data only after binding has run; the method is public and can
 * be called again with a new bean. A signed-in user sees the posting task, other users see a time,
 * and the diamond figure depends on the current user's sex.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCircleSignInBinding
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.CircleViewModel

class CircleSignInFragment : BaseFragment2() {

    private lateinit var binding: FragmentCircleSignInBinding
    private lateinit var viewModel: CircleViewModel

    private var signInInfo: CircleSignInInfoBean? = null

    override fun initView() {

    }

    override fun initData() {
        bindSignInInfo(arguments?.get("data") as CircleSignInInfoBean)
    }

    override fun initListener() {
        binding.btnSignIn.setOnClickListener { onSignInClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleSignInBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    private fun onSignInClick(view: View) {
        // Passes signInInfo as "signInData". It is still null if bindSignInInfo never got a bean.
        startActivity(
            Intent(requireActivity(), CircleSignInActivity::class.java)
                .putExtra("signInData", signInInfo)
        )
    }

    private fun initViewModel() {
        viewModel = CircleViewModel()
    }

    fun bindSignInInfo(info: CircleSignInInfoBean?) {
        // A null bean is ignored, so the views and signInInfo keep their earlier state.
        if (info != null) {
            signInInfo = info
            //签到信息
            if (info.isSign == 1) {//已签到
                binding.llTask.visibility = View.VISIBLE
                binding.llTime.visibility = View.GONE
                // taskType 1 is image-text and 3 is voice. Any other value shows the video task.
                when (info.taskType) {
                    1 -> {//图文
                        binding.tvTask.text = "发布图文帖子"
                    }

                    3 -> {//语音
                        binding.tvTask.text = "发布语音帖子"
                    }

                    else -> {//视频
                        binding.tvTask.text = "发布视频帖子"
                    }
                }
            } else {//未签到
                binding.llTask.visibility = View.GONE
                binding.llTime.visibility = View.VISIBLE
                // updateTime is split on spaces. "A B" shows only "B", while a value with no space
                // or with several spaces is shown whole.
                val timeArr = info.updateTime.split(" ")
                if (timeArr.size == 2) {
                    binding.tvTime.setText(timeArr[1])
                } else {
                    binding.tvTime.setText(info.updateTime)
                }
            }

            //钻石数
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == 2) {
                // Users whose sex is 2 see woManDia; everyone else sees manDia.
                binding.tvDiamond.setText(info.woManDia.toString())
            } else {
                binding.tvDiamond.setText(info.manDia.toString())
            }
        }
    }

}
