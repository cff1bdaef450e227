/*
 * Shows a paged list of the current user's fans and lets each row follow or unfollow that user.
 * initView wires the pull-to-refresh and load-more listeners, builds the adapter and requests page
 * 1. loadFansPage posts the shared pageNo; on success it either replaces or appends to fansList,
 * which the adapter reads directly, and then calls updateEmptyView. toggleFollow posts a follow
 * change for one row and flips that row's flag locally when the server answers code 0. findViews
 * must run before initView, since initView uses the views it stores.
 */
package com.mj.page.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.FansDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.FansLayoutBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

/**
 * Description：我的粉丝界面
 */
public class FansListFragment extends BaseFragment {

    /**
     * Holds the empty and error views; it is looked up by id rather than through the binding, and
     * most code that touches it checks it for null first.
     */
    public StateLayout stateLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Built directly on fansList, so every change to the list must be followed by a notify call
     * before it shows on screen.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * Shared by the adapter, both network callbacks and the row click handlers; it is cleared only
     * when page 1 arrives.
     */
    public List<FansDataBean.DataBean> fansList = new ArrayList<>();

    //页码
    public int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_my_fans;
    }

    @Override
    public void bindViews(View root) {
        FansLayoutBinding binding = FansLayoutBinding.bind(root);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = root.findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        // A plain top-to-bottom list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        //初始化网络加载失败以及没有数据时的显示
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onEmptyClick() {

            }
        });
        // Pull-to-refresh: pageNo goes back to 1 so the callback replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                FansListFragment.this.refreshLayout.finishRefresh(true);
                loadFansPage();
            }
        });
        // Load-more: pageNo is incremented before the request. The request is asynchronous, so
        // updateEmptyView runs against the list as it was before the response.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadFansPage();
                updateEmptyView();
            }
        });

        // The adapter must exist before the first load, because the success callback calls
        // adapter.notifyDataSetChanged and updateEmptyView reads adapter.getItemCount.
        initAdapter();
        // The loading indicator is hidden in both the success and the error callback of
        // loadFansPage.
        showLoading();
        loadFansPage();
    }

    /**
     * 关注或取关用户接口
     */
    public final void toggleFollow(int position, String type) {
        // The userid is read from fansList when the call is made, so position must still point at
        // the same row. type is sent as leixing: the adapter passes "2" for a row that is already
        // followed and "1" otherwise.
        HttpParams httpParams = new HttpParams();
        final FansDataBean.DataBean row = fansList.get(position);
        httpParams.put("userid", fansList.get(position).getUserid() + "");
        httpParams.put("leixing", type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 changes anything. Other codes and unparsable replies
                            // leave the flag as it was and show no message.
                            if (code == 0) {
                                // The local flag is flipped instead of reloading the page. For
                                // example, a followed row is tapped, "2" is sent, code 0 comes
                                // back, isGuanzhu becomes false and the button is rebound as
                                // "+关注".
                                if (row.isGuanzhu()) {
                                    row.setGuanzhu(false);
                                } else {
                                    row.setGuanzhu(true);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network error only the loading indicator is hidden; the row keeps
                        // its old state.
                        hideLoading();
                    }
                });
    }

    /**
     * Switches between the list and the empty view using the adapter count, which mirrors
     * fansList. For example, if page 1 returns no rows, the count is 0, so the refresh layout is
     * hidden and the empty view is shown.
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) stateLayout.setVisibility(View.GONE);
            if (refreshLayout != null) refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void finishFailedLoad(int page) {
        if (page > 1 && page == pageNo) pageNo--;
        refreshLayout.finishLoadMore(false);
    }

    public final void loadFansPage() {
        final int page = pageNo;
        HttpParams httpParams = new HttpParams();
        // The page number is sent as a string.
        httpParams.put("pageno", "" + pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                        if (page != pageNo) return;
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            // A non-zero code shows the server's msg, leaves the list as it was
                            // and ends a pending load-more.
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The reply is parsed a second time with Gson; its data list holds
                                // the rows for this page.
                                FansDataBean fansDataBean = gson.fromJson(o, FansDataBean.class);
                                List<FansDataBean.DataBean> pageRows = fansDataBean.getData();
                                // Page 1 replaces everything, so a refresh never duplicates rows.
                                if (page == 1) {
                                    fansList.clear();
                                    fansList.addAll(pageRows);
                                    refreshLayout.finishRefresh();//刷新完成
                                } else {
                                    // Only a completely empty later page sets the no-more-data
                                    // footer; a short page that still has rows does not.
                                    if (pageRows.size() == 0)
                                        refreshLayout.finishLoadMoreWithNoMoreData();//设置 Footer 为 没有更多数据
                                    fansList.addAll(pageRows);
                                    refreshLayout.finishLoadMore();//加载完成
                                }
                                adapter.notifyDataSetChanged();
                                // Runs after every successful load, so the empty view follows the
                                // real list size.
                                updateEmptyView();
                            } else {
                                finishFailedLoad(page);
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            finishFailedLoad(page);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        finishFailedLoad(page);
                        // The error view is shown, and made visible when there are no rows; the
                        // visibility of the refresh layout is not changed here.
                        if (stateLayout != null) {
                            if (fansList.isEmpty()) stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    public final void initAdapter() {
        // Rows are bound by position straight from fansList, the same list the fragment updates.
        adapter = new BaseRecyclerAdapter(getActivity(), fansList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.mj_recy_fans_item_cssj;
            }

            @Override
            public void onBind(BaseViewHolder2 viewHolder, final int position) {
                ImageView headFj = (ImageView) viewHolder.getView(R.id.head_image_fujin);
                // Concatenating with "" turns a null icon or nickname into the text "null" rather
                // than throwing.
                ImageUtils.loadImageWithPlaceholder(getActivity(), "" + fansList.get(position).getUsericon(), headFj);
                viewHolder.getTextView(R.id.tv_name_fj).setText("" + fansList.get(position).getUsernick());

                // A null or empty signature is replaced by fixed placeholder text.
                if (TextUtils.isEmpty(fansList.get(position).getQianming())) {
                    viewHolder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    viewHolder.getTextView(R.id.tv_qianming).setText("" + fansList.get(position).getQianming());
                }

                ImageView iv_Sex = viewHolder.getImageView(R.id.iv_Sex);
                // 1 and 2 select the two sex icons; any other value, including 0, gets the default
                // icon.
                if (fansList.get(position).getUsersex() == 1) {
                    iv_Sex.setImageResource(R.drawable.man_icon);
                } else if (fansList.get(position).getUsersex() == 2) {
                    iv_Sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                }

                TextView followButton = viewHolder.getTextView(R.id.tv_isGuanZhu);
                // Rows are recycled, so both branches set the text, the colour and the background;
                // otherwise a reused view could keep the style of another row.
                if (fansList.get(position).isGuanzhu()) {
                    followButton.setText("已关注");
                    followButton.setTextColor(FansListFragment.this.getResources().getColor(R.color.main_text9));
                    followButton.setBackground(FansListFragment.this.getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                } else {
                    followButton.setText("+关注");
                    followButton.setTextColor(FansListFragment.this.getResources().getColor(R.color.white));
                    followButton.setBackground(FansListFragment.this.getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                }

                // 是否是VIP
                LoginChecker.applyVipStyle(fansList.get(position).getIsVip(), viewHolder.getTextView(R.id.tv_name_fj));
                LoginChecker.applyVipIcon(fansList.get(position).getIsVip(), viewHolder.getImageView(R.id.ivVip));

                // The captured position picks the row, and the row's current flag picks the type:
                // followed sends "2", not followed sends "1".
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fansList.get(position).isGuanzhu()) {
                            //关注或取关主播
                            toggleFollow(position, "2");
                        } else {
                            //关注或取关该主播
                            toggleFollow(position, "1");
                        }
                    }
                });
                /**
                 * 点击查看个人资料
                 */
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the row's userid with the inherited userInfo. A match opens the
                        // profile as self with no userid; any other user is opened as other, with
                        // the id passed as a string.
                        if (fansList.get(position).getUserid() == userInfo.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", "" + fansList.get(position).getUserid())
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        // The adapter is attached only after it has been fully built.
        recyclerView.setAdapter(adapter);
    }

}
