/*
 * Binds the info_dialog layout's root LinearLayout and its two text buttons, a close one and a
 * confirm one. The inflate methods inflate without attaching, attach on request and pass the root
 * to bind. bind looks up btnClose, then btnConfirm, and throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.info_dialog, in the form the view-binding generator gives.
 */
public final class InfoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnConfirm;

    private InfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnClose, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_dialog, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, where parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so on a break it holds the absent view's id. If
        // btnClose is found and btnConfirm is not, the message names btnConfirm.
        missingId:
        {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new InfoDialogBinding((LinearLayout) rootView, btnClose, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
