/*
 * Holds the children of a RelativeLayout root: audio and video image buttons, a LinearLayout, two
 * RecyclerViews, a SmartRefreshLayout and a title TextView. There is no inflate here; the caller
 * inflates the layout and passes its root to bind. bind checks the seven ids in a fixed order and
 * throws for the first one not found.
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

public final class FragmentRecommendBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView audioBtn;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final RecyclerView fansRecycler;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoBtn;

  /**
   * audioBtn and videoBtn are both ImageViews, and fansRecycler and listRecycler are both
   * RecyclerViews, so argument position is the only thing keeping each pair apart.
   */
  public FragmentRecommendBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView audioBtn,
      @NonNull LinearLayout matchLayout, @NonNull RecyclerView fansRecycler,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull ImageView videoBtn) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.matchLayout = matchLayout;
    this.fansRecycler = fansRecycler;
    this.listRecycler = listRecycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding2 bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.audio;
      ImageView audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.match;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      // recy_viewFans is looked up before recycler, so if both lists are missing the error names
      // recy_viewFans.
      id = R.id.recy_viewFans;
      RecyclerView fansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fansRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout_atten;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike the other ids, title is taken from another package's R class rather than the app's,
      // so the layout must carry that same id value for this lookup to succeed.
      id = com.alipay.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, even after all seven views were
      // found.
      return new FragmentRecommendBinding2((RelativeLayout) rootView, audioBtn, matchLayout,
          fansRecycler, listRecycler, refreshLayout, title, videoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
