/*
 * Gives typed access to the avatar, online indicator and nickname views of an item_guard row.
 * inflate creates the view tree and forwards it to bind, which looks up the three children in turn
 * and only then calls the private constructor. Any absent child ends in a NullPointerException
 * instead of a half-filled binding.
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
 * View binding for layout/item_guard.xml, as the view-binding generator writes it.
 */
public final class ItemGuardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvNick;

  private ItemGuardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivOnline,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the new row is appended as parent's last child; with false the caller
   * adds getRoot() where it needs it.
   */
  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardBinding bind(@NonNull View rootView) {
    // Lookup order is ivAvatar, ivOnline, tvNick; id holds whichever was tried last, so only the
    // first missing view is reported even if several are absent.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new ItemGuardBinding((LinearLayout) rootView, ivAvatar, ivOnline, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
