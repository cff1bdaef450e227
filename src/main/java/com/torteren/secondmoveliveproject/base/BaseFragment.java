/*
 * Shared base for the app's fragments. onCreateView inflates getLayoutId(); onViewCreated loads the
 * stored user row (States=1) into userInfo, then calls bindViews, initData and initView in that
 * order (the subclasses look their views up in bindViews and use them in the other two). A loading
 * dialog, lazy-load visibility hooks and the gift-file download are shared here.
 */
package com.torteren.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import giftview.ViewPresenter;

public abstract class BaseFragment extends Fragment {

    /** The logged-in user's stored row; an empty bean when none is stored. */
    public UserDataBean userInfo = new UserDataBean();

    public LoadingDialog loadingDialog;

    /** False until the fragment has been visible once (for onVisibleChange's isFirst). */
    private boolean shownOnce;
    private boolean visible;
    private boolean dataLoaded;

    public abstract int getLayoutId();

    /** Looks up the views of the inflated layout. */
    public void bindViews(View view) {
    }

    public void initData() {
    }

    public abstract void initView();

    /** True defers initData until the fragment is first visible. */
    public boolean isLazyLoad() {
        return false;
    }

    /** Called when the fragment turns visible or hidden; isFirst on its first showing. */
    public void onVisibleChange(boolean isVisible, boolean isFirst) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUserData();
        bindViews(view);
        dataLoaded = false;
        if (!isLazyLoad()) {
            dataLoaded = true;
            initData();
        }
        initView();
    }

    /** Reads the row with States=1 (the first one) from the USER_DATA_BEAN table. */
    public void loadUserData() {
        UserDataBeanDao dao = DatabaseHelper.getDaoSession(requireContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        userInfo = list.isEmpty() ? new UserDataBean() : list.get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) changeVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) changeVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) changeVisible(isVisibleToUser && !isHidden());
    }

    private void changeVisible(boolean isVisible) {
        if (visible == isVisible) return;
        visible = isVisible;
        boolean isFirst = isVisible && !shownOnce;
        if (isVisible) shownOnce = true;
        if (isVisible && !dataLoaded && getView() != null) {
            dataLoaded = true;
            initData();
        }
        onVisibleChange(isVisible, isFirst);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.setMessage(message);
        loadingDialog.showSafely();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissSafely();
        }
    }

    /**
     * Saves a gift effect file under Save_gift_path with the name after the URL's last '/', the
     * name the callers look for before they play it; nothing plays when it finishes.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(new File(url).getName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private ViewPresenter giftView;

    /** The fragment's gift effect player, created on first use (like BaseActivity.getPresenter). */
    public ViewPresenter getGiftView() {
        if (giftView == null) {
            giftView = new ViewPresenter(requireContext());
        }
        return giftView;
    }
}
