package com.tencent.RxRetrofitHttp.callback;

import android.app.Dialog;

import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.subsciber.IProgressDialog;

/**
 * A callback that shows the given dialog while the request runs (when isShowProgress) and
 * dismisses it when the request ends either way. isCancel makes the dialog cancelable by the user;
 * cancelling only closes it, the request still finishes.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    @Override
    public void onStart() {
        if (isShowProgress && progressDialog != null) {
            Dialog dialog = progressDialog.getDialog();
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(isCancel);
                dialog.show();
            }
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    /** Subclasses that override this call super.onError so that the dialog closes. */
    @Override
    public void onError(ApiException e) {
        dismissDialog();
    }

    private void dismissDialog() {
        if (isShowProgress && progressDialog != null) {
            Dialog dialog = progressDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
