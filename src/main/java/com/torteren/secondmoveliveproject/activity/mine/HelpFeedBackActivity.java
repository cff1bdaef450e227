/*
 * Shows a help-and-feedback screen with three parts: a help list fetched once from the help-list
 * endpoint, category shortcuts, and a search box that swaps the normal content for a second list
 * of results. Both lists use the same row layout, and a tap on a row opens HelpListXiangQActivity
 * with that item's title and content. initData must run before initView, because initView uses the
 * binding, title view and state layout that initData looks up. The two network callbacks fill the
 * lists behind the adapters and share one StateLayout for the empty state. The focus and text
 * listeners and onClick's cancel branch decide which block is visible.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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

import app.binding.HelpFeedBackBinding;

/**
 * 帮助与反馈
 */
public class HelpFeedBackActivity extends BaseActivity {

    /**
     * Title text inside the title bar, looked up by id rather than through the binding.
     */
    private TextView titleView;

    //帮助列表
    private List<HelpListBean.DataBean> helpItems = new ArrayList<>();
    //帮助列表adapter
    private BaseRecyclerAdapter helpAdapter;
    //搜索列表
    private List<HelpListBean.DataBean> searchResults = new ArrayList<>();
    //搜索结果列表adapter
    private BaseRecyclerAdapter searchAdapter;
    /**
     * Shared by the help list and the search results to show the empty state, so whichever request
     * finishes last decides whether it is visible.
     */
    private StateLayout stateLayout;
    private HelpFeedBackBinding binding;

    @Override
    public void initData() {
        // Binds to the first child of the content frame, which relies on the layout from
        // getLayoutId already being inflated there.
        binding = HelpFeedBackBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView = findViewById(R.id.tv_title);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        titleView.setText("帮助反馈");

        binding.rvHelp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //帮助列表
        helpAdapter = new BaseRecyclerAdapter(HelpFeedBackActivity.this, helpItems) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                // The click handler captures this bind-time position, and the appended empty
                // string makes a null title display as the text "null" instead of passing null to
                // setText.
                holder.getTextView(R.id.tv_helpItem).setText(helpItems.get(position).getTitle() + "");
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title and content travel as string extras that HelpListXiangQActivity
                        // reads in its initData; null fields arrive as the text "null".
                        startActivity(new Intent(HelpFeedBackActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title", helpItems.get(position).getTitle() + "")//标题
                                .putExtra("content", helpItems.get(position).getContent() + "")//详情
                        );

                    }
                });
            }

        };
        binding.rvHelp.setAdapter(helpAdapter);

        //搜索结果列表
        searchAdapter = new BaseRecyclerAdapter(HelpFeedBackActivity.this, searchResults) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                // Same row binding as the help list but reads from searchResults, so a tap opens
                // whatever item sits at that position in the latest search response.
                holder.getTextView(R.id.tv_helpItem).setText(searchResults.get(position).getTitle() + "");
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpFeedBackActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title", searchResults.get(position).getTitle() + "")//标题
                                .putExtra("content", searchResults.get(position).getContent() + "")//详情
                        );

                    }
                });
            }

        };
        binding.rvSearch.setAdapter(searchAdapter);

        //帮助列表网络请求
        loadHelpList();

        //搜索框获取焦点
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus switches to search mode; losing focus changes nothing, and
                // only the cancel button restores the normal view.
                if (hasFocus) {
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.helpContent.setVisibility(View.GONE);
                    binding.tvFeedback.setVisibility(View.GONE);
                    binding.rvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        //搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a new request, so typing "abc" sends three searches
                // for "a", "ab" and "abc". Clearing the text, including the setText("") done by
                // cancel, sends none and leaves the old entries in searchResults.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.helpContent.setVisibility(View.GONE);
                    binding.tvFeedback.setVisibility(View.GONE);
                    binding.rvSearch.setVisibility(View.VISIBLE);

                    loadSearchResults(s.toString());
                }
            }
        });


        findViewById(R.id.rl_back).setOnClickListener(this::onClick);
        // All clickable views route to onClick, which switches on the view id.
        binding.tvCancel.setOnClickListener(this::onClick);
        binding.ivBanner.setOnClickListener(this::onClick);
        binding.iv1.setOnClickListener(this::onClick);
        binding.iv2.setOnClickListener(this::onClick);
        binding.iv3.setOnClickListener(this::onClick);
        binding.iv4.setOnClickListener(this::onClick);
        binding.iv5.setOnClickListener(this::onClick);
        binding.iv6.setOnClickListener(this::onClick);
        binding.tvFeedback.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回上一个页面

                finish();
                break;
            case R.id.iv1://常见问题

                // Each shortcut opens HelpListActivity with a fixed type string that becomes its
                // request parameter: iv1 through iv5 send "1" to "5", and iv6 sends "7".
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "1"));
                break;
            case R.id.iv2:

                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "2"));
                break;
            case R.id.iv3:

                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "3"));
                break;
            case R.id.iv4:

                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "4"));
                break;
            case R.id.iv5:

                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "5"));
                break;
            case R.id.iv6:

                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "7"));
                break;
            case R.id.ivBanner://平台规则

                startActivity(new Intent(HelpFeedBackActivity.this, RulesActivity.class));
                break;
            case R.id.tvFeedback://意见反馈

                startActivity(new Intent(HelpFeedBackActivity.this, IdeaFeedBackActivity.class));
                break;
            case R.id.tvCancel://取消搜索

                // Clearing the text first fires afterTextChanged with an empty string, which the
                // isEmpty check ignores. The visibilities are then set back to the non-search
                // layout.
                binding.etSearch.setText("");
                binding.tvCancel.setVisibility(View.GONE);
                binding.helpContent.setVisibility(View.VISIBLE);
                binding.tvFeedback.setVisibility(View.VISIBLE);
                binding.rvSearch.setVisibility(View.GONE);
                stateLayout.setVisibility(binding.rvHelp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feed_back;
    }

    //帮助列表获取
    private void loadHelpList() {
        // Requests the help list with type "6" and appends the parsed items; it runs once from
        // initView, so appending gives the same result as replacing.
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type", "6")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String responseData) {
                        dismissLoading();
                        new StringBuilder().append(responseData).append("==");
                        try {
                            // A missing code, msg or data key throws JSONException, which the
                            // catch only prints, leaving the list and visibility unchanged.
                            JSONObject jsonObject = new JSONObject(responseData);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                jsonObject.getString("data");

                                Gson g = new Gson();
                                // Gson maps the whole response into HelpListBean, whose data holds
                                // the items; JSONObject was used only to check the code.
                                HelpListBean helpListBean = g.fromJson(responseData, HelpListBean.class);
                                List<HelpListBean.DataBean> results = helpListBean.getData();

                                helpItems.addAll(results);
                                helpAdapter.notifyDataSetChanged();
                                // An empty result hides the list and shows the shared empty state;
                                // any other size shows the list and hides the state layout.
                                if (results.size() == 0) {
                                    binding.rvHelp.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                } else {
                                    binding.rvHelp.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero code is handled like an empty list, and the server's
                                // msg is shown as a toast.
                                binding.rvHelp.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                                ToastUtils.showToast(jsonObject.getString("msg") + "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only dismiss loading; the list and the state layout keep their
                        // earlier visibility.
                        dismissLoading();
                    }
                });

    }

    //搜索接口
    private void loadSearchResults(String keywords) {
        // Uses the same endpoint as loadHelpList but sends the keywords as title and no type.
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("title", keywords)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String responseData) {
                        dismissLoading();
                        if (!keywords.equals(binding.etSearch.getText().toString())) {
                            return;
                        }
                        new StringBuilder().append(responseData).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                jsonObject.getString("data");

                                Gson g = new Gson();
                                HelpListBean helpListBean = g.fromJson(responseData, HelpListBean.class);
                                List<HelpListBean.DataBean> results = helpListBean.getData();
                                // Clearing before adding replaces the previous search results, and
                                // notifyDataSetChanged then redraws the whole list.
                                searchResults.clear();
                                searchResults.addAll(results);
                                searchAdapter.notifyDataSetChanged();
                                // Empty results hide rvSearch and show the empty state in the same
                                // StateLayout the help list uses.
                                if (results.size() == 0) {
                                    binding.rvSearch.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                } else {
                                    binding.rvSearch.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                binding.rvSearch.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                                ToastUtils.showToast(jsonObject.getString("msg") + "");
                            }

                        } catch (Exception e) {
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
