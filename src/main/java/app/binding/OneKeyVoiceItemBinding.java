/*
 * Holds typed references to the eleven child views of the item_one_key_voice layout, a
 * LinearLayout root holding image, text, container and divider views. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and passes it to bind. bind checks
 * the eleven ids in a fixed order and returns a complete instance or throws. Each field is final
 * and is set once in the constructor.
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

public final class OneKeyVoiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * ivDel is an ImageFilterView while ivPlay and ivSelect are plain ImageViews. bind's generic
   * lookup takes its type from the receiving variable, so a view of the wrong class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageFilterView ivDel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Typed as a plain View, so bind accepts any view class for v_divide as long as the id is
   * present.
   */
  @NonNull
  public final View vDivide;

  public OneKeyVoiceItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageFilterView ivDel, @NonNull ImageView ivPlay, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llSelect, @NonNull LinearLayout llVoice,
      @NonNull TextView tvAudit, @NonNull TextView tvResponseRate, @NonNull TextView tvSendTotal,
      @NonNull TextView tvVoiceTime, @NonNull View vDivide) {
    this.rootLayout = rootLayout;
    this.ivDel = ivDel;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.llCount = llCount;
    this.llSelect = llSelect;
    this.llVoice = llVoice;
    this.tvAudit = tvAudit;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
    this.tvVoiceTime = tvVoiceTime;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OneKeyVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while still
    // returning the item root. The manual addView attaches the root only on request and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_one_key_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyVoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup leaves this block with id still naming that lookup. For instance, if
    // tv_audit and v_divide are both absent, the six checks before tv_audit pass and the block
    // exits at tv_audit. v_divide is never looked up.
    missingId: {
      id = R.id.iv_del;
      ImageFilterView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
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

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and getRoot returns it with that type.
      return new OneKeyVoiceItemBinding((LinearLayout) rootView, ivDel, ivPlay, ivSelect, llCount,
          llSelect, llVoice, tvAudit, tvResponseRate, tvSendTotal, tvVoiceTime, vDivide);
    }
    // The numeric id is resolved to its full resource name, so the exception identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
