/*
 * What the one-key-hi list adapters share: the review label and the note row that closes a list
 * (limit reached, nothing added yet).
 */
package adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

object OneKeyHiNotes {

    /** state 0 in review, 2 rejected; a passed greeting shows no label. */
    fun showAudit(label: TextView, state: Int) {
        label.visibility = if (state == 0 || state == 2) View.VISIBLE else View.GONE
        label.text = if (state == 0) "审核中" else "未通过"
    }

    fun noteHolder(parent: ViewGroup, text: String): RecyclerView.ViewHolder {
        val note = TextView(parent.context)
        note.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        note.gravity = Gravity.CENTER
        note.setPadding(0, 24, 0, 24)
        note.text = text
        return object : RecyclerView.ViewHolder(note) {}
    }
}
