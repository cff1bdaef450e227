/*
 * Edits a circle's wechatNumMoney amount and isLookWechat flag, then saves them in two requests.
 * The circle arrives as a serialized "data" extra and is held in circleBean, and the switch
 * changes only that object in memory. Save first posts the amount to the unlock endpoint. Only on
 * a zero code does it write the amount into circleBean and pass the whole bean to
 * CircleViewModel.updateCircle. The updateCircleResult observer then posts a CircleInfoChangeEvent
 * with the edited bean and closes the screen, so nothing is broadcast unless both requests
 * succeed.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import databinding.CircleWChatSetBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.yuxin.jinyun.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import viewmodel.CircleViewModel

class CircleWChatSetActivity : BaseActivityNew() {
    private lateinit var binding:CircleWChatSetBinding
    override fun getStatusBarTransparent(): Boolean {
        return false
    }
    private lateinit var viewModel:CircleViewModel
    /**
     * Null until initData finds the "data" extra. The switch listener and the success callback
     * dereference it with !!, so the screen expects that extra.
     */
    private var circleBean:CircleBean?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= CircleWChatSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)
        // The observer is attached before initData and before any request can start, so the
        // updateCircle result cannot arrive unobserved.
        observeData()
        initListeners()
        initView()
        initData()
    }

    fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            showLoading()
            // The field's text is sent as typed, with no parsing or range check here.
            unlockWechat(binding.etMoney.text.toString())
        }
        binding.ivSwitch.setOnClickListener {
            // Flips between 1, which shows the open icon, and 2. Any other incoming value becomes
            // 1 on the first tap, since only 1 maps to 2.
            circleBean!!.isLookWechat=if(circleBean!!.isLookWechat==1) 2 else 1
            if(circleBean!!.isLookWechat==1){
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
            }else{
                binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }

    fun observeData() {
        viewModel= CircleViewModel()
        val updateResult = viewModel.updateCircleResult()
        updateResult.observe(this) {
                dismissLoading()
                // Finishes only on code 0. Otherwise the message is shown and the screen stays
                // open for another try.
                if(it.code==0){
                   EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))
                    finish()
                }else{
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
        }
    }

    fun initData() {
        //获取传递过来的圈子信息
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean =data as CircleBean
         if(circleBean!!.isLookWechat==1){
             binding.ivSwitch.setImageResource(R.drawable.mine_switch_open)
         }else{
             binding.ivSwitch.setImageResource(R.drawable.mine_switch_close)
         }
            // Prefills the field from the bean, so saving without edits resends the current
            // amount.
            binding.etMoney.setText(circleBean!!.wechatNumMoney.toString())

        }
    }
    fun unlockWechat(money:String){
        showLoading()
        // userId comes from the stored login info, and money is the raw string from the field.
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_WCHAT)
            .params("userId", UserInfoHelper.getUserInfo(this).data.id.toString())
            .params("money", money)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(response: String?) {
                    dismissLoading()

                    try {
                        // If the body cannot be parsed, the error is printed and shown. Loading was
                        // already dismissed, so the screen stays open.
                        val jsonObject = JSONObject(response);
                        // getInt throws JSONException when "code" is missing, which sends control
                        // to the catch. optString falls back to a default instead of throwing.
                        val code= jsonObject.getInt("code")
                        val msg= jsonObject.optString("msg")
                        if(code==0){
                            // The amount is written into the bean only after the server accepts
                            // it. isLookWechat goes along with whatever state the switch left.
                            circleBean!!.wechatNumMoney = money
                            viewModel.updateCircle(circleBean!!)
                        }else{
                            ToastUtils.showToastOnAnyThread(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToastOnAnyThread(e.message ?: "")
                    }
                }

                override fun onError(e: ApiException?) {
                    dismissLoading()
                    ToastUtils.showToastOnAnyThread(e?.message ?: "")
                }
            })
    }

    fun initView() {

    }

}
