/*
 * Binds the fragment_couple layout to fourteen views under a LinearLayout root: a LinearLayout
 * container, image and text views in left and right pairs, further image and text views, a
 * SmartRefreshLayout with a RecyclerView, and a NoScrollViewPager. Each inflate overload builds
 * the tree and calls bind, which checks every id in field order. It returns a binding only when
 * all fourteen views are present and otherwise throws a NullPointerException naming the first
 * absent id. Since the constructor is private and the fields final, every field of a returned
 * binding refers to a view in that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_couple.
 */
public final class FragmentCoupleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the element with id layout_vip must be a LinearLayout or subclass;
   * another class makes the lookup assignment throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final TextView tvLeftNick;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvRightNick;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView btnCoupleList;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as NoScrollViewPager, so the element with id view_pager must be declared with that class
   * in the layout, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The parameter order must match the argument order in bind exactly; several neighbouring
   * parameters share a type, such as ivVoice and ivVideo, so a swap would still compile but bind
   * the wrong views.
   */
  private FragmentCoupleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutVip, @NonNull ImageView ivAvatarLeft, @NonNull TextView tvLeftNick, @NonNull ImageView ivGift, @NonNull TextView tvCombo, @NonNull ImageView ivAvatarRight, @NonNull TextView tvRightNick, @NonNull ImageView ivVoice, @NonNull ImageView ivVideo, @NonNull TextView btnCoupleList, @NonNull TextView btnRefresh, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.layoutVip = layoutVip;
    this.ivAvatarLeft = ivAvatarLeft;
    this.tvLeftNick = tvLeftNick;
    this.ivGift = ivGift;
    this.tvCombo = tvCombo;
    this.ivAvatarRight = ivAvatarRight;
    this.tvRightNick = tvRightNick;
    this.ivVoice = ivVoice;
    this.ivVideo = ivVideo;
    this.btnCoupleList = btnCoupleList;
    this.btnRefresh = btnRefresh;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; the add below runs only when
    // attachToParent is true and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupleBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Checks run top to bottom, so a layout missing both iv_gift and view_pager reports iv_gift,
      // the earlier of the two.
      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }
      id = R.id.tv_left_nick;
      TextView tvLeftNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNick == null) {
        break missingId;
      }
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }
      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }
      id = R.id.tv_right_nick;
      TextView tvRightNick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNick == null) {
        break missingId;
      }
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }
      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }
      id = R.id.btn_couple_list;
      TextView btnCoupleList = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupleList == null) {
        break missingId;
      }
      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      // refresh_layout and recycler_view use snake_case ids here, so this layout must declare
      // those names rather than the camelCase ids used by the attention bindings.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new FragmentCoupleBinding((LinearLayout) rootView, layoutVip, ivAvatarLeft, tvLeftNick, ivGift, tvCombo, ivAvatarRight, tvRightNick, ivVoice, ivVideo, btnCoupleList, btnRefresh, refreshLayout, recyclerView, viewPager);
    }
    // Id still holds the lookup that failed, so the message carries a name of the form
    // package:id/btn_refresh when only btn_refresh is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
