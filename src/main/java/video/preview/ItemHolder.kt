/*
 * Wraps a VideoPreviewView as a RecyclerView row and exposes it, typed, as view.
 */
package video.preview

import androidx.recyclerview.widget.RecyclerView

class ItemHolder(itemView: VideoPreviewView) : RecyclerView.ViewHolder(itemView) {
    val view: VideoPreviewView = itemView
}
