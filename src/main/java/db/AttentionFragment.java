/*
 * Shows a paged list of the people the current user follows, fetched from the server into a
 * RecyclerView. bindViews must run first so the view fields exist; initView then wires
 * pull-to-refresh and load-more, builds the adapter over dataList, shows the loading indicator and
 * requests page 1. dataList, page and adapter are shared by the refresh callbacks, the network
 * callbacks and the row click handlers, and every change to dataList is followed by
 * notifyDataSetChanged. Tapping a row's follow button posts a request and drops that row when the
 * server answers code 0, and tapping the row opens that person's details screen.
 */
package db;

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
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

import app.binding.FragmentAttentionBinding2;

public class AttentionFragment extends BaseFragment {

    public FragmentAttentionBinding2 binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as "pageno". It is reset to 1 on refresh and incremented on
     * load-more, and loadData reads it again inside its callback to choose between replacing and
     * appending.
     */
    public int page = 1;
    public StateLayout stateLayout;
    /**
     * The adapter is built over this same list instance, so it is only ever changed in place
     * (clear, addAll, remove) and never reassigned.
     */
    public List<AttentionDataBean.DataBean> dataList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Both callbacks are empty, so retry and empty-state taps do nothing in this fragment.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onEmptyClick() {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes loadData clear dataList before adding the response, so a refresh
                // replaces the list instead of appending to it.
                page = 1;
                loadData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before loadData so the request carries the next page
                // number. For example, after pages 1 and 2 it asks for page 3.
                page++;
                loadData();
                // This runs right after the request is sent, before any response, so it reflects
                // the current item count; loadData calls it again once new data arrives.
                updateEmptyView();
            }

        });
        // The adapter is assigned here, before the request below, because loadData's success
        // callback calls adapter.notifyDataSetChanged.
        initAdapter();

        // Paired with hideLoading, which both the success and the error callbacks of loadData
        // call.
        showLoading();
        //加载该用户关注的人列表
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void bindViews(View view) {
        binding = FragmentAttentionBinding2.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
    }

    //关注
    public final void toggleFollow(final int position) {
        String url = BaseNetWorkAllApi.APP_appguanzhuandfensi;
        HttpParams params = new HttpParams();
        params.put("userid", "" + dataList.get(position).getUserid());//userid
        params .put("leixing","2");
        showLoading();
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        // notifyDataSetChanged rebinds every row, so the positions captured by the
                        // click listeners match the shortened list again.
                        dataList.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                hideLoading();


            }
        });
    }


    /**
     * Builds an anonymous BaseRecyclerAdapter whose onBind reads dataList by position on every
     * bind, so it always shows the list's current contents.
     */
    public final void initAdapter() {
        adapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_attenion_item;
            }

            @Override
            public void onBind(final BaseViewHolder2 holder, final int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.head_image_fujin);
                ImageUtils.loadImageWithPlaceholder( getActivity(),
                        dataList.get(position).getUsericon() + "", imageView);
                holder.getTextView(R.id.tv_name_fj).setText(dataList.get(position).getUsernick() + "");
                // Only a null signature gets the fallback text; any non-null value, even an empty
                // one, is shown as is.
                if (dataList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else
                    holder.getTextView(R.id.tv_qianming).setText(dataList.get(position).getQianming() + "");

                // The same VIP value drives both the name text style and the badge image for the
                // row.
                LoginChecker.applyVipStyle(dataList.get(position).getIsVip(),holder.getTextView(R.id.tv_name_fj));
                LoginChecker.applyVipIcon(dataList.get(position).getIsVip(),holder.getImageView(R.id.ivVip));
                ImageView sexImg = holder.getImageView(R.id.iv_Sex);
                // Sex 1 shows the male icon, 2 the female icon, and any other value the default
                // icon. Every branch sets an image, so a reused holder never keeps the previous
                // row's icon.
                if (dataList.get(position).getUsersex() == 1) {
                    sexImg.setImageResource(R.drawable.man_icon);
                } else if (dataList.get(position).getUsersex() == 2) {
                    sexImg.setImageResource(R.drawable.girl_icon);
                }else
                    sexImg.setImageResource(R.drawable.sex_icon_moren);

                // The listener captures the position from this bind and passes it to toggleFollow,
                // which indexes dataList with it.
                holder.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleFollow(position);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看他
                        if (dataList.get(position).getUserid() == userInfo.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dataList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Posts the current page as "pageno". On code 0 it parses the whole response with Gson. Page 1
     * replaces dataList and finishes the refresh; later pages append and finish the load-more,
     * marking no more data first when the page came back empty. For example, page 3 with 0 items
     * marks no more data, then finishes the load-more and leaves the
     * list unchanged. A non-zero code shows the server's "msg" as a toast and leaves dataList
     * untouched.
     */
    public final void loadData() {


        String url = BaseNetWorkAllApi.APP_guanzhulist;
        HttpParams params = new HttpParams();
        params.put("pageno", "" + page);
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        AttentionDataBean bean = gson.fromJson(response, AttentionDataBean.class);
                        List<AttentionDataBean.DataBean> datas = bean.getData();
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(datas);
                            refreshLayout.finishRefresh();
                        } else {
                            if (datas.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(datas);
                            refreshLayout.finishLoadMore();
                        }

                        adapter.notifyDataSetChanged();
                        // Called after notifyDataSetChanged so the adapter count already includes
                        // the new page.
                        updateEmptyView();

                    } else {
                        ToastUtils.showToastOnAnyThread(obj.getString("msg"));
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            page--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }


            }

            @Override
            public void onError(ApiException e) {
                // After a failed load-more, page is stepped back so the same page is requested
                // again next time.
                hideLoading();
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }


            }
        });
    }

    // 在数据更新时调用此方法
    public final void updateEmptyView() {
        // With zero items the refresh layout is hidden and the state layout shows its empty view.
        // Otherwise the state layout is hidden and the list is shown.
        if (adapter.getItemCount() == 0) {
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            // 当有数据时，隐藏空态视图，并确保内容视图可见
            stateLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


}
