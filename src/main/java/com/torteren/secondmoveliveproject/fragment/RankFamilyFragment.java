/*
 * Shows a family ranking: the top three entries fill three fixed podium panels, and the rest go
 * into a vertical RecyclerView. onCreateView binds the views, then initView builds the adapter and
 * calls loadRankList. loadRankList posts secondType and a fixed "type" to the rank-list API and
 * parses the reply, first with org.json to check "code" and the "data" array, then with Gson into
 * RankBean. showTopThree gets the whole list, while rankItems, which the adapter shares, keeps
 * only entries from index 3 on. A non-zero code, a missing or empty array, bad JSON or a network
 * error all show stateLayout's empty view, and tapping it reloads.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentRankFamilyBinding;
import app.matchui.ImageUtils;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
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

public class RankFamilyFragment extends Fragment {

    /**
     * Argument keys: param1 carries secondType and param2 carries rankType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as the "secondType" request parameter. RankPagerFragment passes the tab position plus
     * one, so "1", "2" or "3".
     */
    public String secondType;
    /**
     * Read from the arguments, but the request built in loadRankList does not use it.
     */
    public String rankType;
    /**
     * Covers the content when a load yields nothing or fails. Tapping it calls loadRankList again.
     */
    public StateLayout stateLayout;

    public FragmentRankFamilyBinding binding;
    public RecyclerView rankRecyclerView;
    public BaseRecyclerAdapter rankAdapter;
    /**
     * The adapter holds this same list object, so each change must be followed by
     * notifyDataSetChanged. It holds only entries from the fourth rank on.
     */
    public List<RankBean.DataBean> rankItems = new ArrayList<>();
    public LinearLayout listContainer;
    public RoundedImageView firstHeadImage;
    public ImageView firstBadge;
    public RelativeLayout firstLayout;
    public TextView firstNameText;
    public TextView firstScoreText;
    public LinearLayout firstPanel;
    public RoundedImageView secondHeadImage;
    public ImageView secondBadge;
    public RelativeLayout secondLayout;
    public TextView secondNameText;
    public TextView secondScoreText;
    public LinearLayout secondPanel;
    public RoundedImageView thirdHeadImage;
    public ImageView thirdBadge;
    public RelativeLayout thirdLayout;
    public TextView thirdNameText;
    public TextView thirdScoreText;
    public LinearLayout thirdPanel;
    public RankFamilyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankFamilyFragment.
     */
    public static RankFamilyFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, which survives when the fragment is recreated
        // through the empty constructor.
        RankFamilyFragment fragment = new RankFamilyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            rankType = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_rank_family, container, false);
        binding = FragmentRankFamilyBinding.bind(view);
        // Looked up by id instead of taken from the binding. It may be null, which is why later
        // calls guard it.
        stateLayout = view.findViewById(R.id.state_layout);
        firstHeadImage = binding.firstHeadImage;
        firstBadge = binding.firstBadge;
        firstLayout = binding.firstLayout;
        firstNameText = binding.firstNameText;
        firstScoreText = binding.firstScoreText;
        firstPanel = binding.firstPanel;
        secondHeadImage = binding.secondHeadImage;
        secondBadge = binding.secondBadge;
        secondLayout = binding.secondLayout;
        secondNameText = binding.secondNameText;
        secondScoreText = binding.secondScoreText;
        secondPanel = binding.secondPanel;
        thirdHeadImage = binding.thirdHeadImage;
        thirdBadge = binding.thirdBadge;
        thirdLayout = binding.thirdLayout;
        thirdNameText = binding.thirdNameText;
        thirdScoreText = binding.thirdScoreText;
        thirdPanel = binding.thirdPanel;
        listContainer = binding.listContainer;
        rankRecyclerView = binding.rankRecyclerView;
        // Must run after every field above is set, because initView uses stateLayout and
        // rankRecyclerView right away and starts the network load.
        initView();
        return view;
    }

    public final void initView() {
        // Reads the same argument keys as onCreate, giving the same values.
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            rankType = getArguments().getString(ARG_PARAM2);
        }
        // Lets the user retry after the empty view appears.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRankList();
            }
        });
        // 初始化RecyclerView
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Binds each row from rankItems by position. Row layout is item_rank_family for every
        // position.
        rankAdapter = new BaseRecyclerAdapter<RankBean.DataBean>(getActivity(), rankItems) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_rank_family;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                // 形象
                RoundedImageView headImage = (RoundedImageView) holder.getView(R.id.head_family);

                // 名字
                TextView nameView = holder.getTextView(R.id.tv_nick1);
                nameView.setText(rankItems.get(position).getFamilyName());

                TextView prestigeView = holder.getTextView(R.id.tvTotal);
                prestigeView.setText("威望值:" + rankItems.get(position).getTotalPrestige());
                // 列表从第四名开始编号
                int rank = position + 4;
                // Pads ranks below ten to two digits. Position 0 gives rank 4, shown "04".
                // Position 6 gives rank 10, shown "10".
                if (rank >= 10) {
                    holder.setText(R.id.tv_num, rank + "");
                } else {
                    holder.setText(R.id.tv_num, "0" + rank + "");
                }

                // Concatenating with "" turns the value into a String, so a null picture is passed
                // on as the text "null".
                ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(position).getFamilyHeadPic() + "", headImage);
                // 获取签名 TextView 并设置签名
                TextView signatureView = holder.getTextView(R.id.tvSign);
                signatureView.setText(rankItems.get(position).getFamilyNotice());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }

        };

        rankRecyclerView.setAdapter(rankAdapter);

        // 加载数据
        loadRankList();
    }

    /**
     * Asynchronous: results arrive in the callback and replace both the podium and the list. Each
     * call, including retry taps, issues a new request.
     */
    public final void loadRankList() {
        // 创建请求参数
        HttpParams params = new HttpParams();
        params.put("secondType", secondType);
        // The "type" value is fixed here, whatever rankType holds.
        params.put("type", "5");
        // 发送POST请求
        EasyHttp.post(BaseNetWorkAllApi.APP_RankList)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {


                        try {


                            // Parsing the body or reading "code" throws JSONException if the JSON
                            // is malformed or "code" is absent; the catch below handles that. Only
                            // code 0 counts as success.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // optJSONArray returns null when "data" is missing or is not an
                                // array, and both cases fall through to the empty view.
                                if (jsonObject.optJSONArray("data") != null) {
                                    int length = jsonObject.optJSONArray("data").length();
                                    if (length > 0) {
                                        if (stateLayout != null) stateLayout.setVisibility(View.GONE);
                                        Gson gson = new Gson();
                                        // The same string is parsed a second time, now into typed
                                        // beans.
                                        RankBean rankBean = gson.fromJson(s, RankBean.class);

                                        List<RankBean.DataBean> data = rankBean.getData();


                                        // Gets the full list, so the podium shows indices 0 to 2
                                        // before the list is trimmed below.
                                        showTopThree(data);
                                        // Clearing first makes a reload replace the rows instead
                                        // of appending them after the previous ones.
                                        rankItems.clear();
                                        rankAdapter.notifyDataSetChanged();
                                        // 加载剩余条目到 RecyclerView
                                        if (data.size() > 3) {
                                            // A view from index 3 to the end. addAll copies its
                                            // elements into rankItems. With five entries, indices
                                            // 3 and 4 become rows ranked "04" and "05".
                                            List<RankBean.DataBean> sublist = data.subList(3, data.size());

                                            rankItems.addAll(sublist);

                                            rankAdapter.notifyDataSetChanged();


                                        } else {
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
                                            }
                                        }
                                    }else {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }
                                }else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }

                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    /**
     * The parameter hides the rankItems field, so this reads the full list passed in, not the
     * adapter's trimmed list. Nothing happens for an empty list.
     */
    public final void showTopThree(List<RankBean.DataBean> rankItems) {
        // 加载前三名数据
        if (rankItems.size() > 0) {
            // Views are filled only while the fragment is attached, since image loading needs the
            // Activity.
            if (getActivity() != null) {
                // With one entry only the first panel shows. INVISIBLE, unlike GONE, keeps the
                // empty panels' space, so the first panel does not shift.
                if (rankItems.size() <= 1) {
                    // Only first item, hide other panels
                    firstPanel.setVisibility(View.VISIBLE);
                    secondPanel.setVisibility(View.INVISIBLE);
                    thirdPanel.setVisibility(View.INVISIBLE);

                    // Loads the head picture, with an error placeholder if it fails.
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getFamilyHeadPic(), firstHeadImage);
                    firstNameText.setText(rankItems.get(0).getFamilyName());
                    firstScoreText.setText("威望值:" + rankItems.get(0).getTotalPrestige());

                } else if (rankItems.size() <= 2) {
                    // Only first and second items, hide third panel
                    firstPanel.setVisibility(View.VISIBLE);
                    // With two entries, the first two panels are filled and the third stays blank
                    // but keeps its space.
                    secondPanel.setVisibility(View.VISIBLE);
                    thirdPanel.setVisibility(View.INVISIBLE);

                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getFamilyHeadPic(), firstHeadImage);
                    firstNameText.setText(rankItems.get(0).getFamilyName());
                    firstScoreText.setText("威望值:" + rankItems.get(0).getTotalPrestige());

                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(1).getFamilyHeadPic(), secondHeadImage);
                    secondNameText.setText(rankItems.get(1).getFamilyName());
                    secondScoreText.setText("威望值:" + rankItems.get(1).getTotalPrestige());

                } else {
                    // Display all three items
                    firstPanel.setVisibility(View.VISIBLE);
                    // With three or more entries, only indices 0 to 2 are read here; later entries
                    // are shown by the RecyclerView.
                    secondPanel.setVisibility(View.VISIBLE);
                    thirdPanel.setVisibility(View.VISIBLE);

                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getFamilyHeadPic(), firstHeadImage);
                    firstNameText.setText(rankItems.get(0).getFamilyName());
                    firstScoreText.setText("威望值:" + rankItems.get(0).getTotalPrestige());

                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(1).getFamilyHeadPic(), secondHeadImage);
                    secondNameText.setText(rankItems.get(1).getFamilyName());
                    secondScoreText.setText("威望值:" + rankItems.get(1).getTotalPrestige());

                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(2).getFamilyHeadPic(), thirdHeadImage);
                    thirdNameText.setText(rankItems.get(2).getFamilyName());
                    thirdScoreText.setText("威望值:" + rankItems.get(2).getTotalPrestige());


                }
            }


            firstHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            secondHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            thirdHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }
}
