/*
 * Lists help items of one category, chosen by the type string extra that the caller sets, and
 * opens HelpListXiangQActivity for a tapped item. initData sets up the title bar and finds views.
 * initView then reads the type, builds the adapter and starts the only request, whose callback
 * fills helpItems and switches between the list and the empty state.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.HelpListBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.HelpListBinding;

/**
 * 帮助列表
 */
@Route(path = "/mine/help_list")
public class HelpListActivity extends BaseActivity {

    private TextView titleView;

    //帮助列表
    private List<HelpListBean.DataBean> helpItems = new ArrayList<>();
    //帮助列表adapter
    private BaseRecyclerAdapter helpAdapter;
    private StateLayout stateLayout;
    private HelpListBinding binding;

    @Override
    public void initData() {
        // The binding comes from the content frame's first child, so the layout from getLayoutId
        // must already be inflated. setupTitleBarSimple then sets the default title, which
        // initView may replace.
        binding = HelpListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("帮助", "", true);
        titleView = findViewById(R.id.tv_title);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        //列表类型，由入口页面传入；type=1 为常见问题
        String sourceType = getIntent().getStringExtra("type");
        // Only type "1" gets its own title; every other value, including a missing extra, keeps
        // the title set in initData.
        if ("1".equals(sourceType)) {
            titleView.setText("常见问题");
        }
        binding.rvHelp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //帮助列表
        helpAdapter = new BaseRecyclerAdapter(HelpListActivity.this, helpItems) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                // The click handler captures this position and sends the item's title and content
                // as extras; null fields arrive as the text "null".
                holder.getTextView(R.id.tv_helpItem).setText(helpItems.get(position).getTitle() + "");
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpListActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title", helpItems.get(position).getTitle() + "")//标题
                                .putExtra("content", helpItems.get(position).getContent() + "")//详情
                        );
                    }
                });
            }

        };
        binding.rvHelp.setAdapter(helpAdapter);

        //帮助列表网络请求
        loadHelpList(sourceType);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_list;
    }

    //帮助列表获取
    private void loadHelpList(String sourceType) {
        // The received type is sent unchanged as the request's type parameter.
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type", sourceType)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String responseData) {
                        dismissLoading();
                        new StringBuilder().append(responseData).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                jsonObject.getString("data");

                                Gson g = new Gson();
                                HelpListBean helpListBean = g.fromJson(responseData, HelpListBean.class);
                                List<HelpListBean.DataBean> results = helpListBean.getData();

                                // helpItems starts empty and is loaded only once, so checking its
                                // size after addAll is the same as checking the response size.
                                helpItems.addAll(results);
                                if(helpItems.size()==0){
                                    binding.rvHelp.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }else{
                                    binding.rvHelp.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                                helpAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code shows the server's msg as a toast and displays
                                // the empty state without changing rvHelp's visibility.
                                ToastUtils.showToast(jsonObject.getString("msg") + "");
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } catch (Exception e) {
                            // Parse failures, such as a missing code or data key, are
                            // printed and the empty state is shown.
                            e.printStackTrace();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                });

    }

}
