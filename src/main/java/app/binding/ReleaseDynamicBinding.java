package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_release_dynamic, in the form the view-binding generator gives.
 */
public final class ReleaseDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, and looked up as one in bind. Code that expects an ImageView here,
     * or a layout that changes the view type, would have to change both places together.
     */
    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRelease;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final RecyclerView recyclerView;

    private ReleaseDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ivBack,
            @NonNull TextView tvTitle,
            @NonNull TextView tvRelease,
            @NonNull EditText etContent,
            @NonNull TextView tvCount,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvRelease = tvRelease;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; parent only supplies layout params. When
        // attachToParent is true, parent.addView attaches the root, so parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.activity_release_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseDynamicBinding bind(@NonNull View rootView) {
        int id;
        // The block is exited by break at the first null lookup. Falling through to the code after
        // it therefore always means a view was missing, and id says which one.
        missingId:
        {
            // The layout ids are snake_case, while the fields are camelCase; iv_back maps to
            // ivBack, and et_content maps to etContent. Renaming an id means changing the R.id
            // reference here.
            id = R.id.iv_back;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_release;
            TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
            if (tvRelease == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast assumes the root of the layout
            // is a LinearLayout and throws ClassCastException otherwise.
            return new ReleaseDynamicBinding((LinearLayout) rootView, ivBack, tvTitle, tvRelease, etContent, tvCount, recyclerView);
        }
        // The missing id becomes a resource name such as package:id/tv_count. If both tv_count and
        // recyclerView are absent, only tv_count is reported, because the lookup stops first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
