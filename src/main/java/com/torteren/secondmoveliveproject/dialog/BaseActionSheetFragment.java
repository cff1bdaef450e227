/*
 * Base DialogFragment for sheet-style dialogs. A subclass supplies the layout and setupViews, and
 * may override hooks for theme, outside-touch cancel, back-key dismissal and placement at the top
 * or bottom. onCreate applies the theme, and onCreateDialog builds a Dialog whose back key obeys
 * the back hook. onCreateView makes the window transparent, places it and inflates the layout, and
 * onViewCreated passes the inflated view to setupViews before applying the outside-touch setting.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import com.yuxin.jinyun.R;

public abstract class BaseActionSheetFragment extends DialogFragment {

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void setupViews(View contentView, Bundle savedInstanceState);

    /*主题*/
    @StyleRes
    public int getThemeRes() {
        // Zero means no custom theme, so onCreate falls back to ActionSheetDialogStyle.
        return 0;
    }

    /*是否点击外部可以取消*/
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /*返回键是否可以取消*/
    public boolean shouldDismissOnBack() {
        return true;
    }

    /* 1: 顶部弹出, 2: 底部弹出, 其它: 不处理 */
    public int getGravityMode() {
        return 0;
    }

    public void dismissSheet() {
        // Dismisses only while the host activity exists, is not finishing and the sheet is
        // showing. State loss is allowed, so a call made after the activity saved its state does
        // not throw.
        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is in place before onCreateDialog reads getTheme().
        setStyle(
                STYLE_NO_TITLE,
                getThemeRes() == 0 ? R.style.ActionSheetDialogStyle : getThemeRes()
        );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() != null) {
            return new Dialog(getActivity(), getTheme()) {
                @Override
                public void onBackPressed() {
                    // When the hook returns false the back press is swallowed: super is not
                    // called, so the dialog stays open.
                    if (shouldDismissOnBack()) {
                        dismissAllowingStateLoss();
                    }
                }
            };
        }
        // With no host activity, the default DialogFragment dialog is used, and it has no back-key
        // override.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Modes 1 and 2 apply the same window animation style and differ only in gravity. Any
            // other value leaves the window's gravity untouched.
            switch (getGravityMode()) {
                case 1: {
                    dialogWindow.setWindowAnimations(
                            R.style.ActionSheetDialogStyle);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity = Gravity.TOP;
                    break;
                }
                case 2: {
                    dialogWindow.setWindowAnimations(
                            R.style.ActionSheetDialogStyle);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    break;
                }
                default:
                    break;
            }
        }
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
        // Applied after setupViews, using the overridable hook rather than the Dialog's default.
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    }
}
