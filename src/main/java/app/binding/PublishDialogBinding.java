/*
 * Binds the publish_dialog layout's cancel and publish texts, content EditText, count text and
 * image to typed fields. inflate creates the view tree and passes its root to bind. bind looks up
 * the five ids in order and throws naming the first one that is absent. Otherwise it returns a
 * holder of final fields, and getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.publish_dialog.
 */
public final class PublishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so every instance comes from bind with views it has already found.
   */
  private PublishDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnPublish, @NonNull EditText etContent, @NonNull TextView tvCount, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and the attaching is done below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.publish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDialogBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // For example, with tv_count absent, btn_cancel, btn_publish and et_content resolve, id
    // becomes R.id.tv_count, its lookup returns null, and that id is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      // Reached only when all five views were found; the cast requires a LinearLayout root.
      return new PublishDialogBinding((LinearLayout) rootView, btnCancel, btnPublish, etContent, tvCount, ivImage);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
