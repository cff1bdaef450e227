/*
 * Runs a three-step wizard for creating a circle: first the cover and name, then the paid or free
 * settings, then the background media and text. The pager moves only through the back and next
 * buttons or the back key, and each forward step first asks its fragment to validate. On the last
 * step the submit chain runs in order. The cover upload result sets groupHeads, then the content
 * media is uploaded, then submitCircle collects every fragment's fields into one parameter map for
 * the view model. The view model's result LiveData then closes the screen or shows an error.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityCircleCreateBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.fragment.circle.CircleCreateFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleHomeEditFragment
import com.torteren.secondmoveliveproject.fragment.circle.CircleSettingFragment
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import app.matchui.AuthHelper as ClickUtils
import viewmodel.CircleViewModel

class CircleCreateActivity : BaseActivityNew() {

    companion object {}

    lateinit var binding: ActivityCircleCreateBinding
    val fragments = ArrayList<Fragment>()

    /**
     * These fields point to the same instances held in fragments and returned by the adapter, so
     * submitCircle reads the values the user entered on each page.
     */
    var coverFragment: CircleCreateFragment? = null
    var settingsFragment: CircleSettingFragment? = null
    var contentFragment: CircleHomeEditFragment? = null

    /**
     * Empty until the cover upload succeeds; submitCircle sends whatever value it holds at that
     * point.
     */
    var groupHeads = ""
    lateinit var vm: CircleViewModel

    fun initData() {

    }

    fun initView() {
        // After recreation the adapter restores its pages under the tags "f" + item id, so those
        // restored instances are reused instead of new, unattached ones.
        coverFragment = supportFragmentManager.findFragmentByTag("f0") as? CircleCreateFragment
            ?: CircleCreateFragment()
        settingsFragment = supportFragmentManager.findFragmentByTag("f1") as? CircleSettingFragment
            ?: CircleSettingFragment()
        contentFragment = supportFragmentManager.findFragmentByTag("f2") as? CircleHomeEditFragment
            ?: CircleHomeEditFragment()

        fragments.add(coverFragment!!)
        fragments.add(settingsFragment!!)
        fragments.add(contentFragment!!)

        // Disables swiping so a step can only be reached after the next button's validation.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = CircleStateAdapter(
            supportFragmentManager, lifecycle
        )

        // A limit of 3 keeps all three step fragments alive, so the fields of earlier pages are
        // still present when the last step submits.
        binding.viewPager.offscreenPageLimit = fragments.size;
    }

    fun setListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.nextButton.setOnClickListener { onNextClicked(it) }
    }

    fun onBackClicked(view: View) {
        // At the first step, back leaves the screen; otherwise it moves one step back without any
        // validation and refreshes the icons.
        if (binding.viewPager.currentItem == 0) {
            finish()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            updateStepIndicators()
        }
    }

    // Each step is validated before moving on; the last step uploads and submits the circle
    fun onNextClicked(view: View) {
        if (binding.viewPager.currentItem == 0) {
            if (coverFragment?.validateInput() == true) {
                binding.viewPager.currentItem = 1
            } else {
                return
            }
        } else if (binding.viewPager.currentItem == 1) {
            if (settingsFragment?.validatePrice() == true) {
                binding.viewPager.currentItem = 2
            } else {
                return
            }
        } else {
            // Stays on the last step when no background is present, and isFastClick filters
            // repeated taps so a second upload chain is not started.
            if (contentFragment?.hasBackground() != true) {
                return
            }

            if (!ClickUtils.isFastClick()) {
                uploadCover()
            }
        }

        updateStepIndicators()
    }

    fun observeViewModel() {
        // vm is created here, and onCreate calls this before any listener is set, so it is
        // initialized before submitCircle can call createSmallCircle.
        vm = CircleViewModel()
        // A code of 0 means success and closes the screen; any other code hides the loading dialog
        // shown by uploadCover and shows the server message.
        val createObserver: (WrapperBean<CircleBean>) -> Unit = {
            if (it.code == 0) {
                println("创建成功: ${it.data}")
                finish()
            } else {
                dismissLoading()
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        vm.createCircleData.observe(this, LiveDataObserver(createObserver))

        // The update result closes the screen on success but, unlike the create observer, does not
        // hide the loading dialog on failure.
        val modifyObserver: (WrapperBean<CircleBean>) -> Unit = {
            if (it.code == 0) {
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        vm.modifyCircleData.observe(this, LiveDataObserver(modifyObserver))
    }

    fun updateStepIndicators() {
        // The current step gets its own icon variant and the other two steps get their alternate
        // icons, e.g. step 1 shows ic_cc_11, ic_cc_2, ic_cc_31.
        if (binding.viewPager.currentItem == 0) {
            binding.stepOneIcon.setImageResource(R.drawable.ic_cc_1)
            binding.stepTwoIcon.setImageResource(R.drawable.ic_cc_21)
            binding.stepThreeIcon.setImageResource(R.drawable.ic_cc_31)
        } else if (binding.viewPager.currentItem == 1) {
            binding.stepOneIcon.setImageResource(R.drawable.ic_cc_11)
            binding.stepTwoIcon.setImageResource(R.drawable.ic_cc_2)
            binding.stepThreeIcon.setImageResource(R.drawable.ic_cc_31)
        } else {
            binding.stepOneIcon.setImageResource(R.drawable.ic_cc_11)
            binding.stepTwoIcon.setImageResource(R.drawable.ic_cc_21)
            binding.stepThreeIcon.setImageResource(R.drawable.ic_cc_3)
        }
    }

    inner class CircleStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    fun uploadCover() {
        // The loading dialog stays up through the whole chain and is dismissed only on an upload
        // failure or a failed create response; a successful create finishes the activity instead.
        showLoading()
        coverFragment?.setUploadListener(object : CircleCreateFragment.UploadListener {
            override fun onUploaded(url: String) {
                this@CircleCreateActivity.groupHeads = url
                uploadContentMedia()
            }

            override fun onUploadFailed() {
                ToastUtils.showToastOnAnyThread("上传图片失败")
                dismissLoading()
            }
        })
    }

    private fun uploadContentMedia() {
        contentFragment?.startUpload(object : CircleHomeEditFragment.UploadFileListener {
            override fun onUploadFinished(imgs: ArrayList<String>, video: String) {
                // Joins the image URLs with commas and drops the trailing one, e.g. [a, b] gives
                // "a,b"; an empty list gives an empty string.
                val sb = StringBuilder()
                for (img in imgs) {
                    sb.append(img).append(",")
                }

                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }

                submitCircle(sb.toString(), video)
            }

            override fun onUploadFailed(isMediaFail: Boolean) {
                if (isMediaFail) {
                    ToastUtils.showToastOnAnyThread("上传视频失败")
                } else {
                    ToastUtils.showToastOnAnyThread("上传图片失败")
                }
                dismissLoading()
            }
        })
    }

    private fun submitCircle(bgs: String, video: String) {
        val params = HashMap<String, Any?>()
        params["groupHeads"] = groupHeads
        params["minGroupName"] = coverFragment!!.getCircleName()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // circleType 0 maps to isMoney 1 and any other type maps to 2; only type 1 sends the
        // entered price with cycleNum 1, while other types send "0" and 0.
        params["isMoney"] = if (settingsFragment!!.circleType == 0) 1 else 2
        if (settingsFragment!!.circleType == 1) {
            params["moneyNum"] = settingsFragment!!.getPrice()
            params["cycleNum"] = 1
        } else {
            params["moneyNum"] = "0"
            params["cycleNum"] = 0
        }
        params["groupClass"] = settingsFragment!!.getGroupClass()
        params["groupBackground"] = bgs
        params["groupVideo"] = video
        params["content"] = contentFragment!!.contentText
        vm.createSmallCircle(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)
        observeViewModel()
        setListeners()
        initView()
        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors onBackClicked and returns true, so the default back handling never runs for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewPager.currentItem == 0) {
                finish()
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                updateStepIndicators()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

}
