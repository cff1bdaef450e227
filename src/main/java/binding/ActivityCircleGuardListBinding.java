/*
 * Ties the guard-list screen's layout to typed fields: a status-bar container, a back image, a buy
 * button, and first, second and third groups of avatar, nickname and intimacy views. It also binds
 * a list and a VIP-layout group with its own avatar, nickname, intimacy and guard-status views.
 * inflate builds the view tree and passes its root to bind. bind looks up all eighteen views by id
 * in a fixed order and builds the binding only when every one exists. The root must be a
 * LinearLayout, because bind casts it, and the fields never change after construction.
 */
package binding;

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
 * View binding for R.layout.activity_circle_guard_list (bound views only).
 */
public final class ActivityCircleGuardListBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBarContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnVipBuy;

  /**
   * Opens the first of three parallel groups (avatar, nickname, intimacy); the second and third
   * groups repeat the same three view types.
   */
  @NonNull
  public final ImageView ivAvatarFirst;

  @NonNull
  public final TextView tvNickFirst;

  @NonNull
  public final TextView tvIntimacyFirst;

  @NonNull
  public final ImageView ivAvatarSecond;

  @NonNull
  public final TextView tvNickSecond;

  @NonNull
  public final TextView tvIntimacySecond;

  @NonNull
  public final ImageView ivAvatarThird;

  @NonNull
  public final TextView tvNickThird;

  @NonNull
  public final TextView tvIntimacyThird;

  /**
   * Like every public field here, it is non-null once bind returns, because bind throws rather
   * than leave a view unset.
   */
  @NonNull
  public final RecyclerView rvGuards;

  /**
   * The avatar, nickname, intimacy and guard-status fields that follow are looked up from the root
   * on their own, not through this container.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvGuardStatus;

  /**
   * Private, so bind is the only way to build a binding, and every field holds a view that was
   * found in the layout.
   */
  private ActivityCircleGuardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusBarContainer, @NonNull ImageView ivBack,
      @NonNull TextView btnVipBuy, @NonNull ImageView ivAvatarFirst, @NonNull TextView tvNickFirst,
      @NonNull TextView tvIntimacyFirst, @NonNull ImageView ivAvatarSecond,
      @NonNull TextView tvNickSecond, @NonNull TextView tvIntimacySecond,
      @NonNull ImageView ivAvatarThird, @NonNull TextView tvNickThird,
      @NonNull TextView tvIntimacyThird, @NonNull RecyclerView rvGuards,
      @NonNull LinearLayout vipLayout, @NonNull ImageView ivAvatar, @NonNull TextView tvNick,
      @NonNull TextView tvIntimacy, @NonNull TextView tvGuardStatus) {
    this.rootView = rootView;
    this.statusBarContainer = statusBarContainer;
    this.ivBack = ivBack;
    this.btnVipBuy = btnVipBuy;
    this.ivAvatarFirst = ivAvatarFirst;
    this.tvNickFirst = tvNickFirst;
    this.tvIntimacyFirst = tvIntimacyFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.tvNickSecond = tvNickSecond;
    this.tvIntimacySecond = tvIntimacySecond;
    this.ivAvatarThird = ivAvatarThird;
    this.tvNickThird = tvNickThird;
    this.tvIntimacyThird = tvIntimacyThird;
    this.rvGuards = rvGuards;
    this.vipLayout = vipLayout;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tvIntimacy = tvIntimacy;
    this.tvGuardStatus = tvGuardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleGuardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView, so the returned
    // root is always the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_circle_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleGuardListBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // A break jumps past the return to the throw, so the views found so far are dropped and no
    // partial binding is returned.
    missingId: {
      id = R.id.status_bar_container;
      // The lookup is keyed only by id, and the local variable's type sets the cast, so a view
      // with this id but of another class fails here with a ClassCastException.
      LinearLayout statusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_vip_buy;
      TextView btnVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnVipBuy == null) {
        break missingId;
      }

      id = R.id.iv_avatar_first;
      ImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.tv_nick_first;
      TextView tvNickFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNickFirst == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_first;
      TextView tvIntimacyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyFirst == null) {
        break missingId;
      }

      id = R.id.iv_avatar_second;
      ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.tv_nick_second;
      TextView tvNickSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNickSecond == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_second;
      TextView tvIntimacySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacySecond == null) {
        break missingId;
      }

      id = R.id.iv_avatar_third;
      ImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.tv_nick_third;
      TextView tvNickThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNickThird == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_third;
      TextView tvIntimacyThird = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyThird == null) {
        break missingId;
      }

      id = R.id.rv_guards;
      RecyclerView rvGuards = ViewBindings.findChildViewById(rootView, id);
      if (rvGuards == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_guard_status;
      TextView tvGuardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardStatus == null) {
        break missingId;
      }
      // The arguments must follow the constructor's parameter order: many neighbours share a type,
      // so a swap would still compile but fill the wrong field.
      return new ActivityCircleGuardListBinding((LinearLayout) rootView, statusBarContainer, ivBack,
          btnVipBuy, ivAvatarFirst, tvNickFirst, tvIntimacyFirst, ivAvatarSecond, tvNickSecond,
          tvIntimacySecond, ivAvatarThird, tvNickThird, tvIntimacyThird, rvGuards, vipLayout,
          ivAvatar, tvNick, tvIntimacy, tvGuardStatus);
    }
    // getResourceName gives the id's full resource name. For example, a layout without
    // tv_guard_status passes seventeen lookups and then yields a message ending in
    // id/tv_guard_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
