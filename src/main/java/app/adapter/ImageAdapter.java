/*
 * Binds the thumbnails of one feed post inside DynamicAdapter's image grid. onBind reads each URL
 * and the post data back through dynamicAdapter.items at itemPosition, not from the list given to
 * the base adapter. That list therefore has to match the row's image list. Tapping a thumbnail
 * opens DynamicDetailsActivity with the same extras as the row tap.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.matchui.ImageUtils;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.yuxin.jinyun.R;

import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter {
    private final DynamicAdapter dynamicAdapter;
    /**
     * The row index in DynamicAdapter's items that was captured when the grid was created. It is
     * not updated if that list later shifts.
     */
    private final int itemPosition;

    public ImageAdapter(DynamicAdapter dynamicAdapter, Context context, List objects, int itemPosition) {
        super(context, objects);
        this.dynamicAdapter = dynamicAdapter;
        this.itemPosition=itemPosition;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, int imagePosition) {
        ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
        // The context and the URL both come from the parent adapter, indexed first by row and then
        // by imagePosition.
        ImageUtils.loadImageWithErrorHolder(dynamicAdapter.context,dynamicAdapter.items.get(itemPosition).getImageList().get(imagePosition),imageView);
        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicAdapter.context.startActivity(new Intent(dynamicAdapter.context, DynamicDetailsActivity.class).
                        putExtra("dongtaiId", "" + dynamicAdapter.items.get(itemPosition).getId()).
                        putExtra("guizu", dynamicAdapter.items.get(itemPosition).getMedal()).
                        putExtra("toushi", dynamicAdapter.items.get(itemPosition).getToushi()).
                        putExtra("isBreaking", dynamicAdapter.items.get(itemPosition).getIsBeckoning()));
            }
        });

    }
}
