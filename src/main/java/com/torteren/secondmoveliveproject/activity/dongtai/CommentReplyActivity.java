/*
 * Shows one comment with a paged list of its replies, and lets the user like or unlike that
 * comment and post a new reply to it. initData reads the comment id, like state, like count and
 * time from the launching Intent. initView then wires the refresh layout, adapter and buttons and
 * starts the first fetchReplies. fetchReplies redraws the comment header and fills replyList, and
 * the shared pageNo tells the refresh, load-more, success and error paths whether to replace or
 * append. postLike flips dzState and likeCount locally after a successful call, while a successful
 * sendReply resets pageNo to 1 and refetches.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.PingLunHFXQDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.binding.CommentReplyBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentReplyActivity extends BaseActivity {

    /**
     * Set in initData by binding the existing layout, and used directly by initView, so initView
     * relies on initData having run first.
     */
    private CommentReplyBinding binding;
    /**
     * One-based page index sent with each list request. Load-more raises it before fetching, and
     * the failure paths lower it back.
     */
    private int pageNo = 1;
    private StateLayout stateLayout;
    private String commentId;
    /**
     * The same list object is handed to the adapter, so fetchReplies changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<PingLunHFXQDataBean.DataBean.ListBean> replyList = new ArrayList<>();
    /**
     * Like state as a numeric string from the "dzstate" extra. "1" counts as liked and any other
     * number as not liked. A null value makes toggleLike do nothing.
     */
    private String dzState;
    /**
     * Count string from the "pinglunDZNum" extra. postLike parses it and writes it back after each
     * successful call.
     */
    private String likeCount;
    private BaseRecyclerAdapter adapter;

    private void onBackClicked(View view) {
        finish();
    }

    private void onLikeClicked(View view) {
        toggleLike();
    }

    private void onSendClicked(View view) {
        validateAndSend();
    }

    @Override
    public void initData() {
        // Binds to the view that is already under android.R.id.content, taking its first child,
        // instead of inflating a second copy of the layout.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = CommentReplyBinding.bind(rootView);

        stateLayout = findViewById(R.id.state_layout);
        setTranslucentStatusBar(true);

        commentId = getIntent().getStringExtra("commentid");
        dzState = getIntent().getStringExtra("dzstate");
        likeCount = getIntent().getStringExtra("pinglunDZNum");
        String time = getIntent().getStringExtra("time");


        // String concatenation turns a missing extra into the text "null" rather than an empty
        // label.
        binding.likeCountText.setText("" + likeCount);
        binding.timeText.setText(time);
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initView() {
        binding.replyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes fetchReplies clear replyList and replace it, instead
                // of appending.
                pageNo = 1;
                fetchReplies();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the next page is asked for. If the
                // request fails, fetchReplies decrements it again.
                pageNo++;
                fetchReplies();
                updateEmptyState();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
            }
            @Override
            public void onEmptyClick() {
            }
            
        });

        // Each row reads its avatar, nick, content and time from replyList at the bound position.
        // The "" + prefix shows null fields as "null".
        adapter = new BaseRecyclerAdapter(CommentReplyActivity.this, replyList) {



            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item_xiangqing;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                ImageView img = holder.getImageView(R.id.heard_image);
                ImageUtils.loadImageWithPlaceholder(CommentReplyActivity.this, "" + replyList.get(position).getPic(), img);
                holder.getTextView(R.id.comm_name).setText(""+replyList.get(position).getNick());
                holder.getTextView(R.id.comm_count).setText(""+replyList.get(position).getNeirong());
                holder.getTextView(R.id.tv_pinluntime).setText(""+replyList.get(position).getCreatetime());
            }

        };
        binding.replyRecyclerView.setAdapter(adapter);
        binding.likeButton.setOnClickListener(this::onLikeClicked);
        binding.sendButton.setOnClickListener(this::onSendClicked);
        showLoading2();
        fetchReplies();
    }

    /**
     * Chooses between the list and the empty view using the adapter's item count. With zero items
     * the refresh layout is set to GONE and the StateLayout empty view is shown. With one or more
     * items this is reversed.
     */
    private void updateEmptyState() {
        int count = adapter.getItemCount();
        if (count == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void fetchReplies() {
        // Posts commentid and the current pageNo, with the access-token and timestamp flags on.
        // The callback runs all the UI updates for both outcomes.
        EasyHttp.post(BaseNetWorkAllApi.APP_getDhuifuList)
                .params("commentid", "" + commentId)
                .params("pageNo", "" + pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        new StringBuilder().append(s).append("==");
                        try {
                            JSONObject object =new JSONObject(s);
                            int code = object.getInt("code");

                            // Code 0 is success. Any other code shows the server's msg and rolls
                            // back the page, as onError does.
                            if (code==0){
                                Gson gson =new Gson();
                                PingLunHFXQDataBean replyToComments = gson.fromJson(s, PingLunHFXQDataBean.class);
                                // The same response carries the parent comment's header fields and
                                // one page of replies, so the header is redrawn on every page
                                // load, not only on the first.
                                List<PingLunHFXQDataBean.DataBean.ListBean> list = replyToComments.getData().getList();
                                ImageUtils.loadImageWithPlaceholder(CommentReplyActivity.this, ""+replyToComments.getData().getPlimg(), binding.avatarImage);
                                binding.nameText.setText(""+replyToComments.getData().getPlname());
                                binding.contentText.setText(""+replyToComments.getData().getPl());

                                // pldianzan 1 shows the liked icon. dzState is left unchanged
                                // here, so toggleLike still decides from the Intent value or from
                                // the last successful like call.
                                if (replyToComments.getData().pldianzan == 1){
                                    binding.likeIcon.setImageResource(R.drawable.ic_circle_like);
                                }else {
                                    binding.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
                                }

                             // plsex 1 selects the man icon and 2 the girl icon. Any other value
                             // gets the default icon.
                             if (replyToComments.getData().getPlsex() ==1){
                                 binding.sexIcon.setImageResource(R.drawable.man_icon);
                             }else if (replyToComments.getData().getPlsex() ==2){
                                 binding.sexIcon.setImageResource(R.drawable.girl_icon);
                             }else {
                                 binding.sexIcon.setImageResource(R.drawable.sex_icon_moren);
                             }
                                // Page 1 replaces the list and later pages append to it. For
                                // example, a refresh returning 10 replies followed by a load-more
                                // returning 10 leaves 20 items.
                                if (pageNo == 1) {
                                    replyList.clear();
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishRefresh();
                                    }
                                    replyList.addAll(list);
                                } else {
                                    // An empty later page marks that there is no more data;
                                    // finishLoadMore is still called afterwards.
                                    if (list.size() == 0) {
                                        if (binding.refreshLayout != null) {
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                    replyList.addAll(list);
                                }

                                adapter.notifyDataSetChanged();
                                updateEmptyState();

                            }else {
                                ToastUtils.showToast(object.getString("msg"));

                                // Example: a load-more from page 2 to 3 that fails returns pageNo
                                // to 2, so the next load-more asks for page 3 again.
                                if (pageNo == 1) {
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishRefresh();
                                    }
                                } else {
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                    pageNo--;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        // Same rollback as the non-zero code path, without a toast.
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null) {
                                binding.refreshLayout.finishRefresh();
                            }
                        } else {
                            if (binding.refreshLayout != null) {
                                binding.refreshLayout.finishLoadMore();
                            }
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Picks the request type from the current dzState, and does nothing while dzState is null.
     */
    public void toggleLike() {
        if (dzState != null) {

            // dzState "1" means the comment is already liked, so type "2" removes the like
            if (Integer.parseInt(dzState)==1){
                postLike("2");
            }else {
                postLike("1");
            }
        }
    }
    /**
     * Sends type "1" to like or "2" to remove the like, under a loading overlay that both
     * callbacks dismiss. On code 0 the flip is based on dzState when the response arrives, not on
     * the type that was sent.
     */
    private void postLike(String state) {
        HttpParams params = new HttpParams();
        params.put("commentid", "" + commentId);
        params.put("type", "" + state);
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                try {
                    JSONObject object =new JSONObject(s);
                    int code = object.getInt("code");
                    if (code==0){
                        // Example: dzState "1" with likeCount "5" becomes dzState "2", count 4 and
                        // the empty-like icon. From "2" with "5" it becomes "1", 6 and the liked
                        // icon.
                        if (Integer.parseInt(dzState) == 1) {
                            dzState = "2";
                            int likes = Integer.parseInt(likeCount) - 1;
                            likeCount = "" + likes;
                            binding.likeCountText.setText("" + likes);
                            binding.likeIcon.setImageResource(R.drawable.ic_circle_no_like);
                        } else {
                            dzState = "1";
                            int likes = Integer.parseInt(likeCount) + 1;
                            likeCount = "" + likes;
                            binding.likeCountText.setText("" + likes);
                            binding.likeIcon.setImageResource(R.drawable.ic_circle_like);
                        }
                    }
                    // The server's msg is shown for both success and error codes.
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }
    /**
     * Only empty text is rejected. Whitespace-only text passes TextUtils.isEmpty and is sent.
     */
    public void validateAndSend() {
        String commentText = binding.inputEditText.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }

        sendReply();
    }

    /**
     * Reads the input field again rather than taking the text from validateAndSend. Both callbacks
     * dismiss the loading overlay.
     */
    private void sendReply() {
        HttpParams params = new HttpParams();
        params.put("commentid", commentId);
        params.put("message", binding.inputEditText.getText().toString());
        showLoading2();
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append("==").append(s);
                try {
                    JSONObject object =new JSONObject(s);
                    int code = object.getInt("code");
                    if (code==0){

                        // The input is cleared only on code 0, so text stays in the field when a
                        // reply is refused.
                        binding.inputEditText.setText("");

                        // The reply list is refetched from page 1 after a reply is
                        // accepted.
                        pageNo = 1;
                        fetchReplies();
                    }
                    // As in postLike, msg is shown whatever the code.
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_reply;
    }
}
