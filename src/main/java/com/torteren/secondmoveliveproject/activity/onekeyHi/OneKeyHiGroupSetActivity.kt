/*
 * Drives a three-step picker (text, voice, image) that builds one greeting combination and submits
 * it. The mode field selects the current step: the step buttons change it through advanceStep and
 * backStep, and refreshStepUi then shows that step's list. Both list loading and submission go
 * through the view model. observeData must run before any request, because it creates vm, and
 * onCreate calls it before onResume issues the first load. The list observer puts each response
 * into the adapter that matches mode at the moment the response arrives. Each adapter keeps its
 * own selectedPosition, and submitSelectedIds joins the ids of the selected items.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi

import adapter.OneKeyHiAdapter
import adapter.OneKeyHiImageAdapter
import adapter.OneKeyHiVoiceAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import app.binding.ActivityOneKeyHiGroupSetBinding
import app.matchui.ToastUtils
import viewmodel.OneKeyHiViewModel

class OneKeyHiGroupSetActivity : BaseActivityNew() {

    private lateinit var binding: ActivityOneKeyHiGroupSetBinding

    private lateinit var vm: OneKeyHiViewModel

    private lateinit var textAdapter: OneKeyHiAdapter
    private lateinit var voiceAdapter: OneKeyHiVoiceAdapter
    private lateinit var imageAdapter: OneKeyHiImageAdapter

    // Current step: 0 = text, 1 = voice, 2 = image
    private var mode: Int = 0
    fun initView() {
        // The three adapters live for the whole activity, so their lists and selections persist
        // while the user moves between steps.
        textAdapter = OneKeyHiAdapter(true)
        voiceAdapter = OneKeyHiVoiceAdapter(true)
        imageAdapter = OneKeyHiImageAdapter(true)

        binding.rvText.adapter = textAdapter
        binding.rvText.layoutManager = LinearLayoutManager(this)

        binding.rvVoice.adapter = voiceAdapter
        binding.rvVoice.layoutManager = LinearLayoutManager(this)

        binding.rvImage.adapter = imageAdapter
        // Image items are laid out three per row, while text and voice items use single-column
        // lists.
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
    }

    fun initData() {

    }

    fun observeData() {
        vm = OneKeyHiViewModel()

        // A response with code 0 replaces the current step's adapter contents, and any other code
        // only shows its msg. An empty list also hides that step's RecyclerView and shows the
        // shared empty layout.
        vm.oneKeyHiList.observe(this) {
            if (it.code == 0) {
                when (mode) {
                    0 -> {
                        textAdapter.dataList.clear()
                        textAdapter.dataList.addAll(it.data)
                        textAdapter.notifyDataSetChanged()

                        binding.rvText.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }

                    1 -> {
                        voiceAdapter.dataList.clear()
                        voiceAdapter.dataList.addAll(it.data)
                        voiceAdapter.notifyDataSetChanged()

                        binding.rvVoice.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }

                    2 -> {
                        imageAdapter.dataList.clear()
                        imageAdapter.dataList.addAll(it.data)
                        imageAdapter.notifyDataSetChanged()

                        binding.rvImage.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                if (it.data.isEmpty())
                    binding.layoutEmpty.visibility = View.VISIBLE
                else binding.layoutEmpty.visibility = View.GONE
            } else ToastUtils.showToastOnAnyThread(it.msg)
        }

        // Code 0 closes the screen after a successful submit. The server msg is shown as a toast
        // whether or not the submit succeeded.
        vm.groupSetResult.observe(this) {
            if (it.code == 0) finish()
            ToastUtils.showToastOnAnyThread(it.msg)
        }
    }
    fun setClickListeners() {
        binding.ivClose.setOnClickListener { finish() }
        binding.btnPrevious.setOnClickListener { backStep() }
        binding.btnNext.setOnClickListener { advanceStep(true) }
        // Skip moves to the next step without requiring a selection in the current step.
        binding.btnSkip.setOnClickListener { advanceStep(false) }
        binding.btnEdit.setOnClickListener {
            startActivity(Intent(this, OneKeyHiEditActivity::class.java).apply {
                // The extra equals mode for each of the three steps.
                putExtra("select_menu", if (mode == 0) 0 else if (mode == 1) 1 else 2)
            })
        }

    }

    fun requestGroupType() {
        vm.loadOneKeyList(HashMap<String, Any>().apply {
            put(
                "userId",
                UserInfoHelper.getUserInfo(this@OneKeyHiGroupSetActivity).data.id
            )
            // oneChatType is mode plus one: text 1, voice 2, image 3.
            put("oneChatType", if (mode == 0) 1 else if (mode == 1) 2 else 3)
        })
    }

    /**
     * Sends the selected item ids of all three steps, skipping any step whose selectedPosition is
     * -1. If nothing is selected, it shows a toast and sends no request.
     */
    fun submitSelectedIds() {
        var ids = ""

        if (textAdapter.selectedPosition != -1) ids += "${textAdapter.dataList[textAdapter.selectedPosition].id},"

        if (voiceAdapter.selectedPosition != -1) ids += "${voiceAdapter.dataList[voiceAdapter.selectedPosition].id},"

        if (imageAdapter.selectedPosition != -1) ids += "${imageAdapter.dataList[imageAdapter.selectedPosition].id},"

        if (ids.isEmpty()) {
            ToastUtils.showToastOnAnyThread("请选择搭讪组合")
            return
        }

        // Drops the trailing comma. For example, text id 5 and image id 9 give "5,9," and then
        // "5,9".
        ids = ids.substring(0, ids.length - 1)
        vm.setGroup(HashMap<String, Any>().apply {
            put(
                "userId",
                UserInfoHelper.getUserInfo(this@OneKeyHiGroupSetActivity).data.id
            )
            put("ids", ids)
        })
    }

    /**
     * Going back from the first step closes the activity and skips the UI refresh.
     */
    fun backStep() {
        when (mode) {
            0 -> {
                finish()
                return
            }

            1 -> mode = 0
            2 -> mode = 1
        }
        refreshStepUi()
    }

    /**
     * In the last step, Next or Skip submits instead of moving on, and it returns early so the
     * step UI is left as it is.
     */
    fun advanceStep(validateSelection: Boolean) {
        when (mode) {
            0 -> {
                if (!validateSelection || textAdapter.selectedPosition != -1) {
                    mode = 1
                } else {
                    ToastUtils.showToastOnAnyThread("请选择内容")
                    return
                }
            }

            1 -> {
                if (!validateSelection || voiceAdapter.selectedPosition != -1) {
                    mode = 2
                } else {
                    ToastUtils.showToastOnAnyThread("请选择内容")
                    return
                }
            }

            2 -> {
                if (!validateSelection || imageAdapter.selectedPosition != -1) submitSelectedIds()
                else ToastUtils.showToastOnAnyThread("请选择内容")
                return
            }
        }
        refreshStepUi()
    }

    /**
     * Resets every step icon, the button label and all three lists to their defaults, then turns
     * on only the current step's icon and list.
     */
    fun refreshStepUi() {
        binding.layoutEmpty.visibility = View.GONE
        binding.ivStepText.setImageResource(R.drawable.ic_one_key_group_set_text)
        binding.ivStepVoice.setImageResource(R.drawable.ic_one_key_group_set_voice)
        binding.ivStepImage.setImageResource(R.drawable.ic_one_key_group_set_image)
        binding.btnNext.text = "下一步"

        binding.rvText.visibility = View.GONE
        binding.rvVoice.visibility = View.GONE
        binding.rvImage.visibility = View.GONE

        when (mode) {
            0 -> {
                binding.ivStepText.setImageResource(R.drawable.ic_one_key_group_set_text_select)
                binding.rvText.visibility = View.VISIBLE

                // A request is made only when the step's adapter is empty, so data already loaded
                // and the selection made are kept when the user revisits a step.
                if (textAdapter.dataList.isEmpty()) requestGroupType()
            }

            1 -> {
                binding.ivStepVoice.setImageResource(R.drawable.ic_one_key_group_set_voice_select)
                binding.rvVoice.visibility = View.VISIBLE

                if (voiceAdapter.dataList.isEmpty()) requestGroupType()
            }

            2 -> {
                binding.ivStepImage.setImageResource(R.drawable.ic_one_key_group_set_image_select)
                binding.btnNext.text = "完成"
                binding.rvImage.visibility = View.VISIBLE

                if (imageAdapter.dataList.isEmpty()) requestGroupType()
            }

            else -> requestGroupType()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOneKeyHiGroupSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.layoutTitle)

        observeData()
        setClickListeners()

        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the current step on every resume, so edits made in OneKeyHiEditActivity appear
        // when the user returns.
        requestGroupType()
    }

    companion object

}
