/*
 * Bottom dialog that edits the paid-content settings of a CircleDynamicRequest: a paid switch, an
 * amount, a paid-content check and two mutually exclusive preview modes (free image, meaning a
 * preview count of "0", or a custom preview count). Construction inflates the layout, shows the
 * dialog, wires the click and text listeners, then copies the request's current values into the
 * views. Toggle state lives in three flags that the click handlers flip and mirror into button
 * backgrounds. Save writes the views back into the same data object without checks, submit writes
 * only after validation, and both notify and dismiss only when a listener is set.
 */
package app.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding.DialogDynamicRequestBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.yuxin.jinyun.R

/**
 * 圈子动态提交设置弹窗
 */
class DynamicRequestDialog(
    private val act: Activity,
    private val data: CircleDynamicRequest
) {

    /**
     * Receives the edited request; while it is null, save and submit still write into data but
     * neither notifies anyone nor dismisses the dialog.
     */
    var listener: DynamicRequestCallback? = null

    /**
     * Initialised from data.isMoney and flipped by the switch click; submit refuses to go on while
     * it is false.
     */
    private var moneyEnabled = false         // 开启付费开关
    /**
     * On submit, true forces isMoneyimageNum to "0"; the toggle handlers and the text watcher keep
     * it and previewCountEnabled from both being true.
     */
    var freeImage = false                    // 预览数量为0按钮
    private var previewCountEnabled = false  // 预览数量按钮

    val binding = DialogDynamicRequestBinding.inflate(act.layoutInflater)
    /**
     * The dialog is already showing when construction ends, before a listener can be assigned;
     * listener is only read on save or submit clicks.
     */
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)

    init {
        binding.saveButton.setOnClickListener { onSaveClick(it) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.moneySwitch.setOnClickListener { onMoneySwitchClick(it) }
        binding.freeImageButton.setOnClickListener { onImageToggleClick(it) }
        binding.previewCountButton.setOnClickListener { onCountToggleClick(it) }
        
        binding.previewCountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text turns count mode on, highlights the count button, clears free-image
            // mode and sets moneyCheck from previewCountEnabled; clearing the text changes nothing.
            // For example, with count mode off, typing "2" highlights the button, sets the flag and
            // checks moneyCheck.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    previewCountEnabled = true
                    binding.previewCountButton.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                    freeImage = false
                    binding.freeImageButton.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
                    binding.moneyCheck.isChecked = isPreviewCountEnabled()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Runs after the watcher is attached, so the setText on previewCountEdit during population
        // also fires the watcher.
        populateViews()
    }

    private fun onSaveClick(view: View) {
        saveSettings()
    }

    private fun onSubmitClick(view: View) {
        submitSettings()
    }

    private fun onMoneySwitchClick(view: View) {
        moneyEnabled = !moneyEnabled
        binding.moneySwitch.setImageResource(
            if (moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close
        )
    }

    /**
     * Turning free image on also turns count mode off to keep the modes exclusive; moneyCheck then
     * follows freeImage, so turning it off unchecks the paid content.
     */
    private fun onImageToggleClick(view: View) {
        freeImage = !freeImage
        if (!freeImage) {
            binding.freeImageButton.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.freeImageButton.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            previewCountEnabled = false
            binding.previewCountButton.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.moneyCheck.isChecked = freeImage
    }

    /**
     * Mirror of the image toggle: enabling count mode turns free image off, and moneyCheck follows
     * previewCountEnabled.
     */
    private fun onCountToggleClick(view: View) {
        previewCountEnabled = !previewCountEnabled
        if (!previewCountEnabled) {
            binding.previewCountButton.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.previewCountButton.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            freeImage = false
            binding.freeImageButton.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.moneyCheck.isChecked = previewCountEnabled
    }

    /**
     * Copies every field straight from the views, so a blank amount or count is stored as an empty
     * string, except that free-image mode stores a count of "0"; both paid-content flags come from
     * moneyCheck's checked state, and isMoneyvoice is left untouched.
     */
    private fun saveSettings() {
        // 不做校验，直接写入 data
        data.isMoney = if (moneyEnabled) 1 else 0
        data.moneyNum = binding.moneyEdit.text.toString().trim()
        data.isMoneyVideo = if (binding.moneyCheck.isChecked) 1 else 0
        data.isMoneyimage  = if (binding.moneyCheck.isChecked) 1 else 0
        data.isMoneyimageNum = if (freeImage) "0" else binding.previewCountEdit.text.toString().trim()

        listener?.let {
            it.onConfirm(data)
            dialog.dismiss()
        }
    }

    /**
     * Stops at the first failing rule with a toast and leaves data unchanged: switch on, trimmed
     * amount non-blank, moneyCheck checked and, only in count mode, a count that is neither blank
     * nor "0". For example, count mode with "0" is rejected, while "3" passes and is stored.
     */
    private fun submitSettings() {
        // 校驗後寫入
        if (!moneyEnabled) {
            ToastUtils.showToastOnAnyThread("\u672a\u5f00\u542f\u4ed8\u8d39")
            return
        }
        val moneyStr = binding.moneyEdit.text.toString().trim()
        if (moneyStr.isBlank()) {
            ToastUtils.showToastOnAnyThread("\u672a\u8bbe\u7f6e\u4ed8\u8d39\u91d1\u989d")
            return
        }
        // 必須選擇付費內容
        if (!binding.moneyCheck.isChecked) {
            ToastUtils.showToastOnAnyThread("\u4ed8\u8d39\u5185\u5bb9\u672a\u586b\u5199\u5b8c\u6574\uff0c\u8bf7\u9009\u62e9\u4ed8\u8d39\u5185\u5bb9")
            return
        }

        if (previewCountEnabled) {
            val countStr = binding.previewCountEdit.text.toString().trim()
            if (countStr.isBlank() || countStr == "0") {
                ToastUtils.showToastOnAnyThread("\u8bf7\u8bbe\u7f6e\u5927\u4e8e0\u9884\u89c8\u6570\u91cf")
                return
            }
        }

        // 寫回 data
        if (freeImage) {
            // Free image wins over any typed count; otherwise the trimmed text is stored, which is
            // empty when neither mode is on.
            data.isMoneyimageNum = "0"
        } else {
            data.isMoneyimageNum = binding.previewCountEdit.text.toString().trim()
        }

        // The earlier check guarantees moneyEnabled here, so isMoney is always written as 1.
        data.isMoney = if (moneyEnabled) 1 else 0
        data.moneyNum = binding.moneyEdit.text.toString().trim()
        // 所有付費項都跟隨 moneyCheck
        data.isMoneyVideo = if (binding.moneyCheck.isChecked) 1 else 0
        data.isMoneyimage  = if (binding.moneyCheck.isChecked) 1 else 0
        data.isMoneyvoice  = if (binding.moneyCheck.isChecked) 1 else 0

        listener?.let {
            it.onConfirm(data)
            dialog.dismiss()
        }
    }

    /**
     * An isMoneyimageNum of "0" restores free-image mode, any other non-empty value restores count
     * mode with its text, and null or empty leaves both modes off.
     */
    private fun populateViews() {
        // 付费开关
        moneyEnabled = data.isMoney == 1
        binding.moneySwitch.setImageResource(
            if (moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close
        )

        // 付费金额
        binding.moneyEdit.setText(data.moneyNum)

        // 付费图片/视频任意一个开启即选中
        if (data.isMoneyVideo == 1 || data.isMoneyimage == 1) {
            // Only ever checks it; when both flags are 0 it stays as inflated.
            binding.moneyCheck.isChecked = true
        }

        // 预览数量
        if (!TextUtils.isEmpty(data.isMoneyimageNum)) {
            if (data.isMoneyimageNum == "0") {
                freeImage = true
                binding.freeImageButton.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            } else {
                // Set before setText so the watcher that setText fires checks moneyCheck.
                previewCountEnabled = true
                binding.previewCountButton.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                binding.previewCountEdit.setText(data.isMoneyimageNum ?: "")
            }
        }
    }

    /**
     * Read by the text watcher to decide the moneyCheck state when a count is typed.
     */
    fun isPreviewCountEnabled(): Boolean {
        return previewCountEnabled
    }

    /**
     * The caller receives the same CircleDynamicRequest instance given to the constructor, already
     * updated in place.
     */
    interface DynamicRequestCallback {
        fun onConfirm(request: CircleDynamicRequest)
    }
}
