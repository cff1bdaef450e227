/*
 * Inflates a dialog layout and hands it to DialogUtils.showAlert at construction, then fills a
 * two-column grid with the given users. The close button dismisses that same dialog.
 */
package recommend

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DialogRecommendBinding
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import onekeyhi.RecommendUserAdapter

/**
 * 一键打招呼推荐用户
 */
class RecommendUsersDialog(
    private val activity: Activity, private val users: ArrayList<RecommendHiUserBean>,
) {

    val binding = DialogRecommendBinding.inflate(activity.layoutInflater)

    /**
     * Initializers run in declaration order, so binding exists by this point, and init only wires
     * the grid after this call.
     */
    val dialog = DialogUtils.showAlert(activity, binding.root, true)

    private var adapter = RecommendUserAdapter(users)

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.btnClose.setOnClickListener { dismissOnClick (it) }
    }

    private fun dismissOnClick (v: View) {
        dialog.dismiss()
    }
}
