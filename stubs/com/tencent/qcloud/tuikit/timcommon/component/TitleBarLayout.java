// Stand-in for Tencent TUIKit (timcommon, the app's fork): the chat page's title bar: the title,
// and a right group with an icon; the fork adds tv_apply (a group's pending join requests), the
// peer's online state (tv_state, tv_state_mj), a page type line (pageTitleType) and the intimacy
// entry (llQm: ivQm, tvQm), hidden until a page shows them.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final TextView title;
    private final LinearLayout rightGroup;
    private final ImageView rightIcon;
    public TextView tv_apply;
    public TextView tv_state;
    public TextView tv_state_mj;
    public TextView pageTitleType;
    public LinearLayout llQm;
    public ImageView ivQm;
    public TextView tvQm;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_apply = new TextView(context);
        tv_apply.setVisibility(View.GONE);
        addView(tv_apply);
        tv_state = hidden(new TextView(context));
        tv_state_mj = hidden(new TextView(context));
        pageTitleType = new TextView(context);
        addView(pageTitleType);
        llQm = hidden(new LinearLayout(context));
        ivQm = new ImageView(context);
        llQm.addView(ivQm);
        tvQm = new TextView(context);
        llQm.addView(tvQm);
        rightGroup = new LinearLayout(context);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(View.GONE);
        rightGroup.addView(rightIcon);
        addView(rightGroup);
    }

    private <V extends View> V hidden(V view) {
        view.setVisibility(View.GONE);
        addView(view);
        return view;
    }

    @Override
    public void setTitle(String text, Position position) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }
}
