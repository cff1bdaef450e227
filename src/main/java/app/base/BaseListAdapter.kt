package app.base

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's BRVAH list base: one row layout, rows bound in convert. Child-click listeners get the
 * adapter as a BaseListAdapter.
 */
abstract class BaseListAdapter<T, VH : BaseViewHolder>(layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int)
    }

    fun addChildClickViewId(id: Int) = addChildClickViewIds(id)

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        super.setOnItemChildClickListener(com.chad.library.adapter.base.listener.OnItemChildClickListener { _, view, position ->
            listener.onItemChildClick(this, view, position)
        })
    }
}
