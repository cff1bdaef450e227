/*
 * Gives typed access to the views of the authentication list screen: a back image, a rule text, a
 * swipe-to-refresh container and a RecyclerView. inflate builds the layout and passes its root to
 * bind. bind finds the four children by id in order and builds the binding only when all are
 * found, otherwise throwing with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_my_authentication.xml, as the view-binding generator writes it.
 */
public final class ActivityMyAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView ruleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView,
      @NonNull TextView ruleView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.ruleView = ruleView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is forced false so the root is added below
    // just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out with id naming that view, and only a full success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.ruleView;
      TextView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type makes this throw
      // ClassCastException.
      return new ActivityMyAuthenticationBinding((LinearLayout) rootView, backView, ruleView, swipeRefresh, recyclerView);
    }
    // Turns the failing id into its resource name; for example, swipeRefresh when the first two
    // lookups succeeded and the third did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
