/*
 * Binds the wechat_unlock layout: a content text, an unlock text and a close image under a
 * LinearLayout root. Callers inflate the layout or pass an existing view. bind resolves the three
 * children in order before building the binding, and throws with the missing id's name if one is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.wechat_unlock, in the form the view-binding generator gives.
 */
public final class WechatUnlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Here btn_close must be an ImageView, while ViolationNoticeBinding expects a TextView under
     * the same R.id.btn_close. So the id alone does not fix the view type; each layout decides it.
     */
    @NonNull
    public final ImageView btnClose;

    private WechatUnlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView tvUnlock,
            @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvUnlock = tvUnlock;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. With attachToParent true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.wechat_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatUnlockBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the view that was not
        // found, so the code after the block reports exactly that id.
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new WechatUnlockBinding((LinearLayout) rootView, tvContent, tvUnlock, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
