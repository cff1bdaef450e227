/*
 * Holds typed references to the thirteen child views of the activity_friends_seting layout, so
 * callers avoid repeated ID lookups. Callers either use inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a view already inflated from that layout. bind
 * looks up the child IDs in a fixed order and builds the object only when every one is found;
 * otherwise it throws, naming the first ID that was missing. All fields are final and set once, so
 * the binding keeps whatever views were found at bind time.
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
 * View binding for layout/activity_friends_seting.xml, as the view-binding generator writes it.
 */
public final class FriendsSetingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the view it receives to LinearLayout,
   * so a layout whose root is another class fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final LinearLayout layoutDongtai;

  @NonNull
  public final ImageView ivDongtaiSwitch;

  @NonNull
  public final LinearLayout layoutBlacklist;

  @NonNull
  public final ImageView ivBlacklistSwitch;

  @NonNull
  public final LinearLayout layoutNoLook;

  @NonNull
  public final ImageView ivNoLookSwitch;

  @NonNull
  public final ImageView ivStealthSwitch;

  @NonNull
  public final LinearLayout layoutBlock;

  @NonNull
  public final LinearLayout layoutReport;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * all thirteen lookups returned non-null views.
   */
  private FriendsSetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNick,
      @NonNull LinearLayout layoutRemark,
      @NonNull TextView tvRemark,
      @NonNull LinearLayout layoutDongtai,
      @NonNull ImageView ivDongtaiSwitch,
      @NonNull LinearLayout layoutBlacklist,
      @NonNull ImageView ivBlacklistSwitch,
      @NonNull LinearLayout layoutNoLook,
      @NonNull ImageView ivNoLookSwitch,
      @NonNull ImageView ivStealthSwitch,
      @NonNull LinearLayout layoutBlock,
      @NonNull LinearLayout layoutReport) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.layoutRemark = layoutRemark;
    this.tvRemark = tvRemark;
    this.layoutDongtai = layoutDongtai;
    this.ivDongtaiSwitch = ivDongtaiSwitch;
    this.layoutBlacklist = layoutBlacklist;
    this.ivBlacklistSwitch = ivBlacklistSwitch;
    this.layoutNoLook = layoutNoLook;
    this.ivNoLookSwitch = ivNoLookSwitch;
    this.ivStealthSwitch = ivStealthSwitch;
    this.layoutBlock = layoutBlock;
    this.layoutReport = layoutReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FriendsSetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent is used only to build matching LayoutParams. With
    // true, inflate would return the parent, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.activity_friends_seting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsSetingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it, which skips the constructor and falls
    // through to the throw while id still holds the ID that failed.
    missingId: {
      // id is assigned before each lookup so the error path can name the missing view. For
      // example, if ivAvatar and tvNick are found but layoutRemark is not, the block exits with id
      // equal to R.id.layoutRemark.
      id = R.id.ivAvatar;
      // findChildViewById returns null when no child of rootView has the ID. The result is cast to
      // the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of breaking out.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.layoutDongtai;
      LinearLayout layoutDongtai = ViewBindings.findChildViewById(rootView, id);
      if (layoutDongtai == null) {
        break missingId;
      }

      id = R.id.ivDongtaiSwitch;
      ImageView ivDongtaiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDongtaiSwitch == null) {
        break missingId;
      }

      id = R.id.layoutBlacklist;
      LinearLayout layoutBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlacklist == null) {
        break missingId;
      }

      id = R.id.ivBlacklistSwitch;
      ImageView ivBlacklistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBlacklistSwitch == null) {
        break missingId;
      }

      id = R.id.layoutNoLook;
      LinearLayout layoutNoLook = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLook == null) {
        break missingId;
      }

      id = R.id.ivNoLookSwitch;
      ImageView ivNoLookSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLookSwitch == null) {
        break missingId;
      }

      id = R.id.ivStealthSwitch;
      ImageView ivStealthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivStealthSwitch == null) {
        break missingId;
      }

      id = R.id.layoutBlock;
      LinearLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      return new FriendsSetingBinding((LinearLayout) rootView, ivAvatar, tvNick, layoutRemark, tvRemark, layoutDongtai, ivDongtaiSwitch, layoutBlacklist, ivBlacklistSwitch, layoutNoLook, ivNoLookSwitch, ivStealthSwitch, layoutBlock, layoutReport);
    }
    // getResourceName turns the numeric ID into a readable name ending in id/<entry>. This local
    // String shares its name with the label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
