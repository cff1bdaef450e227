/*
 * Gives typed access to the views of the say-hi setup layout: a content field, a picture image and
 * two text buttons. inflate builds the layout and passes its root to bind, which finds four
 * children by id in order and returns a binding only if all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_say_hi_set (bound views only).
 */
public final class ActivitySayHiSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  /**
   * Filled from the view with id ivPic; the field names in this class do not follow the ids, so
   * match by id when editing the layout.
   */
  @NonNull
  public final ImageView picImage;

  /**
   * A TextView bound from id tvVoice; a view of another class under that id makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final TextView voiceButton;

  @NonNull
  public final TextView commitButton;

  private ActivitySayHiSetBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull ImageView picImage, @NonNull TextView voiceButton, @NonNull TextView commitButton) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.picImage = picImage;
    this.voiceButton = voiceButton;
    this.commitButton = commitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayHiSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayHiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; the root is added below just when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_say_hi_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayHiSetBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivitySayHiSetBinding((LinearLayout) rootView, contentEdit, picImage,
          voiceButton, commitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
