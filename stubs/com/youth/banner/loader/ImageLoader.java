// Stand-in for youth Banner 1.4 (com.youth.banner.loader.ImageLoader), whose 1.x API the registry
// does not serve (it has only 2.x, another API): loads one banner item into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
