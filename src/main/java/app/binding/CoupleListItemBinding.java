/*
 * Holds typed references to the eight child views of the item_couple_list layout, whose root is a
 * LinearLayout. inflate builds the layout detached, adds it to the parent only on request, then
 * hands it to bind. bind looks up each child by id and either returns a fully populated instance
 * or throws. Callers can also call bind directly on a view they inflated themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class CoupleListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageFilterView ivAvatarLeft;

  @NonNull
  public final ImageFilterView ivAvatarRight;

  @NonNull
  public final ImageFilterView ivGift;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  public CoupleListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageFilterView ivAvatarLeft, @NonNull ImageFilterView ivAvatarRight,
      @NonNull ImageFilterView ivGift, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameRight, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivGift = ivGift;
    this.tvNickname = tvNickname;
    this.tvNicknameRight = tvNicknameRight;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CoupleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent while
    // still returning the item root itself rather than the parent. When attachToParent is true,
    // parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.item_couple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit that skips the constructor, and
    // id still holds the lookup that failed. For example, if both iv_avatar_left and iv_gift are
    // absent, the block exits at iv_avatar_left. Only that name is reported, and iv_gift is never
    // checked.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageFilterView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageFilterView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageFilterView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new CoupleListItemBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivGift,
          tvNickname, tvNicknameRight, tvPrice, tvTime);
    }
    // The numeric id is turned into its full resource name so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
