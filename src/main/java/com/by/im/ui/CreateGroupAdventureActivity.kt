/*
 * Collects the settings for a group "adventure" red packet, validates them, and sends them through
 * `RedPackViewModel`, then hands the created packet's id back to the caller as an activity result.
 * `onCreate` must call `observeResult` before any submit, since that is where `redPackVM` is
 * created. `selectType` is shared state: the type dialog and `initData` set it, the request sends
 * it, and the returned `Intent` echoes it.
 */
package com.by.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.matchui.RechargeDialog
import app.matchui.ToastUtils

import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.DismissDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

import com.yuxin.jinyun.R

import databinding.CreateGroupAdventureBinding

import toast.ToastUtil2

import viewmodel.RedPackViewModel

class CreateGroupAdventureActivity : BaseActivityNew() {

    private lateinit var binding: CreateGroupAdventureBinding
    private var targetId = ""
    private val requestLimit = 100

    // 默认玩法类型为4
    private var selectType = 4

    // 红包留言
    private var greeting = ""
    private var groupId = ""

    lateinit var redPackVM: RedPackViewModel

    override fun getStatusBarTransparent(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CreateGroupAdventureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        bindListeners()

        observeResult()


        initData()

    }


    private fun initViews() {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        binding.titleBar.tvTitle.setText("大冒险")


        // 获取会话目标id
        intent.getStringExtra("im_target_Id")?.let {
            targetId = it
            groupId = it
        }
    }


    private fun initData() {
        // Sets the label and hint for the default type 4, so the screen matches `selectType`
        // before the user picks anything.
        updateTypeHint(4)
    }


    private fun bindListeners() {
        binding.layoutSelectType.setOnClickListener {
            showTypeDialog()

        }

        binding.btnSubmit.setOnClickListener {
            submitRedPack()
        }
    }


    /**
     * Maps each dialog option to a play type: photo is 4, video is 3 and voice is 2.
     */
    private fun showTypeDialog() {
        val typeDialog = DismissDialog(this)
        typeDialog.binding.tvPhoto.setOnClickListener {
            updateTypeHint(4)
            typeDialog.dialog.dismiss()
        }

        typeDialog.binding.tvVideo.setOnClickListener {
            updateTypeHint(3)
            typeDialog.dialog.dismiss()
        }

        typeDialog.binding.tvVoice.setOnClickListener {
            updateTypeHint(2)
            typeDialog.dialog.dismiss()
        }
        typeDialog.dialog.show()
    }

    private fun updateTypeHint(type: Int) {
        selectType = type
        // A type other than 2, 3 or 4 still updates `selectType` but leaves the label and hint as
        // they were.
        if (type == 2) {
            binding.tvType.text = getString(R.string.crazy_adventure_voice)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_voice)
        } else if (type == 3) {
            binding.tvType.text = getString(R.string.crazy_adventure_video)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
        } else if (type == 4) {
            binding.tvType.text = getString(R.string.crazy_adventure_photo)
            binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
        }

    }

    private fun submitRedPack() {
        greeting = binding.etContent.text.toString().trim()
        val moneyValue = binding.etPrice.text.toString().trim()
        val redNum = binding.etRedNum.text.toString().trim()
        // Each count is checked only against empty text and the literal "0".
        if (redNum.isNullOrEmpty() || redNum == "0") {
            ToastUtils.showToastOnAnyThread("请设置红包数")
            return
        }
        if (moneyValue.isNullOrEmpty() || moneyValue == "0") {
            ToastUtils.showToastOnAnyThread("请设置钻石数")
            return
        }

        val params = HashMap<String, Any?>().apply {
            // The server gets a fallback greeting when the field is empty, but `returnResult`
            // still passes back the raw, possibly empty, `greeting`.
            put("content", greeting.ifEmpty { "恭喜发财" })
            // The `!!` throws if no stored user info or id is available.
            put("userId", UserInfoHelper.getUserInfo(this@CreateGroupAdventureActivity)?.data?.id!!)
            put("groupId", groupId)
            put("num", redNum)
            put("price", moneyValue)
            put("playType", selectType)
            // `packetsType` is always 4 on this screen, while `playType` follows the selected
            // type.
            put("packetsType", 4)
        }
        showLoading()
        redPackVM.createRedPack(params)
    }


    private fun observeResult() {
        redPackVM = RedPackViewModel()
        // Status 0 returns the created packet's data as its id. Status 1002 opens a recharge
        // dialog whose success callback does nothing, so the user has to submit again. Any other
        // status shows the server message only when there is one.
        redPackVM.getCreateRedPackResult().observe(this) {
            dismissLoading()
            if (it.status == 0) {
                returnResult(it.data.toString())
            } else if (it.status == 1002) {
                val pay = RechargeDialog(this)
                pay.payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {
                    }
                }
                pay.dialog.show()
            } else {
                if (!it.msg.isNullOrEmpty()) {
                    ToastUtil2.show(this, it.msg)
                }
            }
        }
    }

    /**
     * The caller receives the red packet id, the play type and the greeting as extras, together
     * with `RESULT_OK`.
     */
    private fun returnResult(redId: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("redId", redId)
            putExtra("selectType", selectType)
            putExtra("content", greeting)
        })
        finish()
    }
}
