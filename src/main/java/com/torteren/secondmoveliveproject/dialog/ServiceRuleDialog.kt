/*
 * Shows a service rule bean in an alert dialog. The serviceNumRules list feeds a vertical
 * RecyclerView through ServiceRuleAdapter, otherStr fills a text line, and the close button
 * dismisses the dialog; the caller shows the public dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ServiceRuleAdapter
import app.binding.ServiceRuleDialogBinding
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean

class ServiceRuleDialog(context: FragmentActivity, rules: GoddessServiceRuleBean) {
    lateinit var activity : FragmentActivity
    lateinit var dialog: AlertDialog
    lateinit var binding: ServiceRuleDialogBinding
    lateinit var adapter : ServiceRuleAdapter
    lateinit var ruleBean : GoddessServiceRuleBean
    init {
        activity = context
        ruleBean = rules
        binding = ServiceRuleDialogBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.createAlertDialog(activity, binding.root, 32,false)
        adapter = ServiceRuleAdapter(ruleBean.serviceNumRules)
        binding.rvRules.adapter = adapter
        // A LinearLayoutManager built from the activity lays the rows out in one vertical list.
        // Without a layout manager the RecyclerView shows no rows.
        binding.rvRules.layoutManager = LinearLayoutManager(activity)

        // listener
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.tvOtherStr.text = ruleBean.otherStr
    }

    private fun onCloseClick(view: View){
        dialog.dismiss()
    }
}
