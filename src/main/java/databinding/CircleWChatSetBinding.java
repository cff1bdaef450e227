/*
 * Gives typed access to five views of the circle_w_chat_set layout under a LinearLayout root: an
 * inner LinearLayout, two ImageViews, a TextView and an EditText. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each view by id in field order and either
 * builds the binding or throws an exception naming the first id it could not find.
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
 * View binding for R.layout.circle_w_chat_set (bound views only).
 */
public final class CircleWChatSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ll_root below the root and never the root itself, because the lookup searches only
   * rootView's descendants; it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final EditText etMoney;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private CircleWChatSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull ImageView ivSwitch,
      @NonNull EditText etMoney) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.ivSwitch = ivSwitch;
    this.etMoney = etMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleWChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleWChatSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params to the root; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_w_chat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleWChatSetBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // A root with no children fails here on ll_root, because only views below rootView are
      // searched.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Worked case: with the first four views present and et_money absent, the block exits here
      // and the message names et_money. A view of another class under this id throws
      // ClassCastException instead.
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }
      return new CircleWChatSetBinding((LinearLayout) rootView, llRoot, ivBack, tvSave, ivSwitch,
          etMoney);
    }
    // getResourceName turns the numeric id into its "package:type/name" form; the string may share
    // the label's name because Java keeps labels and locals apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
