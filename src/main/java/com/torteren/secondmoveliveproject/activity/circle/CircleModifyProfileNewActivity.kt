/*
 * Runs a three-step edit form for a circle inside a ViewPager2 with swiping turned off, so only
 * the Next and Back buttons and the back key move between pages. Each Next press asks the current
 * page's fragment to validate before moving on. On the last page it chains an upload through the
 * first fragment, then a media upload through the third, then builds one request map from all
 * three fragments plus the passed CircleBean. CircleViewModel sends the request, and its LiveData
 * result either finishes the activity or clears the loading state and shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import databinding.ActivityCircleModifyProfileNewBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleHomeEditFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleSettingFragment
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import viewmodel.CircleViewModel

class CircleModifyProfileNewActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleModifyProfileNewBinding
    private lateinit var viewModel: CircleViewModel
    /**
     * Read from the "data" extra; when it is null the id, limit and cover keys are left out of the
     * request.
     */
    private var circleBean: CircleBean? = null
    private var groupNameFragment: CircleCreateFragment? = null
    private var moneyFragment: CircleSettingFragment? = null
    private var contentFragment: CircleHomeEditFragment? = null
    val fragments = ArrayList<Fragment>()
    /**
     * Filled by the first fragment's upload callback before submitGroupEdit reads it.
     */
    private var groupHeads: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleModifyProfileNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        // Order matters: circleBean must be set before initView packs it into the fragments'
        // arguments, and observeViewModel must create viewModel before any submit can use it.
        val circleExtra = intent.getSerializableExtra("data")
        if (circleExtra!=null) {
            circleBean = circleExtra as CircleBean
        }
        observeViewModel()
        setClickListeners()
        initView()
        initData()
    }

    private fun setClickListeners() {
        binding.btnBack.setOnClickListener { handleBackClick() }
        binding.btnNext.setOnClickListener { handleNextClick() }
    }

    private fun handleBackClick() {
        // Page 0 closes the screen; any later page steps back one page and redraws the step icons.
        if (binding.viewPager.currentItem == 0) {
            finish()
        } else {
            binding.viewPager.currentItem -= 1
            updateStepIndicators()
        }
    }

    private fun handleNextClick() {
        // A failed check returns early, so neither the page nor the icons change. On the last page
        // the page stays at 2 and the upload chain starts instead.
        when (binding.viewPager.currentItem) {
            0 -> {
                if (groupNameFragment?.validateInput() != true) return
                binding.viewPager.currentItem = 1
            }
            1 -> {
                if (moneyFragment?.validatePrice() != true) return
                binding.viewPager.currentItem = 2
            }
            else -> {
                if (contentFragment?.hasBackground() != true) return
                uploadCover()
            }
        }
        updateStepIndicators()
    }

    private fun uploadCover() {
        // Loading stays visible across both uploads and the request; a failure callback or a
        // non-zero result code dismisses it, and success finishes the activity.
        showLoading()
        groupNameFragment?.setUploadListener(object : CircleCreateFragment.UploadListener {
            override fun onUploaded(url: String) {
                groupHeads = url
                uploadMedia() // 上传背景和视频
            }

            override fun onUploadFailed() {
                ToastUtils.showToastOnAnyThread("上传图片失败")
                dismissLoading()
            }
        })
    }

    private fun uploadMedia() {
        contentFragment?.startUpload(object : CircleHomeEditFragment.UploadFileListener {
            // Joins the image URLs with commas and drops the trailing one, e.g. ["a","b"] gives
            // "a,b,", which becomes "a,b"; an empty list gives an empty string.
            override fun onUploadFinished(imgs: ArrayList<String>, video: String) {
                val sb = StringBuilder()
                imgs.forEach { sb.append(it).append(",") }
                if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
                submitGroupEdit(sb.toString(), video)
            }

            // The flag only chooses which toast to show; both cases end the chain and hide the
            // loading state.
            override fun onUploadFailed(isVideo: Boolean) {
                if (isVideo) {
                    ToastUtils.showToastOnAnyThread("上传视频失败")
                } else {
                    ToastUtils.showToastOnAnyThread("上传图片失败")
                }
                dismissLoading()
            }
        })
    }

    private fun submitGroupEdit(imgs: String, video: String) {
        val map = HashMap<String, Any?>()
        // These keys come from the circle being edited; trendsLabel comes from the settings page,
        // just like groupClass below.
        if (circleBean != null) {
            map["groupId"] = circleBean!!.id
            map["trendsLabel"] = moneyFragment!!.getGroupClass()
            map["trendsLimits"] = circleBean!!.trendsLimits
            map["isOneDay"] = circleBean!!.isOneDay
            map["isLookWechat"] = circleBean!!.isLookWechat
            map["groupCoverImage"] = circleBean?.groupCoverImage?:""
        }

        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["groupHeads"] = groupHeads
        map["minGroupName"] = groupNameFragment!!.getCircleName()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // circleType 0 maps to isMoney 1 and any other type maps to 2. Only type 1 sends the
        // page's price with cycleNum 1; every other type sends "0" and 0.
        map["isMoney"] = if (moneyFragment!!.circleType == 0) 1 else 2
        if (moneyFragment!!.circleType == 1) {
            map["moneyNum"] = moneyFragment!!.getPrice()
            map["cycleNum"] = 1
        } else {
            map["moneyNum"] = "0"
            map["cycleNum"] = 0
        }
        map["groupClass"] = moneyFragment!!.getGroupClass()
        map["groupBackground"] = imgs
        map["groupVideo"] = video
        map["content"] = contentFragment!!.contentText

        viewModel.modifyCircle(map)
    }

    private fun observeViewModel() {
        viewModel = CircleViewModel()
        // Success prints the returned data and closes the screen. Any other code hides the loading
        // state and shows the server's msg.
        viewModel.createCircleData.observe(this,{
            if (it.code==0){
                println("创建成功: "+it.data)
                finish()
            }else{
                dismissLoading()
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        })
        viewModel.modifyCircleData.observe(this){
            if (it.code==0){
                ToastUtils.showToastOnAnyThread("修改成功")
                finish()
            }else{
                dismissLoading()
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }

    private fun updateStepIndicators() {
        // Each page gives its own step the plain image and the other two steps their alternate
        // images; the last branch covers page 2.
        when (binding.viewPager.currentItem) {
            0 -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_1)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_21)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_31)
            }
            1 -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_11)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_2)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_31)
            }
            else -> {
                binding.ivStep1.setImageResource(R.drawable.ic_cc_11)
                binding.ivStep2.setImageResource(R.drawable.ic_cc_21)
                binding.ivStep3.setImageResource(R.drawable.ic_cc_3)
            }
        }
    }

    fun initData() {
        binding.tvTitle.text = "编辑圈子资料"
    }

    fun initView() {
        val bundle = Bundle()
        bundle.putSerializable("data", circleBean)

        // Pages the fragment manager restored are reused; new ones share one arguments bundle
        // holding the circle being edited, which may be null.
        groupNameFragment = (supportFragmentManager.findFragmentByTag("f0") as? CircleCreateFragment)
            ?: CircleCreateFragment().apply { arguments = bundle }
        moneyFragment = (supportFragmentManager.findFragmentByTag("f1") as? CircleSettingFragment)
            ?: CircleSettingFragment().apply { arguments = bundle }
        contentFragment = (supportFragmentManager.findFragmentByTag("f2") as? CircleHomeEditFragment)
            ?: CircleHomeEditFragment().apply { arguments = bundle }

        // The order of the list is the page order that handleNextClick and handleBackClick depend
        // on.
        fragments.add(groupNameFragment!!)
        fragments.add(moneyFragment!!)
        fragments.add(contentFragment!!)

        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PageAdapter(supportFragmentManager, lifecycle)
        // Keeping every page off screen and alive means all three fragments exist when validation
        // and submitGroupEdit call into them.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Repeats handleBackClick and always consumes the back key, so the system back action
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem -= 1
                updateStepIndicators()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * An inner class, so it can read the activity's fragments list; createFragment hands back
     * those existing instances instead of building new ones.
     */
    inner class PageAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}
