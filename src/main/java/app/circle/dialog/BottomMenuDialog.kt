/*
 * Shows a list of string options in a bottom dialog, lets the user highlight one, and reports the
 * chosen string to a MenuItemListener when confirm is pressed. The selection lives in
 * selectedIndex, which OptionAdapter reads while binding rows and writes on row clicks; each click
 * triggers a full refresh so only one row looks highlighted. Callers fill items and may set
 * listener, title text and list height. The dialog closes on cancel or on a confirm that has a
 * selection.
 */
package app.circle.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BottomMenuBinding
import app.binding.OptionItemBinding
import app.matchui.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.yuxin.jinyun.R

class BottomMenuDialog(val activity: Activity) {
    private val binding: BottomMenuBinding = BottomMenuBinding.inflate(activity.getLayoutInflater())
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)
    // 列表 Item 选项
    var items: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            // Replacing the whole list redraws every row so the adapter's count follows the new
            // size.
            adapter.notifyDataSetChanged()
        }
    /**
     * -1 means no row chosen yet; it stays -1 until a row is clicked.
     */
    private var selectedIndex: Int = -1
    val adapter: OptionAdapter
    var listener: MenuItemListener? = null

    init {
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        adapter = OptionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(v: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(v: View) {
        // With nothing chosen, the title text set through setInputText doubles as the prompt
        // toast, and the dialog stays open.
        if (selectedIndex == -1) {
            ToastUtils.showToastOnAnyThread(binding.tvTitle.getText().toString())
            return
        }
        listener?.onSelected(items[selectedIndex])
        dialog.dismiss()
    }

    inner class OptionAdapter : RecyclerView.Adapter<OptionViewHolder>() {
        private fun onItemClick(position: Int, v: View) {
            selectedIndex = position
            // A full refresh is needed so the previously highlighted row is rebound in the plain
            // style; e.g. clicking row 1 after row 3 restyles both rows.
            adapter.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = OptionItemBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val view: View = holder.binding.getRoot()
            view.setOnClickListener { v ->
                onItemClick(position, v)
            }

            holder.binding.tvOption.text = items[position]
            // Both branches set text color and background because recycled holders may still carry
            // the other state.
            if (selectedIndex == position) {
                holder.binding.tvOption.setTextColor(activity.resources.getColor(R.color.white))
                holder.binding.tvOption.setBackgroundResource(R.drawable.circle_shape_btn_323754)
            } else {
                holder.binding.tvOption.setTextColor(activity.resources.getColor(R.color.circle_text4))
                holder.binding.tvOption.setBackgroundDrawable(null)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class OptionViewHolder(
        val binding: OptionItemBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot())

    fun setListHeight(height: Float = 20f) {
        binding.layoutList.getLayoutParams().height = SizeUtils.dp2px(height)
    }

    fun setInputText(text: String) {
        binding.tvTitle.setText(text)
    }

    /** Dims what is behind the sheet. */
    fun setBackgroundAlpha(alpha: Float = 0.5f) {
        dialog.window?.setDimAmount(alpha)
    }

    interface MenuItemListener {
        fun onSelected(item: String)
    }
}
