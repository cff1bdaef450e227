/*
 * Binds the twelve required child views of activity_circle_release_travel under a LinearLayout
 * root. The views are a title bar, an ImageView, two TextViews, seven EditTexts and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which looks each id up in
 * declaration order. The private constructor runs only when all twelve are found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_release_travel (bound views only).
 */
public final class ActivityCircleReleaseTravelBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot; bind casts the root view to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backButton;

  /**
   * A TextView, like confirmButton; both are filled from their ids as TextViews, so the layout
   * must use TextView or a subclass for them.
   */
  @NonNull
  public final TextView publishButton;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText guideTypeInput;

  @NonNull
  public final EditText idleTimeInput;

  @NonNull
  public final EditText vehicleInput;

  @NonNull
  public final EditText hobbyInput;

  @NonNull
  public final EditText guidePriceInput;

  @NonNull
  public final EditText contentInput;

  /**
   * Filled from R.id.photo_list and typed RecyclerView.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so bind is the only caller, and it passes only views that came back non-null.
   */
  private ActivityCircleReleaseTravelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull ImageView backButton,
      @NonNull TextView publishButton, @NonNull EditText cityInput,
      @NonNull EditText guideTypeInput, @NonNull EditText idleTimeInput,
      @NonNull EditText vehicleInput, @NonNull EditText hobbyInput,
      @NonNull EditText guidePriceInput, @NonNull EditText contentInput,
      @NonNull RecyclerView photoList, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.publishButton = publishButton;
    this.cityInput = cityInput;
    this.guideTypeInput = guideTypeInput;
    this.idleTimeInput = idleTimeInput;
    this.vehicleInput = vehicleInput;
    this.hobbyInput = hobbyInput;
    this.guidePriceInput = guidePriceInput;
    this.contentInput = contentInput;
    this.photoList = photoList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView below, which throws
    // NullPointerException for a true attachToParent with a null parent.
    View root = inflater.inflate(R.layout.activity_circle_release_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failed id in it, for example
      // R.id.hobby_input if the hobby field is absent.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.publish_button;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      // The seven EditText lookups run in field order from city_input to content_input; a view
      // with one of these ids that is not an EditText throws ClassCastException at its assignment.
      id = R.id.city_input;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.guide_type_input;
      EditText guideTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (guideTypeInput == null) {
        break missingId;
      }

      id = R.id.idle_time_input;
      EditText idleTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeInput == null) {
        break missingId;
      }

      id = R.id.vehicle_input;
      EditText vehicleInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInput == null) {
        break missingId;
      }

      id = R.id.hobby_input;
      EditText hobbyInput = ViewBindings.findChildViewById(rootView, id);
      if (hobbyInput == null) {
        break missingId;
      }

      id = R.id.guide_price_input;
      EditText guidePriceInput = ViewBindings.findChildViewById(rootView, id);
      if (guidePriceInput == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // Checked after every input field, so a missing photo_list is reported only when all earlier
      // views exist.
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast of the root to LinearLayout throws ClassCastException if bind was given a root of
      // another class.
      return new ActivityCircleReleaseTravelBinding((LinearLayout) rootView, titleBar, backButton,
          publishButton, cityInput, guideTypeInput, idleTimeInput, vehicleInput, hobbyInput,
          guidePriceInput, contentInput, photoList, confirmButton);
    }
    // getResourceName turns the stored int id into a name such as package:id/hobby_input, which
    // the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
