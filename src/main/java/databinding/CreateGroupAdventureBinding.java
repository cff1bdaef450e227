/*
 * Gives typed access to the views of the create_group_adventure layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, which finds seven views by id in a fixed order,
 * wrapping the included title bar in its own IncludeTitleBinding, and constructs the holder only
 * if every lookup succeeds. Any missing view makes bind throw, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.IncludeTitleBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.create_group_adventure, in the form the view-binding generator gives.
 */
public final class CreateGroupAdventureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a plain view but the binding of the included title layout, so its inner views are
     * reached through this object rather than through fields here.
     */
    @NonNull
    public final IncludeTitleBinding titleBar;

    @NonNull
    public final LinearLayout layoutSelectType;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etRedNum;

    @NonNull
    public final TextView btnSubmit;

    private CreateGroupAdventureBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding titleBar,
            @NonNull LinearLayout layoutSelectType,
            @NonNull TextView tvType,
            @NonNull EditText etContent,
            @NonNull EditText etPrice,
            @NonNull EditText etRedNum,
            @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.layoutSelectType = layoutSelectType;
        this.tvType = tvType;
        this.etContent = etContent;
        this.etPrice = etPrice;
        this.etRedNum = etRedNum;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes are not turned into layout parameters; the
     * caller attaches the returned root.
     */
    @NonNull
    public static CreateGroupAdventureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateGroupAdventureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attaching is wanted, so addView below is the
        // only place the root joins the parent; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.create_group_adventure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateGroupAdventureBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.titleBar;
            // Looked up as a plain View because the include is wrapped by another binding; a null
            // here breaks before IncludeTitleBinding.bind is called.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The wrapped title binding is built before the remaining ids are checked, so it is
            // dropped if a later view such as etPrice turns out to be missing.
            IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);
            id = R.id.layoutSelectType;
            LinearLayout layoutSelectType = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectType == null) {
                break missingId;
            }
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.etPrice;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }
            id = R.id.etRedNum;
            EditText etRedNum = ViewBindings.findChildViewById(rootView, id);
            if (etRedNum == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // If etPrice and btnSubmit were both absent, the break at etPrice comes first and the
            // message names etPrice only.
            return new CreateGroupAdventureBinding((LinearLayout) rootView, titleBar, layoutSelectType, tvType, etContent, etPrice, etRedNum, btnSubmit);
        }
        // The numeric id becomes its package:id/entry name for a readable message; the failure is
        // reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
