/*
 * Shows a bottom dialog listing article types and reports the one tapped. The dialog is created
 * and shown on construction with an empty list, and assigning articleTypes redraws every row.
 * Tapping a row passes that entry to listener and dismisses; Cancel only dismisses, with no
 * callback.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogArticleTypeBinding
import app.binding.ItemStringBinding
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean

class ArticleTypeDialog(val act: Activity) {
    private val binding: DialogArticleTypeBinding =
        DialogArticleTypeBinding.inflate(act.layoutInflater)
    val dialog: Dialog = DialogUtils.showBottomDialog(binding.root)

    /**
     * Only a full assignment goes through this setter; adding to the current list in place does
     * not notify the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    var articleTypes: ArrayList<ArticleTypeBean> = ArrayList()
        set(list) {
            field = list
            adapter.notifyDataSetChanged()
        }

    /**
     * Assigned in init; the initial empty list does not pass through the setter, so the setter
     * only runs after construction, when adapter is set.
     */
    private val adapter: ArticleTypeAdapter
    /**
     * When null, tapping a row still closes the dialog but reports nothing.
     */
    var listener: OnArticleSelectedListener? = null

    init {
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
        adapter = ArticleTypeAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(act))
        binding.recyclerView.adapter = adapter
    }

    interface OnArticleSelectedListener {
        fun onArticleSelected(articleType: ArticleTypeBean)
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    inner class ArticleTypeAdapter : RecyclerView.Adapter<ArticleTypeViewHolder>() {
        /**
         * Reads articleTypes at tap time with the index captured when the row was bound.
         */
        private fun onItemClick(position: Int, view: View) {
            listener?.onArticleSelected(articleTypes[position]) // 选项被点击
            dialog.dismiss() // 关闭对话框
        }

        override fun onBindViewHolder(holder: ArticleTypeViewHolder, position: Int) {
            val root = holder.binding.root
            // The click listener is replaced on every bind, so a recycled row reports its new
            // position.
            root.setOnClickListener { view: View -> onItemClick(position, view) }
            holder.binding.tvContent.text = articleTypes[position].articleType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTypeViewHolder {
            // attachToParent is false because RecyclerView adds the row view itself.
            val itemBinding = ItemStringBinding.inflate(LayoutInflater.from(act), parent, false)
            return ArticleTypeViewHolder(itemBinding)
        }

        /**
         * An empty list shows no rows.
         */
        override fun getItemCount(): Int {
            return articleTypes.size
        }
    }

    inner class ArticleTypeViewHolder(val binding: ItemStringBinding) :
        RecyclerView.ViewHolder(binding.root)
}
