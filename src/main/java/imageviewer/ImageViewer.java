/*
 * Shows one image full-screen in a dialog. The shared instance only builds Request objects. A
 * Request collects the url, an optional thumbnail, a loader and a long-press listener, and each
 * show builds a new dialog, fills it from the thumbnail and the loader, and closes it on a tap.
 */
package imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Full-screen viewer for one image: ImageViewer.INSTANCE.load(url, thumbnail), then the loader
 * that fills the big view, an optional long-press listener, and show(activity). A tap closes it.
 */
public class ImageViewer {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ImageViewer INSTANCE = new ImageViewer();

    /** Loads url into the viewer's image view. */
    public interface ImageLoader {
        void load(ImageView imageView, String url);
    }

    public Request load(String url, ImageView thumbnail) {
        return new Request(url, thumbnail);
    }

    public static class Request {
        private final String url;
        private final ImageView thumbnail;
        private ImageLoader imageLoader;
        private ViewLongClickListener longClickListener;

        Request(String url, ImageView thumbnail) {
            this.url = url;
            this.thumbnail = thumbnail;
        }

        /**
         * Returns this so that the setters chain before show.
         */
        public Request setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Request setOnLongClickListener(ViewLongClickListener listener) {
            this.longClickListener = listener;
            return this;
        }

        public void show(Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The thumbnail's picture shows until the loader has the full image.
            if (thumbnail != null) {
                imageView.setImageDrawable(thumbnail.getDrawable());
            }
            // Without a loader only the thumbnail's picture shows, or a black screen when there is
            // no thumbnail either.
            if (imageLoader != null) {
                imageLoader.load(imageView, url);
            }
            // A tap anywhere closes the viewer.
            imageView.setOnClickListener(v -> dialog.dismiss());
            if (longClickListener != null) {
                // Returning true consumes the long press, so the tap listener does not also fire
                // and the viewer stays open.
                imageView.setOnLongClickListener(v -> {
                    longClickListener.onLongClick(v);
                    return true;
                });
            }
            // The image view fills the whole full-screen dialog.
            dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.show();
        }
    }
}
