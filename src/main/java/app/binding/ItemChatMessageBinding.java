/*
 * Binds a chat message row with a nickname text view and a content text view under a LinearLayout
 * root. Both inflate overloads build the tree and hand it to bind. bind requires both views and
 * looks up the nickname first.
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
 * View binding for R.layout.item_chat_message, in the form the view-binding generator gives.
 */
public final class ItemChatMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvContent;

    private ItemChatMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNickname,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build layout params for the
        // root from the parent's type. Without it, the row's XML width and height would not be
        // applied.
        View root = inflater.inflate(R.layout.item_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemChatMessageBinding((LinearLayout) rootView, tvNickname, tvContent);
        }
        // If both ids are missing, only tv_nickname is reported, because the first failed lookup
        // ends the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
