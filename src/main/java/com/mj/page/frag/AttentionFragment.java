/*
 * Shows a paged list of the users the current user follows, with pull-to-refresh, load-more, an
 * unfollow button and a tap that opens a profile. initView wires the refresh and load-more
 * listeners, builds the adapter over the shared attentionList and sends the request for page 1.
 * Each requestAttentionList response either replaces attentionList (page 1) or appends to it
 * (later pages), then notifies the adapter and calls updateEmptyState to choose between the list
 * and the empty view. requestUnfollow also changes attentionList in place. The adapter reads rows
 * by position from this same list, so every change to it must be followed by a notify call.
 */
package com.mj.page.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.AttentionDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import app.binding.FragmentAttentionBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    /**
     * 1-based page number sent as "pageno". Refresh sets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again so the same page is asked for next time.
     */
    private int pageNo = 1;
    private BaseRecyclerAdapter adapter;
    /**
     * Passed to the adapter by reference in initAdapter and changed in place by the request
     * callbacks, so this field must not be replaced with a new list.
     */
    private List<AttentionDataBean.DataBean> attentionList = new ArrayList<>();

    /**
     * Relies on bindViews having set recyclerView, refreshLayout and stateLayout. The adapter is
     * created before the first request so that the response's notifyDataSetChanged has an adapter
     * to act on.
     */
    @Override
    public void initView() {
        // 1) 布局管理器（只需设置一次）
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // 2) StateLayout 的重试回调
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onEmptyClick() {

            }
        });

        // 3) SmartRefresh 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the call makes the response take the page-1 branch, which
                // clears the old rows instead of appending to them.
                pageNo = 1;
                requestAttentionList();
            }
        });

        // 4) SmartRefresh 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, pageNo becomes 2 and that response is
                // appended; if it fails, the callbacks put pageNo back to 1.
                pageNo++;
                requestAttentionList();
                // This runs as soon as the request is sent, so it sees only the rows already
                // shown; the success handler calls it again once the new rows have been added.
                updateEmptyState();
            }
        });

        // 5) 初始化 Adapter（只初始化一次）
        initAdapter();

        // 6) 第一次进入先展示加载动画 + 请求
        showLoading();
        // pageNo is still 1 here, so the first response fills the list from scratch.
        requestAttentionList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_attention;
    }

    @Override
    public void bindViews(View view) {
        // The recycler and refresh views come from the generated binding, while the state layout
        // is looked up by id in the same view.
        FragmentAttentionBinding b = FragmentAttentionBinding.bind(view);
        recyclerView = b.recyclerView;
        refreshLayout = b.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
    }

    /**
     * Posts the selected row's userid with a fixed "leixing" of "2". The row is removed only when
     * the server answers with code 0. The position is the one captured when the row was bound.
     */
    private void requestUnfollow(int position) {
        HttpParams params = new HttpParams();
        String userId = attentionList.get(position).getUserid() + "";
        params.put("userid", userId);
        params.put("leixing", "2");
        // The loading view stays up until either callback hides it.
        showLoading();

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                new StringBuilder().append("==").append(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body with no "code" throws JSONException, which is caught below, so the
                    // list stays as it was.
                    int code = jsonObject.getInt("code");

                    // Any other code leaves the row in place and shows nothing to the user.
                    if (code == 0) {
                        // 移除取关的用户
                        attentionList.remove(position);
                        // A full redraw is used because the removal shifts every later row up by
                        // one. Each row's click listeners hold the position they were bound with,
                        // and rebinding gives them the new positions.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append("==").append(e.getMessage());
            }
        });
    }

    /**
     * With no rows, the refresh layout is hidden and the state layout shows its empty view;
     * otherwise the list is shown and the state layout is hidden.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            if (refreshLayout != null) refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            stateLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestAttentionList() {
        HttpParams params = new HttpParams();
        // The page number is sent as a string, for example "2" for the first load-more.
        params.put("pageno", pageNo + "");

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist).params(params).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String s) {
                hideLoading();
                new StringBuilder().append("==").append(s);

                try {
                    // The body is parsed twice: once with JSONObject to read "code", then with
                    // Gson into AttentionDataBean for the rows.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        Gson gson = new Gson();
                        AttentionDataBean attentionDataBean = gson.fromJson(s, AttentionDataBean.class);
                        List<AttentionDataBean.DataBean> tempData = attentionDataBean.getData();

                        // Page 1 comes from the first load, a pull-to-refresh or a reset pageNo,
                        // so it replaces the current rows.
                        if (pageNo == 1) {
                            // 首次加载或刷新
                            attentionList.clear();
                            attentionList.addAll(tempData);
                            // Ends the pull-down indicator that the refresh gesture started.
                            refreshLayout.finishRefresh();
                        } else {
                            // 加载更多
                            if (tempData.size() == 0) {
                                // 没有更多数据了
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            attentionList.addAll(tempData);
                            refreshLayout.finishLoadMore();
                        }

                        // 统一刷新适配器和空态
                        adapter.notifyDataSetChanged();
                        updateEmptyState();

                    } else {
                        // A non-zero code shows the server's "msg", lowers pageNo for a failed
                        // load-more and ends both indicators, because either gesture could have
                        // started this request. The list and the empty state are not touched.
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                        if (pageNo > 1) pageNo--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                } catch (JSONException e) {
                    // A body that cannot be parsed is only logged; the loading view has already
                    // been hidden above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append("==").append(e.getMessage());

                // On a network error the list keeps its current rows and a load-more page is
                // stepped back so it is requested again. The error view is shown.
                if (pageNo > 1) pageNo--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (stateLayout != null) stateLayout.showErrorView();
            }
        });
    }

    private void initAdapter() {
        // The adapter gets the same attentionList instance that the request callbacks change.
        adapter = new BaseRecyclerAdapter(getActivity(), attentionList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.mj_recy_attenion_item_cssj;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                ImageView headImg = (ImageView) holder.getView(R.id.head_image_fujin);
                // Appending "" turns a null icon URL into the text "null" instead of passing null
                // to the loader.
                ImageUtils.loadImageWithPlaceholder(getActivity(), attentionList.get(position).getUsericon()+"", headImg);
                holder.getTextView(R.id.tv_name_fj).setText(attentionList.get(position).getUsernick() + "");

                // Only a null signature gets the fixed fallback text; an empty string is shown as
                // empty.
                if (attentionList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    holder.getTextView(R.id.tv_qianming).setText(attentionList.get(position).getQianming() + "");
                }

                LoginChecker.applyVipStyle(attentionList.get(position).getIsVip(), holder.getTextView(R.id.tv_name_fj));
                LoginChecker.applyVipIcon(attentionList.get(position).getIsVip(), holder.getImageView(R.id.ivVip));

                //判断是男生还是女生
                ImageView sexImage = holder.getImageView(R.id.iv_Sex);

                // Sex 1 and 2 each get their own icon and any other value gets the default one.
                // Every branch sets an image, so a recycled row never keeps the icon of the row it
                // showed before.
                if (attentionList.get(position).getUsersex() == 1) {
                    sexImage.setImageResource(R.drawable.man_icon);
                } else if (attentionList.get(position).getUsersex() == 2) {
                    sexImage.setImageResource(R.drawable.girl_icon);
                } else {
                    sexImage.setImageResource(R.drawable.sex_icon_moren);
                }

                holder.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; see the comment on
                        // requestUnfollow.
                        requestUnfollow(position);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the row's userid with the logged-in user's id from userInfo.
                        // The user's own profile opens with "self" and no userid extra; anyone
                        // else's gets the userid as a string and "other".
                        if (attentionList.get(position).getUserid() == userInfo.getUserId()) {
                            //自己主页
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            //他人主页
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", attentionList.get(position).getUserid() + "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }
}
