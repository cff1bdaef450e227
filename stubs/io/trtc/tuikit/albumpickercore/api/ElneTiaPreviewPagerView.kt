// Stand-in for the album picker core's preview pager (io.trtc.tuikit.albumpickercore.api), which
// the registry does not serve: the container the preview pages (video/preview) sit in; the pages
// pass their taps up to it.
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ElneTiaPreviewPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
