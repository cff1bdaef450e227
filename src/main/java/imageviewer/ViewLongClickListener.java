package imageviewer;

import android.view.View;

/** Long press on the image shown by ImageViewer. */
public interface ViewLongClickListener {
    void onLongClick(View view);
}
