/*
 * Dialog, shown as soon as it is constructed, that lists the given circles in a vertical
 * RecyclerView backed by a CircleSelectListener adapter.
 */
package app.circle.dialog

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleSelectListener
import app.binding.DialogCircleSelectBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSelectDialog(context: AppCompatActivity, arrayList: ArrayList<CircleBean>) {

    private val binding = DialogCircleSelectBinding.inflate(context.layoutInflater)

    val dialog: AlertDialog = DialogUtils.showMarginAlert(context, binding.root, 20, true)

    private val adapter = CircleSelectListener(context, arrayList)

    init {
        // 初始化适配器
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Selection handling lives in the adapter, so the callback is handed to it rather than kept
     * here.
     */
    fun setItemListener(listener: CircleSelectListener.OnCircleSelectedListener) {
        adapter.setListener(listener)
    }

}
