/*
 * Backs a RecyclerView with a private list that only setItems replaces. The adapter reads that
 * list on every bind and row click.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogStringListBinding
import app.binding.ItemStringBinding

/**
 * Shows a list of strings as soon as it is made. Tapping a row reports its text to the listener, if one is set, and then
 * closes the dialog.
 */
class StringListDialog(act: Activity) {
    var activity:Activity = act
    var binding: DialogStringListBinding = DialogStringListBinding.inflate(act.getLayoutInflater())
    var dialog:Dialog = DialogUtils.createDialog(binding.getRoot())

    /**
     * Empty at first, so the dialog opens with no rows until setItems is called.
     */
    private var items = ArrayList<String>()
    lateinit var adapter:ItemAdapter
    var listener: OnItemSelectListener? = null

    init {
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        adapter = ItemAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(adapter)
        // The dialog is shown as soon as the object is built, so callers do not call show.
        dialog.show()
    }

    inner class ItemAdapter :RecyclerView.Adapter<ItemViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
           var binding = ItemStringBinding.inflate(LayoutInflater.from(activity),parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.binding.getRoot().setOnClickListener {
                // listener is read at click time, so it can be set after the dialog is shown.
                if(listener!=null){
                    listener!!.onItemSelected(items.get(position))
                }
                dialog.dismiss()
            }
            holder.binding.tvContent.setText(items.get(position))
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    inner class ItemViewHolder(binding: ItemStringBinding) :RecyclerView.ViewHolder(binding.getRoot()){
        var binding:ItemStringBinding = binding
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: String)
    }

    fun setItems(list: ArrayList<String>){
        // The caller's list is stored by reference, and notifyDataSetChanged rebinds every row.
        items = list
        adapter.notifyDataSetChanged()
    }


}
