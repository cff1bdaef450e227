/*
 * Collects settings for a new circle (free or paid, price and billing cycle) and submits them
 * through CircleViewModel, together with the cover URL and title from the intent. type and
 * cycleNum are shared state: selectType and the cycle dialog listener write them, and submitCircle
 * reads them. observeCreateResult creates the view model, so it must run before any submit. A
 * result with code 0 opens CircleCreateProfileActivity with the returned data and closes this
 * screen; any other code shows its msg as a toast.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.circle.dialog.OptionDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import databinding.ClearVoiceDialog
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.CircleViewModel

class CircleCreateModelActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: ClearVoiceDialog
    /**
     * 0 means free and 1 means paid; only selectType changes it.
     */
    private var type = 0
    /**
     * The billing cycle chosen in the dialog, 1 by default; it is sent only for paid circles.
     */
    private var cycleNum = 1
    private lateinit var viewModel: CircleViewModel
    
    fun setClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvFree.setOnClickListener { onFreeTypeClick(it) }
        binding.tvPaid.setOnClickListener { onPaidTypeClick(it) }
        binding.layoutCycle.setOnClickListener { showCycleDialog(it) }
        binding.tvSubmit.setOnClickListener { submitCircle(it) }
    }
    
    fun initView() {
        // 视图初始化
    }
    
    fun initData() {
        // 数据初始化
        selectType(0) // 默认选择免费类型
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClearVoiceDialog.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 应用状态栏边距
        applyStatusBarPadding(binding.titleBar)
        
        // Must come before setClickListeners' submit path is usable, because submitCircle calls
        // the lateinit viewModel.
        observeCreateResult()
        setClickListeners()
        initView()
        initData()
    }
    fun onBackClick(view: View) {
        finish()
    }

    fun onFreeTypeClick(view: View?) {
        selectType(0)
    }

    fun onPaidTypeClick(view: View?) {
        selectType(1)
    }

    fun observeCreateResult() {
        viewModel = CircleViewModel()
        viewModel.createCircleData.observe(
            this,
            Observer { bean->
                if(bean.code==0){
                    startActivity(Intent(this@CircleCreateModelActivity, CircleCreateProfileActivity::class.java).putExtra("data",bean.data))
                    finish()
                }else{
                    ToastUtils.showToastOnAnyThread(bean.msg)
                }
            }
        )
    }



    fun showCycleDialog(view: View?) {
        val cycleDialog = OptionDialog(this)
        cycleDialog.dialog.show()
        // The listener keeps a reference to this activity and writes cycleNum and the cycle label
        // directly.
        cycleDialog.setListener(CycleSelectListener(this))
    }

    fun submitCircle(view: View?) {
        val params = HashMap<String, Any?>()
        // The !! throws NullPointerException if the caller did not pass "cover_url" or
        // "circle_title".
        params.put("groupHeads", intent.getStringExtra("cover_url")!!)
        params.put("minGroupName",intent.getStringExtra("circle_title")!!)
        params.put("userId",UserInfoHelper.getUserInfo(this).data.id)
        // Maps the local type to the request value: free (0) sends 1 and paid (1) sends 2.
        params.put("isMoney",if (type ==0) 1 else 2)
        if(type ==1){
            // The price is sent as the trimmed raw text, not a number, so an empty field sends "".
            params.put("moneyNum",binding.etMoney.text.toString().trim())
            params.put("cycleNum",cycleNum)

        }else{
            // Free circles always send "0" and 0, whatever cycle was picked earlier.
            params.put("moneyNum","0")
            params.put("cycleNum",0)

        }
        viewModel.createSmallCircle(params)
    }
    /**
     * Shows the panel for the chosen type, hides the other one, clears the other tab's label and
     * bolds only the chosen tab.
     */
    fun selectType(type:Int){
        this.type = type
        if (type == 0) {
            binding.layoutFree.visibility = View.VISIBLE
            binding.layoutPaid.visibility = View.GONE
            binding.tvFree.text = "免费圈子"
            binding.tvPaid.text = ""

            binding.tvFree.setTypeface(null, Typeface.BOLD)
            binding.tvPaid.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.layoutPaid.visibility = View.VISIBLE
            binding.layoutFree.visibility = View.GONE
            binding.tvFree.text = ""
            binding.tvPaid.text = "付费圈子"

            binding.tvFree.setTypeface(null, Typeface.NORMAL)
            binding.tvPaid.setTypeface(null, Typeface.BOLD)
        }
    }

    class CycleSelectListener(private val activity: CircleCreateModelActivity) : OptionDialog.OnOptionSelectedListener {

        override fun onOptionSelected(cycle: Int) {
            // Any value is stored, but the label only changes for 1, 2 or 3; other values leave
            // the previous text.
            activity.cycleNum = cycle

            when (cycle) {
                1 -> activity.binding.tvCycle.text = "月"
                2 -> activity.binding.tvCycle.text = "年"
                3 -> activity.binding.tvCycle.text = "一次性付费"
            }
        }
    }
}
