/*
 * Lists the rank rules from the bundled asset rankrule.json, an array of objects. Each object's
 * "title" is shown in the list, and its "content" is passed to RankRuleDetailActivity when the row
 * is tapped. The adapter is first created over the empty rules list, and then the asset is parsed
 * and the list filled in place and notified. readAssetText and readAssetBytes are static helpers
 * that read a whole asset and decode it as UTF-8.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityRankRuleBinding;

public class RankRuleActivity extends BaseActivity {

    private ActivityRankRuleBinding binding;
    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter; it is filled once in initView and never replaced.
     */
    private List<JSONObject> rules=new ArrayList<>();

    @Override
    public void initData() {
        binding = ActivityRankRuleBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void closePage(View v) {
        finish();
    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("排行规则");
        findViewById(R.id.rl_back).setOnClickListener(v -> closePage(v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(this, rules) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank_rules;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {

                TextView tvContent = holder.getTextView(R.id.tvContent);
                tvContent.setText(rules.get(position).optString("title"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the tapped rule's "content" text under the "content" key, which
                        // RankRuleDetailActivity reads.
                        startActivity(new Intent(RankRuleActivity.this, RankRuleDetailActivity.class).putExtra("content", rules.get(position).optString("content")));
                    }
                });

            }
        };
        binding.recyclerView.setAdapter(adapter);

        // Read and parse errors are caught and only printed, so the page still opens.
        try {
            String rule = readAssetText(RankRuleActivity.this.getAssets(), "rankrule.json");
            JSONArray jsonArray = new JSONArray(rule);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException if an array element is not an object.
                rules.add(jsonArray.getJSONObject(i));
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static String readAssetText(AssetManager access, String filename) throws IOException {
        byte[] contents = readAssetBytes(access, filename);

        return new String(contents, Charset.forName("UTF-8"));
    }

    /**
     * Sizes the buffer from available() and reads once. If that one read returns fewer bytes, it
     * throws with both counts; for example, 512 of 1024 gives "realSize is not equal to size: 512
     * : 1024".
     */
    public static byte[] readAssetBytes(AssetManager access, String filename) throws IOException {
        InputStream input = access.open(filename);
        try {
            int bytesSize = input.available();
            byte[] contents = new byte[bytesSize];

            int realSize = input.read(contents);

            if (realSize != bytesSize) {
                throw new IOException("realSize is not equal to size: " + realSize + " : " + bytesSize);
            }
            return contents;
        } finally {
            input.close();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_rule;
    }

}
