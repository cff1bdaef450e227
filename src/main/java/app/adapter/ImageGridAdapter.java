/*
 * Fills one cell of a post's image grid for ZoneDynamicAdapter and opens a full-screen preview
 * when a cell is tapped. Each cell reads its URL back through the owning adapter's dynamics list
 * using the post index it was built with, so it shows whatever post sits at that index when the
 * cell binds.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder;
import com.yuxin.jinyun.R;

import java.util.List;

import app.matchui.ImageUtils;

public class ImageGridAdapter extends BaseRecyclerAdapter {
    private final ZoneDynamicAdapter dynamicAdapter;
    /**
     * Index of the parent post in dynamicAdapter.dynamics, fixed at construction, so the grid
     * keeps pointing at that slot even if the list is replaced.
     */
    private final int dynamicPosition;

    public ImageGridAdapter(ZoneDynamicAdapter dynamicAdapter, Context mContext, List mList, int dynamicPosition) {
        super(mContext, mList);
        this.dynamicAdapter = dynamicAdapter;
        this.dynamicPosition = dynamicPosition;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int position) {
        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
        // The URL is read from the parent post's imageList at this cell's position, not from the
        // list handed to the constructor.
        ImageUtils.loadImageWithErrorHolder(dynamicAdapter.context, dynamicAdapter.dynamics.get(dynamicPosition).imageList.get(position), imageView);
        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens at the tapped cell's index with buildImageInfos data.
                // mContext must be an Activity, or the cast throws.
                ImagePreviewBuilder.from((Activity) mContext).setData(dynamicAdapter.buildImageInfos(dynamicAdapter.dynamics.get(dynamicPosition))).setSingleFling(true).setDrag(false).setCurrentIndex(position).setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number).start();

            }


        });

    }
}
