/*
 * Gives typed access to the views of activity_help_feed_back. The inflate overloads create the
 * tree with attachToRoot false, add it to a parent only on request, and pass the root to bind.
 * bind looks up thirteen children by id in a fixed order and builds the binding only if all of
 * them exist. Fields are final and set once, and the root is reachable only through getRoot, typed
 * as LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for layout/activity_help_feed_back.xml, as the view-binding generator writes it.
 */
public final class HelpFeedBackBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * rvSearch and rvHelp are two separate RecyclerViews. This class sets no adapter or layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout helpContent;

  @NonNull
  public final ImageView ivBanner;

  /**
   * iv1 to iv6 are six distinct ImageViews, each looked up by its own id; none of them is
   * optional.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Private constructor; bind is its only caller, so every argument has passed a null check.
   */
  private HelpFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull TextView tvCancel,
      @NonNull RecyclerView rvSearch,
      @NonNull LinearLayout helpContent,
      @NonNull ImageView ivBanner,
      @NonNull ImageView iv1,
      @NonNull ImageView iv2,
      @NonNull ImageView iv3,
      @NonNull ImageView iv4,
      @NonNull ImageView iv5,
      @NonNull ImageView iv6,
      @NonNull RecyclerView rvHelp,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
    this.rvSearch = rvSearch;
    this.helpContent = helpContent;
    this.ivBanner = ivBanner;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.rvHelp = rvHelp;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null and only guides layout params, because the inflater never attaches
    // here. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_help_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedBackBinding bind(@NonNull View rootView) {
    // Each step stores the id before the lookup, so on a break id names the first view not found.
    // For example, if etSearch and tvCancel exist but rvSearch does not, the ten later ids are
    // never tried and the message names rvSearch.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.helpContent;
      LinearLayout helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.rvHelp;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HelpFeedBackBinding((LinearLayout) rootView, etSearch, tvCancel, rvSearch, helpContent, ivBanner, iv1, iv2, iv3, iv4, iv5, iv6, rvHelp, tvFeedback);
    }
    // getResourceName maps the id to its package:type/entry name for the exception text. The
    // NullPointerException is not caught here and reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
