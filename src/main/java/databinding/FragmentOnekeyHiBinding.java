/*
 * Binds the views of the fragment_onekey_hi layout to typed fields, so callers reach the image
 * list, the button row and its two text buttons without their own lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. getRoot gives back the LinearLayout root, to attach to a container or set as
 * content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_onekey_hi (the one-key-hi image list and its add buttons).
 */
public final class FragmentOnekeyHiBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView btnCamera;

  private FragmentOnekeyHiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutButtons,
      @NonNull TextView tvAddImage, @NonNull TextView btnCamera) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.layoutButtons = layoutButtons;
    this.tvAddImage = tvAddImage;
    this.btnCamera = btnCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnekeyHiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root tag's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnekeyHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the parent supply only layout params. The explicit
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_onekey_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnekeyHiBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's id.
    // For example, if recycler_view is found but layout_buttons is not, the exception names
    // layout_buttons.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentOnekeyHiBinding((LinearLayout) rootView, recyclerView, layoutButtons,
          tvAddImage, btnCamera);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
