/*
 * Holds typed references to seven child views of a layout rooted at a RelativeLayout, among them
 * two RecyclerViews and a SmartRefreshLayout. Only bind is offered, so the caller inflates the
 * layout and passes its root in. bind checks each required child in a fixed order and either
 * returns a complete instance or throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

public final class FansAttentionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llMatch;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final SmartRefreshLayout srAttention;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivVideo;

  public FansAttentionBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llMatch, @NonNull RecyclerView rvFans,
      @NonNull RecyclerView rvRecycler, @NonNull SmartRefreshLayout srAttention,
      @NonNull TextView tvTitle, @NonNull ImageView ivVideo) {
    this.rootLayout = rootLayout;
    this.ivAudio = ivAudio;
    this.llMatch = llMatch;
    this.rvFans = rvFans;
    this.rvRecycler = rvRecycler;
    this.srAttention = srAttention;
    this.tvTitle = tvTitle;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FansAttentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run from audio through video, and the first null breaks out of the block. When
    // several views are missing, only the first in that order reaches the error message.
    missingId: {
      id = R.id.audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.match;
      LinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.recy_viewFans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout_atten;
      SmartRefreshLayout srAttention = ViewBindings.findChildViewById(rootView, id);
      if (srAttention == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from another package's generated R class rather
      // than the app's own. The layout's title view must carry that id for the lookup to succeed.
      id = com.alipay.sdk.R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout for this cast to succeed, and getRoot
      // later returns it with that type.
      return new FansAttentionBinding((RelativeLayout) rootView, ivAudio, llMatch, rvFans,
          rvRecycler, srAttention, tvTitle, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
