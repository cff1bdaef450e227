/*
 * Gives typed access to the avatar, rank image, match title, income text and btnMatch view of an
 * item_match_list row. inflate builds the row from the layout and always routes it through bind.
 * bind looks the five children up in a fixed order and builds the binding only when each one is
 * found; otherwise it throws NullPointerException carrying the first missing id's resource name.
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
 * View binding for layout/item_match_list.xml, as the view-binding generator writes it.
 */
public final class ItemMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final TextView tvIncome;

  /**
   * Typed TextView, so the view carrying this id in the layout must be a TextView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnMatch;

  private ItemMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRank,
      @NonNull TextView tvMatchTitle,
      @NonNull TextView tvIncome,
      @NonNull TextView btnMatch) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvMatchTitle = tvMatchTitle;
    this.tvIncome = tvIncome;
    this.btnMatch = btnMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout
    // parameters; addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tvMatchTitle;
      TextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // Checked last of five; a layout missing only btnMatch fails here after four successful
      // lookups, and the message names btnMatch.
      id = R.id.btnMatch;
      TextView btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every child was found.
      return new ItemMatchListBinding((LinearLayout) rootView, ivAvatar, ivRank, tvMatchTitle, tvIncome, btnMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
