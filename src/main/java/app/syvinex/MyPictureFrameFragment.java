/*
 * Shows the user's owned items of type "2" in a three-column grid and lets a tap wear or take off
 * one of them. It uses the same endpoints as the type "1" list and differs only in the type value
 * and the bean class. It also reports the worn item's image or SVGA address to the hosting
 * activity through FrameUrlCallback. onAttach takes that callback from the activity, bindView
 * fills the view fields, and initView then builds the adapter and starts the first load. Shared
 * state is dataList and selectedIndex: taps write selectedIndex, and the request callbacks rewrite
 * item states and redraw.
 */
package app.syvinex;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Context;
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
import com.torteren.secondmoveliveproject.bean.MyPictureFrameBean;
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

import binding.MyPictureFrameBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

public class MyPictureFrameFragment extends BaseFragment {

    /**
     * Receives one URL string for the worn item, either its SVGA address or its goodpic.
     */
    public interface FrameUrlCallback{

        void onUrl(String url);
    }

    /**
     * Set from the host activity in onAttach and called from onBind without a null check, so it
     * must be set before the adapter binds a worn cell.
     */
    public FrameUrlCallback listener;
    /**
     * Stays -1 until a tap sets it to a cell's adapter position. applySelectedItem indexes
     * dataList with it when sending.
     */
    public int selectedIndex = -1;
    public BaseRecyclerAdapter adapter;
    /**
     * loadPictureFrames replaces dataList when this is 1 and appends otherwise. Both refresh
     * listeners reset it to 1 first.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Changed in place and read directly by onBind, so updates show after
     * adapter.notifyDataSetChanged().
     */
    public List<MyPictureFrameBean.DataBean.ListBean> dataList = new ArrayList<>();
    public MyPictureFrameBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPictureFrames();
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // APP_getMyHeadwear answers the whole list, so a pull-up reloads it and ends the footer.
                page = 1;
                loadPictureFrames();
                refreshLayout.finishLoadMore();
                // Runs before the request answers, so it reflects the previous list. The success
                // callback repeats the check on fresh data.
                updateEmptyState();
            }

        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Shows the loading view and loads the list again.
                stateLayout.showLoadingView();
                loadPictureFrames();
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
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                ImageUtils.loadImageWithErrorHolder(getActivity(),""+dataList.get(position).getGoodpic(),iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(""+dataList.get(position).getGoodname());
                // Every bind of a state-1 cell calls the listener, so the host hears the same URL
                // again on each redraw, such as after each notifyDataSetChanged. When no item is
                // in state 1, the listener is not called at all, so cancelling sends the host no
                // call.
                if (dataList.get(position).getState()==1){
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    // Report the worn frame to the host, preferring its SVGA address when one is set
                    if (dataList.get(position).getSvgaAddress()!=null && !"".endsWith(dataList.get(position).getSvgaAddress())){
                        listener.onUrl(dataList.get(position).getSvgaAddress());
                    }else {
                        // Falls back to goodpic, passed as returned and possibly null, unlike the
                        // "" + form used for the image loader.
                        listener.onUrl(dataList.get(position).getGoodpic());
                    }

                    iv_ItemXZ.setVisibility(View.VISIBLE);
                }else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }

                TextView tv_imageTime = holder.getTextView(R.id.tv_imageTime);
                tv_imageTime.setVisibility(View.VISIBLE);
                tv_imageTime.setText(""+dataList.get(position).getShengyutime());
                rl_itemAll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Recorded before either request starts, because applySelectedItem uses it
                        // to pick the dressupid.
                        selectedIndex=position;
                        // Tapping an unused item wears it; tapping the worn one takes it off
                        if (dataList.get(position).getState()!=1){
                            applySelectedItem();
                        }else {
                            cancelSelectedItem();
                        }
                        // Redraws with states unchanged. The worn marker moves only after the
                        // request's success callback updates dataList.
                        notifyDataSetChanged();
                    }

                });

            }

        };

        recyclerView.setAdapter(adapter);
        // The indicator is shown before the first load. Both the success and error callbacks of
        // loadPictureFrames hide it.
        showLoading();
        loadPictureFrames();
    }

    @Override
    public int getLayoutId() {return R.layout.fragment_my_picture_frame; }

    @Override
    public void bindViews(View rootView) {
        binding = MyPictureFrameBinding.bind(rootView);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = rootView.findViewById(R.id.state_layout);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement FrameUrlCallback, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (FrameUrlCallback) getActivity();
    }

    /**
     * Zero adapter items hides refreshLayout and shows stateLayout's empty view with
     * R.string.data_null. Any items hide stateLayout and show refreshLayout.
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
     * Posts type "2" to APP_getMyHeadwear with the accessToken and timeStamp flags, then parses a
     * code-0 body into MyPictureFrameBean.
     */
    public final void loadPictureFrames() {
        HttpParams params = new HttpParams();
        params.put("type","2");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                hideLoading();
                new StringBuilder().append("==").append(str);

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // A missing code key throws JSONException, which skips the rest of this block,
                    // including updateEmptyState.
                    int status = jsonObject.getInt("code");
                    if (status == 0) {
                        Gson gson = new Gson();
                        MyPictureFrameBean bean = gson.fromJson(str,MyPictureFrameBean.class);
                        List<MyPictureFrameBean.DataBean.ListBean> listBeans=bean.getData().getList();
                        // Page 1 clears dataList, adds the response, and calls
                        // finishRefresh(true). Other pages append, call
                        // finishLoadMoreWithNoMoreData when the page is empty, then call
                        // finishLoadMore.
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
                    } else {
                        // On a non-zero code, dataList stays as it was. The per-page refresh call
                        // still runs, and the server's msg is toasted.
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

                    updateEmptyState();
                } catch (JSONException e) {
                    // Parse failures only print the stack trace, so the refresh layout keeps
                    // whatever state it was in.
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

                if (stateLayout!=null) stateLayout.showErrorView();
            }

        });

    }

    /**
     * Sends type "2" with the selected item's id to APP_syvinexDefault. On code 0, items with that
     * id become state 1 and the rest become 2. For example, states [1, 2, 2] with selectedIndex 2
     * become [2, 2, 1], and the next bind reports item 2's URL to the listener.
     */
    public final void applySelectedItem() {
        HttpParams params = new HttpParams();
        params.put("type","2");
        final MyPictureFrameBean.DataBean.ListBean selectedBean = dataList.get(selectedIndex);
        params.put("dressupid",""+selectedBean.getId());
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
                            // The selected item is the one captured when the request was sent.
                            if (TextUtils.equals(dataList.get(i).getId(), selectedBean.getId())) {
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
                // A failed request only hides loading. The previously worn item keeps state 1.
                hideLoading();
                new StringBuilder().append("=onError=").append(e.getMessage());

            }

        });

    }

    /**
     * Sends only type "2" with no item id. On code 0, every item becomes state 2, and the redraw
     * then calls the listener for none of them.
     */
    public final void cancelSelectedItem() {
        HttpParams params = new HttpParams();
        params.put("type","2");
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
                // On failure, only loading is hidden. No state changes and no message is shown.
                hideLoading();
                new StringBuilder().append("=onError=").append(e.getMessage());

            }

        });

    }

}
