/*
 * Binds the informant_details layout: a root LinearLayout holding a back ImageView, ten TextViews,
 * an image RecyclerView and a revoke LinearLayout. Both inflate methods inflate without attaching,
 * attach to parent on request and hand the root to bind. bind searches the thirteen ids in
 * declaration order and stops at the first one absent with a NullPointerException naming it, so
 * every field of a returned binding is non-null.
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
 * View binding for layout/informant_details.xml, as the view-binding generator writes it.
 */
public final class InformantDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView feedbackTypeText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView reporterLabel;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView messageText;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final LinearLayout revokeContainer;

  @NonNull
  public final TextView revokeButton;

  private InformantDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView stateText,
      @NonNull TextView feedbackTypeText,
      @NonNull TextView createTimeText,
      @NonNull TextView reporterLabel,
      @NonNull TextView nickText,
      @NonNull TextView userIdLabel,
      @NonNull TextView userIdText,
      @NonNull TextView messageText,
      @NonNull RecyclerView imageList,
      @NonNull TextView contactText,
      @NonNull LinearLayout revokeContainer,
      @NonNull TextView revokeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stateText = stateText;
    this.feedbackTypeText = feedbackTypeText;
    this.createTimeText = createTimeText;
    this.reporterLabel = reporterLabel;
    this.nickText = nickText;
    this.userIdLabel = userIdLabel;
    this.userIdText = userIdText;
    this.messageText = messageText;
    this.imageList = imageList;
    this.contactText = contactText;
    this.revokeContainer = revokeContainer;
    this.revokeButton = revokeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.informant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformantDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves it on the absent view. For example,
    // if the first nine views are found but imageList is missing, contactText, revokeContainer and
    // revokeButton are never searched and the message names imageList.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.feedbackTypeText;
      TextView feedbackTypeText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeText == null) {
        break missingId;
      }

      id = R.id.createTimeText;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.reporterLabel;
      TextView reporterLabel = ViewBindings.findChildViewById(rootView, id);
      if (reporterLabel == null) {
        break missingId;
      }

      id = R.id.nickText;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.userIdLabel;
      TextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // revokeContainer and revokeButton are both required. Removing either id from the layout
      // makes every bind fail, even for a caller that uses only one of them.
      id = R.id.revokeContainer;
      LinearLayout revokeContainer = ViewBindings.findChildViewById(rootView, id);
      if (revokeContainer == null) {
        break missingId;
      }

      id = R.id.revokeButton;
      TextView revokeButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new InformantDetailsBinding((LinearLayout) rootView, backButton, stateText, feedbackTypeText, createTimeText, reporterLabel, nickText, userIdLabel, userIdText, messageText, imageList, contactText, revokeContainer, revokeButton);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
