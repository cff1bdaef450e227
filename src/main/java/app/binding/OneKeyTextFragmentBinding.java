/*
 * Binds the one-key text fragment layout. inflate builds the view tree, and bind looks up its
 * RecyclerView and its add TextView by id, throwing with the missing id's resource name if either
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class OneKeyTextFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView addText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView textList;

    /**
     * Arguments are root, list, then add text, in the order bind passes them; the constructor
     * itself does no null checks.
     */
    public OneKeyTextFragmentBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.textList = recyclerView;
        this.addText = textView;
    }

    @NonNull
    public static OneKeyTextFragmentBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.rv_text;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_text);
        if (recyclerView != null) {
            id = R.id.tv_add;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add);
            if (textView != null) {
                // The root is cast to LinearLayout only after both children were found.
                return new OneKeyTextFragmentBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OneKeyTextFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater uses viewGroup for layout params without attaching, and addView below does
        // the attaching. attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_one_key_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
