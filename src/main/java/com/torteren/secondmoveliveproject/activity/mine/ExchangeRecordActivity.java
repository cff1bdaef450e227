/*
 * Shows the user's exchange history as a paged vertical list with pull-to-refresh and load-more.
 * initData finds the views by id, and initView, which relies on them, builds the adapter over
 * records, loads page 1 and wires the refresh and load-more listeners. Those listeners set page
 * and then call loadRecords, which posts the page number with a page size of 10. The callback
 * replaces records for page 1 and appends for later pages; on failure it steps page back and shows
 * the load-failure view.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.ExchangeRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.matchui.SpanTextBuilder;
import app.matchui.ImageUtils;

import app.binding.ExchangeRecordBinding;

public class ExchangeRecordActivity extends BaseActivity {

    public ExchangeRecordBinding binding;
    public FrameLayout no_data_container;

    public TextView no_data;
    public LinearLayout load_failure;
    public TextView btn_reload;
    public TextView tv_title;
    public BaseRecyclerAdapter adapter;
    /**
     * One-based page number. Load-more raises it before the request and a failure lowers it, so a
     * failed page 3 leaves page at 2 and the next load-more asks for page 3 again.
     */
    public int page = 1;
    /**
     * Rows of the last successful page, used by load-more to decide whether another page exists;
     * null until the first success, so load-more does nothing before then.
     */
    public List<ExchangeRecord.DataDTO> pageData;

    /**
     * Accumulated rows across pages, the same list the adapter reads.
     */
    public List<ExchangeRecord.DataDTO> records = new ArrayList<>();
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;



    @Override
    public void initData() {

        binding = ExchangeRecordBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));


        tv_title = this.findViewById(R.id.tv_title);
        recyclerView = this.findViewById(R.id.recyclerView);
        no_data = this.findViewById(R.id.no_data);
        no_data_container = this.findViewById(R.id.no_data_container);
        btn_reload = this.findViewById(R.id.btn_reload);
        load_failure = this.findViewById(R.id.load_failure);

        refreshLayout = findViewById(R.id.refreshLayout);

        // The back row finishes the activity through onBackClick.
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackClick(v));

    }

    public void onBackClick(View view){
        this.finish();
    }

    @Override
    public void initView() {
        // Uses views found in initData, so initData must have run first.
        tv_title.setText("兑换记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<ExchangeRecord.DataDTO>(this, records) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_exchange_record;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {

                // The diamond count is followed by a fixed suffix, so 50 shows as "50" plus that
                // text.
                holder.getTextView(R.id.tvAmount1).setText(records.get(position).getDiamonds()+"钻石");

                // Builds tvAmount2 from two spans: a grey label and the gold-coin amount in a
                // second color.
                SpanTextBuilder.create("", ExchangeRecordActivity.this)
                        .append("花费金币: ").setColor(Color.parseColor("#666666"))
                        .append("" + records.get(position).getGoldCoin()).setColor(Color.parseColor("#DC0056"))
                        .into(holder.getTextView(R.id.tvAmount2));
                ImageUtils.loadImageWithErrorHolder(ExchangeRecordActivity.this,records.get(position).getImage(),holder.getImageView(R.id.ivIcon));
            }
        };
        recyclerView.setAdapter(adapter);


        // The first load asks for page 1, since page starts at 1.
        loadRecords();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the callback clear records before adding, so refresh
                // replaces the list instead of appending.
                page = 1;
                loadRecords();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 10 per page, a last page of 7 rows stops further loads, while exactly 10
                // rows lets one more request go out, which may return no rows.
                if (pageData != null && pageData.size() >= 10){ //返回数量小于pagesize说明没有下一页，否则页码加一
                    page++;
                    loadRecords();
                }
                // finishLoadMore runs whether or not a request started, so the footer stops even
                // when no page remains.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    public final void loadRecords() {
        HttpParams params = new HttpParams();
        // pageno and pagesize go as strings; pagesize must stay equal to the 10 checked in
        // onLoadMore.
        params.put("pageno", "" + page);
        params.put("pagesize", "10");

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELOG);
        request.params(params);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {

                        ExchangeRecord info = new Gson().fromJson(response,ExchangeRecord.class);
                        pageData = info.getData();
                        // Page 1 replaces the list; any later page appends to it.
                        if (page == 1){
                            records.clear();
                        }
                        records.addAll(pageData);
                        // The empty view is shown only when the whole accumulated list is empty;
                        // an empty later page leaves earlier rows visible.
                        if (records.size() > 0) {
                            load_failure.setVisibility(View.GONE);
                            no_data_container.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            no_data_container.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Page 1 is never lowered, so page stays at least 1.
                        if (page > 1) {
                            page--;
                        }
                        load_failure.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                if (page > 1) {
                    page--;
                }
                load_failure.setVisibility(View.VISIBLE);
            }
        });

    }
}
