/*
 * End-age column for the age popup: rows are labelled from the activity's endAgeList, the row at
 * endAgeIndex is drawn black, and a click stores the position in that field and redraws. The
 * activity's confirm handler reads endAgeList at that index to build the age label.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.yuxin.jinyun.R;

import java.util.List;

/**
 * 结束年龄
 */
public class AgeEndAdapter extends BaseRecyclerAdapter {
    public final List options;
    public final HomeSearchActivity homeActivity;

    /**
     * options is stored but never read for labels; datas gives the base adapter its rows.
     */
    public AgeEndAdapter(HomeSearchActivity searchActivity, Context context, List datas, List options) {
        super(context, datas);
        this.options = options;
        this.homeActivity = searchActivity;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recy_left_item_layout;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, final int position) {
        TextView tvAge = holder.getTextView(R.id.tv_sf_or_City);
        if (position == 0) {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }
        if (homeActivity.endAgeIndex == position) {
            tvAge.setTextColor(homeActivity.getResources().getColor(R.color.black));
        } else {
            tvAge.setTextColor(homeActivity.getResources().getColor(R.color.main_text9));
        }
        // Reads the label from the activity, so the list must be built before the adapter binds,
        // as showAgeDialog does.
        tvAge.setText(homeActivity.endAgeList.get(position) + "");
        tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeActivity.endAgeIndex = position;
                notifyDataSetChanged();
            }
        });
    }
}
