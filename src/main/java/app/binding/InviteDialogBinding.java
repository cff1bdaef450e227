/*
 * Binds the invite_dialog layout's root LinearLayout to two tab texts, two content LinearLayouts
 * and a share text. Callers inflate through either inflate method or bind a root inflated
 * elsewhere. bind looks the views up in declaration order and throws a NullPointerException naming
 * the first absent id, so a returned binding holds no null field.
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
 * View binding for layout/invite_dialog.xml, as the view-binding generator writes it.
 */
public final class InviteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  /**
   * The left and right contents are bound as separate LinearLayouts; bind checks only that each
   * exists, not their visibility.
   */
  @NonNull
  public final LinearLayout leftContent;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final TextView btnShare;

  private InviteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTab,
      @NonNull TextView rightTab,
      @NonNull LinearLayout leftContent,
      @NonNull LinearLayout rightContent,
      @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.leftContent = leftContent;
    this.rightContent = rightContent;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and the inflater never attaches, so attachToParent true
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // With leftTab found and rightTab missing, the break leaves id on rightTab, so leftContent,
    // rightContent and btnShare are not searched and the message names rightTab.
    missingId: {
      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.leftContent;
      LinearLayout leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.rightContent;
      LinearLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new InviteDialogBinding((LinearLayout) rootView, leftTab, rightTab, leftContent, rightContent, btnShare);
    }
    // The name is resolved only on failure, from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
