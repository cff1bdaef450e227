package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain Dialog in the given theme; callers set its layout and find its views.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
