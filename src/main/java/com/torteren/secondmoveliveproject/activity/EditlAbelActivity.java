/*
 * Lets the user pick up to 15 tags from two server-supplied groups and posts the chosen tag IDs
 * back. initView builds two five-column grids over gexingList and xingquList and then calls
 * loadTags, which refills both lists and adds the items the server already marks as selected to
 * selectedCount. Taps in either grid toggle an item's isselect between 1 and 2 and share the one
 * selectedCount, so the 15 limit covers both groups together. The title-bar save button runs
 * saveTags, which joins the selected IDs and names. uploadTags then posts the IDs and, on code 0,
 * returns the names as a "Result" extra. initView uses the binding set in initData, so initData
 * must run first.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import binding.ActivityEditlAbelBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.EditAbelAihaoBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/* 标签编辑 */
public class EditlAbelActivity extends BaseActivity  {

    @Override
    public int getLayoutId() {
        return R.layout.activity_editl_abel;
    }

    /**
     * Bound in initData from the already inflated layout, and read by both adapters and the tap
     * handlers.
     */
    public ActivityEditlAbelBinding binding;
    /**
     * The adapters keep these exact list instances, so loadTags refills them in place rather than
     * assigning new lists.
     */
    public List<EditAbelAihaoBean.DataBean.GexingBean> gexingList = new ArrayList<>();
    public List<EditAbelAihaoBean.DataBean.XingquBean> xingquList = new ArrayList<>();
    public BaseRecyclerAdapter gexingAdapter;
    public BaseRecyclerAdapter aihaoAdapter;
    public TextView rightTextView;

    public int pickIndexA = -1;
    public int pickIndexB = -1;

    /**
     * One counter shared by both grids, so the 15 limit counts selections from either group.
     */
    public int selectedCount = 0;//记录选中的标签数量
    /**
     * Comma-joined names of the selected tags, rebuilt on every save and returned to the caller
     * when the upload succeeds.
     */
    public String Result = "";

    @Override
    public void initData() {
        // The first child of the content frame is the layout from getLayoutId, so it is bound
        // here rather than inflated a second time.
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = ActivityEditlAbelBinding.bind(rootView);
        setupTitleBarSimple("标签","",true);
        // The title bar's right-hand text view becomes the save button.
        rightTextView = findViewById(R.id.tilt_right_tv);
        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(v -> onSaveClick(v));
    }

    private void onSaveClick(View view) {
        saveTags();
    }

    /* 收集选中的标签并提交 */
    public void saveTags() {
        // Collects "id," pairs in grid order: selected IDs 3 and 7 give "3,7,".
        String selectedIds = "";
        // Cleared first so that a second save does not append to the names from an earlier
        // attempt.
        Result = "";
        for (int i = 0; i < gexingList.size(); i++) {
            // An isselect of 1 means selected; the tap handlers set 2 when an item is deselected.
            if(gexingList.get(i).getIsselect() ==1){
                selectedIds = selectedIds + gexingList.get(i).getId()+",";
                Result = Result + gexingList.get(i).getName() + ",";
            }
        }
        for (int i = 0; i < xingquList.size(); i++) {
            if(xingquList.get(i).getIsselect() ==1){
                selectedIds = selectedIds + xingquList.get(i).getId()+",";
                Result = Result + xingquList.get(i).getName() + ",";

            }
        }
        // Empty only when no item in either group is selected; the method then returns without
        // making a request.
        if (selectedIds.length() == 0) {
            ToastUtils.showShort("请选择标签");
            return;
        }
        // Drops the trailing comma, so "3,7," is sent as "3,7". Result keeps its trailing comma.
        uploadTags(selectedIds.substring(0, selectedIds.length() - 1));
    }

    public final void uploadTags(String tagIds) {
        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading2();
        Log.e("==AbelIdAll=",tagIds+"==");
        EasyHttp.post(BaseNetWorkAllApi.APP_upBiaoqian)
                .params("biaoqian",""+tagIds)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                    try {
                        //resp 返回内容
                        JSONObject jb = new JSONObject(s);
                        // A missing or non-integer code throws JSONException, which is caught
                        // below, so no toast is shown.
                        int code = jb.getInt("code");
                        if (code == 0) {
                            // The caller reads the selected names from the "Result" extra.
                            setResult(RESULT_OK,new Intent().putExtra("Result",Result));
                            finish();
                        }
                        // The server's msg is shown whether or not code was 0, even after finish
                        // has been called.
                        String message = jb.getString("msg");
                        ToastUtil.toastLongMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initView() {
        // Both groups use five tags per row.
        binding.gexingRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.aihaoRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter reads gexingList directly by position, so changes to that list appear after
        // notifyDataSetChanged.
        gexingAdapter = new BaseRecyclerAdapter(this, gexingList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView textView = holder.getTextView(R.id.tv_biaoqian);
                textView.setText(gexingList.get(position).getName());
                // Selected tags get the filled background with white text, and all others get the
                // plain background with black text.
                if (gexingList.get(position).getIsselect() == 1) {
                    textView.setBackground(getResources().getDrawable(R.drawable.biaoqian_bg_gexing_yanse));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.biaoqian_bg_gexing));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }

                textView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // A tap goes through when fewer than 15 are selected or when it deselects
                        // an item. At 15, tapping a selected tag drops the count to 14, while
                        // tapping an unselected tag only shows the limit toast.
                        if (selectedCount < 15 || gexingList.get(position).getIsselect() == 1) { // 限制最多选择15个标签
                            if (gexingList.get(position).getIsselect() == 1) {
                                gexingList.get(position).setIsselect(2);
                                selectedCount--; // 取消选择时减少选中数量
                            } else {
                                selectedCount++; // 添加选择时增加选中数量
                                gexingList.get(position).setIsselect(1);
                            }
                            // Shows the shared count, which includes selections from the other
                            // grid.
                            binding.selectedCountText.setText(""+selectedCount);
                            // Rebinds every row so the tapped tag's background and text colour
                            // match its new state.
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.toastLongMessage("最多选择15个");
                        }
                    }
                });
            }
        };
        binding.gexingRecyclerView.setAdapter(gexingAdapter);
        // Mirrors the gexing adapter over xingquList with its own item layout, and changes the
        // same selectedCount.
        aihaoAdapter = new BaseRecyclerAdapter(this, xingquList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_aihao_item_abel;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView textView = holder.getTextView(R.id.tv_biaoqian);
                textView.setText(xingquList.get(position).getName());
                if (xingquList.get(position).getIsselect() == 1) {
                    textView.setBackground(getResources().getDrawable(R.drawable.biaoqian_bg_gexing_yanse));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.biaoqian_bg_gexing));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }

                textView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (selectedCount < 15 || xingquList.get(position).getIsselect() == 1) { // 限制最多选择15个标签
                            if (xingquList.get(position).getIsselect() == 1) {
                                xingquList.get(position).setIsselect(2);
                                selectedCount--; // 取消选择时减少选中数量
                            } else {
                                selectedCount++; // 添加选择时增加选中数量
                                xingquList.get(position).setIsselect(1);
                            }
                            binding.selectedCountText.setText(""+selectedCount);
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.toastLongMessage("最多选择15个");
                        }
                    }
                });
            }
        };
        binding.aihaoRecyclerView.setAdapter(aihaoAdapter);
        // Runs after both adapters exist, because its success handler notifies both of them.
        loadTags();
    }


    /* 标签 */
    public final void loadTags() {
        showLoading2();
        EasyHttp.post(BaseNetWorkAllApi.APP_getBiaoqian)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            //resp 返回内容
                            JSONObject jb = new JSONObject(s);
                            int code = jb.getInt("code");
                            // Any other code leaves both lists and the count as they were.
                            if (code == 0) {
                                String message = jb.getString("msg");
                                Gson g = new Gson();
                                // The whole response is parsed a second time with Gson to reach
                                // the typed tag lists.
                                EditAbelAihaoBean data = g.fromJson(s, EditAbelAihaoBean.class);
                                List<EditAbelAihaoBean.DataBean.GexingBean> gexing = data.getData().getGexing();
                                List<EditAbelAihaoBean.DataBean.XingquBean> xingqu = data.getData().getXingqu();
                                // Clearing and then adding keeps the list objects the adapters
                                // hold.
                                gexingList.clear();
                                xingquList.clear();
                                gexingList.addAll(gexing);
                                xingquList.addAll(xingqu);
                                //记录选中的个数 最多可以选择15个
                                for (int i = 0; i < gexingList.size(); i++) {
                                    if (gexingList.get(i).getIsselect() == 1) {
                                        selectedCount++;
                                    }
                                }
                                for (int i = 0; i < xingquList.size(); i++) {
                                    if (xingquList.get(i).getIsselect() == 1) {
                                        selectedCount++;
                                    }
                                }

                                // Both grids redraw only after both lists and the count have been
                                // updated.
                                gexingAdapter.notifyDataSetChanged();
                                aihaoAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
    }

}
