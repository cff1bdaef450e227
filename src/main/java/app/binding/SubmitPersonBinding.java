/*
 * Exposes the two children of a LinearLayout-rooted layout, a RoundedImageView named personPic and
 * a submit label, from a view the caller has already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView personPic;

  @NonNull
  public final TextView tvSubmit;

  public SubmitPersonBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView personPic, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.personPic = personPic;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // personPic is checked first, so if both ids are missing the exception names personPic and
      // tvSubmit is never looked up.
      id = R.id.personPic;
      RoundedImageView personPic = ViewBindings.findChildViewById(rootView, id);
      if (personPic == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException even
      // though both children were found.
      return new SubmitPersonBinding((LinearLayout) rootView, personPic, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
