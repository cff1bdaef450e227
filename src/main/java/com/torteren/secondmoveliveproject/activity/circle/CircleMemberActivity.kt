/*
 * Shows a circle's members in two lists and lets the viewer change a member's role or state, or
 * remove them. The circle arrives as a serialized extra, and its id plus the current user's id go
 * to CircleViewModel. The returned list is kept in members and split into the two adapters by
 * filterMembers, which also re-runs on every search edit. Tapping a member opens a menu built from
 * the viewer's role and the member's role and state. Each choice calls the view model, and a
 * successful edit triggers a fresh load.
 */
package com.torteren.secondmoveliveproject.activity.circle

import app.adapter2.MemberListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.binding.ActivityCircleMemberBinding
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleMemberActivity : BaseActivityNew() {
    private lateinit var binding : ActivityCircleMemberBinding
    private lateinit var viewModel : CircleViewModel
    /**
     * Null until initData reads the "data" extra; later code dereferences it with !!, so the
     * screen relies on that extra being present.
     */
    private var circleBean : CircleBean?=null
    private lateinit var commonAdapter : MemberListAdapter
    private lateinit var specialAdapter : MemberListAdapter
    /**
     * Last member list received; filterMembers always works on this cached copy, so searching
     * never sends a new request.
     */
    private var members = ArrayList<CircleMember>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        // Order matters: observeData creates viewModel and initView creates both adapters, and
        // initData needs both to set adapter modes and call loadMembers.
        observeData()
        bindListeners()
        initView()
        initData()
    }

    private fun initData(){
        circleBean = intent.getSerializableExtra("data") as CircleBean?
        circleBean?.let {
            // Both adapters get the viewer's role as their mode, so rows in either list can depend
            // on what the viewer may do.
            specialAdapter.setMode(it.role)
            commonAdapter.setMode(it.role)
        }
        loadMembers()
    }

    private fun loadMembers(){
        //clear search
        binding.etSearch.setText("")
        // Clearing the search text fires onTextChanged, which refilters the old list with an empty
        // query before the request; the response then refilters again with no query.
        viewModel.loadMembers(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this).data.id.toString())
    }

    private fun bindListeners(){
        binding.ivBack.setOnClickListener { onBackClicked(it)}
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, so each keystroke refilters the cached members by nickname.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMembers(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun observeData(){
        viewModel = CircleViewModel()
        // On code 0 the whole list is replaced and shown with no query applied; any other code
        // only toasts msg.
        viewModel.memberList.observe(this) {
            if (it.code==0){
                members = it.data
                filterMembers()
            }else{
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
        // The three edit results share one pattern: success reloads the member list, and msg is
        // toasted whether or not the call succeeded.
        viewModel.memberState.observe(this) {
            if (it.code==0){
                loadMembers()
            }
            ToastUtils.showToastOnAnyThread(it.msg)
        }
        viewModel.memberRole.observe(this) {
            if (it.code==0){
                loadMembers()
            }
            ToastUtils.showToastOnAnyThread(it.msg)
        }
        viewModel.memberDelete.observe(this) {
            if (it.code==0){
                loadMembers()
            }
            ToastUtils.showToastOnAnyThread(it.msg)
        }
    }

    /**
     * Role items depend on circleBean.role. A role 2 viewer gets two role items, a role 4 viewer
     * gets one, and any other viewer gets none. Every viewer then gets one state item and a remove
     * item. For example, a role 4 viewer tapping a role 3 member sees three items.
     */
    private fun showMemberMenu(bean: CircleMember){
        StringListDialog(this).apply {
            binding.tvTitle.text = "设置"
            val tips = ArrayList<String>()
            // member role 3 is a manager, role 4 a partner
            when(circleBean!!.role){
                2->{
                    when(bean.role){
                        3->{
                            tips.add("设为合伙人")
                            tips.add("取消管理员")
                        }
                        4->{
                            tips.add("取消合伙人")
                            tips.add("设为管理员")
                        }else ->{
                            tips.add("设为合伙人")
                            tips.add("设为管理员")
                        }
                    }
                }
                4->{
                    when(bean.role){
                        3->{
                            tips.add("取消管理员")
                        }else ->{
                            tips.add("设为管理员")
                        }
                    }
                }
            }
            if (bean.state == 1){
                tips.add("拉黑")
            }else{
                tips.add("取消拉黑")
            }
            tips.add("移除")

            this.setItems(tips)
            this.listener = (
                object : StringListDialog.OnItemSelectListener{
                    override fun onItemSelected(item: String) {
                        // Dispatch is by label text, so each label here must match a string added
                        // above exactly, or the choice does nothing.
                        when(item){
                            "取消合伙人"->{
                                // This and the next item both send role 1, which puts the member
                                // into the common list after the reload.
                                viewModel.updateMemberRole(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),1)
                            }
                            "取消管理员"->{
                                viewModel.updateMemberRole(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),1)
                            }
                            "设为合伙人"->{
                                // Roles sent match the comment above: 4 for partner here, 3 for
                                // manager below.
                                viewModel.updateMemberRole(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),4)
                            }
                            "设为管理员"->{
                                viewModel.updateMemberRole(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),3)
                            }
                            "拉黑"->{
                                // This item sends state 1 and the last one sends state 2; only one
                                // of them is offered, chosen by the member's current state.
                                viewModel.updateMemberState(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),1)
                            }
                            "移除"->{
                                viewModel.deleteGroupMember(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString())
                            }
                            "取消拉黑"->{
                                viewModel.updateMemberState(circleBean!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),bean.userId.toString(),2)
                            }
                        }
                    }
                }
            )
        }.dialog.show()
    }

    // role 1 members go to the common list, all others to the special list
    private fun filterMembers(search : String = ""){
        // search defaults to empty, and contains("") is true for every nick, so with no query each
        // member lands in exactly one list by role. Example: roles 1, 3, 4 with nicks "ann",
        // "bob", "anna" and the case-sensitive query "an" put "anna" in the special list and "ann"
        // in the common list.
        specialAdapter.apply {
            setMembers(members.filter {
                it.role != 1 && it.nick.contains(search)
            } as ArrayList<CircleMember>)
            // The list is replaced wholesale, so the whole adapter is rebound.
            notifyDataSetChanged()
        }
        commonAdapter.apply {
            setMembers(members.filter {
                it.role == 1 && it.nick.contains(search)
            } as ArrayList<CircleMember>)
            notifyDataSetChanged()
        }
    }

    private fun initView(){
        // Both lists share the same click handling: pos is ignored and the tapped bean alone
        // drives the menu.
        specialAdapter = MemberListAdapter(this).also {
            binding.rvSpecial.apply {
                layoutManager = LinearLayoutManager(this@CircleMemberActivity)
                adapter = it
            }
            it.setListener(object : MemberListAdapter.OnMemberClickListener{
                override fun onMemberClick(pos: Int, bean: CircleMember) {
                    showMemberMenu(bean)
                }
            })
        }

        commonAdapter = MemberListAdapter(this).also {
            binding.rvCommon.apply {
                layoutManager = LinearLayoutManager(this@CircleMemberActivity)
                adapter = it
            }
            it.setListener(object : MemberListAdapter.OnMemberClickListener{
                override fun onMemberClick(pos: Int, bean: CircleMember) {
                    showMemberMenu(bean)
                }
            })
        }
    }
}
