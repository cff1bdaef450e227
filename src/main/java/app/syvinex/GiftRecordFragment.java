/*
 * Shows the user's gift records as a paged list: it fetches them from the server with leixing "2",
 * fills a vertical RecyclerView inside a SmartRefreshLayout, and switches to StateLayout's empty
 * or error view when needed. bindViews assigns the view fields from the binding. The fields
 * initView and initData use are set only there, so bindViews must run first. initView attaches an
 * adapter over the shared dataList and requests the first page. initData's listeners reset or
 * advance page and call loadGifts. The response callback reads page again to decide whether to
 * replace or extend dataList.
 */
package app.syvinex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GifsListDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

import app.binding.FragmentSendGiftsRecordBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 送礼记录
 */
public class GiftRecordFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;
    public FragmentSendGiftsRecordBinding binding;
    /**
     * 1-based page number sent as pageno. Pull-to-refresh resets it to 1 and load-more increments
     * it. The callbacks in loadGifts read it to choose between replacing and appending.
     */
    public int page = 1;
    public BaseRecyclerAdapter adapter;
    /**
     * The adapter holds this same list object. loadGifts changes it in place so that
     * notifyDataSetChanged shows the new rows, so the field must not be reassigned to a new list.
     */
    public List<GifsListDataBean.DataBean> dataList = new ArrayList<>();


    @Override
    public void initData() {
        // Pull-to-refresh listener. Setting page back to 1 makes the next successful response
        // clear and replace the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadGifts();
            }
        });

        // Load-more listener. The page is incremented before the request, so with page at 2 the
        // request asks for page 3 and the rows it returns are appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadGifts();
                updateEmptyState();
            }
        });

        // Retry from the state view switches to the loading view and reloads from the first page;
        // onShowContent has no body.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                page = 1;
                loadGifts();
            }

            @Override
            public void onEmptyClick() {

            }

        });

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Rows are bound by position straight from dataList, so the adapter's rows follow whatever
        // loadGifts last put there.
        adapter = new BaseRecyclerAdapter<GifsListDataBean.DataBean>(getActivity(), dataList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_account_gifts_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {

                ImageView imageHeard = (ImageView) holder.getView(R.id.image_heard);
                ImageView recycGift = (ImageView) holder.getView(R.id.recyc_gift);
                TextView nameText = holder.getTextView(R.id.tv_text_account);
                TextView peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView receSend = holder.getTextView(R.id.tv_rece_send);
                TextView meiliGongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView liwuTime = holder.getTextView(R.id.tv_liwuTime);

                // Concatenating with "" turns each field into a string. A null field therefore
                // shows as the text "null" instead of throwing.
                ImageUtils.loadImageWithPlaceholder(getActivity(), dataList.get(position).getTouxiang() + "", imageHeard);
                nameText.setText(dataList.get(position).getMingzi() + "");
                peopleSend.setText(dataList.get(position).getLiwu() + "");
                ImageUtils.loadImageSimple(getActivity(), dataList.get(position).getLiwutupian() + "", recycGift);
                // The quantity is prefixed with "x", so a quantity of 3 shows as "x3".
                receSend.setText("x" + dataList.get(position).getLiwushuliang());
                // The meilishuliang value is shown after the prefix "贡献值+", so 10 shows as
                // "贡献值+10".
                meiliGongxian.setText("贡献值+" + dataList.get(position).getMeilishuliang());
                liwuTime.setText(dataList.get(position).getShijian() + "");

            }
        };

        recyclerView.setAdapter(adapter);

        // Requests the first page once the adapter is attached, with page still at its initial
        // value of 1.
        loadGifts();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_gifts_record;
    }

    @Override
    public void bindViews(View view) {
        binding = FragmentSendGiftsRecordBinding.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // The state layout is looked up by id on the root view rather than read from the binding.
        stateLayout = view.findViewById(R.id.state_layout);
    }

    //在适配器数据为空时显示空状态，不为空时隐藏
    public final void updateEmptyState() {

        // Visibility is decided from the adapter's item count, so this should be called after the
        // adapter has been notified of changes.
        int itemCount = adapter.getItemCount();

        if (itemCount == 0) {
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }

        } else {

            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }

            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * 分页加载送礼记录
     */
    public final void loadGifts() {

        // The page is sent as a string, and the request asks for the access token and timestamp to
        // be added.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "2")
                .params("pageno", "" + page)//页数
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The loading indicator is hidden first, so it goes away whether the code
                        // is 0, non-zero, or the JSON cannot be parsed.
                        GiftRecordFragment.this.hideLoading();
                        int code;


                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // If "code" is missing or not an int, getInt throws JSONException. The
                            // catch below prints it, ends the refresh or load-more and shows the
                            // error view, and the list stays as it was.
                            code = jsonObject.getInt("code");

                            if (code == 0) {

                                Gson gson = new Gson();
                                // The same response string is parsed a second time with Gson, this
                                // time into the typed bean, to get the data list.
                                GifsListDataBean gifsListDataBean = gson.fromJson(s, GifsListDataBean.class);
                                List<GifsListDataBean.DataBean> pageData = gifsListDataBean.getData();
                                // Page 1 replaces the old rows. This keeps a pull-to-refresh from
                                // showing duplicates of rows already loaded.
                                if (page == 1) {
                                    //如果是加载的第一页数据，那么就清除之前的
                                    GiftRecordFragment.this.dataList.clear();
                                    GiftRecordFragment.this.dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {

                                    // A later page with no rows calls finishLoadMoreWithNoMoreData.
                                    // Execution still falls through to addAll and finishLoadMore.
                                    if (pageData.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }


                                    GiftRecordFragment.this.dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }

                                // The whole list is redrawn, and then the empty view is shown or
                                // hidden based on the new item count.
                                adapter.notifyDataSetChanged();
                                updateEmptyState();

                            } else {

                                // For a non-zero code, dataList is left unchanged. Only the
                                // per-page refresh-layout call runs, and then the server's msg is
                                // shown as a toast.
                                endFailedPage();

                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showLoadFailed();
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        GiftRecordFragment.this.hideLoading();

                        // On a network or API error, the same page-1 versus later-page calls are
                        // made. The rows already loaded are kept, and the error view is shown.
                        showLoadFailed();

                    }
                });


    }

    /** Ends the refresh, or the load-more stepping page back so that page is asked for again. */
    private void endFailedPage() {
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
        } else {
            page--;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /** Ends the refresh, or the load-more stepping page back, and shows the error view. */
    private void showLoadFailed() {
        endFailedPage();
        if (stateLayout != null) {
            stateLayout.showErrorView();
        }
    }

}
