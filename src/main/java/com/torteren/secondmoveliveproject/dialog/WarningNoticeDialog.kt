/*
 * Builds and shows a full-width, centred warning dialog on every showWarning call, keeping the
 * latest one in a field so that dismissDialog and isShowing can reach it. The dialog ignores
 * outside touches and the back key, so in this code the confirm button, which calls dismissDialog,
 * is the only way to close it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.yuxin.jinyun.R

/**
 * 警告提示
 */
class WarningNoticeDialog {

    /**
     * Null until the first showWarning; each call replaces it, so an earlier dialog that is still
     * showing can no longer be dismissed through this object.
     */
    private var dialog: Dialog? = null

    /**
     * 确认
     */
    private fun onConfirmClick(v: View) {
        dismissDialog()
    }

    fun showWarning(context: Context, titleStr: String, hintContent: String): Dialog {
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_warning_notice, null)
        //声明保存控件变量
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)!!
        val tvContent = contentView.findViewById<TextView>(R.id.tvContent)!!
        tvTitle.text = titleStr
        tvContent.text = hintContent

        //new出Dailog对象
        dialog = Dialog(context, R.style.ReleaseDialog)
        dialog!!.setContentView(contentView)

        val tvConfirm = contentView.findViewById<TextView>(R.id.tvConfirm)!!
        //设置确认按钮的点击事件
        tvConfirm.setOnClickListener(::onConfirmClick)
        //设置点击dialog外部区域不关闭dialog
        dialog!!.setCanceledOnTouchOutside(false)
        //设置点击返回键Dailog不消失
        dialog!!.setCancelable(false)

        //声明Window对象
        val window = dialog!!.window
        // If the dialog has no window, the sizing step is skipped and the dialog still shows at
        // its default size.
        if (window != null) {
            //设置窗口的大小
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so the changed width and height take effect on the
            // window.
            window.attributes = lp
            window.setGravity(Gravity.CENTER)
        }
        //显示Dailog对象
        dialog!!.show()
        return dialog!!
    }

    fun dismissDialog() {
        // Covers both a dialog that was never created and one that is already dismissed, so
        // calling this repeatedly is harmless.
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return null != dialog && dialog!!.isShowing
    }
}
