/*
 * Lets the user build a red packet around a chosen gift and play type, sends it through
 * ChatViewModel, and returns the created id to the caller. onCreate wires the views, listeners and
 * observer, then initData sets the default play type. The send click builds a request map. The
 * createRedPack observer then either finishes with a result intent, opens a recharge dialog,
 * or shows the server message. playType and content are shared between the send click and
 * setResultAndFinish, so the returned extras match what was sent.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import binding.CreateRedPackBinding
import app.matchui.RechargeDialog
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.dialog.DismissDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.torteren.secondmoveliveproject.view.SelectGiftBottomDialog
import com.yuxin.jinyun.R
import toast.ToastUtil2
import viewmodel.ChatViewModel

class CreateRedPackActivity : BaseActivityNew() {
    private lateinit var binding: CreateRedPackBinding
    private lateinit var chatVM: ChatViewModel
    /**
     * Play type code, sent as "playType" and returned as "selectType". The options set 4, 3 or 2
     * through updateHint.
     */
    private var playType: Int = 4
    private var targetId: String = ""
    private val maxLength = 100
    /**
     * Filled by the gift picker and sent as "giftId".
     */
    private var giftId = ""
    /**
     * Holds the text actually sent, including the fallback, so the result intent carries it.
     */
    var content = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =CreateRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setClickListeners()
        // observeResult creates chatVM, so it must run before any send click reaches
        // chatVM.createRedPack.
        observeResult()
        initData()
    }

    fun setClickListeners() {
        binding.giftText.setOnClickListener{
            val dialog = SelectGiftBottomDialog()
            dialog.minDiamond = 50
            dialog.iSelectGift = object :SelectGiftBottomDialog.ISelectGift{
                override fun sendGift(bean: IMGifsListDataBean.DataBean.PublicGiftBean?) {
                    // The send click checks this text, not giftId, to decide whether a gift was
                    // picked.
                    binding.giftText.text = bean?.giftname.toString()
                    giftId = bean?.id.toString()
                }

            }
            dialog.show(supportFragmentManager,"adventure")
        }
        binding.playTypeLayout.setOnClickListener{

            val dismissDialog = DismissDialog(this)
            // Each option stores its code through updateHint and closes the dialog: photo is 4,
            // video 3 and voice 2.
            dismissDialog.binding.tvPhoto.setOnClickListener{
                updateHint(4)
                dismissDialog.dialog.dismiss()
            }
            dismissDialog.binding.tvVideo.setOnClickListener{
                updateHint(3)
                dismissDialog.dialog.dismiss()
            }
            dismissDialog.binding.tvVoice.setOnClickListener{
                updateHint(2)
                dismissDialog.dialog.dismiss()
            }
            dismissDialog.dialog.show()
        }
        binding.sendButton.setOnClickListener{
            if (binding.giftText.text.toString().isEmpty()){
                ToastUtil2.show(this,"请选择礼物")
                return@setOnClickListener
            }
            content = binding.contentEdit.text.toString()
            // An empty message falls back to a fixed text, which the result intent also returns.
            if (content.isEmpty()){
                content = "恭喜发财"
            }
            // Loading stays visible until the observer receives a result, and it calls
            // dismissLoading first on every outcome.
            showLoading()
            var map :HashMap<String, Any> = HashMap()
            map.put("content", content)
            // The sender id comes from the stored user info, not from the intent.
            map.put("userId", UserInfoHelper.getUserInfo(this).data.id)
            map.put("playType", playType)
            map.put("giftId", giftId)
            chatVM.createRedPack(map)
        }
    }

    fun observeResult(){
        // 监听红包数据
        chatVM = ChatViewModel()
        // The observer is bound to this activity's lifecycle.
        chatVM.createRedPack.observe(this, Observer {
            dismissLoading()
            // Status 0 returns it.data as a string for the red packet id. Status 1002 opens
            // RechargeDialog. Any other status shows msg only when it is non-empty.
            if (it.status==0){
                setResultAndFinish(it.data.toString())
            }else if (it.status==1002){
                val rechargeDialog = RechargeDialog(this)
                rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {

                    }
                }
                rechargeDialog.dialog.show()
            }else{
                if (!it.msg.isNullOrEmpty()){
                    ToastUtil2.show(this,it.msg)
                }
            }
        })
    }


    fun initViews() {
        binding.titleBar.backView.setOnClickListener{
            finish()
        }
        binding.titleBar.titleText.text = "发红包"
        // targetId keeps its empty default when the extra is missing.
        intent.getStringExtra("im_target_Id")?.let { targetId = it }
    }

    fun updateHint(type: Int) {
        playType = type
        // Codes other than 4, 3 or 2 still set playType but leave the label and hint unchanged.
        when(type){
            4->{
                binding.playTypeText.text = getString(R.string.crazy_adventure_photo)
                binding.contentEdit.hint = getString(R.string.crazy_adventure_tip_photo)
            }
            3->{
                binding.playTypeText.text = getString(R.string.crazy_adventure_video)
                binding.contentEdit.hint = getString(R.string.crazy_adventure_tip_video)
            }
            2->{
                binding.playTypeText.text = getString(R.string.crazy_adventure_voice)
                binding.contentEdit.hint = getString(R.string.crazy_adventure_tip_voice)
            }
        }
    }

    private fun setResultAndFinish(redPackId: String?) {
        val resultIntent = Intent()
        // The caller reads redId, selectType and content from this intent when the result is
        // RESULT_OK.
        resultIntent.putExtra("redId", redPackId)
        resultIntent.putExtra("selectType", playType)
        resultIntent.putExtra("content", content)

        setResult(RESULT_OK, resultIntent)
        finish()
    }
    fun initData(){
        // Starts in photo mode, matching playType's initial 4, so the label and hint show photo
        // text from the start.
        updateHint(4)
    }
}
