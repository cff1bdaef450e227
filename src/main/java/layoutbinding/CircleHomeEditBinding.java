/*
 * Binds the views of the circle_home_edit layout. inflate creates the layout and passes its root
 * to bind, which looks up each required child by id in a fixed order and throws an exception
 * naming the first one missing. The root of the layout must be a LinearLayout.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for R.layout.circle_home_edit, in the form the view-binding generator gives.
 */
public final class CircleHomeEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backgroundTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final EditText contentEdit;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private CircleHomeEditBinding(@NonNull LinearLayout rootView,
            @NonNull TextView backgroundTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView ivVideo,
            @NonNull ImageView playIcon,
            @NonNull EditText contentEdit) {
        this.rootView = rootView;
        this.backgroundTitle = backgroundTitle;
        this.recyclerView = recyclerView;
        this.ivVideo = ivVideo;
        this.playIcon = playIcon;
        this.contentEdit = contentEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent.
     */
    @NonNull
    public static CircleHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleHomeEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that root is the layout's own root, which bind
        // needs, while the parent still supplies layout params. attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.circle_home_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleHomeEditBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so that the error can name the missing view.
        int id;
        // A labeled block: any break skips the return and falls to the throw below, with id still
        // holding the lookup that failed.
        missingId:
        {
            id = R.id.background_title;
            // Searches the children of rootView and their descendants, not rootView itself; null
            // means the layout lacks this id.
            TextView backgroundTitle = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.content_edit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            // A layout whose root is not a LinearLayout fails here with a ClassCastException.
            return new CircleHomeEditBinding((LinearLayout) rootView, backgroundTitle, recyclerView, ivVideo, playIcon, contentEdit);
        }
        // getResourceName gives the full name in the form package:id/play_icon, and the message
        // includes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
