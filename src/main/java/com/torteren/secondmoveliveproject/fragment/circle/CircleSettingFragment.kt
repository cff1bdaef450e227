/*
 * Collects a circle's tag, its free-or-paid type and its price, and a parent screen reads them
 * back through getGroupClass, getPrice, circleType and validatePrice. onCreateView inflates the
 * binding and starts observing tag results. The first tag click then asks for the tag list, and
 * the observer opens the picker when the list arrives; later clicks reuse the cached list.
 * initData pre-fills the form from a CircleBean passed under "data". The free and paid clicks swap
 * the button styles and show or hide the price row.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCircleSettingBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.yuxin.jinyun.R
import viewmodel.CircleViewModel

class CircleSettingFragment : BaseFragment2() {

    lateinit var binding: FragmentCircleSettingBinding
    private lateinit var vm: CircleViewModel

    private var circleBean: CircleBean? = null

    var circleType: Int = 0 //0-免费圈子 1-付费圈子
        /**
         * Only onFreeClick and onPaidClick change this, so callers can read the chosen type but
         * cannot set it.
         */
        private set
    /**
     * Cache of tag names from the first successful load. While it is empty, onTagClick fetches the
     * tags instead of opening the dialog.
     */
    private val tags = arrayListOf<String>()

    /**
     * Reads the text view rather than a field, so callers get whatever the picker or initData last
     * wrote there.
     */
    fun getGroupClass(): String {
        return binding.tvTag.text.toString().trim()
    }

    /**
     * Returns the raw trimmed text, not a number. Callers rely on validatePrice to reject a blank
     * price for paid circles.
     */
    fun getPrice(): String {
        return binding.etPrice.text.toString().trim()
    }

    private fun onPaidClick(view: View) {
        circleType = 1
        binding.tvTypeHint.setText("付费圈子不可变为免费圈子")
        binding.tvPaid.setTextColor(resources.getColor(R.color.white))
        binding.tvFree.setTextColor(resources.getColor(R.color.white75))
        binding.tvPaid.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.tvFree.setBackgroundResource(R.drawable.shape_round_white8)
        binding.llPrice.visibility = View.VISIBLE
    }

    /**
     * An empty cache means no load has succeeded yet. In that case the picker is opened by the
     * observer in observeTags, not here.
     */
    private fun onTagClick(view: View) {
        if (tags.isEmpty()) {
            showLoading()
            vm.requestCircleTags()
        } else {
            showTagDialog()
        }
    }

    private fun observeTags() {
        // Created here because onCreateView runs before any click can reach onTagClick, which
        // needs vm.
        vm = CircleViewModel()
        // The fragment's view is the lifecycle owner.
        vm.circleTagData().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.code == 0) {
                // On code 0 the tags are appended to the cache and the picker opens. Any other
                // code only hides the loading and shows the server message.
                tags.addAll(it.data)
                showTagDialog()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun showTagDialog() {
        // A new dialog is built on every call. A selection only writes tvTag, which getGroupClass
        // reads later.
        val dialog = StringListDialog(requireActivity())
        dialog.binding.tvTitle.text = "圈子标签"
        dialog.setItems(tags)
        dialog.listener = (object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                binding.tvTag.text = bean
            }
        })
        dialog.dialog.show()
    }

    override fun initView() {

    }

    override fun initData() {
        arguments?.let {
            (it.getSerializable("data"))?.let {
                circleBean = it as CircleBean
            }
        }
        if (circleBean != null) {
            binding.tvTag.setText(circleBean!!.groupClass)
            // isMoney 2 marks a paid circle. performClick runs the listener from initListener, so
            // circleType, the styling and the price row all switch to paid. Disabling the free
            // button keeps the rule in the hint that a paid circle cannot become free.
            if (circleBean!!.isMoney == 2) {
                binding.tvPaid.performClick()
                binding.tvFree.isEnabled = false
                binding.etPrice.setText(circleBean!!.moneyNum)
            }
        }
    }

    override fun initListener() {
        binding.tvFree.setOnClickListener { onFreeClick(it) }
        binding.tvPaid.setOnClickListener { onPaidClick(it) }
        binding.llTag.setOnClickListener { onTagClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleSettingBinding.inflate(inflater, container, false)
        observeTags()
        return binding.root
    }

    /**
     * Only a paid circle needs a price. For example, circleType 1 with "  " trims to blank, shows
     * a toast and returns false. A free circle returns true whatever the field holds.
     */
    fun validatePrice(): Boolean {
        if (circleType == 1) {
            val input = binding.etPrice.text.toString().trim()
            if (input.isBlank()) {
                ToastUtils.showToast("请填写圈子价格")
                return false
            }
        }
        return true
    }

    private fun onFreeClick(view: View) {
        circleType = 0
        binding.tvTypeHint.setText("免费圈子可变为付费圈子")
        binding.tvFree.setTextColor(resources.getColor(R.color.white))
        binding.tvPaid.setTextColor(resources.getColor(R.color.white75))
        binding.tvFree.setBackgroundResource(R.drawable.shape_btn_purple)
        binding.tvPaid.setBackgroundResource(R.drawable.shape_round_white8)
        // GONE only hides the price row. etPrice keeps its text, so getPrice can still return a
        // value for a free circle.
        binding.llPrice.visibility = View.GONE
    }
}
