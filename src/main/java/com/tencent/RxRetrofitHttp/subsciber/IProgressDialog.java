package com.tencent.RxRetrofitHttp.subsciber;

import android.app.Dialog;

/**
 * Supplies the dialog that ProgressDialogCallBack shows while its request runs.
 */
public interface IProgressDialog {

    Dialog getDialog();
}
