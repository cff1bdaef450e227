/*
 * Wraps the card-bag layout: a RelativeLayout title bar, an ImageView, a LinearLayout and two
 * TextViews, kept with the LinearLayout root. The inflate overloads inflate and hand the view to
 * bind, which checks the five ids in order. bind returns the binding when all are present and
 * otherwise throws with the first missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_card_bag (bound views only).
 */
public final class ActivityCardBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFreeTimeCall;

  @NonNull
  public final TextView tvFreeTimeCount;

  @NonNull
  public final TextView tvChatCouponsCount;

  /**
   * Private, so every instance comes from bind, with the views it found in the same order as the
   * fields.
   */
  private ActivityCardBagBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFreeTimeCall,
      @NonNull TextView tvFreeTimeCount, @NonNull TextView tvChatCouponsCount) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.llFreeTimeCall = llFreeTimeCall;
    this.tvFreeTimeCount = tvFreeTimeCount;
    this.tvChatCouponsCount = tvChatCouponsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root joins parent only when attachToParent is true, and parent must then not be
    // null. Otherwise the view is returned unattached.
    View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBagBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path with id naming the failed view.
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_free_time_call;
      LinearLayout llFreeTimeCall = ViewBindings.findChildViewById(rootView, id);
      if (llFreeTimeCall == null) {
        break missingId;
      }

      id = R.id.tv_free_time_count;
      TextView tvFreeTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_chat_coupons_count;
      TextView tvChatCouponsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCouponsCount == null) {
        break missingId;
      }
      // All five views resolved. The root is cast to LinearLayout, so bind works on a view
      // inflated elsewhere only if its top view is a LinearLayout.
      return new ActivityCardBagBinding((LinearLayout) rootView, titleBar, ivBack, llFreeTimeCall,
          tvFreeTimeCount, tvChatCouponsCount);
    }
    // For example, with tv_free_time_count and tv_chat_coupons_count both absent, the message
    // names tv_free_time_count only, because the search ends at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
