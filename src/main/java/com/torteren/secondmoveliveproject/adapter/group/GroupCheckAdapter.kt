/*
 * Lists requests to join a group in a RecyclerView and passes each row's taps to one
 * OnActionListener. The adapter never changes a request's state itself. The host fills the list
 * with setData and must then call a notify method, because setData only replaces the list's
 * contents. On each bind, agree and reject are hidden and the status text is shown for every state
 * except 1.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupItemApplyBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean

/**
 * Requests to join a group: avatar, name, and agree / reject while the request waits (state 1);
 * an answered one shows its state instead.
 */
class GroupCheckAdapter(val context: Context) : RecyclerView.Adapter<GroupCheckAdapter.ApplyViewHolder>() {
    /**
     * Public and mutable. setData copies the given list's items into it, so later changes to the
     * caller's own list don't show here.
     */
    val data = ArrayList<JoinGroupCheckBean>()
    /**
     * Holds only one listener. It stays null until setOnActionListener is called, and taps before
     * then do nothing because of the ?. calls.
     */
    private var listener: OnActionListener? = null

    class ApplyViewHolder(val binding: GroupItemApplyBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnActionListener {
        fun onItemClick(bean: JoinGroupCheckBean, position: Int)
        fun onAgree(bean: JoinGroupCheckBean, position: Int)
        fun onReject(bean: JoinGroupCheckBean, position: Int)
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.listener = listener
    }

    /**
     * Clears first and then copies, so passing data itself leaves the list empty. The RecyclerView
     * is not notified here.
     */
    fun setData(list: ArrayList<JoinGroupCheckBean>) {
        data.clear()
        data.addAll(list)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyViewHolder =
        ApplyViewHolder(GroupItemApplyBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ApplyViewHolder, position: Int) {
        val bean = data[position]
        ImageLoader.loadAvatar(bean.pic, holder.binding.avatar)
        holder.binding.name.text = bean.nick
        // Only state 1 counts as waiting: it shows both buttons and hides the status.
        val waiting = bean.state == 1
        holder.binding.agree.visibility = if (waiting) View.VISIBLE else View.GONE
        holder.binding.reject.visibility = if (waiting) View.VISIBLE else View.GONE
        holder.binding.status.visibility = if (waiting) View.GONE else View.VISIBLE
        // Every state but 2 reads as rejected. For example, state 0 or 3 shows 已拒绝. State 1 gets
        // the same text, but its status view is hidden.
        holder.binding.status.text = if (bean.state == 2) "已同意" else "已拒绝"
        // The lambdas capture the position at bind time, so a row bound at 3 reports 3 until it is
        // bound again.
        holder.binding.agree.setOnClickListener { listener?.onAgree(bean, position) }
        holder.binding.reject.setOnClickListener { listener?.onReject(bean, position) }
        holder.itemView.setOnClickListener { listener?.onItemClick(bean, position) }
    }
}
