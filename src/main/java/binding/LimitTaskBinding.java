/*
 * Gives typed access to the limit_task layout's back image, rule text, duration text and task
 * list. Both inflate overloads inflate the layout unattached and pass its root to bind. bind looks
 * up all four children by id and builds a binding only when every lookup succeeds; otherwise it
 * throws with the name of the first id it could not find.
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
 * View binding for R.layout.limit_task.
 */
public final class LimitTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Only bind calls this, so each field is set once, from a view that has already been checked to
   * be non-null.
   */
  private LimitTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnRule, @NonNull TextView tvDuration, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRule = btnRule;
    this.tvDuration = tvDuration;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, rather
    // than the parent; the parent only supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.limit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitTaskBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LimitTaskBinding((LinearLayout) rootView, btnBack, btnRule, tvDuration, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
