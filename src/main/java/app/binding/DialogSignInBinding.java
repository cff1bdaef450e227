/*
 * Finds the views of the dialog_sign_in layout: a close image, a text for the continuous-day
 * count, a RecyclerView of sign days and a sign-in text under a LinearLayout root. inflate turns
 * the layout into views and calls bind. bind resolves the four children by id and passes them to
 * the private constructor. Because the fields are final and filled only there, they cannot change
 * after binding.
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

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_sign_in.
 */
public final class DialogSignInBinding implements ViewBinding {
  /**
   * Set from a cast of the bound view, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView continuousDaysText;

  @NonNull
  public final RecyclerView signDayList;

  @NonNull
  public final TextView signInButton;

  private DialogSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView continuousDaysText, @NonNull RecyclerView signDayList, @NonNull TextView signInButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continuousDaysText = continuousDaysText;
    this.signDayList = signDayList;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are made for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is left to the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // id is reassigned before every lookup in the order close_button, continuous_days_text,
    // sign_day_list, sign_in_button. If both sign_day_list and sign_in_button were absent, the
    // break comes at the third check and only sign_day_list is named.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.continuous_days_text;
      TextView continuousDaysText = ViewBindings.findChildViewById(rootView, id);
      if (continuousDaysText == null) {
        break missingId;
      }
      id = R.id.sign_day_list;
      RecyclerView signDayList = ViewBindings.findChildViewById(rootView, id);
      if (signDayList == null) {
        break missingId;
      }
      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      return new DialogSignInBinding((LinearLayout) rootView, closeButton, continuousDaysText, signDayList, signInButton);
    }
    // The numeric id is mapped back to its resource name so the message can be read without a
    // lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
