/*
 * Holds typed references to the views of the mj_fragment_rank layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree, adds it to a parent if asked, and passes
 * the tree to bind. bind looks up each required id in a fixed order. Once every view is found, it
 * hands all of them to the constructor, which stores them in final fields. getRoot returns the top
 * LinearLayout for the caller to attach or return. A layout that lacks any required id makes bind
 * throw, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.yuxin.jinyun.R;

/**
 * Every field is final and assigned once in the constructor, so an instance never changes which
 * views it points to after bind returns.
 */
public final class FragmentRankBinding implements ViewBinding {
  /**
   * This is the same object bind received as rootView, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundedImageView headImageFujin;

  /**
   * The numbered fields form three parallel sets, one per suffix: idRank, imaCrown, llRank,
   * reBack, userAvatar and userName with 1 to 3, plus tvQuantityFirst, Second and Third. Each is
   * bound from the layout id that carries the same suffix.
   */
  @NonNull
  public final TextView idRank1;

  @NonNull
  public final TextView idRank2;

  @NonNull
  public final TextView idRank3;

  @NonNull
  public final ImageView imaCrown1;

  @NonNull
  public final ImageView imaCrown2;

  @NonNull
  public final ImageView imaCrown3;

  @NonNull
  public final ImageView ivGuizu;

  @NonNull
  public final ImageView ivSexFJ;

  @NonNull
  public final ImageView ivShimingRZ;

  @NonNull
  public final LinearLayout linearRankBackground;

  @NonNull
  public final LinearLayout llFujinItem;

  @NonNull
  public final LinearLayout llJinruZhuye;

  @NonNull
  public final LinearLayout llRank1;

  @NonNull
  public final LinearLayout llRank2;

  @NonNull
  public final LinearLayout llRank3;

  @NonNull
  public final LinearLayout llRem;

  /**
   * The field is typed as CircleProgressImageView, so the view with id playImg must be that class
   * or a subclass. Otherwise the implicit cast at its lookup in bind throws ClassCastException.
   * The same holds for every field's declared type.
   */
  @NonNull
  public final CircleProgressImageView playImg;

  @NonNull
  public final RelativeLayout reBack1;

  @NonNull
  public final RelativeLayout reBack2;

  @NonNull
  public final RelativeLayout reBack3;

  /**
   * The binding only holds this reference. Any adapter or layout manager for the list must be
   * attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyPeople;

  @NonNull
  public final RelativeLayout rlChatLL;

  @NonNull
  public final RelativeLayout rlVoiceSign;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView tvNameFj;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOnlineText;

  @NonNull
  public final TextView tvQianming;

  @NonNull
  public final TextView tvQuantityFirst;

  @NonNull
  public final TextView tvQuantitySecond;

  @NonNull
  public final TextView tvQuantityThird;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoiceLength;

  @NonNull
  public final TextView tvXinxiAge;

  @NonNull
  public final TextView tvXinxiShouru;

  @NonNull
  public final TextView tvXinxiZiye;

  @NonNull
  public final RoundedImageView userAvatar1;

  @NonNull
  public final RoundedImageView userAvatar2;

  @NonNull
  public final RoundedImageView userAvatar3;

  @NonNull
  public final TextView userName1;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final TextView userName3;

  @NonNull
  public final TextView viewIsOnline;

  /**
   * Stores each argument as given, with no checks of its own. bind is the path that guarantees
   * every argument was found, so any other caller must supply the same non-null views in this
   * exact parameter order.
   */
  public FragmentRankBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView headImageFujin, @NonNull TextView idRank1,
      @NonNull TextView idRank2, @NonNull TextView idRank3, @NonNull ImageView imaCrown1,
      @NonNull ImageView imaCrown2, @NonNull ImageView imaCrown3, @NonNull ImageView ivGuizu,
      @NonNull ImageView ivSexFJ, @NonNull ImageView ivShimingRZ,
      @NonNull LinearLayout linearRankBackground, @NonNull LinearLayout llFujinItem,
      @NonNull LinearLayout llJinruZhuye, @NonNull LinearLayout llRank1,
      @NonNull LinearLayout llRank2, @NonNull LinearLayout llRank3, @NonNull LinearLayout llRem,
      @NonNull CircleProgressImageView playImg, @NonNull RelativeLayout reBack1,
      @NonNull RelativeLayout reBack2, @NonNull RelativeLayout reBack3,
      @NonNull RecyclerView recyPeople, @NonNull RelativeLayout rlChatLL,
      @NonNull RelativeLayout rlVoiceSign, @NonNull TextView textValue,
      @NonNull TextView tvNameFj, @NonNull TextView tvNum, @NonNull TextView tvOnlineText,
      @NonNull TextView tvQianming, @NonNull TextView tvQuantityFirst,
      @NonNull TextView tvQuantitySecond, @NonNull TextView tvQuantityThird,
      @NonNull TextView tvTotal, @NonNull TextView tvVoiceLength, @NonNull TextView tvXinxiAge,
      @NonNull TextView tvXinxiShouru, @NonNull TextView tvXinxiZiye,
      @NonNull RoundedImageView userAvatar1, @NonNull RoundedImageView userAvatar2,
      @NonNull RoundedImageView userAvatar3, @NonNull TextView userName1,
      @NonNull TextView userName2, @NonNull TextView userName3, @NonNull TextView viewIsOnline) {
    this.root = root;
    this.headImageFujin = headImageFujin;
    this.idRank1 = idRank1;
    this.idRank2 = idRank2;
    this.idRank3 = idRank3;
    this.imaCrown1 = imaCrown1;
    this.imaCrown2 = imaCrown2;
    this.imaCrown3 = imaCrown3;
    this.ivGuizu = ivGuizu;
    this.ivSexFJ = ivSexFJ;
    this.ivShimingRZ = ivShimingRZ;
    this.linearRankBackground = linearRankBackground;
    this.llFujinItem = llFujinItem;
    this.llJinruZhuye = llJinruZhuye;
    this.llRank1 = llRank1;
    this.llRank2 = llRank2;
    this.llRank3 = llRank3;
    this.llRem = llRem;
    this.playImg = playImg;
    this.reBack1 = reBack1;
    this.reBack2 = reBack2;
    this.reBack3 = reBack3;
    this.recyPeople = recyPeople;
    this.rlChatLL = rlChatLL;
    this.rlVoiceSign = rlVoiceSign;
    this.textValue = textValue;
    this.tvNameFj = tvNameFj;
    this.tvNum = tvNum;
    this.tvOnlineText = tvOnlineText;
    this.tvQianming = tvQianming;
    this.tvQuantityFirst = tvQuantityFirst;
    this.tvQuantitySecond = tvQuantitySecond;
    this.tvQuantityThird = tvQuantityThird;
    this.tvTotal = tvTotal;
    this.tvVoiceLength = tvVoiceLength;
    this.tvXinxiAge = tvXinxiAge;
    this.tvXinxiShouru = tvXinxiShouru;
    this.tvXinxiZiye = tvXinxiZiye;
    this.userAvatar1 = userAvatar1;
    this.userAvatar2 = userAvatar2;
    this.userAvatar3 = userAvatar3;
    this.userName1 = userName1;
    this.userName2 = userName2;
    this.userName3 = userName3;
    this.viewIsOnline = viewIsOnline;
  }

  /**
   * Implements ViewBinding, so generic code can get the top view without knowing this concrete
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent without adding the view. The explicit addView below does the attaching, so root is
    // always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.mj_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, it throws while the view is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree. Its top view must be a LinearLayout, and every required id
   * must be present below it.
   */
  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the most recent lookup, so after a break it names the
    // first view that was not found.
    int id;
    // The labeled block lets each null check jump to the single error path after it with one
    // break, instead of repeating the throw. The block's last statement returns, so control
    // reaches the code after the block only through a break.
    missingId: {
      id = R.id.head_image_fujin;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The assignment then casts the result to the
      // declared type.
      RoundedImageView headImageFujin = ViewBindings.findChildViewById(rootView, id);
      if (headImageFujin == null) {
        break missingId;
      }

      id = R.id.id_rank1;
      TextView idRank1 = ViewBindings.findChildViewById(rootView, id);
      if (idRank1 == null) {
        break missingId;
      }

      id = R.id.id_rank2;
      TextView idRank2 = ViewBindings.findChildViewById(rootView, id);
      if (idRank2 == null) {
        break missingId;
      }

      id = R.id.id_rank3;
      TextView idRank3 = ViewBindings.findChildViewById(rootView, id);
      if (idRank3 == null) {
        break missingId;
      }

      id = R.id.ima_crown_1;
      ImageView imaCrown1 = ViewBindings.findChildViewById(rootView, id);
      if (imaCrown1 == null) {
        break missingId;
      }

      id = R.id.ima_crown_2;
      ImageView imaCrown2 = ViewBindings.findChildViewById(rootView, id);
      if (imaCrown2 == null) {
        break missingId;
      }

      id = R.id.ima_crown_3;
      ImageView imaCrown3 = ViewBindings.findChildViewById(rootView, id);
      if (imaCrown3 == null) {
        break missingId;
      }

      id = R.id.iv_guizu;
      ImageView ivGuizu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuizu == null) {
        break missingId;
      }

      id = R.id.iv_sexFJ;
      ImageView ivSexFJ = ViewBindings.findChildViewById(rootView, id);
      if (ivSexFJ == null) {
        break missingId;
      }

      id = R.id.iv_shimingRZ;
      ImageView ivShimingRZ = ViewBindings.findChildViewById(rootView, id);
      if (ivShimingRZ == null) {
        break missingId;
      }

      id = R.id.linear_rank_background;
      LinearLayout linearRankBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearRankBackground == null) {
        break missingId;
      }

      id = R.id.ll_fujinItem;
      LinearLayout llFujinItem = ViewBindings.findChildViewById(rootView, id);
      if (llFujinItem == null) {
        break missingId;
      }

      id = R.id.ll_jinruZhuye;
      LinearLayout llJinruZhuye = ViewBindings.findChildViewById(rootView, id);
      if (llJinruZhuye == null) {
        break missingId;
      }

      id = R.id.ll_rank1;
      LinearLayout llRank1 = ViewBindings.findChildViewById(rootView, id);
      if (llRank1 == null) {
        break missingId;
      }

      id = R.id.ll_rank2;
      LinearLayout llRank2 = ViewBindings.findChildViewById(rootView, id);
      if (llRank2 == null) {
        break missingId;
      }

      id = R.id.ll_rank3;
      LinearLayout llRank3 = ViewBindings.findChildViewById(rootView, id);
      if (llRank3 == null) {
        break missingId;
      }

      id = R.id.ll_rem;
      LinearLayout llRem = ViewBindings.findChildViewById(rootView, id);
      if (llRem == null) {
        break missingId;
      }

      id = R.id.playImg;
      CircleProgressImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.re_back_1;
      RelativeLayout reBack1 = ViewBindings.findChildViewById(rootView, id);
      if (reBack1 == null) {
        break missingId;
      }

      id = R.id.re_back_2;
      RelativeLayout reBack2 = ViewBindings.findChildViewById(rootView, id);
      if (reBack2 == null) {
        break missingId;
      }

      id = R.id.re_back_3;
      RelativeLayout reBack3 = ViewBindings.findChildViewById(rootView, id);
      if (reBack3 == null) {
        break missingId;
      }

      id = R.id.recy_people;
      RecyclerView recyPeople = ViewBindings.findChildViewById(rootView, id);
      if (recyPeople == null) {
        break missingId;
      }

      id = R.id.rl_chatLL;
      RelativeLayout rlChatLL = ViewBindings.findChildViewById(rootView, id);
      if (rlChatLL == null) {
        break missingId;
      }

      id = R.id.rlVoiceSign;
      RelativeLayout rlVoiceSign = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSign == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.tv_name_fj;
      TextView tvNameFj = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFj == null) {
        break missingId;
      }

      // Lookups stop at the first failure. A missing tv_num therefore skips every later lookup,
      // including tv_onlineText through view_isOnline, even if those views exist.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_onlineText;
      TextView tvOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineText == null) {
        break missingId;
      }

      id = R.id.tv_qianming;
      TextView tvQianming = ViewBindings.findChildViewById(rootView, id);
      if (tvQianming == null) {
        break missingId;
      }

      id = R.id.tv_Quantity_first;
      TextView tvQuantityFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityFirst == null) {
        break missingId;
      }

      id = R.id.tv_Quantity_second;
      TextView tvQuantitySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySecond == null) {
        break missingId;
      }

      id = R.id.tv_Quantity_third;
      TextView tvQuantityThird = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityThird == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      id = R.id.tv_Xinxi_age;
      TextView tvXinxiAge = ViewBindings.findChildViewById(rootView, id);
      if (tvXinxiAge == null) {
        break missingId;
      }

      id = R.id.tv_Xinxi_shouru;
      TextView tvXinxiShouru = ViewBindings.findChildViewById(rootView, id);
      if (tvXinxiShouru == null) {
        break missingId;
      }

      id = R.id.tv_Xinxi_ziye;
      TextView tvXinxiZiye = ViewBindings.findChildViewById(rootView, id);
      if (tvXinxiZiye == null) {
        break missingId;
      }

      id = R.id.user_avatar1;
      RoundedImageView userAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar1 == null) {
        break missingId;
      }

      id = R.id.user_avatar2;
      RoundedImageView userAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar2 == null) {
        break missingId;
      }

      id = R.id.user_avatar3;
      RoundedImageView userAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar3 == null) {
        break missingId;
      }

      id = R.id.user_name1;
      TextView userName1 = ViewBindings.findChildViewById(rootView, id);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.user_name3;
      TextView userName3 = ViewBindings.findChildViewById(rootView, id);
      if (userName3 == null) {
        break missingId;
      }

      id = R.id.view_isOnline;
      TextView viewIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewIsOnline == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout. The argument order must match the constructor exactly,
      // because many adjacent parameters share a type and a swap would still compile.
      return new FragmentRankBinding((LinearLayout) rootView, headImageFujin, idRank1, idRank2,
          idRank3, imaCrown1, imaCrown2, imaCrown3, ivGuizu, ivSexFJ, ivShimingRZ,
          linearRankBackground, llFujinItem, llJinruZhuye, llRank1, llRank2, llRank3, llRem,
          playImg, reBack1, reBack2, reBack3, recyPeople, rlChatLL, rlVoiceSign, textValue, tvNameFj,
          tvNum, tvOnlineText, tvQianming, tvQuantityFirst, tvQuantitySecond, tvQuantityThird,
          tvTotal, tvVoiceLength, tvXinxiAge, tvXinxiShouru, tvXinxiZiye, userAvatar1, userAvatar2,
          userAvatar3, userName1, userName2, userName3, viewIsOnline);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if only
    // tv_num is absent, the lookups succeed through tv_name_fj, id then becomes R.id.tv_num, the
    // null check breaks, and the message ends with tv_num's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException. Nothing here catches it, so
    // it propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
