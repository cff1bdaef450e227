/*
 * Gives typed access to the views of the circle greeting layout: a title bar, a back image, a save
 * text, an image with a clear button, and a list. inflate builds the layout and passes its root to
 * bind. bind resolves six ids one at a time and either returns a fully populated binding or throws
 * an exception naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_greeting, in the form the view-binding generator gives.
 */
public final class ActivityCircleGreetingBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout and keeps it here as the root that getRoot
     * returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView btnClearImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field is ever left
     * null.
     */
    private ActivityCircleGreetingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView btnBack,
            @NonNull TextView btnSave,
            @NonNull ImageView ivImage,
            @NonNull ImageView btnClearImage,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.ivImage = ivImage;
        this.btnClearImage = btnClearImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleGreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleGreetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached by hand below, so bind
        // gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_circle_greeting, parent, false);
        // A true flag with a null parent fails at parent.addView, so callers that attach must pass
        // a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleGreetingBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup leaves id at the failing value and jumps past the return
        // to the throw below.
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.btn_clear_image;
            ImageView btnClearImage = ViewBindings.findChildViewById(rootView, id);
            if (btnClearImage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityCircleGreetingBinding((LinearLayout) rootView, titleBar, btnBack,
                    btnSave, ivImage, btnClearImage, recyclerView);
        }
        // Converts the id that failed into its resource name, for example one ending in
        // id/btn_save when the save view is absent, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
