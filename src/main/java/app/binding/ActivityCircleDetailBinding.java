/*
 * Holds direct references to the views of the circle detail screen, so callers do not repeat view
 * lookups. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or calls bind on a view tree it already has. bind looks up every required child id in a
 * fixed order. It either returns a binding whose fields are all non-null or throws an exception
 * naming the first id it could not find. The instance keeps no state beyond these final view
 * references, and getRoot returns the top RelativeLayout that the caller shows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_circle_detail.xml, as the view-binding generator writes it.
 * maskLayout: covers the page while the circle is locked (guard or payment needed).
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout and stores that
   * same object here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is assigned once by the private constructor, so it points
   * at the same view for the whole life of the binding; none is null, because bind builds no
   * object while any lookup has failed.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShortId;

  @NonNull
  public final TextView tvCreateDay;

  @NonNull
  public final TextView tvTrendsNum;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvOnlineUsers;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnGuard;

  @NonNull
  public final TextView btnLookAtMe;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final LinearLayout maskLayout;

  @NonNull
  public final TextView tvMaskTip;

  @NonNull
  public final TextView btnUnlock;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument; the arguments follow the same order as the lookups in bind.
   */
  private ActivityCircleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleBar,
      @NonNull ImageView ivBack,
      @NonNull ImageView btnSetting,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull XBanner banner,
      @NonNull ImageView ivCover,
      @NonNull TextView tvName,
      @NonNull TextView tvShortId,
      @NonNull TextView tvCreateDay,
      @NonNull TextView tvTrendsNum,
      @NonNull RecyclerView rvLabels,
      @NonNull RecyclerView rvOnlineUsers,
      @NonNull TextView btnEdit,
      @NonNull TextView btnGuard,
      @NonNull TextView btnLookAtMe,
      @NonNull TextView btnWechat,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView btnRelease,
      @NonNull LinearLayout maskLayout,
      @NonNull TextView tvMaskTip,
      @NonNull TextView btnUnlock) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.btnSetting = btnSetting;
    this.refreshLayout = refreshLayout;
    this.banner = banner;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvShortId = tvShortId;
    this.tvCreateDay = tvCreateDay;
    this.tvTrendsNum = tvTrendsNum;
    this.rvLabels = rvLabels;
    this.rvOnlineUsers = rvOnlineUsers;
    this.btnEdit = btnEdit;
    this.btnGuard = btnGuard;
    this.btnLookAtMe = btnLookAtMe;
    this.btnWechat = btnWechat;
    this.recyclerView = recyclerView;
    this.btnRelease = btnRelease;
    this.maskLayout = maskLayout;
    this.tvMaskTip = tvMaskTip;
    this.btnUnlock = btnUnlock;
  }

  /**
   * Meets the ViewBinding contract with the more specific RelativeLayout return type, so callers
   * get the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without attaching it. Attachment is then done by hand, so bind always receives
    // the layout root itself and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds every id below with matching view types; if an id resolves
   * to a view of another type, the assignment raises a ClassCastException.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed; this lets
    // the single shared throw name the missing view.
    int id;
    // The labeled block serves as one exit: any break skips the return and falls through to the
    // exception, so no binding is ever built from a partial set of views.
    missingId: {
      // Lookups stop at the first miss. For example, if titleBar is found but ivBack is absent,
      // btnSetting and the lookups after it are never tried, and the message names ivBack's id.
      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShortId;
      TextView tvShortId = ViewBindings.findChildViewById(rootView, id);
      if (tvShortId == null) {
        break missingId;
      }

      id = R.id.tvCreateDay;
      TextView tvCreateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDay == null) {
        break missingId;
      }

      id = R.id.tvTrendsNum;
      TextView tvTrendsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsNum == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.rvOnlineUsers;
      RecyclerView rvOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUsers == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnGuard;
      TextView btnGuard = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.btnLookAtMe;
      TextView btnLookAtMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLookAtMe == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnRelease;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      LinearLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tvMaskTip;
      TextView tvMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskTip == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityCircleDetailBinding((RelativeLayout) rootView, titleBar, ivBack, btnSetting, refreshLayout, banner, ivCover, tvName, tvShortId, tvCreateDay, tvTrendsNum, rvLabels, rvOnlineUsers, btnEdit, btnGuard, btnLookAtMe, btnWechat, recyclerView, btnRelease, maskLayout, tvMaskTip, btnUnlock);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/btnUnlock when that view is absent, for example.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no try block; a layout mismatch
    // fails here, at binding time, and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
