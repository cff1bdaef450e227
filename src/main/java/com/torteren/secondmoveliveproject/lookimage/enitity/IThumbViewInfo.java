package com.torteren.secondmoveliveproject.lookimage.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 图片接口
 * 1、包含图片的缩放坐标位置
 * 2、图片的资源信息
 */
public interface IThumbViewInfo extends Parcelable {
    /**
     * 该图片标题，可为null
     */
    @Nullable
    String getCaption();

    /**
     * 获取该view在屏幕中的位置
     */
    Rect getBounds();

    /**
     * 获取原始图片的Uri
     */
    String getUrl();
}
