/*
 * Shows a paged list of gift records loaded from the server, with pull-to-refresh and load-more.
 * bindViews fills the view fields, initView attaches an adapter that reads the gifts list and
 * makes the first request, and initData registers the listeners. The page field is shared between
 * the listeners and the request callback: the listeners set it before calling requestGifts, and
 * the callback checks it to decide whether to replace or append. updateEmptyView switches between
 * the list and the state layout based on the adapter's item count.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import app.binding.AccountListBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftsRecordFragment extends BaseFragment {
    /**
     * 1-based page number sent as pageno. A value of 1 means the list is replaced; any higher
     * value means the results are appended.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and then announced with
     * notifyDataSetChanged rather than replaced.
     */
    private List<GifsListDataBean.DataBean> gifts =new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Set in bindViews. initView and initData dereference recyclerView, refreshLayout and
     * stateLayout, so bindViews must run before them.
     */
    public AccountListBinding binding;
    public StateLayout stateLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the list before adding the new page.
                page=1;
                requestGifts();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callback sees the new number
                // when it decides to append.
                page++;
                requestGifts();
                // Runs straight away with the current item count, before the new page has arrived;
                // the callback calls it again once the data is in.
                updateEmptyView();
            }


        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                page=1;
                requestGifts();
            }

            @Override
            public void onEmptyClick() {
            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // The adapter is given the gifts list itself, and onBind reads the fragment's list by
        // position.
        adapter = new BaseRecyclerAdapter(getActivity(),gifts) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_account_gifts_item;
            }


            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                ImageView imageView_head=holder.findView(R.id.image_heard);
                ImageView imageView_gif=holder.findView(R.id.recyc_gift);
                TextView tv_text=holder.getTextView(R.id.tv_text_account);
                TextView tv_people_send=holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send=holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili=holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_time=holder.getTextView(R.id.tv_liwuTime);
                // The "" + prefix turns every field into a String. Numbers therefore reach setText
                // as text rather than as resource ids, and the image calls receive a String.
                ImageUtils.loadImageWithPlaceholder(getActivity(),""+ gifts.get(position).getTouxiang(),imageView_head);
                tv_text.setText(""+ gifts.get(position).getMingzi());
                tv_people_send.setText(""+ gifts.get(position).getLiwu());
                ImageUtils.loadImageWithErrorHolder(getActivity(),""+ gifts.get(position).getLiwutupian(),imageView_gif);
                // The count is shown after an x and the charm value after a fixed prefix; for
                // example, a count of 3 shows as x3.
                tv_rece_send.setText("x"+ gifts.get(position).getLiwushuliang());
                tv_meili.setText("圈值+"+ gifts.get(position).getMeilishuliang());
                tv_time.setText(""+ gifts.get(position).getShijian());

            }

        };
        recyclerView.setAdapter(adapter);
        // The first page loads as soon as the adapter is attached.
        requestGifts();


    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_gifts_record;
    }

    @Override
    public void bindViews(View rootView) {
        binding = AccountListBinding.bind(rootView);
        recyclerView = binding.recyclerAccount;
        refreshLayout = binding.refreshLayout;
        stateLayout=  rootView.findViewById(R.id.state_layout);

    }

    private void updateEmptyView() {
        // With no rows, the refresh layout is hidden and the empty state is shown; otherwise the
        // reverse.
        if (adapter.getItemCount() == 0) {
            if (refreshLayout!=null) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout!=null) {
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (stateLayout!=null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (refreshLayout!=null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestGifts() {
        // Posts leixing 1 and the current page, with the access-token and timestamp options turned
        // on.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                  .params("leixing","1")
                  .params("pageno",page+"")
                  .accessToken(true)
                  .timeStamp(true)
                  .execute(new SimpleCallBack<String>() {
                      @Override
                      public void onSuccess(String response) {
                          hideLoading();
                          try {
                              JSONObject jsonObject=new JSONObject(response);
                              // getInt throws if code is missing or not numeric, and that
                              // JSONException finishes the spinner and shows the error view.
                              if (jsonObject.getInt("code")==0) {
                                  // Gson parses the whole body again into GifsListDataBean to get
                                  // the typed data list.
                                  List<GifsListDataBean.DataBean> data = new Gson().fromJson(response, GifsListDataBean.class).getData();
                                  if (page==1){
                                      gifts.clear();
                                      gifts.addAll(data);
                                      if (refreshLayout!=null) { refreshLayout.finishRefresh(true);}

                                  }else{
                                      // An empty later page also calls finishLoadMoreWithNoMoreData;
                                      // the append below then adds nothing.
                                      if (data.size()==0){
                                          if (refreshLayout!=null) { refreshLayout.finishLoadMoreWithNoMoreData(); }
                                      }
                                      gifts.addAll(data);
                                      if (refreshLayout!=null) { refreshLayout.finishLoadMore();}
                                  }

                                  // The whole list is redrawn, and the empty-state check is
                                  // repeated with the new count.
                                  adapter.notifyDataSetChanged();
                                  updateEmptyView();

                              }else {
                                  // A non-zero code makes the same page-based finishRefresh(true)
                                  // or finishLoadMore call as success does, then shows the server's
                                  // msg as a toast.
                                  if (page==1) {
                                      if (refreshLayout!=null) { refreshLayout.finishRefresh(true);}
                                  }else {
                                      if (refreshLayout!=null) { refreshLayout.finishLoadMore();}
                                      page--;
                                  }
                                  ToastUtils.showToastOnAnyThread(""+jsonObject.getString("msg"));
                              }

                          } catch (JSONException e) {
                              e.printStackTrace();
                              if (page==1) {
                                  if (refreshLayout!=null) { refreshLayout.finishRefresh(true);}
                              }else {
                                  if (refreshLayout!=null) { refreshLayout.finishLoadMore();}
                              }
                              if (stateLayout!=null){
                                  stateLayout.showErrorView();
                              }
                          }

                      }

                      @Override
                      public void onError(ApiException e) {
                          hideLoading();
                          // Failures follow the non-zero-code path for the refresh layout, then
                          // switch the state layout to its error view.
                          if (page==1) {
                              if (refreshLayout!=null) { refreshLayout.finishRefresh(true);}
                          }else {
                              if (refreshLayout!=null) { refreshLayout.finishLoadMore();}
                              page--;
                          }
                          if (stateLayout!=null){
                              stateLayout.showErrorView();
                          }

                      }
                  });
    }


}
