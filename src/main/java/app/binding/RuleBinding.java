/*
 * Binds an existing view whose root is a LinearLayout containing a TextView with id tvRule. There
 * is no inflate method, so callers must pass an already inflated view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RuleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvRule;

    public RuleBinding(
            @NonNull LinearLayout root,
            @NonNull TextView tvRule) {
        this.root = root;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RuleBinding bind(@NonNull View view) {

        // With a single required child, the check throws directly instead of using a labeled
        // block; the message carries the resource name of tvRule.
        TextView tvRule = (TextView) ViewBindings.findChildViewById(view, R.id.tvRule);
        if (tvRule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvRule)));
        }

        return new RuleBinding((LinearLayout) view, tvRule);
    }
}
