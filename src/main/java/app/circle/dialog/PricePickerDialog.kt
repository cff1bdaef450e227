/*
 * Lets the user pick one of three fixed opening plans in a bottom dialog and, for the paid plan,
 * enter a price before the choice is reported to OnPlanSelectedListener. PlanAdapter shares
 * selectedIndex with the dialog: clicks set it and rebind every row, and each bind both highlights
 * the chosen row and toggles the dialog-level price input. Confirm checks the selection and the
 * price, calls the listener and dismisses; cancel only dismisses.
 */
package app.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionItemBinding
import app.binding.PricePickerBinding
import app.matchui.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.yuxin.jinyun.R

class PricePickerDialog(val activity: Activity) {
    val binding: PricePickerBinding = PricePickerBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)
    // 列表 Item 选项
    val items: ArrayList<String> = arrayListOf("免费开启", "开通守护开启", "付费开启")
    /**
     * -1 means no plan chosen; indexes follow items, so 2 is the paid plan.
     */
    private var selectedIndex: Int = -1
    val adapter: PlanAdapter
    var listener: OnPlanSelectedListener? = null

    init {
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        adapter = PlanAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(v: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(v: View) {
        if (selectedIndex == -1) {
            ToastUtils.showToastOnAnyThread(binding.tvTitle.getText().toString())
            return
        }
        // The paid option needs a price to be entered
        if (selectedIndex == 2) {
            // e.g. entering " 30 " passes as "30", while input of only spaces counts as blank and
            // keeps the dialog open.
            val price = binding.etPrice.text.toString().trim()
            if (price.isBlank()) {
                ToastUtils.showToastOnAnyThread("请输入金额")
                return
            }
        }
        // For plans 0 and 1 the price field is still read and passed as it stands, so it may be
        // empty.
        listener?.onSelected(items[selectedIndex], binding.etPrice.text.toString().trim())
        dialog.dismiss()
    }

    inner class PlanAdapter : RecyclerView.Adapter<PlanViewHolder>() {
        private fun onItemClick(position: Int, v: View) {
            selectedIndex = position
            // Rebinding all rows moves the highlight and re-evaluates whether the price input is
            // shown.
            adapter.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
            val binding = OptionItemBinding.inflate(LayoutInflater.from(activity), parent, false)
            return PlanViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
            val view: View = holder.binding.getRoot()
            view.setOnClickListener { v ->
                onItemClick(position, v)
            }

            holder.binding.tvOption.text = items[position]
            // layoutPrice belongs to the dialog binding, not the row. Every row bind hides it, and
            // only the bind of the selected row at index 2 shows it again.
            binding.layoutPrice.visibility = View.GONE
            if (selectedIndex == position) {
                holder.binding.tvOption.setTextColor(activity.resources.getColor(R.color.white))
                holder.binding.tvOption.setBackgroundResource(R.drawable.circle_shape_btn_323754)
                if (selectedIndex == 2) {
                    binding.layoutPrice.visibility = View.VISIBLE
                }
            } else {
                holder.binding.tvOption.setTextColor(activity.resources.getColor(R.color.circle_text4))
                holder.binding.tvOption.setBackgroundDrawable(null)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class PlanViewHolder(
        val binding: OptionItemBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot())

    fun setListHeight(height: Float = 20f) {
        /**
         * Writes into the list container's existing layout params, using the value SizeUtils.dp2px
         * returns for the given height.
         */
        binding.layoutList.getLayoutParams().height = SizeUtils.dp2px(height)
    }

    fun setInputText(text: String) {
        binding.tvTitle.setText(text)
    }

    interface OnPlanSelectedListener {
        fun onSelected(plan: String, price: String)
    }
}
