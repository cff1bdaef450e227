/*
 * Gives typed access to the rank text, avatar, nickname and intimacy text of an item_circle_guard
 * row. Both inflate overloads end in bind, which finds the four children by id in a fixed order
 * and hands them to the private constructor, so a binding only exists once every view was found. A
 * missing child makes bind throw rather than return a partial binding.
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
 * View binding for layout/item_circle_guard.xml, as the view-binding generator writes it.
 */
public final class ItemCircleGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvIntimacy;

  private ItemCircleGuardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRank,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNick,
      @NonNull TextView tvIntimacy) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tvIntimacy = tvIntimacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters here;
    // attachment happens only through the addView call below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleGuardBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the first missing view: with
    // tvNick absent, tvRank and ivAvatar are found and the exception reports tvNick's resource
    // name.
    int id;
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      return new ItemCircleGuardBinding((LinearLayout) rootView, tvRank, ivAvatar, tvNick, tvIntimacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
