/*
 * Lists the user's fans page by page in a vertical list, with a follow or unfollow button on each
 * row and a tap that opens the profile screen. loadFans fills the shared dataList that the adapter
 * reads, and updateFollow changes one row's follow flag after the server accepts the change.
 * initView must run after bindViews, and it creates the adapter before the first load because the
 * load callback notifies it. showLoading before a request is matched by hideLoading in both
 * callbacks.
 */
package app.syvinex;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentMyFansBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;
import app.matchui.ToastUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.FansDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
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

public class MyFansFragment extends BaseFragment {

    public RecyclerView fansList;

    /**
     * Shared with the adapter and its onBind; loadFans only clears and refills it in place.
     */
    private List<FansDataBean.DataBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public StateLayout stateLayout;
    /**
     * Sent as pageno, with no page size. The refresh listener resets it to 1 and the load-more
     * listener increments it.
     */
    private int page = 1;

   public FragmentMyFansBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void bindViews(View rootView) {
        binding = FragmentMyFansBinding.bind(rootView);
        fansList = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // Looked up by id rather than through the binding, so the callbacks null-check it.
        stateLayout = rootView.findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        fansList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Both retry callbacks are empty, so tapping retry on the error or empty view does
        // nothing.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onEmptyClick() {

            }
        });

        // The first listener starts over at page 1. Its parameter shadows the field name, so the
        // outer refreshLayout is reached through MyFansFragment.this before the reload.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                MyFansFragment.this.refreshLayout.finishRefresh(true);
                loadFans();
            }
        });
        // The second listener asks for the next page. updateEmptyState here runs before the
        // asynchronous reply, and loadFans calls it again once the data has been merged.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadFans();
                updateEmptyState();
            }
        });
        // The adapter must exist before loadFans, whose success path calls notifyDataSetChanged
        // and then updateEmptyState.
        setupAdapter();
        showLoading();
        loadFans();
    }

    


    /**
     * Follows or unfollows the fan at position; the caller picks "1" or "2" from the row's current
     * flag. On code 0 the row's isGuanzhu flag is flipped locally instead of reloading the list,
     * so position must still index the same fan when the reply arrives. Example: a followed fan
     * sends "2", and success sets the flag to false, so the button shows +关注 again.
     */
    private void updateFollow(int position, String type) {
        HttpParams params = new HttpParams();
        params.put("userid", dataList.get(position).getUserid() + "");
        params.put("leixing", type); // type 1关注 2取关
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi);
        post.params(params);
        post.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            // A non-zero code, a malformed reply or an error only hides the
                            // loading indicator and leaves the button as it was.
                            if (code == 0) {
                                if (dataList.get(position).isGuanzhu()) {
                                    dataList.get(position).setGuanzhu(false);
                                } else {
                                    dataList.get(position).setGuanzhu(true);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Swaps between the empty view and the list depending on whether the adapter has any items.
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
     * Fetches the current page of fans. Page 1 replaces the list and calls finishRefresh(); a later
     * page calls finishLoadMoreWithNoMoreData if it is empty, then appends and calls
     * finishLoadMore. updateEmptyState runs here after the merge, so the empty view matches the
     * actual result.
     */
    private void loadFans() {
        HttpParams params = new HttpParams();
        params.put("pageno", page + "");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit);
        post.params(params);
        post.accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                FansDataBean bean = gson.fromJson(t, FansDataBean.class);
                                List<FansDataBean.DataBean> pageData = bean.getData();
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    refreshLayout.finishRefresh();
                                } else {
                                    if (pageData.size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataList.addAll(pageData);
                                    refreshLayout.finishLoadMore();
                                }
                                adapter.notifyDataSetChanged();
                                updateEmptyState();
                            } else {
                                if (page == 1) {
                                    refreshLayout.finishRefresh(false);
                                } else {
                                    page--;
                                    refreshLayout.finishLoadMore(false);
                                }
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToastOnAnyThread(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures show the error view, and its retry callback does nothing.
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    public void setupAdapter() {
        adapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_fans_item;
            }

            // Binds one fan's avatar, nickname, signature, sex icon, follow button and VIP
            // styling, then wires two click handlers that use the captured position.
            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                ImageView iv_HeadImage = (ImageView) holder.getView(R.id.head_image_fujin);
                ImageUtils.loadImageWithPlaceholder(getActivity(), dataList.get(position).getUsericon() + "", iv_HeadImage);
                holder.getTextView(R.id.tv_name_fj).setText(dataList.get(position).getUsernick() + "");
                // A null signature shows default text saying the person left nothing.
                if (dataList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    holder.getTextView(R.id.tv_qianming).setText(dataList.get(position).getQianming() + "");
                }
                ImageView iv_sex = holder.getImageView(R.id.iv_Sex);
                // Sex 1 picks the male icon and 2 the female icon; any other value gets the
                // default icon.
                if (dataList.get(position).getUsersex() ==1 ){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if ((dataList.get(position).getUsersex() ==2)){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }

                TextView tv_isGuanZhu = holder.getTextView(R.id.tv_isGuanZhu);
                // Followed fans get a grey 已关注 button; others get a +关注 button with white text.
                if (dataList.get(position).isGuanzhu()) {
                    tv_isGuanZhu.setText("已关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                } else {
                    tv_isGuanZhu.setText("+关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.white));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                }

                // Both the name style and the VIP icon depend only on getIsVip.
                LoginChecker.applyVipStyle(dataList.get(position).getIsVip(), holder.getTextView(R.id.tv_name_fj));
                LoginChecker.applyVipIcon(dataList.get(position).getIsVip(), holder.getImageView(R.id.ivVip));

                tv_isGuanZhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request type follows the current flag: "2" unfollows a followed fan
                        // and "1" follows one who is not followed.
                        if (dataList.get(position).isGuanzhu()) {
                            updateFollow(position, "2");
                        } else {
                            updateFollow(position, "1");
                        }

                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A fan whose userid equals userInfo.getUserId() opens the profile in
                        // self mode. Anyone else opens it in other mode, with their userid passed
                        // as a string.
                        if (dataList.get(position).getUserid() == userInfo.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid", dataList.get(position).getUserid() + "")
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        fansList.setAdapter(adapter);
    }

}
