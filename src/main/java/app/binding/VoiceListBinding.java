/*
 * Binds the voice list layout, a LinearLayout root with a RecyclerView and an add TextView.
 * inflate inflates it detached, adds it to the parent when asked and calls bind, which looks up
 * rv_voice and then tv_add and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class VoiceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvAdd;

  public VoiceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVoice,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rvVoice = rvVoice;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent cannot be null, since addView is then called on it; with
    // false, a null parent is accepted.
    View root = inflater.inflate(R.layout.fragment_one_key_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.rv_voice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Both children were found, and the root is cast to LinearLayout only now, so a wrong root
      // type surfaces as ClassCastException after the lookups.
      return new VoiceListBinding((LinearLayout) rootView, rvVoice, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
