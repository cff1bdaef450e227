/*
 * Shows a list of users with avatar, nickname, sex icon, qianming and VIP marks, fetched in one
 * request and refreshed only by pull-to-refresh. initData binds the already-inflated layout, finds
 * the title and state views, and registers the back and refresh handlers. initView uses titleText
 * and binding, which initData assigns, so it relies on initData running first. loadFriends
 * replaces friendList with the response and switches between the list and the empty view, and
 * every failure also ends on the empty view. Tapping a row opens PersonalDetailsActivity for that
 * user.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ActivityFriendsBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.FriendsBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsActivity extends BaseActivity {


    private ActivityFriendsBinding binding;
    /**
     * Found by id rather than through the binding, and used by loadFriends for every empty or
     * failed result.
     */
    private StateLayout stateLayout;


    private TextView titleText;
    /**
     * The adapter is built on this list, so loadFriends clears and refills it in place.
     */
    List<FriendsBean.DataDTO> friendList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    public void initView() {
        titleText.setText("好友");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(FriendsActivity.this,friendList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_friends_layout;
            }

            @Override
            public void onBind( BaseViewHolder2 holder, int position) {

                ImageUtils.loadImageWithErrorHolder(FriendsActivity.this, friendList.get(position).getUsericon(), holder.getImageView(R.id.head_image_fujin));
                holder.getTextView(R.id.tv_name_fj).setText(friendList.get(position).getUsernick());
                // usersex 1 and 2 pick their own icons; any other value, such as 0, falls back to
                // the default icon, so a recycled row never keeps a stale one.
                if (friendList.get(position).getUsersex() == 1){
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.man_icon);
                }else if (friendList.get(position).getUsersex() ==2){
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.girl_icon);
                }else {
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.sex_icon_moren);
                }
                // A null signature clears the text on the view.
                if(friendList.get(position).getQianming()!=null){
                    holder.getTextView(R.id.tv_qianming).setText(friendList.get(position).getQianming());
                }else {
                    holder.getTextView(R.id.tv_qianming).setText("");
                }


                LoginChecker.applyVipIcon(friendList.get(position).getIsVip(), holder.getImageView(R.id.ivVip));
                LoginChecker.applyVipStyle(friendList.get(position).getIsVip(), holder.getTextView(R.id.tv_name_fj));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userid is passed as a String by appending an empty string, and
                        // isSelfOrOther is always other for rows in this list.
                        startActivity(new Intent(FriendsActivity.this,PersonalDetailsActivity.class).putExtra("userid",friendList.get(position).getUserid() + "").putExtra("isSelfOrOther","other"));

                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // The loading dialog opened here is closed by dismissLoading in both request callbacks.
        showLoading2();
        //获取好友
        loadFriends();
    }

    @Override
    public void initData() {
        // Binds the view already inflated into the content frame from getLayoutId() instead of inflating a
        // second copy.
        binding = ActivityFriendsBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));


        titleText = findViewById(R.id.tv_title);
        stateLayout = findViewById(R.id.state_layout);
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClicked);
        // loadFriends sends no page parameter and replaces the whole list, so there is nothing
        // more to load.
        binding.refreshLayout.setEnableLoadMore(false);//禁用加载更多
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFriends();
                // The refresh animation ends right away, not in the callback, so the list changes
                // later when the response arrives.
                refreshLayout.finishRefresh();
            }
        });

    }

    private void onBackClicked(View view) {
        finish();
    }

    //好友列表
    private void loadFriends() {
        // Posts with no parameters and without calling the token or timestamp options.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_FRIENDS_LIST);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A network or API failure hides the list and shows the empty view.
                dismissLoading();
                binding.refreshLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

            @Override
            public void onSuccess(String t) {
                dismissLoading();

                try {

                    JSONObject jSONObject = new JSONObject(t);
                    // optInt returns 0 when code is missing or not a number, so such a body also
                    // takes the success branch.
                    if (jSONObject.optInt("code") == 0) {
                        Gson gSon = new Gson();

                        FriendsBean friendsBean = gSon.fromJson(t, FriendsBean.class);
                        friendList.clear();
                        friendList.addAll(friendsBean.getData());

                        // An empty response hides the list behind the empty view; otherwise the
                        // list is shown and the state layout hidden.
                        if (friendList.size() == 0) {
                            binding.refreshLayout.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }else {
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            stateLayout.setVisibility(View.GONE);

                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        binding.refreshLayout.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }

                } catch (JSONException e) {
                    // A body that is not JSON ends here after the dialog is closed, leaving the
                    // views as they were.
                    e.printStackTrace();
                }

            }
        });
    }
}
