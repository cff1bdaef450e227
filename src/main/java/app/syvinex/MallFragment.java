/*
 * Shows a paged three-column grid of frame items fetched from APP_getHeadwear, lets the user
 * select one and buys it after a confirmation dialog. bindView must run before initView, because
 * initView attaches listeners and an adapter to the views bindView captures, then starts the first
 * request. requestFrames fills frameList, which the adapter shares, and binding the selected row
 * pushes its price, duration and preview URL to the shared text views and the host activity. The
 * buy button runs checkAndBuy, then showBuyDialog, then buyFrame; a non-zero server code ends in
 * showBuyFailDialog.
 */
package app.syvinex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.PictureFrameBean;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import app.binding.FragmentPictureFrameBinding;

public class MallFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;
    public TextView priceText;
    public TextView expireText;
    public BaseRecyclerAdapter adapter;
    public MallTabListener listener;
    /**
     * Index into frameList of the highlighted row. It starts at 0, so the first item is selected
     * after the first load, and it is never reset when the list reloads.
     */
    public int selectedIndex = 0;
    /**
     * 1-based page sent as pageno: 1 replaces frameList, any higher value appends to it.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * The same list instance is handed to the adapter in initView, so new pages appear by mutating
     * this list and calling notifyDataSetChanged.
     */
    public List<PictureFrameBean.DataBean> frameList = new ArrayList<>();
    public FragmentPictureFrameBinding binding;
    /**
     * Switches between the grid and the state layout's empty view using the adapter's current item
     * count. With zero items the refresh layout is hidden and the empty state is shown; otherwise
     * the grid is shown again.
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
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
     * Reads frameList.get(selectedIndex) directly, so it relies on checkAndBuy having already
     * confirmed that the index is inside the list.
     */
    public final void buyFrame() {
        HttpParams params = new HttpParams();
        params.put("goodid", frameList.get(selectedIndex).getId() + "");
        params.put("type", "2");
        EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network failure hides the loading indicator and shows a toast.
                        hideLoading();
                        ToastUtils.showToastOnAnyThread("购买失败，请检查网络后重试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            // Code 0 toasts the server's msg. Every other code, including 1002,
                            // opens the failure dialog with that code and message.
                            if (code == 0) {
                                ToastUtils.showToastOnAnyThread(object.getString("msg"));
                            } else {
                                String msg = object.getString("msg");
                                showBuyFailDialog(code,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Posts pageNo and pageSize as strings. For example, after two load-more gestures pageNo is 3
     * and the request sends pageno=3, pagesize=20.
     */
    public final void requestFrames() {

        HttpParams params = new HttpParams();
        params.put("pageno", pageNo + "");
        params.put("pagesize", pageSize + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_getHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // The refresh layout gets finishRefresh(true) when a first-page request
                        // fails and finishLoadMore when a later page fails, so only the gesture
                        // that started the request is ended.
                        if (pageNo == 1) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                        } else {
                            pageNo--;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                    
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Gson parses the same response body a second time, now into the
                                // typed bean, after the code check has passed.
                                PictureFrameBean pictureFrameBean = gson.fromJson(response, PictureFrameBean.class);
                                List<PictureFrameBean.DataBean> data = pictureFrameBean.getData();
                                // Page 1 clears the list before adding, so pull-to-refresh
                                // replaces the items instead of duplicating them.
                                if (pageNo == 1) {
                                    frameList.clear();
                                    frameList.addAll(data);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page calls finishLoadMoreWithNoMoreData before
                                    // the usual finishLoadMore. Adding the empty list after that
                                    // leaves frameList unchanged.
                                    if (data.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    frameList.addAll(data);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                // Rebinding every row also reruns the selected row's side effects:
                                // the price text, the expiry text and playSvga.
                                adapter.notifyDataSetChanged();
                                updateEmptyView();
                            } else {
                                // A non-zero code still ends the active refresh or load gesture,
                                // leaves frameList untouched and toasts the server's msg.
                                if (pageNo == 1) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    pageNo--;
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToastOnAnyThread(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    public CustomDialog dialog;
    /**
     * Each call builds a new non-cancelable dialog and stores it in the dialog field. Only the
     * close icon or the pay button dismisses it, and the pay button calls buyFrame after
     * dismissing.
     */
    public final void showBuyDialog() {
        dialog = new CustomDialog(getActivity(), R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        dialog.setContentView(R.layout.activity_buypay_dialog);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView textView = dialog.findViewById(R.id.tv_goumaiGift);
        // The item name is read from selectedIndex when the dialog opens. Changing the selection
        // afterwards does not change this text, but buyFrame uses the index current at tap time.
        textView.setText("是否购买头像框“" + frameList.get(selectedIndex).getName() + "”");
        dialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                buyFrame();
            }
        });
        dialog.show();
    }
    public CustomDialog failDialog ;
    /**
     * Shows the server message in a non-cancelable dialog. Code 1002 gets its own button label,
     * and that button opens RechargeActivity after dismissing; every other code only dismisses.
     */
    public final void showBuyFailDialog(int code,String content) {
        failDialog = new CustomDialog(getActivity(), R.style.MyDialog);
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        failDialog.setContentView(R.layout.activity_buypay_fail_dialog);
        failDialog.setCancelable(false);
        failDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failDialog.dismiss();
            }
        });
        TextView textView = failDialog.findViewById(R.id.tv_goumaiTS);
        TextView tv_GoChongzhi = failDialog.findViewById(R.id.tv_GoChongzhi);
        textView.setText(content + "");
        if(code==1002){
            tv_GoChongzhi.setText("去充值");
        }else{
            tv_GoChongzhi.setText("确定");
        }

        failDialog.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failDialog.dismiss();
                // code is the method parameter captured by the listener, so the choice made when
                // the dialog was built is the one used on tap.
                if(code==1002){
                    Intent intent = new Intent(getActivity(),RechargeActivity.class);
                    startActivity(intent);
                }
            }
        });
        failDialog.show();
    }

    private void onBuyClick(View view) {
        checkAndBuy();
    }
    /**
     * Two guards run before the confirmation dialog. For example, if selectedIndex is 5 and a
     * refresh returned only 3 items, the second check stops here before frameList.get(5) could
     * throw.
     */
    public void checkAndBuy() {
        if (frameList == null || frameList.isEmpty()) {
            ToastUtil.toastLongMessage("暂无头像框数据");
            return;
        }
        if (selectedIndex >= frameList.size()) {
            ToastUtil.toastLongMessage("请选择要购买的头像框");
            return;
        }
        showBuyDialog();
    }

    @Override
    public void initView() {
        // 初始化刷新和加载状态
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to the first page, which makes requestFrames replace
                // the list.
                pageNo = 1;
                requestFrames();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                requestFrames();
                // This runs as soon as the request is sent, before its asynchronous response, so
                // it reflects the item count from before the new page arrives.
                updateEmptyView();
            }
        });
//        再试一次的点击事件
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                pageNo = 1;
                requestFrames();
            }
            @Override
            public void onEmptyClick() {
            }
        });
        // Three columns, so position 4 is drawn in row 2, column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
 

        adapter = new BaseRecyclerAdapter(getActivity(),frameList) {
            
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                ImageUtils.loadImageWithErrorHolder(getActivity(), frameList.get(position).getImgurl() + "", iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(frameList.get(position).getName() + "");
                // Only the selected row updates the shared price and expiry views and the host's
                // preview. Unselected rows just get the plain background and a hidden check icon.
                if (selectedIndex == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    priceText.setText(frameList.get(selectedIndex).getMoney()+"");
                    // When an item has no svga address, its image URL is passed to playSvga
                    // instead.
                    if (frameList.get(position).getSvgaAddress()==null){
                        listener.playSvga(frameList.get(position).getImgurl());
                    }else {
                        listener.playSvga(frameList.get(position).getSvgaAddress());
                    }
                    expireText.setText("使用期限："+frameList.get(selectedIndex).getDay()+"天");//头像框天数
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped position and rebinds all rows, so the old highlight
                        // clears and the new row's bind refreshes price, expiry and preview.
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Loading is shown before the first request, and every response path calls hideLoading.
        showLoading();
        requestFrames();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_frame;
    }

    @Override
    public void bindViews(View rootView) {

        binding = FragmentPictureFrameBinding.bind(rootView);

        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // stateLayout is looked up by id on the root view, while the other views come from the
        // binding.
        stateLayout = rootView.findViewById(R.id.state_layout);

        priceText = binding.priceText;
        expireText = binding.expireText;
        // The buy button runs onBuyClick, which delegates to checkAndBuy.
        binding.buyButton.setOnClickListener(this::onBuyClick);
    }

    public interface MallTabListener {
        void playSvga(String svgaUrl);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MallTabListener; otherwise this cast throws
        // ClassCastException at attach time. onBind later calls listener.playSvga without a null
        // check.
        listener = (MallTabListener) getActivity();
    }
}
