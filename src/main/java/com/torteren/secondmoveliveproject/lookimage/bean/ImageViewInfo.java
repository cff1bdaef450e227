/*
 * Holds one image's URL, the screen rectangle of its thumbnail, a label and an optional caption,
 * and passes them between Android components as a Parcelable. writeToParcel writes the four fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.torteren.secondmoveliveproject.lookimage.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.lookimage.enitity.IThumbViewInfo;

/**
 * 图片浏览相关信息
 */
public class ImageViewInfo implements IThumbViewInfo {
    /**
     * 图片Url
     */
    public String url;
    /**
     * 缩略图的坐标位置
     */
    public Rect bounds;
    public String label = "字段";
    public String caption;

    public ImageViewInfo() {
    }

    public ImageViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: url, bounds, label, caption.
     * Changing one side without the other misaligns every later field, and the parceled label
     * replaces the default set on the field.
     */
    public ImageViewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        label = in.readString();
        caption = in.readString();
    }

    @Override
    @Nullable
    public String getCaption() {
        return caption;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(label);
        dest.writeString(caption);
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel; newArray only allocates an empty
     * typed array.
     */
    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
