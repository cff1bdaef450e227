/*
 * Shows a list of match rooms that refreshes every 10 seconds while visible. A handler calls
 * viewModel.loadRoomList, and results come back through LiveData. On code 0 they replace the
 * adapter's contents; any other code hides the list and its button. Tapping an item asks the view
 * model to join that room. The join result first disbands the room for AppState's current id, then
 * either stores the room data in AppState and opens SingleRoomActivity or shows the error text.
 * refreshList and hideList let callers start and stop the polling.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MatchListAdapter2;
import app.binding.FragmentMatchVideoBinding;
import app.matchui.ToastUtils;
import com.by.im.ui.SingleRoomActivity;
import com.torteren.secondmoveliveproject.activity.ImMatchListActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MatchListBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;
import state.AppState;
import viewmodel.MatchListViewModel;

import java.util.ArrayList;

public class MatchVideoFragment extends BaseFragment {


    public RecyclerView recyclerView;
    public ImageView ivMatchList;

    public MatchListAdapter2 adapter;
    public MatchListViewModel viewModel;

    public FragmentMatchVideoBinding binding;


    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile MatchVideoFragment instance;


    /**
     * The cached fragment is reused only while it is not attached; once it is added, the next call
     * creates and caches a new one. So two calls made while the first is attached return different
     * objects.
     */
    public static MatchVideoFragment getInstance() {
        if (instance == null || instance.isAdded()) {
            synchronized (MatchVideoFragment.class) {
                if (instance == null || instance.isAdded()) {
                    instance = new MatchVideoFragment();
                }
            }
        }
        return instance;
    }

    private void onJoinRoom(int position, MatchListBean item) {

        // Joins with the item's roomId and the signed-in user's tengxuncode; the outcome arrives
        // in the getJoinResult observer.
        viewModel.joinRoom(item.roomId, UserInfoHelper.getUserInfo(requireActivity())
                .getData().getTengxuncode());
    }

    private void openMatchList(View view) {
        startActivity(new Intent(requireActivity(), ImMatchListActivity.class));
    }

    @Override
    public void bindViews(View parentView) {
        binding = FragmentMatchVideoBinding.bind(parentView);
        recyclerView = binding.recyclerView;
        ivMatchList = binding.ivMatchList;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_match_video;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel = new MatchListViewModel();

        // Observed with this fragment as the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.getMatchListResult().observe(this, new Observer<WrapperBean<ArrayList<MatchListBean>>>() {
            @Override
            public void onChanged(WrapperBean<ArrayList<MatchListBean>> bean) {
                if (bean.code == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivMatchList.setVisibility(View.VISIBLE);

                    // The adapter list is cleared and refilled, not merged; the adapter is created
                    // in initView, so it must exist before the first result arrives.
                    adapter.getList().clear();
                    adapter.getList().addAll(bean.data);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivMatchList.setVisibility(View.GONE);
                }

            }
        });

        viewModel.getJoinResult().observe(this, new Observer<WrapperBean<String>>() {
            @Override
            public void onChanged(WrapperBean<String> data) {

                // The disband call runs before the code is checked, so it is issued for both
                // successful and failed joins.
                viewModel.disbandRoom(AppState.getInstance().currentId + "");

                if (data.code == 0) {
                    // The joined room's data is put in the shared AppState before
                    // SingleRoomActivity starts.
                    AppState.getInstance().roomData = data.data;
                    //跳转到房间

                    startActivity(new Intent(requireActivity(), SingleRoomActivity.class));
                } else {
                    ToastUtils.showToastOnAnyThread(data.msg);
                }
            }
        });


    }

    @Override
    public void initView() {
        adapter = new MatchListAdapter2(requireActivity(), new ArrayList<MatchListBean>());
        adapter.setOnItemClickListener((position, item) -> onJoinRoom(position, item));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Opens ImMatchListActivity from the list button.
        ivMatchList.setOnClickListener((v) -> this.openMatchList(v));


        refreshList();

    }

    public final android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Only what 1 drives the cycle: reload, drop any queued 1, then queue one more in
            // 10000 ms, so at most one refresh is pending.
            if (msg.what == 1) {//每隔10秒刷新一次

                if (viewModel != null) {
                    viewModel.loadRoomList(1, 4);
                }
                removeMessages(1);
                sendEmptyMessageDelayed(1, 1000 * 10);

            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the refresh cycle once the view is gone, so loads don't continue for a destroyed
        // view.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    public final void refreshList() {

        // The list is shown again if it was hidden; removing pending messages before sending keeps
        // a single refresh chain.
        if (recyclerView != null && !recyclerView.isShown()) {
            recyclerView.setVisibility(View.VISIBLE);
            ivMatchList.setVisibility(View.VISIBLE);
        }
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Hides the list and its button, and cancels pending refreshes; refreshList undoes both.
     */
    public void hideList() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

        if (ivMatchList != null) {
            ivMatchList.setVisibility(View.GONE);
        }

        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }
}
