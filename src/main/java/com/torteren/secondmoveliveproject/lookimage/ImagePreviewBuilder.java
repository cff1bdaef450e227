package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.content.Intent;

import com.torteren.secondmoveliveproject.lookimage.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image viewer (ImagePreviewActivity) on a list of images:
 * from(activity).setData(list).setCurrentIndex(i)...start().
 */
public class ImagePreviewBuilder {
    static final String KEY_IMAGES = "preview_images";
    static final String KEY_INDEX = "preview_index";
    static final String KEY_SINGLE_FLING = "preview_single_fling";
    static final String KEY_DRAG = "preview_drag";
    static final String KEY_INDICATOR = "preview_indicator";
    static final String KEY_SHOW_INDICATOR = "preview_show_indicator";
    static final String KEY_SAVE = "preview_save";
    static final String KEY_LONG_PRESS = "preview_long_press";
    static final String KEY_ZOOM = "preview_zoom";
    static final String KEY_THUMBNAILS = "preview_thumbnails";

    /** How the position is shown: dots or "2/5". */
    public enum ImageIndicatorMode {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent;

    private ImagePreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ImagePreviewActivity.class);
    }

    public static ImagePreviewBuilder from(Activity activity) {
        return new ImagePreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> ImagePreviewBuilder setData(List<T> images) {
        intent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<>(images));
        return this;
    }

    public <T extends IThumbViewInfo> ImagePreviewBuilder setSingleData(T image) {
        ArrayList<IThumbViewInfo> list = new ArrayList<>();
        list.add(image);
        intent.putParcelableArrayListExtra(KEY_IMAGES, list);
        return this;
    }

    public ImagePreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_INDEX, index);
        return this;
    }

    /** true: a tap on the image closes the viewer. */
    public ImagePreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** true: a vertical swipe closes the viewer. */
    public ImagePreviewBuilder setDrag(boolean drag) {
        intent.putExtra(KEY_DRAG, drag);
        return this;
    }

    public ImagePreviewBuilder setIndicatorMode(ImageIndicatorMode mode) {
        intent.putExtra(KEY_INDICATOR, mode.name());
        return this;
    }

    public ImagePreviewBuilder setShowIndicator(boolean show) {
        intent.putExtra(KEY_SHOW_INDICATOR, show);
        return this;
    }

    /** true: a save button stores the current image in the pictures folder. */
    public ImagePreviewBuilder setShowSaveButton(boolean show) {
        intent.putExtra(KEY_SAVE, show);
        return this;
    }

    /** true: a long press on the image saves it. */
    public ImagePreviewBuilder setLongPressEnabled(boolean enabled) {
        intent.putExtra(KEY_LONG_PRESS, enabled);
        return this;
    }

    /** true: a double tap zooms the image in and out. */
    public ImagePreviewBuilder setZoomEnabled(boolean enabled) {
        intent.putExtra(KEY_ZOOM, enabled);
        return this;
    }

    /** true: a small copy shows while the full image loads. */
    public ImagePreviewBuilder setShowThumbnails(boolean show) {
        intent.putExtra(KEY_THUMBNAILS, show);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
