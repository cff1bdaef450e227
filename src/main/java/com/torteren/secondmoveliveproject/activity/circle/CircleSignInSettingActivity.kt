/*
 * Lets the user pick one of three sign-in types and enter three numeric values for a circle, then
 * saves them through Circle2ViewModel. onCreate creates the view model and its observers before
 * initData loads the circle passed in the intent and requests the current settings, which refill
 * the inputs. Type buttons route through updateTypeSelection, which stores the index in signInType
 * and restyles all three options. Submit maps that index to taskType 1 to 3, and a result code of
 * 0 closes the page.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.yuxin.jinyun.R
import app.binding.CircleSignInSettingBinding
import app.matchui.ToastUtils
import viewmodel.Circle2ViewModel

// 签到设置页，负责设置签到类型与相关数值。
class CircleSignInSettingActivity : BaseActivityNew() {
    // 当前签到圈子
    private var circleBean: CircleBean? = null

    // 签到类型（0/1/2），提交时对应 taskType 1/2/3
    private var signInType = 0

    // 签到页 ViewModel
    private lateinit var viewModel: Circle2ViewModel

    /**
     * View binding inflated in onCreate; every handler reads or writes views through it, so
     * nothing may touch it before onCreate assigns it.
     */
    private lateinit var binding: CircleSignInSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        applyStatusBarPadding(binding.header)

        // 初始化页面流程：观察设置数据 -> 绑定点击事件 -> 初始化视图 -> 初始化入参
        initViewModel()
        bindListeners()
        initView()
        // initData must run after initViewModel, because it calls loadSignInInfo on the lateinit
        // viewModel; reversing the order would throw.
        initData()
    }

    // 观察页面数据变化。
    fun initViewModel() {
        viewModel = Circle2ViewModel()

        // 保存签到设置结果回调。
        viewModel.getSignInModel().observe(this) { wrapperBean ->
            if (wrapperBean.code == 0) {
                // Code 0 means the settings were saved; any other code shows the server's msg and
                // keeps the page open.
                ToastUtils.showToastOnAnyThread("设置成功")
                finish()
            } else {
                ToastUtils.showToastOnAnyThread("${wrapperBean.msg}")
            }
        }

        // 签到设置信息回调。
        viewModel.signInInfo.observe(this) { wrapperBean ->
            if (wrapperBean.code == 0) {
                // 将服务端返回的签到数据回填到页面。
                binding.surplusDiaHint.text = "${wrapperBean.data.surplusDia}"
                // Fields are refilled only on code 0; on any other code the inputs keep their
                // current contents.
                binding.manDia.setText("${wrapperBean.data.manDia}")
                binding.woManDia.setText("${wrapperBean.data.woManDia}")
            }
        }
    }

    // 绑定顶部按钮和签到类型切换事件。
    fun bindListeners() {
        binding.back.setOnClickListener(View.OnClickListener { view ->
            this.onBackClick(
                view
            )
        })
        binding.firstType.setOnClickListener(View.OnClickListener { view ->
            this.onFirstTypeClick(
                view
            )
        })
        binding.secondType.setOnClickListener(View.OnClickListener { view ->
            this.onSecondTypeClick(
                view
            )
        })
        binding.thirdType.setOnClickListener(View.OnClickListener { view ->
            this.onThirdTypeClick(
                view
            )
        })
        //保存签到设置
        binding.submit.setOnClickListener(View.OnClickListener { view ->
            this.onSubmitClick(
                view
            )
        })
    }

    // 初始化视图（当前无额外处理）。
    fun initView() {

    }

    // 接收上页数据并请求签到设置详情。
    fun initData() {
        // Without a "data" extra no circle is stored and no info is requested, and onSubmitClick
        // would then fail on its !! for groupId.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            val circleBean: CircleBean = data as CircleBean
            this.circleBean = circleBean

            val map = HashMap<String, Any>()
            map.put("userId", this.getUserInfo().id)
            map.put("groupId", circleBean.id)

            this.viewModel.loadSignInInfo(map)
        }
    }

    // 返回上一页
    private fun onBackClick(view: View) {
        this.finish()
    }

    // 选择第一种签到类型并更新 UI 状态。
    private fun onFirstTypeClick(view: View) {
        updateTypeSelection(0)
    }

    // 选择第二种签到类型并更新 UI 状态。
    private fun onSecondTypeClick(view: View) {
        updateTypeSelection(1)
    }

    // 选择第三种签到类型并更新 UI 状态。
    private fun onThirdTypeClick(view: View) {
        updateTypeSelection(2)
    }

    // 提交签到设置。
    private fun onSubmitClick(view: View) {
        val surplusDia = binding.surplusDia.getText().toString().trim()
        val manDia = binding.manDia.getText().toString().trim()
        val woManDia = binding.woManDia.getText().toString().trim()
        val map = HashMap<String, Any>()
        map.put("userId", this.getUserInfo().getId())
        // Requires initData to have stored a circle; with circleBean null the !! throws before any
        // request is made.
        map.put("groupId", this.circleBean?.id!!)
        // Empty inputs are sent as "0"; non-empty text is sent as typed after trimming, with no
        // numeric check.
        map.put("surplusDia", if (surplusDia.isEmpty()) "0" else surplusDia)
        map.put("manDia", if (manDia.isEmpty()) "0" else manDia)
        map.put("woManDia", if (woManDia.isEmpty()) "0" else woManDia)
        // signInType 0 and 1 map to taskType 1 and 2, and any other value maps to 3; for example,
        // choosing the third option (index 2) sends taskType 3.
        when (this.signInType) {
            0 -> map.put("taskType", 1)
            1 -> map.put("taskType", 2)
            else -> map.put("taskType", 3)
        }
        map.put("taskContent", "")

        this.viewModel.loadSignInModel(map)
    }

    // 根据传入类型更新按钮和文字的选中样式，1、2 以外的类型均选中第一种。
    fun updateTypeSelection(type: Int) {
        this.signInType = type
        // All three options are reset to the normal look first, so exactly one ends up
        // highlighted.
        binding.firstType.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.secondType.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.thirdType.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.firstTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in_normal))
        binding.secondTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in_normal))
        binding.thirdTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in_normal))
        when (type) {
            // Any value outside 1..2, including 0 and negatives, highlights the first option, yet
            // signInType keeps the raw value, which submit turns into taskType 3 unless it is 0.
            !in 1..2 -> {
                binding.firstType.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.firstTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in))
            }

            1 -> {
                binding.secondType.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.secondTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in))
            }

            2 -> {
                binding.thirdType.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.thirdTypeText.setTextColor(getResources().getColor(R.color.circle_sign_in))
            }
        }
    }

    companion object
}
