/*
 * Ties the zone screen's layout to typed fields: a refresh layout, image and text views, a
 * progress bar, a contact row, a list and a publish image. inflate creates the view tree and
 * passes its root to bind. bind finds each of the sixteen views by id in a fixed order and builds
 * the binding only when all of them are present. The root must be a LinearLayout, because bind
 * casts it, and every field is final once set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_zone.xml, as the view-binding generator writes it.
 */
public final class ZoneActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete LinearLayout type, so callers need no cast to use it as a
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvCompanionTime;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvClockContent;

  @NonNull
  public final TextView tvClockTip;

  @NonNull
  public final TextView tvClockInDays;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivPublish;

  /**
   * Private, so bind is the only way to build a binding, and every field then refers to a view
   * that was actually found.
   */
  private ZoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivLine,
      @NonNull ImageView ivAvatarRight,
      @NonNull TextView tvCompanionTime,
      @NonNull TextView tvIntegral,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvClockContent,
      @NonNull TextView tvClockTip,
      @NonNull TextView tvClockInDays,
      @NonNull TextView tvClockIn,
      @NonNull TextView tvRule,
      @NonNull LinearLayout layoutContact,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView ivPublish) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivLine = ivLine;
    this.ivAvatarRight = ivAvatarRight;
    this.tvCompanionTime = tvCompanionTime;
    this.tvIntegral = tvIntegral;
    this.progressBar = progressBar;
    this.ivIcon = ivIcon;
    this.tvClockContent = tvClockContent;
    this.tvClockTip = tvClockTip;
    this.tvClockInDays = tvClockInDays;
    this.tvClockIn = tvClockIn;
    this.tvRule = tvRule;
    this.layoutContact = layoutContact;
    this.recyclerView = recyclerView;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView so that the
    // returned root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, so no partially filled binding is ever
    // returned; the views found so far are dropped.
    missingId: {
      id = R.id.refreshLayout;
      // A null result means no view below the root carries this id; id already holds it, so the
      // error can name it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tvCompanionTime;
      TextView tvCompanionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanionTime == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvClockContent;
      TextView tvClockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClockContent == null) {
        break missingId;
      }

      id = R.id.tvClockTip;
      TextView tvClockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTip == null) {
        break missingId;
      }

      id = R.id.tvClockInDays;
      TextView tvClockInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInDays == null) {
        break missingId;
      }

      id = R.id.tvClockIn;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The arguments must follow the
      // constructor's parameter order: several neighbours share a type, so a swap would still
      // compile and bind the wrong view.
      return new ZoneActivityBinding((LinearLayout) rootView, refreshLayout, ivAvatarLeft, ivLine, ivAvatarRight, tvCompanionTime, tvIntegral, progressBar, ivIcon, tvClockContent, tvClockTip, tvClockInDays, tvClockIn, tvRule, layoutContact, recyclerView, ivPublish);
    }
    // getResourceName turns the saved id into its full resource name. For example, if only the
    // publish image is absent, fifteen lookups pass and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
