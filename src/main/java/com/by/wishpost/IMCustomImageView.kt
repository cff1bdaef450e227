/*
 * Shows the current user's custom images in a four-column grid and keeps it in sync with the
 * server through a ChatViewModel. Call initView once before anything else, because the adapter and
 * view model are lateinit. initView builds the adapter and wires its listener, then observeData
 * creates the view model, registers three observers and starts the first load. Tapping the add
 * entry opens CustomImageManagerActivity. Tapping an image may be forwarded to
 * iClickImageListener. A delete is confirmed in a dialog, and its position is remembered so the
 * delete observer can drop that one row instead of reloading.
 */
package com.by.wishpost

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import adapter.CustomImageAdapter
import databinding.CustomImageViewBinding
import app.matchui.ToastUtils
import com.by.im.ui.CustomImageManagerActivity
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import viewmodel.ChatViewModel

class IMCustomImageView: FrameLayout {

    private lateinit var binding: CustomImageViewBinding
    private lateinit var adapter: CustomImageAdapter
    private lateinit var viewModel: ChatViewModel

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = CustomImageViewBinding.inflate(LayoutInflater.from(context),this,true)
    }
    var iClickImageListener: IClickImageListener?=null
    /**
     * Holds the row of the last confirmed delete. At -1 no row is known, so a successful delete
     * reloads the whole list instead of removing one row.
     */
    var delPosition = -1
    private var pendingDeletes = 0

    /**
     * Assumes that the activity outlives this view, since both the dialogs and the LiveData
     * observers are bound to it.
     */
    fun initView(activity: FragmentActivity){
        adapter = CustomImageAdapter(activity)
        // A blank CustomImageBean is always kept first, here and after every reload, so real
        // images start at adapter position 1.
        adapter.items.add(CustomImageBean())
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = GridLayoutManager(context,4)

        adapter.setListener(object :CustomImageAdapter.ImageClickListener{
            override fun onAddClicked() {
                context.startActivity(Intent(context,CustomImageManagerActivity::class.java))
            }

            override fun onImageClicked(bean: CustomImageBean) {
                // Only images whose state equals 1 reach the outer listener; taps on any other
                // state are ignored.
                if(bean.state == 1){
                    iClickImageListener?.onImageClick(bean)
                }
            }
            override fun onDeleteClicked(bean: CustomImageBean,position:Int) {
                val dialog = SimpleDialog(activity)
                dialog.dialog.show()
                dialog.binding.tvContent.text = "确定删除当前图片？"

                dialog.binding.tvConfirm.setOnClickListener {
                    // The position is stored before the request goes out, so the customImageDel
                    // observer knows which row to drop. For example, confirming on row 3 makes a
                    // successful reply remove items[3] and notify only that removal. If another
                    // delete is still awaiting its reply, no row is kept and the list reloads.
                    pendingDeletes++
                    delPosition = if (pendingDeletes > 1) -1 else position
                    viewModel.deleteCustomImage(UserInfoHelper.getUserInfo(activity).data.id,bean.id)
                    dialog.dialog.dismiss()
                }
            }
        })

        observeData(activity)
    }

    var imageWidth = 0
    var imageHeight = 0

    fun observeData(activity: FragmentActivity) {

        // A new model is created on each call, so the observers below listen to this instance's
        // LiveData only.
        viewModel = ChatViewModel()

        viewModel.customImageAdd.observe(activity,  {
            // A successful add is not inserted locally; the whole list is fetched again and
            // rebuilt by the list observer.
            if(it.code == 0){
                viewModel.loadCustomImages(UserInfoHelper.getUserInfo(activity).data.id)
            }else{
                ToastUtils.showToastOnAnyThread(it.msg)
            }

        })

        viewModel.customImageList.observe(activity,{
            if(it.code == 0){
                adapter.apply {
                    // Rebuilds the list in order: clear it, put the blank leading item back, then
                    // append the server data and refresh everything.
                    items.clear()
                    items.add(CustomImageBean())
                    items.addAll(it.data)
                    notifyDataSetChanged()
                }
            }else{
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        })

        viewModel.customImageDel.observe(activity,  {
            if (pendingDeletes > 0) pendingDeletes--
            if(it.code == 0){
                if(delPosition>=0){
                    adapter.items.removeAt(delPosition)
                    adapter.notifyItemRemoved(delPosition)
                }else{
                    viewModel.loadCustomImages(UserInfoHelper.getUserInfo(activity).data.id)
                }
            }else{
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        })

        // The first load is issued only after every observer is registered, so its result reaches
        // the list observer.
        viewModel.loadCustomImages(UserInfoHelper.getUserInfo(activity).data.id)
    }

    interface IClickImageListener{
        fun onImageClick(bean:CustomImageBean)
    }
}
