/*
 * Start-age column for the age popup: each row shows its option label, the row matching the
 * activity's startAgeIndex is drawn black, and a click writes the position back into that field
 * and redraws. The activity's confirm handler later reads that index against its own ageList.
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
 * 开始年龄
 */
public class AgeListAdapter extends BaseRecyclerAdapter {
    public final List options;
    public final HomeSearchActivity homeActivity;

    /**
     * The first argument is the activity whose public fields are read and written; datas gives the
     * rows to the base adapter and options the labels, both being the same list in the shown
     * caller.
     */
    public AgeListAdapter(HomeSearchActivity searchActivity, Context context, List datas, List options) {
        super(context, datas);
        this.homeActivity = searchActivity;
        this.options = options;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recy_left_item_layout;
    }

    @Override
    public void onBind(BaseViewHolder2 holder, final int position) {
        TextView tvAge = holder.getTextView(R.id.tv_sf_or_City);
        tvAge.setText(options.get(position) + "");
        if (position == 0) {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }
        // The highlight follows the activity field, so a choice made in an earlier opening is
        // shown again.
        if (homeActivity.startAgeIndex == position) {
            tvAge.setTextColor(homeActivity.getResources().getColor(R.color.black));
        } else {
            tvAge.setTextColor(homeActivity.getResources().getColor(R.color.main_text9));
        }
        tvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击刷新界面
                homeActivity.startAgeIndex = position;
                notifyDataSetChanged();
            }
        });
    }

}
