/*
 * Wraps a ZoomImageView as a RecyclerView row, so each preview page is a single zoomable image.
 */
package video.preview

import androidx.recyclerview.widget.RecyclerView

class PreviewViewHolder(itemView: ZoomImageView) : RecyclerView.ViewHolder(itemView)
