/*
 * Binds want_gift_dialog: gift-type and want-gift texts, a ViewPager for the gift panel, an image,
 * and two LinearLayout groups with their texts, all under a LinearLayout root. inflate produces
 * the view and bind resolves nine ids in a fixed order. It returns only when all are present and
 * otherwise throws with the first missing id's name. The finished binding does not change: each
 * field is final and assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/want_gift_dialog.xml, as the view-binding generator writes it.
 */
public final class WantGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiftTypeOne;

  @NonNull
  public final TextView tvWantGift;

  /**
   * A ViewPager from androidx.viewpager, so the panel's pages come from whatever PagerAdapter
   * callers set.
   */
  @NonNull
  public final ViewPager giftPanelViewPager;

  @NonNull
  public final ImageView ivImageKong;

  /**
   * llChongzhi and llSendGiftNum are exposed as whole LinearLayouts, so callers can handle clicks
   * on the group rather than only on its inner text.
   */
  @NonNull
  public final LinearLayout llChongzhi;

  @NonNull
  public final TextView tvUserYE;

  @NonNull
  public final TextView tvJinbiNum;

  @NonNull
  public final LinearLayout llSendGiftNum;

  @NonNull
  public final TextView tvSendGiftNum;

  private WantGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGiftTypeOne,
      @NonNull TextView tvWantGift,
      @NonNull ViewPager giftPanelViewPager,
      @NonNull ImageView ivImageKong,
      @NonNull LinearLayout llChongzhi,
      @NonNull TextView tvUserYE,
      @NonNull TextView tvJinbiNum,
      @NonNull LinearLayout llSendGiftNum,
      @NonNull TextView tvSendGiftNum) {
    this.rootView = rootView;
    this.tvGiftTypeOne = tvGiftTypeOne;
    this.tvWantGift = tvWantGift;
    this.giftPanelViewPager = giftPanelViewPager;
    this.ivImageKong = ivImageKong;
    this.llChongzhi = llChongzhi;
    this.tvUserYE = tvUserYE;
    this.tvJinbiNum = tvJinbiNum;
    this.llSendGiftNum = llSendGiftNum;
    this.tvSendGiftNum = tvSendGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WantGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WantGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens only through the addView below, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.want_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WantGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting. With tvGiftTypeOne and tvWantGift present but
      // giftPanelViewPager missing, id is left at R.id.giftPanelViewPager and the remaining six
      // lookups are skipped.
      id = R.id.tvGiftTypeOne;
      TextView tvGiftTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTypeOne == null) {
        break missingId;
      }

      id = R.id.tvWantGift;
      TextView tvWantGift = ViewBindings.findChildViewById(rootView, id);
      if (tvWantGift == null) {
        break missingId;
      }

      id = R.id.giftPanelViewPager;
      ViewPager giftPanelViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelViewPager == null) {
        break missingId;
      }

      id = R.id.ivImageKong;
      ImageView ivImageKong = ViewBindings.findChildViewById(rootView, id);
      if (ivImageKong == null) {
        break missingId;
      }

      id = R.id.llChongzhi;
      LinearLayout llChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (llChongzhi == null) {
        break missingId;
      }

      id = R.id.tvUserYE;
      TextView tvUserYE = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYE == null) {
        break missingId;
      }

      id = R.id.tvJinbiNum;
      TextView tvJinbiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbiNum == null) {
        break missingId;
      }

      id = R.id.llSendGiftNum;
      LinearLayout llSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (llSendGiftNum == null) {
        break missingId;
      }

      id = R.id.tvSendGiftNum;
      TextView tvSendGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNum == null) {
        break missingId;
      }

      // Every argument here is known non-null, so only the root cast to LinearLayout can still
      // fail.
      return new WantGiftDialogBinding((LinearLayout) rootView, tvGiftTypeOne, tvWantGift, giftPanelViewPager, ivImageKong, llChongzhi, tvUserYE, tvJinbiNum, llSendGiftNum, tvSendGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
