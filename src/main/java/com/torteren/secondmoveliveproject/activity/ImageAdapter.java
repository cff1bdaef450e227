/*
 * Binds each picture of the shown post into a grid cell. A tap opens a swipeable numbered preview
 * starting at that picture when the post has several images. With a single image it opens a viewer
 * whose long press offers to save the file. Every cell reads URLs from activity.detailBean rather
 * than from the list passed to the superclass, so the two must hold the same images.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.dialog.ImageActionDialog;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.yuxin.jinyun.R;

import imageviewer.ImageViewer;
import imageviewer.ViewLongClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.matchui.FileUtils;
import app.matchui.ImageUtils;

public  class ImageAdapter extends BaseRecyclerAdapter {

    /**
     * Used both as the Context for loading and as the source of detailBean's image list.
     */
    private final DynamicDetailsActivity activity;

    public ImageAdapter(DynamicDetailsActivity activity ,Context context, List arrayList) {
        super(context, arrayList);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int position) {

        // Loads the URL at this position into circle_image, with the error placeholder that
        // ImageUtils applies.
        ImageUtils.loadImageWithErrorHolder(activity,activity.detailBean.getData().getImageList().get(position), (ImageFilterView) holder.getView(R.id.circle_image));


        // 点击看大图
        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Several images build a preview list of every URL and open it at the tapped
                // index, e.g. index 2 of 4 shows "3/4".
                if(activity.detailBean.getData().getImageList().size()>1){
                  List<ImageViewInfo> list=new ArrayList<>();
                  list.clear();
                  for (int i = 0; i < activity.detailBean.getData().getImageList().size(); i++) {
                      ImageViewInfo imageViewInfo = new ImageViewInfo();
                      imageViewInfo.setUrl(String.valueOf(activity.detailBean.getData().getImageList().get(i)));
                      list.add(imageViewInfo);
                  }
                    ImagePreviewBuilder.from(activity)
                            .setData(list)
                            .setShowIndicator(true)
                            .setDrag(false)
                            .setCurrentIndex(position)
                            .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                            .start();

                }else{
                    // With one image the list holds only that URL, and it opens in ImageViewer
                    // starting from the tapped cell.
                    String url= (String) activity.detailBean.getData().getImageList().get(position);
                    ImageViewer.INSTANCE
                            .load(url,(ImageFilterView) holder.getView(R.id.circle_image))
                            .setImageLoader((imageView, imageUrl) -> loadImage(imageView, imageUrl))
                            .setOnLongClickListener(new ViewLongClickListener() {
                                @Override
                                public void onLongClick(@NotNull View view) {
                                    // A long press offers to save; confirming writes the image at
                                    // this URL to storage through FileUtils.
                                    ImageActionDialog.showSavePicture(activity, new ImageActionDialog.SaveCallback() {
                                        @Override
                                        public void onSave() {
                                            new StringBuilder().append("-----xxxx----------").append(url);
                                            FileUtils.saveImage(activity, url);
                                        }
                                    });
                                }
                            })

                            .show(activity);

                }
            }

            // ImageViewer loads its images through Glide, showing the error image while they load.
            private void loadImage(ImageView imageView, String imageURL) {
                Glide.with(activity).load(imageURL).placeholder(R.mipmap.image_error).into(imageView);
            }
        });
    }
}
