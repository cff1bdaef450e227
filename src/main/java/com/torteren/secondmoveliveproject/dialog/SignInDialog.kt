/*
 * Shows the daily sign-in dialog: a grid of sign-in days with the consecutive-day count
 * highlighted, and a button that asks SignInViewModel to sign in. The result comes back through
 * the view model's LiveData. On success it opens SignInRewardDialog with the returned reward data
 * and closes this dialog; on failure it shows the server message as a toast.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Html
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SignDayAdapter
import app.binding.DialogSignInBinding
import com.torteren.secondmoveliveproject.bean.SignBean
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import app.matchui.ToastUtils
import viewmodel.SignInViewModel

class SignInDialog(context: FragmentActivity, signBean: SignBean.DataBean) {
    var activity: FragmentActivity = context
    val binding: DialogSignInBinding = DialogSignInBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createAlertDialog(activity, binding.root, 20, false)
    private val viewModel = SignInViewModel()
    val signAdapter: SignDayAdapter

    init {
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Wraps onDay in a yellow font tag so the count stands out in the sentence.
        binding.continuousDaysText.text =
            Html.fromHtml("<html>已连续签到<font color='#FFE311'>" + signBean.onDay + "</font>天</html>")
        //初始化adapter数据
        signAdapter = SignDayAdapter(signBean.list as ArrayList<SignBean.DataBean.ListBean>)
        // The consecutive-day count also serves as the adapter's selected position.
        signAdapter.setSelectedPosition(signBean.onDay.toInt())
        binding.signDayList.adapter = signAdapter
        val layoutManager = GridLayoutManager(activity, 4)
        binding.signDayList.layoutManager = layoutManager
        layoutManager.setSpanSizeLookup(SignInSpanSizeLookup())

        binding.signInButton.setOnClickListener {
            viewModel.signIn()
        }
        // observeForever has no lifecycle owner, and a result code of 0 is treated as success.
        viewModel.getSignInResult().observeForever(Observer {
            val bean = it as WrapperBean<*>
            if (bean.code == 0) {
                SignInRewardDialog(activity, bean.data as SignInResultBean).dialog.show()
                dialog.dismiss()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        })
    }

    private class SignInSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // In the 4-column grid, item 5 spans two columns and every other item spans one, so
            // items 0–3 fill the first row.
            if (position == 5) {
                return 2
            } else {
                return 1
            }
        }
    }


}
