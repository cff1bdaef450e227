/*
 * Binds the chat_activity layout, whose RelativeLayout root holds one required
 * LottieAnimationView. inflate creates the layout and passes its root to bind. bind builds the
 * instance once animation_view is found and otherwise throws a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.chat_activity, in the form the view-binding generator gives.
 */
public final class ChatServiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private ChatServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching by hand keeps root as the inflated
        // layout, and attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new ChatServiceBinding((RelativeLayout) rootView, animationView);
        }
        // Reached only through a break, so id still holds the id that was not found.
        // getResourceName turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
