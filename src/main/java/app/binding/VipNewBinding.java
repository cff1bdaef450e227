/*
 * Binds the activity_vip_new layout: a back control, avatar, nickname, VIP badge and status, two
 * RecyclerViews for prices and privileges, an agreement checkbox with its text, and an open
 * button. The two inflate overloads inflate that layout and pass the root to bind. bind walks ten
 * ids in a fixed order and constructs the binding only if all of them resolve. Because the
 * constructor is private and the fields are final, an instance always holds non-null references
 * that stay the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for layout/activity_vip_new.xml, as the view-binding generator writes it.
 */
public final class VipNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView vipStatusText;

  /**
   * Only the RecyclerView itself is held here. A RecyclerView shows nothing until a caller gives
   * it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final RecyclerView privilegeRecyclerView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView rechargeAgreementText;

  /**
   * openButton is a TextView, so the view under R.id.openButton must be a TextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView openButton;

  private VipNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout,
      @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText,
      @NonNull ImageView vipBadge,
      @NonNull TextView vipStatusText,
      @NonNull RecyclerView priceRecyclerView,
      @NonNull RecyclerView privilegeRecyclerView,
      @NonNull CheckBox agreeCheckBox,
      @NonNull TextView rechargeAgreementText,
      @NonNull TextView openButton) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.vipBadge = vipBadge;
    this.vipStatusText = vipStatusText;
    this.priceRecyclerView = priceRecyclerView;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.agreeCheckBox = agreeCheckBox;
    this.rechargeAgreementText = rechargeAgreementText;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name, and this line is the only place that ties
    // VipNewBinding to activity_vip_new.
    View root = inflater.inflate(R.layout.activity_vip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. With backLayout and avatarImage
      // present but nicknameText absent, id ends as R.id.nicknameText and the later seven views
      // are never searched.
      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vipStatusText;
      TextView vipStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusText == null) {
        break missingId;
      }

      id = R.id.priceRecyclerView;
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = R.id.privilegeRecyclerView;
      RecyclerView privilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.rechargeAgreementText;
      TextView rechargeAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreementText == null) {
        break missingId;
      }

      id = R.id.openButton;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new VipNewBinding((LinearLayout) rootView, backLayout, avatarImage, nicknameText, vipBadge, vipStatusText, priceRecyclerView, privilegeRecyclerView, agreeCheckBox, rechargeAgreementText, openButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
