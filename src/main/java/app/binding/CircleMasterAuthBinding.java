/*
 * Inflates the activity_circle_master_authentication layout, or wraps an already inflated view,
 * and exposes its required child views as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id under the root and builds the binding only once every one is found.
 * Otherwise it throws, naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class CircleMasterAuthBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPlatform;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageFilterView ivVideo;

    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTip;

    public CircleMasterAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
                                   @NonNull EditText etPlatform, @NonNull ImageView ivBack,
                                   @NonNull ImageFilterView ivVideo, @NonNull RelativeLayout llRoot,
                                   @NonNull RecyclerView rvTag, @NonNull TextView tvConfirm,
                                   @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.etPlatform = etPlatform;
        this.ivBack = ivBack;
        this.ivVideo = ivVideo;
        this.llRoot = llRoot;
        this.rvTag = rvTag;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. With a null parent the inflater has no
     * ViewGroup to build layout params from, so the root's layout_ attributes are not applied.
     */
    @NonNull
    public static CircleMasterAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleMasterAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation always passes false, so the inflater uses parent only to create matching
        // layout params; attaching is done separately just below.
        View root = inflater.inflate(R.layout.activity_circle_master_authentication, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleMasterAuthBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_platform;
            EditText etPlatform = ViewBindings.findChildViewById(rootView, id);
            if (etPlatform == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageFilterView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_root;
            RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new CircleMasterAuthBinding((LinearLayout) rootView, etMobile, etPlatform, ivBack,
                    ivVideo, llRoot, rvTag, tvConfirm, tvTip);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null. For
        // example, if et_mobile and et_platform are found but iv_back is not, the message names
        // iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
