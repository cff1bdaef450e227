/*
 * Gives typed access to the bind_wechat layout: a LinearLayout root holding a LinearLayout, an
 * included title layout, an EditText and a TextView. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each view by id in field order; the included title view is
 * passed to IncludeTitleBinding.bind, and the result is stored in place of the raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludeTitleBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.bind_wechat (bound views only).
 */
public final class BindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBarView;

  /**
   * Holds a binding object, not a view: bind stores what IncludeTitleBinding.bind returns for the
   * view found under title_bar.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final TextView btnSubmit;

  private BindWechatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusBarView,
      @NonNull IncludeTitleBinding titleBar, @NonNull EditText etWechat,
      @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.etWechat = etWechat;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWechatBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.status_bar_view;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only IncludeTitleBinding.bind uses it. The nested bind
      // runs before et_wechat and btn_submit are checked, so it also runs when one of those turns
      // out to be missing.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new BindWechatBinding((LinearLayout) rootView, statusBarView, binding_titleBar,
          etWechat, btnSubmit);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form; Java keeps
    // labels and locals in separate namespaces, so this string may share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
