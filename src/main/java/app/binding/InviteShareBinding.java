/*
 * Binds the share layout, which has four text views under a LinearLayout root. Callers get a
 * holder from inflate, which creates and optionally attaches the view tree, or from bind on a tree
 * that already exists. bind checks the four ids in declaration order and stops at the first
 * missing one, so later ids are never looked up once one fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/invite_share.xml, as the view-binding generator writes it.
 */
public final class InviteShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSessionShare;

  @NonNull
  public final TextView btnTimelineShare;

  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView btnCreateImage;

  private InviteShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSessionShare,
      @NonNull TextView btnTimelineShare,
      @NonNull TextView btnCopyLink,
      @NonNull TextView btnCreateImage) {
    this.rootView = rootView;
    this.btnSessionShare = btnSessionShare;
    this.btnTimelineShare = btnTimelineShare;
    this.btnCopyLink = btnCopyLink;
    this.btnCreateImage = btnCreateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from its XML attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id naming the view that was
      // missing. For example, it holds R.id.btnCopyLink when the first two views are found and the
      // third is not.
      id = R.id.btnSessionShare;
      TextView btnSessionShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSessionShare == null) {
        break missingId;
      }

      id = R.id.btnTimelineShare;
      TextView btnTimelineShare = ViewBindings.findChildViewById(rootView, id);
      if (btnTimelineShare == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      TextView btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnCreateImage;
      TextView btnCreateImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast here throws ClassCastException
      // if the root of the tree is not a LinearLayout.
      return new InviteShareBinding((LinearLayout) rootView, btnSessionShare, btnTimelineShare, btnCopyLink, btnCreateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
