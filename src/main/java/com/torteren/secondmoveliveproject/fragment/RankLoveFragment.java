/*
 * Shows an intimacy ranking of paired users, fetched from the ranking endpoint for the category
 * passed in as the first argument. onCreateView caches the binding's views and then calls
 * initView, which sets up the list adapter and starts loadRankData. On success, loadRankData sends
 * the whole parsed list to bindTopRanks, which fills the three podium slots from indices 0 to 2
 * and wires their avatars to profile pages. Entries from index 3 onward are copied into rankData,
 * the list the adapter already holds. An error, a non-zero code or an empty or missing data array
 * shows the state layout's empty view instead, and tapping that layout runs the request again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ImageUtils;

import app.binding.FragmentRankLoveBinding;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RankLoveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankLoveFragment extends Fragment {
    /**
     * Argument keys used by newInstance and read back in onCreate and initView. The value under
     * ARG_PARAM1 becomes secondType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Category sent as the "secondType" field of every ranking request. It stays null if the
     * fragment was created without arguments.
     */
    public String secondType;
    public String extraParam;
    public FragmentRankLoveBinding binding;

    public RecyclerView rankList;

    public RoundedImageView secondHeadB;
    public RoundedImageView secondHeadA;
    public RoundedImageView firstHeadB;
    public RoundedImageView firstHeadA;
    public RoundedImageView thirdHeadB;
    public RoundedImageView thirdHeadA;
    public TextView secondNickA;
    public TextView secondNickB;
    public TextView firstNickA;
    public TextView firstNickB;
    public TextView thirdNickA;
    public TextView thirdNickB;
    public TextView secondIntimacy;
    public TextView firstIntimacy;
    public TextView thirdIntimacy;
    public RelativeLayout firstItemLayout;
    public RelativeLayout secondItemLayout;
    public RelativeLayout thirdItemLayout;
    public LinearLayout firstGroup;
    public LinearLayout secondGroup;
    public LinearLayout thirdGroup;
    public StateLayout stateLayout;
    public LinearLayout rootGroup;
    /**
     * Ranks four and beyond, as shown in the RecyclerView. The adapter is built around this same
     * list instance, so updates must change its contents in place and then notify the adapter.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    public List<RankBean.DataBean> rankData = new ArrayList<>();
    public BaseRecyclerAdapter adapter;
    /**
     * Logged-in user id read from shared preferences, with 0 when it is not set. The podium click
     * handlers compare against it to choose between the own profile and another user's.
     */
    public int currentUserId;
    public ImageView firstBadge;
    public ImageView secondBadge;
    public ImageView thirdBadge;

    public RankLoveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankLoveFragment.
     */
    public static RankLoveFragment newInstance(String param1, String param2) {
        // Packs both strings into the argument bundle, so they are restored with the fragment and
        // read again in onCreate.
        RankLoveFragment fragment = new RankLoveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initView() {
        // Reads the same arguments onCreate already read. Both paths give the same values, since
        // they come from one bundle.
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
        // The state layout covers the content while the empty view is shown, so tapping it is the
        // retry action.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankData();
            }
        });
        rankList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Binds one row per rankData entry, each showing a pair's nicknames, avatars, total
        // intimacy and rank number.
        adapter = new BaseRecyclerAdapter(getActivity(), rankData) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank_love;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                RoundedImageView headImage = (RoundedImageView) holder.getView(R.id.head_image_fujin);
                RoundedImageView headBoy = (RoundedImageView) holder.getView(R.id.head_boy);
                TextView tvNick1 = holder.getTextView(R.id.tv_nick1);
                TextView tvNick2 = holder.getTextView(R.id.tv_nick2);
                tvNick1.setText(rankData.get(position).getNickA());
                tvNick2.setText(rankData.get(position).getNickB());

                TextView tvqmd = holder.getTextView(R.id.tvQmd);
                // For example, a total intimacy of 520 renders as "亲密度: 520℃".
                tvqmd.setText("亲密度: " + rankData.get(position).getTotalIntimacy() + "℃");
                // Row 0 holds the fourth-ranked pair, because the top three sit on the podium.
                // Position 0 becomes "04", position 5 becomes "09", and position 6 becomes "10"
                // with no leading zero.
                int num = position + 4;
                if (num >= 10) {
                    holder.setText(R.id.tv_num, num + "");
                } else {
                    holder.setText(R.id.tv_num, "0" + num);
                }
                // picB goes into head_image_fujin and picA into head_boy. Concatenating with ""
                // turns a null URL into the text "null" before it is loaded.
                ImageUtils.loadImageWithErrorHolder(getActivity(), rankData.get(position).getPicB() + "", headImage);
                ImageUtils.loadImageWithErrorHolder(getActivity(), rankData.get(position).getPicA() + "", headBoy);
            }
        };
        rankList.setAdapter(adapter);
        // The first load happens here, after the adapter is attached, so a fast response always
        // finds an adapter to notify.
        loadRankData();

    }

    public final void loadRankData() {
        HttpParams params = new HttpParams();
        params.put("secondType", secondType);
        // The request always uses type "1". Only secondType varies between instances.
        params.put("type", "1");
        // A POST that carries the access token and a timestamp. The callback receives the raw
        // response body as a string.
        EasyHttp.post(BaseNetWorkAllApi.APP_RankList)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Reads the status code first. getInt throws JSONException when "code"
                            // is absent, which sends control to the catch below.
                            if (jsonObject.getInt("code")==0){
                                if (jsonObject.optJSONArray("data")!=null){
                                    // Content is shown only for a present, non-empty data array.
                                    // Every other outcome of this check shows the empty view.
                                    if (jsonObject.optJSONArray("data").length()>0){
                                        // The null checks guard against a response that arrives
                                        // while the state layout field is unset.
                                        if (stateLayout!=null){
                                            stateLayout.setVisibility(View.GONE);
                                        }
                                        Gson gson = new Gson();
                                        // Parses the same response string a second time, now with
                                        // Gson into the typed bean, because the JSONObject was
                                        // used only to check code and data.
                                        RankBean rankBean = gson.fromJson(s, RankBean.class);
                                        List<RankBean.DataBean> data = rankBean.getData();
                                        // The full list goes to the podium, which reads only
                                        // indices 0 to 2.
                                        bindTopRanks(data);
                                        // With 5 entries, subList(3, 5) holds indices 3 and 4, and
                                        // they appear as rows "04" and "05". rankData is replaced
                                        // only when more than three entries arrive.
                                        if (data.size()>3){
                                            List<RankBean.DataBean> beans = data.subList(3, data.size());
                                            rankData.clear();
                                            rankData.addAll(beans);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        // The data array exists but is empty.
                                        if (stateLayout!=null){
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }
                                }else {
                                    // The response has no data array.
                                    if (stateLayout!=null){
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            }else {
                                // The server returned a non-zero code.
                                if (stateLayout!=null){
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged. The state layout keeps whatever
                            // visibility it had before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A transport or API failure shows the same empty view as a response with
                        // no data, and a tap on it retries.
                        if (stateLayout!=null){
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the arguments before onCreateView runs, so secondType is ready for the first
        // request.
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment must, because the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_rank_love, container, false);
        binding = FragmentRankLoveBinding.bind(view);
        // The state layout is found through findViewById on the root. All other views come from
        // the generated binding.
        stateLayout = view.findViewById(R.id.state_layout);
        secondHeadB = binding.secondHeadB;
        secondHeadA = binding.secondHeadA;

        secondBadge = binding.secondBadge;
        secondItemLayout = binding.secondItemLayout;
        secondNickA = binding.secondNickA;
        secondNickB = binding.secondNickB;
        //亲密度
        secondIntimacy = binding.secondIntimacy;
        //第二位列表
        secondGroup = binding.secondGroup;

        firstHeadB = binding.firstHeadB;
        firstHeadA = binding.firstHeadA;
        firstBadge = binding.firstBadge;
        firstItemLayout = binding.firstItemLayout;
        firstNickA = binding.firstNickA;
        firstNickB = binding.firstNickB;
        //亲密度
        firstIntimacy = binding.firstIntimacy;
        //第一张列表
        firstGroup = binding.firstGroup;
        thirdHeadB = binding.thirdHeadB;
        thirdHeadA = binding.thirdHeadA;
        thirdBadge = binding.thirdBadge;
        thirdItemLayout = binding.thirdItemLayout;
        thirdNickA = binding.thirdNickA;
        thirdNickB = binding.thirdNickB;
        //亲密度
        thirdIntimacy = binding.thirdIntimacy;
        //第三位列表
        thirdGroup = binding.thirdGroup;

        rootGroup = binding.rootGroup;
        rankList = binding.rankList;
        // Must run after every field above is assigned, because initView uses stateLayout and
        // rankList and starts the request whose callback fills the podium views.
        initView();
        return view;
    }

    /**
     * 第一二三名展示
     */
    public final void bindTopRanks(final List<RankBean.DataBean> ranks) {
        // An empty list leaves the podium views and listeners untouched.
        if (ranks.size() > 0) {
            // Views are filled only while the fragment is attached, because image loading needs
            // the activity as context. The click listeners below are set either way.
            if (getActivity() != null) {
                //元素不足两条
                if (ranks.size() <= 1) {
                    // A single entry shows only first place. INVISIBLE, unlike GONE, keeps the
                    // space for the other two slots, so the first-place group stays in the same
                    // spot.
                    firstGroup.setVisibility(View.VISIBLE);
                    secondGroup.setVisibility(View.INVISIBLE);
                    thirdGroup.setVisibility(View.INVISIBLE);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicB(), firstHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicA(), firstHeadA);
                    firstNickA.setText(ranks.get(0).getNickA());
                    firstNickB.setText(ranks.get(0).getNickB());
                    firstIntimacy.setText("亲密度: " + ranks.get(0).getTotalIntimacy() + "℃");
                } else if (ranks.size() <= 2) {
                    //元素不足三条
                    firstGroup.setVisibility(View.VISIBLE);
                    // Two entries fill first and second place and keep an empty gap for third.
                    secondGroup.setVisibility(View.VISIBLE);
                    thirdGroup.setVisibility(View.INVISIBLE);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicB(), firstHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicA(), firstHeadA);
                    firstNickA.setText(ranks.get(0).getNickA());
                    firstNickB.setText(ranks.get(0).getNickB());
                    firstIntimacy.setText("亲密度: " + ranks.get(0).getTotalIntimacy() + "℃");

                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(1).getPicB(), secondHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(1).getPicA(), secondHeadA);
                    secondNickA.setText(ranks.get(1).getNickA());
                    secondNickB.setText(ranks.get(1).getNickB());
                    secondIntimacy.setText("亲密度: " + ranks.get(1).getTotalIntimacy() + "℃");
                } else {
                    // Three or more entries fill all three slots from indices 0, 1 and 2.
                    firstGroup.setVisibility(View.VISIBLE);
                    secondGroup.setVisibility(View.VISIBLE);
                    thirdGroup.setVisibility(View.VISIBLE);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicB(), firstHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(0).getPicA(), firstHeadA);
                    firstNickA.setText(ranks.get(0).getNickA());
                    firstNickB.setText(ranks.get(0).getNickB());
                    firstIntimacy.setText("亲密度: " + ranks.get(0).getTotalIntimacy() + "℃");

                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(1).getPicB(), secondHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(1).getPicA(), secondHeadA);
                    secondNickA.setText(ranks.get(1).getNickA());
                    secondNickB.setText(ranks.get(1).getNickB());
                    secondIntimacy.setText("亲密度: " + ranks.get(1).getTotalIntimacy() + "℃");

                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(2).getPicB(), thirdHeadB);
                    ImageUtils.loadImageWithErrorHolder(getActivity(), ranks.get(2).getPicA(), thirdHeadA);
                    thirdNickA.setText(ranks.get(2).getNickA());
                    thirdNickB.setText(ranks.get(2).getNickB());
                    thirdIntimacy.setText("亲密度: " + ranks.get(2).getTotalIntimacy() + "℃");
                }
            }
            // Read once per bind, so each click handler compares against the user id as it was
            // when the data arrived.
            currentUserId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
            //处理前三各自的点击事件
            firstHeadB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar opens the profile in "self" mode without a user id.
                    // Any other user is passed as a string "userid" extra with mode "other".
                    if (ranks.get(0).getUserIdB() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(0).getUserIdB() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            // Same rule as above for the A member of the first-ranked pair.
            firstHeadA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ranks.get(0).getUserIdA() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(0).getUserIdA() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            // Second place, index 1. The handler is registered even when the list has a single
            // entry.
            secondHeadB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ranks.get(1).getUserIdB() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(1).getUserIdB() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            secondHeadA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ranks.get(1).getUserIdA() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(1).getUserIdA() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });

            // Third place, index 2. The handler is registered regardless of how many entries were
            // bound.
            thirdHeadB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ranks.get(2).getUserIdB() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(2).getUserIdB() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            thirdHeadA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ranks.get(2).getUserIdA() == currentUserId) {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("isSelfOrOther", "self"));
                    } else {
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).
                                putExtra("userid", ranks.get(2).getUserIdA() + "").putExtra("isSelfOrOther", "other"));
                    }
                }
            });
        }

    }
}
