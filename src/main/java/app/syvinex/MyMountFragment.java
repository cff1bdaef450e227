/*
 * Shows the user's owned items of type "1" in a three-column grid and lets a tap wear or take off
 * one of them, keeping each item's state in step with the server. bindView must run first, because
 * initView uses refreshLayout, stateLayout and recyclerView without null checks. initView then
 * sets the listeners, builds the adapter over dataList and starts the first load. loadHeadwearList
 * fills dataList and switches between the list and the empty view. applySelectedItem and
 * cancelSelectedItem read the selectedIndex set by a tap and rewrite every item's state once the
 * server answers with code 0.
 */
package app.syvinex;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.MyMountDataBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import binding.MyMountBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

public class MyMountFragment extends BaseFragment {

    public List<String> names = new ArrayList<>();
    /**
     * Stays -1 until the first tap, and each tap sets it to that cell's adapter position.
     * applySelectedItem indexes dataList with it, so calling that method before any tap would
     * throw IndexOutOfBoundsException.
     */
    public int selectedIndex = -1;
    public BaseRecyclerAdapter adapter;
    /**
     * Decides in loadHeadwearList whether a response replaces dataList (page 1) or is appended to
     * it (any other value). Every listener here sets it back to 1 before loading.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * onBind reads this list directly, so it is changed in place and then shown through
     * adapter.notifyDataSetChanged(). A new list assigned to this field would not reach the
     * adapter, which was given the original instance.
     */
    public List<MyMountDataBean.DataBean.ListBean> dataList = new ArrayList<>();
    public MyMountBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    @Override
    public void initView() {
        // Both refreshLayout listeners reset page to 1 before reloading, so either one leads to
        // the replace branch of loadHeadwearList.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadHeadwearList();
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadHeadwearList();
                refreshLayout.finishLoadMore();
                // This runs right after the request is sent, before any answer arrives, so it sees
                // the old list. The success callback calls updateEmptyState again once the new
                // data is in dataList.
                updateEmptyState();
            }

        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Switches the state layout to its loading view and loads the list again.
                stateLayout.showLoadingView();
                loadHeadwearList();
            }

            @Override
            public void onEmptyClick() {}

        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter=new BaseRecyclerAdapter(getActivity(), dataList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ=holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem=holder.getImageView(R.id.iv_imageItem);
                // The "" + concatenation turns a null picture value into the text "null" instead
                // of passing null to the image loader. The same applies to the name and time texts
                // below.
                ImageUtils.loadImageWithErrorHolder(getActivity(),""+dataList.get(position).getGoodpic(),iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(""+dataList.get(position).getGoodname());
                // State 1 marks the worn item, which gets the shop_item_xz_bgline background and a
                // visible iv_ItemXZ. Any other value, including the 2 written by the request
                // callbacks, gets the plain background with the icon hidden.
                if (dataList.get(position).getState()==1){
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                }
                else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView tv_imageTime =holder.getTextView(R.id.tv_imageTime);
                tv_imageTime.setVisibility(View.VISIBLE);
                tv_imageTime.setText(""+dataList.get(position).getShengyutime());
                rl_itemAll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The index is recorded before the request, because applySelectedItem
                        // reads it to build the dressupid parameter.
                        selectedIndex=position;
                        // Tapping an unused item wears it; tapping the worn one takes it off
                        if (dataList.get(position).getState()!=1){
                            applySelectedItem();
                        }else {
                            cancelSelectedItem();
                        }
                        // States have not changed yet at this point, so this redraw shows the old
                        // selection. The visible change comes from the notifyDataSetChanged in the
                        // request's success callback.
                        notifyDataSetChanged();
                    }

                });

            }

        };

        recyclerView.setAdapter(adapter);
        loadHeadwearList();
    }

    @Override
    public int getLayoutId() {return R.layout.fragment_my_mount_shop; }

    @Override
    public void bindViews(View rootView) {
        binding = MyMountBinding.bind(rootView);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = rootView.findViewById(R.id.state_layout);
    }

    /**
     * Uses the adapter's item count to pick which view shows. With zero items, refreshLayout is
     * hidden and stateLayout shows its empty view with R.string.data_null. With one or more items,
     * stateLayout is hidden and refreshLayout is shown. For example, an empty page-1 response
     * clears dataList, the count becomes 0, and the empty message appears.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount()==0){
            refreshLayout.setVisibility(View.GONE);
            if (stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView(getResources().getString(R.string.data_null));
            }

        }else {
            if (stateLayout!=null) stateLayout.setVisibility(View.GONE);
            if (refreshLayout!=null) refreshLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts type "1" to APP_getMyHeadwear with the accessToken and timeStamp flags set. The list
     * is read only when the response's code is 0.
     */
    public final void loadHeadwearList() {
        HttpParams params = new HttpParams();
        params.put("type","1");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                // Loading is hidden before parsing, so the indicator stops even when the JSON
                // handling below throws.
                hideLoading();
                new StringBuilder().append("==").append(str);

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // The raw JSONObject reads only the status. Gson parses the full body into
                    // MyMountDataBean only when code is 0.
                    int status = jsonObject.getInt("code");
                    if (status == 0) {
                        Gson gson = new Gson();
                        MyMountDataBean bean = gson.fromJson(str,MyMountDataBean.class);
                        List<MyMountDataBean.DataBean.ListBean> listBeans=bean.getData().getList();
                        // Page 1 replaces dataList wholesale and then calls finishRefresh(true).
                        // Any other page appends the new items: it calls
                        // finishLoadMoreWithNoMoreData first when that page came back empty, and
                        // finishLoadMore afterwards.
                        if (page==1){
                            dataList.clear();
                            dataList.addAll(listBeans);
                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh(true);
                            }

                        }else {
                            if (listBeans.size()==0 &&refreshLayout!=null) refreshLayout.finishLoadMoreWithNoMoreData();
                            dataList.addAll(listBeans);
                            if (refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                            }

                        }

                        adapter.notifyDataSetChanged();
                    }

                    else {
                        // On a non-zero code, dataList is left unchanged. The refresh layout gets
                        // the same per-page call as on success, and the server's msg text is shown
                        // as a toast.
                        if(page == 1) {
                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh(true);
                            }

                        }
                        else {
                            if (refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                            }

                        }

                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }

                    // Reached after both code branches, so the empty view also reflects a failed
                    // request whose earlier list was empty.
                    updateEmptyState();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append("==").append(e.getMessage());

                if (page == 1) {
                    if (refreshLayout!=null) refreshLayout.finishRefresh(true);
                } else {
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                }

                if (stateLayout!=null)  stateLayout.showErrorView();
            }

        });

    }

    /**
     * Sends type "1" with the id of the tapped item to APP_syvinexDefault, showing loading first.
     * On code 0, every item whose id equals the selected item's id becomes state 1 and all others
     * become 2. For example, ids [5, 8, 9] with selectedIndex 1 end as states [2, 1, 2].
     */
    public final void applySelectedItem() {
        HttpParams params = new HttpParams();
        params.put("type","1");
        final MyMountDataBean.DataBean.ListBean selectedItem = dataList.get(selectedIndex);
        params.put("dressupid",""+selectedItem.getId());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_syvinexDefault).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                hideLoading();
                new StringBuilder().append("==").append(str);

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int status = jsonObject.getInt("code");
                    if (status == 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            // The item chosen when the request was sent is compared by id, so a
                            // reload between tap and answer does not change which item is selected.
                            if (TextUtils.equals(dataList.get(i).getId(), selectedItem.getId())) {
                                dataList.get(i).setState(1);
                            } else {
                                dataList.get(i).setState(2);
                            }

                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                // A failed request only hides the loading indicator. States stay unchanged and no
                // message is shown.
                hideLoading();
                new StringBuilder().append("=onError=").append(e.getMessage());

            }

        });

    }

    /**
     * Sends only type "1" with no item id. On code 0, every item in dataList is set to state 2, so
     * none shows as worn afterwards.
     */
    public final void cancelSelectedItem() {
        HttpParams params = new HttpParams();
        params.put("type","1");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                hideLoading();
                new StringBuilder().append("==").append(str);

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int status = jsonObject.getInt("code");
                    if (status == 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setState(2);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                // As with applying, a failure only hides loading and leaves every state as it was.
                hideLoading();
                new StringBuilder().append("=onError=").append(e.getMessage());

            }

        });

    }

}
