/*
 * Lists exchangeable goods in a two-column grid with the user's diamond balance, and exchanges one
 * item after the user confirms in a dialog. initData binds the layout, builds the adapter over
 * goodsList and starts the first load. Tapping a cell copies that item's price, diamonds and id
 * into fields; showConfirmDialog reads them for its message and requestExchange sends the id. A
 * successful exchange calls loadGoodsList again, so the balance and the grid are refilled from the
 * server.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.Exchange;
import com.torteren.secondmoveliveproject.dialog.CustomDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;
import app.matchui.NumberStringUtils;

import app.binding.ExchangeMallBinding;

public class ExchangeMallActivity extends BaseActivity {

    public ExchangeMallBinding binding;
    public StateLayout stateLayout;
    public BaseRecyclerAdapter adapter;

    /**
     * Backing list shared with the adapter. loadGoodsList clears and refills this same instance,
     * because the adapter keeps this reference and would not see a replaced list.
     */
    public List<Exchange.DataDTO.ListDTO> goodsList = new ArrayList<>();
    /**
     * Selection state written by a cell click and read later by showConfirmDialog (the two
     * strings) and requestExchange (goodsId). goodsId stays 0 until a cell is tapped.
     */
    public String priceText;
    public String diamondsText;
    public int goodsId;
    public CustomDialog confirmDialog;




    @Override
    public void initData() {
        // Binds to the first child of the content frame, which is the view inflated from
        // getLayoutId(). The layout must already be set when initData runs, or the child is null.
        binding = ExchangeMallBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));

        stateLayout = findViewById(R.id.state_layout);

        // A span count of 2 puts the goods in two columns, filled row by row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        binding.recyclerView.setLayoutManager(mLayoutManager);


        // The adapter reads goodsList at bind time, so every change to the list needs a
        // notifyDataSetChanged call to show up.
        adapter = new BaseRecyclerAdapter<Exchange.DataDTO.ListDTO>(this, goodsList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_mall_recycler;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {

                holder.getTextView(R.id.tvAmount).setText(goodsList.get(position).getDiamondsStr());
                holder.getTextView(R.id.tvPrice).setText(goodsList.get(position).getGoldCoinStr());
                holder.getTextView(R.id.tvTitle).setText(goodsList.get(position).getDescribe());
                ImageUtils.loadImageWithErrorHolder(ExchangeMallActivity.this,goodsList.get(position).getImage(),holder.getImageView(R.id.ivIcon));
                // The click reads goodsList at the bound position, so the dialog uses the same
                // strings the cell displays; tapping position 1 copies goodsList.get(1)'s
                // gold-coin string, diamond string and id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        priceText = goodsList.get(position).getGoldCoinStr();
                        diamondsText = goodsList.get(position).getDiamondsStr();
                        goodsId = goodsList.get(position).getId();
                        showConfirmDialog();
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // The load starts after setAdapter, so the callback's notifyDataSetChanged always has an
        // adapter to refresh.
        loadGoodsList();
    }

    @Override
    public void initView() {
        setImmersiveStatusBar();
        // Both views route to onClick, which picks the action by view id.
        binding.rlBackWhite.setOnClickListener(this::onClick);
        binding.tvRecord.setOnClickListener(this::onClick);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_mall;
    }


    public void onClick(View view) {
        // A view with any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tvRecord:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
            case R.id.rl_back_white:
                ExchangeMallActivity.this.finish();
                break;
        }
    }


    public final void requestExchange() {

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGE);
        // The id goes out as a string, so goodsId 12 is sent as "12".
        request.params("id", ""+goodsId);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 means the exchange succeeded. Any other code shows the server's msg.
                    // A body that is not JSON is only logged, and network errors show a failure
                    // toast from onError.
                    if (jsonObject.optInt("code") == 0) {
                        ToastUtil.toastShortMessage("兑换成功");
                        // Reloading after success updates both the balance text and the goods list
                        // to match the server.
                        loadGoodsList();
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage("兑换失败");
            }
        });
    }


    public final void loadGoodsList() {

        // The list request takes no parameters from this screen.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELIST);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {
                        // The body is parsed twice: JSONObject only checks the code, then Gson
                        // maps the whole body into Exchange.
                        Exchange info = new Gson().fromJson(response,Exchange.class);
                        String diamonds = info.getData().getDiamonds();
                        binding.tvDiamonds.setText(NumberStringUtils.trimTrailingZeros(diamonds));
                        // Clear then addAll keeps the list instance the adapter holds.
                        goodsList.clear();
                        goodsList.addAll(info.getData().getList());
                        // An empty list, or a nonzero code, shows the empty view.
                        if (goodsList.size() == 0){
                            adapter.notifyDataSetChanged();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }


    public final void showConfirmDialog() {
        // Each call builds a new dialog and replaces the field; the button listeners dismiss
        // whatever confirmDialog refers to at click time.
        confirmDialog = new CustomDialog(this, R.style.MyDialog);

        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.activity_audio_videosf_dialog);

        // Not cancelable, so back press does not close it; only the close icon or the confirm
        // button dismiss it.
        confirmDialog.setCancelable(false);
        TextView tv_content = confirmDialog.findViewById(R.id.tv_content);
        // With priceText "100" and diamondsText "10", both strings are placed into the
        // confirmation sentence around the fixed text.
        tv_content.setText("确定要花费"+priceText+",兑换"+diamondsText+"吗?");

        confirmDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first removes the confirm button before the request starts, so one
                // tap sends one exchange.
                confirmDialog.dismiss();
                requestExchange();
            }
        });

        confirmDialog.show();
    }



}
