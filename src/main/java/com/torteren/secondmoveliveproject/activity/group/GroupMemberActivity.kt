/*
 * Shows the members of the group passed as the "data" extra in a five-column grid built in code,
 * with no layout file. CrowdHomeViewModel loads them, and its members LiveData fills
 * GroupUserAdapter.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GroupUserAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import viewmodel.CrowdHomeViewModel

/** The members of the group passed as "data", five avatars a row. */
class GroupMemberActivity : BaseActivityNew() {
    private val viewModel = CrowdHomeViewModel()
    private val adapter = GroupUserAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = GridLayoutManager(this, 5)
        list.adapter = adapter
        setContentView(list)
        // Registered before the load starts so that the reply is seen. A reply with a code other
        // than 0 leaves the grid as it was.
        viewModel.members.observe(this) { bean ->
            if (bean.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(bean.data)
                adapter.notifyDataSetChanged()
            }
        }
        // Without a group extra it returns before any request, and the grid stays empty.
        val group = intent.getSerializableExtra("data") as GroupInfoBean? ?: return
        viewModel.loadMembers(group.id, userInfo.id.toString())
    }
}
