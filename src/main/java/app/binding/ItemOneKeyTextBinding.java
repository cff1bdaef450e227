/*
 * Holds typed references to the views of one item_one_key_text layout. inflate creates the layout,
 * adds it to a parent if asked, and passes it to bind. bind looks up each required id in order and
 * builds the binding only when all are present; otherwise it throws with the first missing id's
 * resource name.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * Every field is final and set once in the constructor, so the instance always refers to the same
 * views.
 */
public final class ItemOneKeyTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils, so the view with id iv_del must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageFilterView ivDel;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  /**
   * Held as a plain View, so any view type carrying the v_divide id satisfies the lookup.
   */
  @NonNull
  public final View vDivide;

  /**
   * Stores its arguments without checks. bind supplies only references it has already found.
   */
  public ItemOneKeyTextBinding(@NonNull LinearLayout root, @NonNull ImageFilterView ivDel,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llCount, @NonNull LinearLayout llSelect,
      @NonNull TextView tvAudit, @NonNull TextView tvContent, @NonNull TextView tvResponseRate,
      @NonNull TextView tvSendTotal, @NonNull View vDivide) {
    this.root = root;
    this.ivDel = ivDel;
    this.ivSelect = ivSelect;
    this.llCount = llCount;
    this.llSelect = llSelect;
    this.tvAudit = tvAudit;
    this.tvContent = tvContent;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneKeyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attaching happens through the addView call
    // below. A null parent with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.item_one_key_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyTextBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup for the error path. If tv_audit is absent, the four
    // earlier lookups succeed, id is R.id.tv_audit when the break fires, and the message carries
    // its resource name.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageFilterView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_response_rate;
      TextView tvResponseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseRate == null) {
        break missingId;
      }

      id = R.id.tv_send_total;
      TextView tvSendTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTotal == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ItemOneKeyTextBinding((LinearLayout) rootView, ivDel, ivSelect, llCount, llSelect,
          tvAudit, tvContent, tvResponseRate, tvSendTotal, vDivide);
    }
    // getResourceName resolves the numeric id to its package:type/entry name, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
