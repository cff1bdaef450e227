/*
 * Shows the nobility tier page. Each time the screen resumes, it posts for the tier list, then
 * fills a one-row strip of tier tabs and a three-column grid of nine privilege icons. The shared
 * field selectedIndex drives both grids, the price text and the unlock button, and tapping a tier
 * tab changes it and asks both adapters to rebind. Member status and level come from userInfo. A
 * member's level is compared with tier ids to mark tiers as opened and to find the spend still
 * needed for the next tier.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.NobilityGZBean;
import com.torteren.secondmoveliveproject.dialog.NobleTipDialog;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import app.binding.MineNobilityBinding;

public class MineNobilityActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_nobility;
    }

    private MineNobilityBinding binding;

    /**
     * Index into listBeans of the tier tab shown as selected. It starts at the first tier and is
     * never reset on reload, so a later resume keeps the last tapped tier.
     */
    private int selectedIndex = 0;
    private int spareIndex = 0;
    /**
     * Tier list from the last successful response, in server order. Every index on this screen
     * (selectedIndex, currentLevelIndex and the grid positions) points into it.
     */
    private List<NobilityGZBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Position in listBeans whose id equals the member's level. It is recomputed by a scan that
     * keeps the last match, and it keeps its earlier value (0 before any match) when no id
     * matches.
     */
    private int currentLevelIndex;

    /**
     * Held as a field so the tier-tab click handler can rebind the privilege grid. It is assigned
     * at the end of updateLevelViews, before any tab can be tapped.
     */
    private BaseRecyclerAdapter tequanAdapter;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Binds to the first child of the window's content frame, which is the root of the
        // inflated layout.
        binding = MineNobilityBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("贵族等级","",true);

        // For members, updateLevelViews disables this button on tiers already reached.
        binding.tvOpenState.setOnClickListener(v->onUnlockButtonClick(v));
    }
    private void onUnlockButtonClick(View view){
        onUnlock();
    }
    public void onUnlock() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in initData refreshes the tiers and level texts every
        // time the screen returns to the foreground.
        loadNobilityList();
    }

    private void loadNobilityList() {
        // Sends the access token and a timestamp with the request. A failed request changes
        // nothing on screen.
        EasyHttp.post(BaseNetWorkAllApi.APP_nobility_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only a code of 0 counts as success. Any other code shows the
                            // server's msg as a toast and keeps the previous list.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The body is parsed twice: first as a JSONObject for the code
                                // check, then by Gson into the typed bean.
                                NobilityGZBean nobilityGZBean = gson.fromJson(s, NobilityGZBean.class);
                                listBeans = nobilityGZBean.getData().getList();
                                // Shows the price of the tier at selectedIndex, so a tier chosen
                                // before the reload stays priced to match its highlighted tab.
                                binding.tvMoney.setText("" + listBeans.get(selectedIndex).getMoney());
                                updateLevelViews();
                            } else {
                                ToastUtils.showToastOnAnyThread( jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body only logs the stack trace, and the screen keeps its
                            // earlier content.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refreshes the status texts for the selected tier and rebuilds both grids. It runs after
     * every successful load, so new adapters are created on each resume.
     */
    private void updateLevelViews() {
        // userType 1 is treated as a member whose level can be compared with tier ids. All other
        // users see the selected tier as not reached.
        if (userInfo.getIsguizu() == 1) {
            // Tier ids are compared as ranks. With level 3, tiers with ids 1 to 3 read as opened
            // and the button is disabled, while id 4 reads as not opened and the button is
            // enabled.
            if (listBeans.get(selectedIndex).getId() <= userInfo.getNobleid()) {
                binding.tvOpenState.setText("已开通");
                binding.tvOpenState.setEnabled(false);
                binding.tvLevelTip.setText("您已达到" + listBeans.get(selectedIndex).getName() + "等级");
            } else {
                binding.tvLevelTip.setText("您未达到" + listBeans.get(selectedIndex).getName() + "等级");
                binding.tvOpenState.setText("未开通");
                binding.tvOpenState.setEnabled(true);
            }
            // Finds the member's own tier, independent of which tab is selected, so the next-level
            // hint always refers to the tier after the member's current one.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getId() == userInfo.getNobleid()) {
                    currentLevelIndex = i;
                }
            }
            // At the last tier there is no next entry, so the hint text is left as it was.
            // Example: a level matching index 1 of a five-tier list prints the overNext of index
            // 2.
            if (currentLevelIndex != listBeans.size() - 1) {
                binding.tvNextLevelTip.setText("您距下一爵位仅差" + listBeans.get(currentLevelIndex + 1).getOverNext() + "消费额");
            }
        } else {
            // Non-members get the first tier's overNext as the distance to the next rank. The
            // button's enabled state is not changed on this path.
            binding.tvLevelTip.setText("您未达到" + listBeans.get(selectedIndex).getName() + "等级");
            binding.tvNextLevelTip.setText("您距下一爵位仅差" + listBeans.get(0).getOverNext() + "消费额");
            binding.tvOpenState.setText("未开通");
        }



        // The span count equals the tier count, so all tiers sit in a single row of equal-width
        // tabs.
        binding.rvLevels.setLayoutManager(new GridLayoutManager(this, listBeans.size()));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(this, listBeans) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_guizu_item_title;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                holder.getTextView(R.id.hider_item).setText(listBeans.get(position).getName());
                // The selected tab gets the highlight color and also drives the promo image, which
                // is loaded into the shared ivPromo view whenever that tab is bound.
                if (selectedIndex == position) {
                    holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.guizu_yellow));
                    ImageUtils.loadImageWithErrorHolder(MineNobilityActivity.this, "" + listBeans.get(position).getXuanchuan(), binding.ivPromo);

                } else {
                    holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.black));
                }

                listBeans.get(position).getOverNext();
                holder.getTextView(R.id.hider_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the shared selection, then rebinds both grids. The tab list
                        // moves the highlight and the promo image, and the privilege grid relights
                        // its icons for the new tier.
                        selectedIndex = position;
                        binding.tvMoney.setText("" + listBeans.get(selectedIndex).getMoney());
                        notifyDataSetChanged();

                        tequanAdapter.notifyDataSetChanged();
                        // Repeats the status logic of updateLevelViews for the new selection. For
                        // non-members the next-rank hint still reads overNext from the first
                        // tier.
                        if (userInfo.getIsguizu() == 1) {
                            if (listBeans.get(selectedIndex).getId() <= userInfo.getNobleid()) {
                                binding.tvOpenState.setText("已开通");
                                binding.tvOpenState.setEnabled(false);
                                binding.tvLevelTip.setText("您已达到" + listBeans.get(selectedIndex).getName() + "等级");
                            } else {
                                binding.tvOpenState.setText("未开通");
                                binding.tvLevelTip.setText("您未达到" + listBeans.get(selectedIndex).getName() + "等级");
                                binding.tvOpenState.setEnabled(true);
                            }
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (listBeans.get(i).getId() == userInfo.getNobleid()) {
                                    currentLevelIndex = i;
                                }

                            }
                            if (currentLevelIndex != listBeans.size() - 1) {
                                binding.tvNextLevelTip.setText("您距下一爵位仅差" + listBeans.get(currentLevelIndex + 1).getOverNext() + "消费额");
                            }
                        } else {
                            binding.tvOpenState.setText("未开通");
                            binding.tvLevelTip.setText("您未达到" + listBeans.get(selectedIndex).getName() + "等级");
                            binding.tvNextLevelTip.setText("您距下一爵位仅差" + listBeans.get(0).getOverNext() + "消费额");
                        }

                    }
                });
            }

        };
        binding.rvLevels.setAdapter(adapter);
        // Nine privileges in three columns form a three-by-three grid.
        binding.rvPrivileges.setLayoutManager(new GridLayoutManager(this, 3));

        //特权列表的数据适配
        //未开通时的灰色图标集合
        List<Integer> paths = new ArrayList<>();
        //已开通时的图标集合，顺序与灰色图标集合一致
        List<Integer> isOpenPaths = new ArrayList<>();
        // paths and isOpenPaths must stay the same length and order, because both are indexed by
        // the same grid position.
        paths.add(R.drawable.zhuangshu_xunzhang_hui);
        paths.add(R.drawable.jinchang_tongzhi_hui);
        paths.add(R.drawable.zhuanshu_zuoji_huis);
        paths.add(R.drawable.zhuanshu_tous_huise);
        paths.add(R.drawable.gz_lianghao_gray);
        paths.add(R.drawable.zhuanshu_kefu_huis);
        paths.add(R.drawable.gz_yinshen_gray);
        paths.add(R.drawable.gz_gift_gray);
        paths.add(R.drawable.gz_ft_gray);

        isOpenPaths.add(R.drawable.guizu_xunzhang_icon);
        isOpenPaths.add(R.drawable.jinchang_tongzhi_icon);
        isOpenPaths.add(R.drawable.guizu_zuoji_icon);
        isOpenPaths.add(R.drawable.guizu_toushi_icon);
        isOpenPaths.add(R.drawable.gz_lianghao);
        isOpenPaths.add(R.drawable.guizu_kefuww_icon);
        isOpenPaths.add(R.drawable.gz_yinshen);
        isOpenPaths.add(R.drawable.gz_gift);
        isOpenPaths.add(R.drawable.gz_ft);

        // Backed by paths only for its item count. Names, descriptions and icons are all chosen by
        // position.
        BaseRecyclerAdapter privilegeAdapter = new BaseRecyclerAdapter(this, paths) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_guizu_item_icon;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                ImageView ivTequanIcon = holder.getImageView(R.id.iv_tequan_icon);
                TextView tvTequanName = holder.getTextView(R.id.tv_tequanName);
                TextView tvTequanSM = holder.getTextView(R.id.tv_tequanSM);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only some privileges open an explanation dialog, each with its own code.
                        // Positions 1, 2 and 3 have no tap action.
                        if (position == 0) {
                            NobleTipDialog.show(MineNobilityActivity.this,"1");
                        }else if (position==4){
                            NobleTipDialog.show(MineNobilityActivity.this,"2");
                        }else if (position==5){
                            NobleTipDialog.show(MineNobilityActivity.this,"6");
                        }else if (position==6){
                            NobleTipDialog.show(MineNobilityActivity.this,"3");
                        }else if (position==7){
                            NobleTipDialog.show(MineNobilityActivity.this,"4");
                        }else if (position==8){
                            NobleTipDialog.show(MineNobilityActivity.this,"5");
                        }
                    }
                });

                // Texts are hard-coded by position, so they must match the icon order in paths and
                // isOpenPaths.
                switch (position) {
                    case 0:
                        tvTequanName.setText("专属勋章");
                        tvTequanSM.setText("贵族身份标识");
                        break;
                    case 1:
                        tvTequanName.setText("进场通知");
                        tvTequanSM.setText("进入房间通知");
                        break;
                    case 2:
                        tvTequanName.setText("专属坐骑");
                        tvTequanSM.setText("专属炫酷座驾");
                        break;
                    case 3:
                        tvTequanName.setText("专属头饰");
                        tvTequanSM.setText("彰显与众不同");
                        break;
                    case 4:
                        tvTequanName.setText("贵族靓号");
                        tvTequanSM.setText("专属贵族靓号");
                        break;
                    case 5:
                        tvTequanName.setText("专属客服通道");
                        tvTequanSM.setText("您的专属客服");
                        break;
                    case 6:
                        tvTequanName.setText("排行榜隐身");
                        tvTequanSM.setText("专属排行榜隐身");
                        break;
                    case 7:
                        tvTequanName.setText("贵族礼物");
                        tvTequanSM.setText("专属贵族礼物");
                        break;
                    case 8:
                        tvTequanName.setText("防踢功能");
                        tvTequanSM.setText("直播间内畅行无阻");
                        break;
                }
                //所选等级越高，点亮的特权图标越多
                switch (selectedIndex) {
                    // The tier at index k lights positions 0 through k+2. Index 0 lights three
                    // icons, index 2 lights five (positions 0 to 4), and index 6 lights all nine.
                    // Unlit positions use the gray icon from paths.
                    case 0:
                        if (position <= 2) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 1:
                        if (position <= 3) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 2:
                        if (position <= 4) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 3:
                        if (position <= 5) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 4:
                        if (position <= 6) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 5:
                        if (position <= 7) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                    case 6:
                        if (position <= 8) {
                            ivTequanIcon.setImageResource(isOpenPaths.get(position));
                        }  else {
                            ivTequanIcon.setImageResource(paths.get(position));
                        }
                        break;
                }
            }
        };
        // Stored before the adapter is attached, so the tab click handler's call to
        // tequanAdapter.notifyDataSetChanged() has a target.
        tequanAdapter = privilegeAdapter;
        binding.rvPrivileges.setAdapter(privilegeAdapter);
    }
}
