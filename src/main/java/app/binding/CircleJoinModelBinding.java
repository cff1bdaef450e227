/*
 * Gives typed access to the views of the activity_circle_join_model layout: a price input, a back
 * icon, a pay row, a container and three labels. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by id in a fixed order and either builds
 * the instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleJoinModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSave;

  public CircleJoinModelBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPay, @NonNull RelativeLayout llRoot,
      @NonNull TextView tvFree, @NonNull TextView tvPay, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.llPay = llPay;
    this.llRoot = llRoot;
    this.tvFree = tvFree;
    this.tvPay = tvPay;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleJoinModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleJoinModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent only supplies layout params for that root, and attaching is done
    // separately below with addView. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_circle_join_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleJoinModelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below while id still holds the id just tried, so only
    // the first missing view is reported. If et_price is found but iv_back is not, the message
    // names iv_back and the remaining ids go unchecked.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new CircleJoinModelBinding((LinearLayout) rootView, etPrice, ivBack, llPay, llRoot,
          tvFree, tvPay, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
