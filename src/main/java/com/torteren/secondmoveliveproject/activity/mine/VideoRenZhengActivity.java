/*
 * Shows the video verification screen: a title bar plus the layout from getLayoutId, with no data
 * loaded and no views wired.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.yuxin.jinyun.R;

public class VideoRenZhengActivity extends BaseActivity {

    @Override
    public void initData() {
        setupTitleBarSimple("视频认证","",true);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_ren_zheng;
    }
}
