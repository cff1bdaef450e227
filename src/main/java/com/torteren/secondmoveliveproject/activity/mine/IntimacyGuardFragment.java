/*
 * Shows the signed-in user's intimacy guard list in a pull-to-refresh RecyclerView. bindViews
 * fills the view fields that initView then uses to build the adapter and start the first load, so
 * bindViews has to run first. loadGuardList posts the user's id. On a success code with a
 * non-empty list, it replaces the contents of the shared guards list that the adapter reads; any
 * other outcome hides the list and shows the state layout's empty view. Pull-to-refresh and a tap
 * on the state layout both reload through the same method. Tapping a row opens
 * PersonalDetailsActivity, either for the user's own profile or for another user.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GuardBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import app.binding.IntimacyBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class IntimacyGuardFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public StateLayout stateLayout;

    /**
     * Backing list shared with guardAdapter and read directly by onBind; loadGuardList clears and
     * refills this same instance rather than replacing it.
     */
    public List<GuardBean.DataBean> guards = new ArrayList<>();
    public BaseRecyclerAdapter<GuardBean.DataBean> guardAdapter;
    /**
     * Read from the "param1" and "param2" arguments in onCreate; both stay null when the fragment
     * was given no arguments.
     */
    public String argParam1;
    public String argParam2;
    public IntimacyBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intimacy;
    }

    @Override
    public void bindViews(View view) {
        binding = IntimacyBinding.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // The state layout is looked up by id on the inflated view rather than taken from the
        // binding like the other two views.
        stateLayout = view.findViewById(R.id.state_layout);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        guardAdapter = new BaseRecyclerAdapter<GuardBean.DataBean>(getActivity(), guards) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_intimacy_layout;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                // Reads from the fragment's guards list, the same instance the adapter was
                // constructed with.
                GuardBean.DataBean dataBean = guards.get(position);
                ImageView headNickImage = holder.getImageView(R.id.head_image_fujin);
                ImageUtils.loadImageWithPlaceholder(getActivity(), dataBean.getPic(), headNickImage);

                // A non-empty bgbeizhu takes precedence over the nick; for example, bgbeizhu ""
                // with nick "A" shows "A".
                String nickName = !TextUtils.isEmpty(dataBean.bgbeizhu) ? dataBean.bgbeizhu : dataBean.getNick();
                holder.getTextView(R.id.tv_name_fj).setText(nickName);

                ImageView sexImageView = holder.getImageView(R.id.iv_Sex);
                // Sex "1" shows the man icon, "2" the girl icon, and any other non-null value the
                // default icon; a null sex sets no icon at all.
                if (dataBean.getSex() != null) {
                    if (dataBean.getSex().equals("1")) {
                        sexImageView.setImageResource(R.drawable.man_icon);
                    } else if (dataBean.getSex().equals("2")) {
                        sexImageView.setImageResource(R.drawable.girl_icon);
                    } else {
                        sexImageView.setImageResource(R.drawable.sex_icon_moren);
                    }
                }

                int onlinestatus = dataBean.onlinestatus;
                // Only online status 0 or 1 shows the status label; any other value hides it.
                if (onlinestatus == 0 || onlinestatus == 1) {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.GONE);
                }

                holder.getTextView(R.id.tvQmd).setText(dataBean.getIntimacy());

                ImageView ivGz = holder.getImageView(R.id.ivGz);
                ImageUtils.loadImageSimple(getActivity(), dataBean.getMedal(), ivGz);

                //设置是否vip
                LoginChecker.applyVipStyle(dataBean.getIsVip(), holder.getTextView(R.id.tv_name_fj));
                LoginChecker.applyVipIcon(dataBean.getIsVip(), holder.getImageView(R.id.ivVip));

                // The listener captures the bound position and looks the user up in guards again
                // when the row is tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //若点击的是自己的头像
                        if (Integer.parseInt(guards.get(position).getUserId()) == userInfo.getUserId()) {
                            // The row's userId string is parsed to an int to compare it with the
                            // signed-in id; the "self" page gets no userid extra.
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            //不允许进入同性用户的详情页
                            if (userInfo.getSex().equals(guards.get(position).getSex())) {
                                ToastUtils.showToastOnAnyThread("同性之间,禁止交流");
                                return;
                            }
                            // Reached only when the ids differ and the sexes differ; the row's
                            // userId is passed as the userid extra with "other".
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", guards.get(position).getUserId() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(guardAdapter);
        loadGuardList();

        // Load-more is off, so the list is only ever fetched whole.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadGuardList();
                // The indicator is closed as soon as the request is sent, not when its response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });

        // Tapping the state layout, shown after an empty or failed result, retries the load.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGuardList();
            }
        });

    }

    /**
     * Sends the signed-in user's id as beiUserId. A failed request hides the list and shows the
     * state layout instead.
     */
    public final void loadGuardList() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_IntimacyGuardList)
                .params("beiUserId", userInfo.getUserId() + "");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Only code 0 counts as success; the body is parsed twice, first to read the
                    // code and then into GuardBean with Gson.
                    if (object.optInt("code") == 0) {
                        GuardBean response = new Gson().fromJson(json, GuardBean.class);
                        List<GuardBean.DataBean> data = response.getData();
                        if (data != null && data.size() > 0) {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            // Clearing and refilling keeps the adapter bound to the same list, and
                            // notifyDataSetChanged redraws every row.
                            guards.clear();
                            guards.addAll(data);
                            guardAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null data list shows the same empty view as a non-zero
                            // code or a failed request.
                            refreshLayout.setVisibility(View.GONE);
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        }
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and the views keep their
                    // current state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request errors land here and show the empty view, which can be tapped to retry.
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.GONE);
                }
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            }
        });
    }

}
