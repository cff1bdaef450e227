/*
 * Shows a paginated three-column grid of mounts from the server, lets the user pick one, and buys
 * it after a confirmation dialog. loadMounts fills the shared dataList, which the adapter reads
 * directly. selectedIndex ties together the highlighted cell, the price and duration footer, the
 * confirmation text and the purchase request. The buy button runs checkAndBuy, which validates the
 * selection before showBuyDialog; confirming calls buyMount, and a non-zero reply opens the fail
 * dialog, which can lead to the recharge screen. bindViews must bind the views before initView
 * registers listeners and starts the first load.
 */
package app.syvinex;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentMountShopBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.ShopZuoJiDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDressFragment extends BaseFragment {
    public RecyclerView mountList;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    public TextView priceText;

    public TextView dayText;

    /**
     * Index into dataList of the chosen mount; it starts at 0, so the first item is preselected
     * once data arrives. A reload never resets it, so it can point past the end of a shorter list,
     * and checkAndBuy checks for that before any dialog or request uses it.
     */
    private int selectedIndex = 0;

    /**
     * Sent as pageno. The refresh listener sets it to 1 and the load-more listener increments it
     * before each request; the callbacks read it again to decide whether to replace or append.
     */
    private int page = 1;
    /**
     * Sent as pagesize with every mount request.
     */
    private int pageSize = 20;

    private BaseRecyclerAdapter adapter;

    /**
     * One list instance shared with the adapter, whose onBind also reads this field directly;
     * loadMounts only clears and refills it in place.
     */
    private List<ShopZuoJiDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Recreated on every showBuyDialog call; the field lets its click listeners dismiss it.
     */
    private CustomDialog buyDialog;
    /**
     * Recreated on every showFailDialog call and dismissed by its own listeners.
     */
    private CustomDialog failDialog;

   public FragmentMountShopBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mount_shop;
    }

    @Override
    public void bindViews(View rootView) {
        binding = FragmentMountShopBinding.bind(rootView);
        
        mountList = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // The state layout is looked up by id rather than through the binding and may be null,
        // which is why later uses check it.
        stateLayout = rootView.findViewById(R.id.state_layout);
        priceText = binding.priceText;
        dayText = binding.dayText;

        // The only entry into the purchase flow: a click goes to onBuyClicked and then to
        // checkAndBuy.
        binding.buyButton.setOnClickListener(this::onBuyClicked);
    }

    /**
     * Shows the empty view and hides the list when the adapter has no items, and does the reverse
     * otherwise. It reads the adapter's count at the moment of the call, so it reflects only the
     * items already loaded.
     */
    private void updateEmptyState() {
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
     * Sends a purchase for dataList[selectedIndex] with type fixed to "1". It relies on
     * checkAndBuy having confirmed that selectedIndex is in range before the dialog that leads
     * here.
     */
    private void buyMount() {
        HttpParams params = new HttpParams();
        params.put("goodid", dataList.get(selectedIndex).getId()+"");
        params.put("type", "1");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear);
        post.params(params);
        // accessToken(true) and timeStamp(true) are set the same way on every request in this
        // class.
        post.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        new StringBuilder().append("==").append(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // Code 0 shows the server's message as a toast. Any other code opens
                            // the fail dialog with a fixed prompt saying the balance is
                            // insufficient and asking the user to recharge, rather than the
                            // server's msg.
                            if (code == 0) {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToastOnAnyThread(msg);
                            } else {
                                String msg = jsonObject.getString("msg");
                                showFailDialog("余额不足,请充值");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                    }
                });
    }

    /**
     * Requests one page of mounts using page and pageSize and merges the result into dataList.
     * Page 1 replaces the list and calls finishRefresh(true); later pages append and call
     * finishLoadMore, and also call finishLoadMoreWithNoMoreData when the page comes back empty.
     * Example: a refresh returns 20 items, so the list holds 20; a load-more for page 2 that
     * returns 0 items calls finishLoadMoreWithNoMoreData and then finishLoadMore, and the list
     * stays at 20.
     */
    private void loadMounts() {
        HttpParams params = new HttpParams();
        params.put("pageno", page + "");
        params.put("pagesize", pageSize + "");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getMounts);
        post.params(params);
        post.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        new StringBuilder().append("==").append(t);
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                ShopZuoJiDataBean bean = gson.fromJson(t, ShopZuoJiDataBean.class);
                                List<ShopZuoJiDataBean.DataBean> pageData = bean.getData();
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (pageData.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                // Rebinding every row also refreshes the price and day footer,
                                // because onBind writes the footer for the selected row.
                                adapter.notifyDataSetChanged();
                            } else {
                                // When the server reports failure, the refresh layout still gets
                                // the same finishRefresh(true) or finishLoadMore call as on
                                // success, and the list is left as it was.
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
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure the refresh layout is finished the same way as for a server error
                    // and the error view is shown. A failed load-more steps page back so the same
                    // page is requested again.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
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
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    /**
     * Builds a fresh non-cancelable confirmation dialog, so back presses and outside taps do not
     * close it; only the close icon and the pay button do. The title asks whether to buy the mount
     * with the selected item's name, so selectedIndex must be in range when this is called.
     */
    public void showBuyDialog() {
        buyDialog = new CustomDialog(getActivity(), R.style.MyDialog);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.activity_buypay_dialog);
        buyDialog.setCancelable(false);

        TextView tvGoumaiGift = buyDialog.findViewById(R.id.tv_goumaiGift);
        tvGoumaiGift.setText("是否购买坐骑“"+dataList.get(selectedIndex).getName()+"”");

        buyDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        buyDialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so the user learns the
                // outcome only from the toast or the fail dialog.
                buyDialog.dismiss();
                buyMount();
            }
        });

        buyDialog.show();
    }

    /**
     * Shows msg in a non-cancelable dialog whose second button opens RechargeActivity.
     * Concatenating with "" turns a null msg into the text null.
     */
    private void showFailDialog(String msg) {
        failDialog = new CustomDialog(getActivity(), R.style.MyDialog);
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failDialog.setContentView(R.layout.activity_buypay_fail_dialog);
        failDialog.setCancelable(false);

        failDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });
        TextView tv_goumaiTS = failDialog.findViewById(R.id.tv_goumaiTS);
        tv_goumaiTS.setText(""+msg);

        failDialog.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
                startActivity(new Intent(getActivity(), RechargeActivity.class));
            }
        });

        failDialog.show();
    }

    /** 点击购买时执行逻辑 */
    public void checkAndBuy() {
        // An empty list and a selection past the end are both rejected with a toast before the
        // dialog opens. This covers a refresh that returned fewer items than selectedIndex
        // expects.
        if (dataList == null || dataList.isEmpty()) {
            ToastUtil.toastLongMessage("暂无头像框数据");
            return;
        }
        if (selectedIndex >= dataList.size()) {
            ToastUtil.toastLongMessage("请选择要购买的头像框");
            return;
        }
        showBuyDialog();
    }

    private void onBuyClicked(View v) {
        checkAndBuy();
    }



    



    @Override
    public void initView() {

        // The first listener starts over from page 1 and reloads.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMounts();
            }
        });
        // The second listener asks for the next page. updateEmptyState runs as soon as loadMounts
        // returns, before the asynchronous reply, so it reflects only the items already in the
        // list.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadMounts();
                updateEmptyState();
            }
        });

        // 设置刷新监听
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry from the error view switches to the loading view and reloads from page 1.
                // The empty-retry callback does nothing.
                stateLayout.showLoadingView();
                page = 1;
                loadMounts();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        // Three columns per row.
        mountList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 初始化适配器
        adapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            // Each bind marks the cell as selected or not by comparing its position with
            // selectedIndex. Only the selected cell writes the footer, so while the selected row
            // is not bound the footer keeps its last text.
            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_XZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                ImageUtils.loadImageWithErrorHolder(getActivity(), dataList.get(position).getImgurl() + "", iv_imageItem);

                holder.getTextView(R.id.tv_imageName).setText(dataList.get(position).getName() + "");


                if (selectedIndex == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_XZ.setVisibility(View.VISIBLE);

                    priceText.setText(dataList.get(selectedIndex).getMoney() + "");
                    // The footer reads as a usage period, then the item's day count, then the unit
                    // days.
                    dayText.setText("使用期限：" + dataList.get(selectedIndex).getDay() + "天");
                } else {
                    //未选中样式
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_XZ.setVisibility(View.GONE);
                }


                //点击切换选中项
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a cell stores its position and rebinds every row, which moves
                        // the highlight and updates the footer. The position captured at bind time
                        // stays correct because every list change rebinds every row.
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }
                });

            }
        };

        // The adapter is attached before the first load because the load callbacks call
        // adapter.notifyDataSetChanged.
        mountList.setAdapter(adapter);

        // 加载数据
        loadMounts();
    }
}
