/*
 * Shows a circle's sign-in statistics from a CircleSignInInfoBean passed under "data": the task to
 * post, visit, sign-in and online counts, remaining diamonds, a diamond reward that depends on the
 * user's sex, and a progress bar. bindStats does all the view writes and keeps the bean in
 * signInInfo. Because it is public, it can be called again to refresh the screen.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCircleSignInStatsBinding
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.CircleViewModel

class CircleSignInStatsFragment : BaseFragment2() {

    private lateinit var binding: FragmentCircleSignInStatsBinding
    private lateinit var viewModel: CircleViewModel

    private var signInInfo: CircleSignInInfoBean? = null

    override fun initView() {

    }

    override fun initData() {
        bindStats(arguments?.get("data") as CircleSignInInfoBean)
    }

    override fun initListener() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleSignInStatsBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    private fun initViewModel() {
        viewModel = CircleViewModel()
    }

    fun bindStats(info: CircleSignInInfoBean?) {
        // A null bean leaves every view unchanged.
        if (info != null) {
            signInInfo = info
            //签到信息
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

            binding.tvVisitNum.text = info.visitNum.toString()
            binding.tvSigninNum.text = info.signinNum.toString()
            binding.tvOnlineNum.text = info.onlineNum.toString()
            binding.tvSurplusDia.text = info.surplusDia.toString()
            // Users whose sex is 2 see woManDia; everyone else sees manDia.
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == 2) {
                binding.tvDiamond.setText(info.woManDia.toString())
            } else {
                binding.tvDiamond.setText(info.manDia.toString())
            }

            //进度
            binding.progressBar.setMax(info.surplusDia + info.receiveDia)
            binding.progressBar.setProgress(info.surplusDia)
        }
    }
}
