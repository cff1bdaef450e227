/*
 * Binds activity_help_list, whose only required child is the RecyclerView rvHelp. inflate builds
 * the tree and passes its root to bind, which looks up rvHelp and throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_help_list.xml, as the view-binding generator writes it.
 */
public final class HelpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelp;

  private HelpListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelp) {
    this.rootView = rootView;
    this.rvHelp = rvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent, if given, only shapes layout params. addView
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always means rvHelp was missing, and id holds its id for the
    // message.
    int id;
    missingId: {
      id = R.id.rvHelp;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HelpListBinding((LinearLayout) rootView, rvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
