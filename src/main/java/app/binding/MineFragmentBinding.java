/*
 * Exposes the fragment_mine_four_cs layout, a ScrollView tree of profile texts, images, a banner,
 * an indicator and many LinearLayout sections, as public final fields. inflate builds the
 * hierarchy and passes its root to bind. bind looks up every id in a fixed sequence from
 * avatarImage to refreshLayout and builds the binding only when all are found. The first absent id
 * ends the sequence with a NullPointerException carrying that id's resource name, so no partially
 * bound instance can exist. The fields never change after construction, and getRoot returns the
 * same ScrollView that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;
import com.youth.banner.Banner;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/fragment_mine_four_cs.xml, as the view-binding generator writes it.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It is cast to ScrollView only after every child lookup has
   * succeeded, and getRoot hands out this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field from here on is non-null in any instance, because bind returns only after
   * finding all of them. Callers can use the fields without null checks. Each instance refers to
   * the views of one inflation.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  /**
   * These count fields are plain TextViews. Numbers must be turned into text before display, e.g.
   * setText(String.valueOf(12)), because setText(12) would look 12 up as a string resource id.
   */
  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView dynamicCountText;

  @NonNull
  public final TextView charmText;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView certificationText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView nobleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView coverImage;

  /**
   * The X, Y and Z sections are separate LinearLayout references under ids of the same names. bind
   * requires all three, so a layout may hide a section with visibility GONE and still bind, but
   * removing its id stops binding.
   */
  @NonNull
  public final LinearLayout layoutSexSectionX;

  @NonNull
  public final LinearLayout layoutSexSectionY;

  @NonNull
  public final LinearLayout layoutSexSectionZ;

  @NonNull
  public final LinearLayout layoutFemaleCharm;

  @NonNull
  public final LinearLayout layoutFemaleWealth;

  @NonNull
  public final ImageView vipBadge;

  /**
   * Declared as an ImageView, which has no checked state of its own. Any on or off state must be
   * kept by the calling code and shown through the image it sets here.
   */
  @NonNull
  public final ImageView disturbSwitch;

  @NonNull
  public final LinearLayout layoutFemaleLevel;

  @NonNull
  public final LinearLayout layoutFemaleRecharge;

  @NonNull
  public final LinearLayout layoutMaleRecharge;

  @NonNull
  public final LinearLayout layoutFemaleExtra;

  @NonNull
  public final LinearLayout layoutCircleEntry;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package. The layout must declare that
   * class or a subclass under circleIcon, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView circleIcon;

  @NonNull
  public final TextView circleTitleText;

  @NonNull
  public final TextView circleHintText;

  @NonNull
  public final TextView circleActionText;

  @NonNull
  public final LinearLayout layoutFemaleShortcut;

  /**
   * Banner and MagicIndicator are library view classes, and only their public APIs are reachable
   * through these fields. Their types are enforced when bind assigns the lookup result.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final LinearLayout layoutCoinEntry;

  @NonNull
  public final LinearLayout layoutBottomMale;

  @NonNull
  public final LinearLayout layoutBottomFemale;

  @NonNull
  public final LinearLayout personalDetailsLayout;

  @NonNull
  public final LinearLayout followerLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final LinearLayout backpackLayout;

  @NonNull
  public final LinearLayout nobilityLayout;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final LinearLayout syviNexLayout;

  @NonNull
  public final LinearLayout authenticationLayout;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final LinearLayout newInviteLayout;

  @NonNull
  public final LinearLayout inviteFriendsLayout;

  @NonNull
  public final LinearLayout myTeamLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * Typed as a LinearLayout, so this field offers only LinearLayout methods and no refresh
   * callbacks of its own.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  /**
   * Only bind calls this constructor, with arguments in exactly this parameter order. Long runs of
   * parameters share a type (TextView, ImageView, LinearLayout), so a swapped pair would compile
   * and silently bind one view to another's field.
   */
  private MineFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView nicknameText,
      @NonNull TextView idText,
      @NonNull TextView followCountText,
      @NonNull TextView fansCountText,
      @NonNull TextView dynamicCountText,
      @NonNull TextView charmText,
      @NonNull TextView diamondText,
      @NonNull TextView identityText,
      @NonNull TextView goldText,
      @NonNull TextView certificationText,
      @NonNull TextView realNameText,
      @NonNull TextView nobleText,
      @NonNull TextView messageText,
      @NonNull ImageView sexIcon,
      @NonNull ImageView frameImage,
      @NonNull ImageView coverImage,
      @NonNull LinearLayout layoutSexSectionX,
      @NonNull LinearLayout layoutSexSectionY,
      @NonNull LinearLayout layoutSexSectionZ,
      @NonNull LinearLayout layoutFemaleCharm,
      @NonNull LinearLayout layoutFemaleWealth,
      @NonNull ImageView vipBadge,
      @NonNull ImageView disturbSwitch,
      @NonNull LinearLayout layoutFemaleLevel,
      @NonNull LinearLayout layoutFemaleRecharge,
      @NonNull LinearLayout layoutMaleRecharge,
      @NonNull LinearLayout layoutFemaleExtra,
      @NonNull LinearLayout layoutCircleEntry,
      @NonNull ImageFilterView circleIcon,
      @NonNull TextView circleTitleText,
      @NonNull TextView circleHintText,
      @NonNull TextView circleActionText,
      @NonNull LinearLayout layoutFemaleShortcut,
      @NonNull Banner bannerView,
      @NonNull MagicIndicator indicatorView,
      @NonNull LinearLayout layoutCoinEntry,
      @NonNull LinearLayout layoutBottomMale,
      @NonNull LinearLayout layoutBottomFemale,
      @NonNull LinearLayout personalDetailsLayout,
      @NonNull LinearLayout followerLayout,
      @NonNull LinearLayout fansLayout,
      @NonNull LinearLayout visitorLayout,
      @NonNull LinearLayout dynamicLayout,
      @NonNull LinearLayout backpackLayout,
      @NonNull LinearLayout nobilityLayout,
      @NonNull LinearLayout walletLayout,
      @NonNull LinearLayout syviNexLayout,
      @NonNull LinearLayout authenticationLayout,
      @NonNull LinearLayout taskLayout,
      @NonNull LinearLayout newInviteLayout,
      @NonNull LinearLayout inviteFriendsLayout,
      @NonNull LinearLayout myTeamLayout,
      @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout refreshLayout) {
    // The assignments only copy references. No view is measured, changed or given listeners here,
    // so building a binding has no visible effect on the hierarchy.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.dynamicCountText = dynamicCountText;
    this.charmText = charmText;
    this.diamondText = diamondText;
    this.identityText = identityText;
    this.goldText = goldText;
    this.certificationText = certificationText;
    this.realNameText = realNameText;
    this.nobleText = nobleText;
    this.messageText = messageText;
    this.sexIcon = sexIcon;
    this.frameImage = frameImage;
    this.coverImage = coverImage;
    this.layoutSexSectionX = layoutSexSectionX;
    this.layoutSexSectionY = layoutSexSectionY;
    this.layoutSexSectionZ = layoutSexSectionZ;
    this.layoutFemaleCharm = layoutFemaleCharm;
    this.layoutFemaleWealth = layoutFemaleWealth;
    this.vipBadge = vipBadge;
    this.disturbSwitch = disturbSwitch;
    this.layoutFemaleLevel = layoutFemaleLevel;
    this.layoutFemaleRecharge = layoutFemaleRecharge;
    this.layoutMaleRecharge = layoutMaleRecharge;
    this.layoutFemaleExtra = layoutFemaleExtra;
    this.layoutCircleEntry = layoutCircleEntry;
    this.circleIcon = circleIcon;
    this.circleTitleText = circleTitleText;
    this.circleHintText = circleHintText;
    this.circleActionText = circleActionText;
    this.layoutFemaleShortcut = layoutFemaleShortcut;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.layoutCoinEntry = layoutCoinEntry;
    this.layoutBottomMale = layoutBottomMale;
    this.layoutBottomFemale = layoutBottomFemale;
    this.personalDetailsLayout = personalDetailsLayout;
    this.followerLayout = followerLayout;
    this.fansLayout = fansLayout;
    this.visitorLayout = visitorLayout;
    this.dynamicLayout = dynamicLayout;
    this.backpackLayout = backpackLayout;
    this.nobilityLayout = nobilityLayout;
    this.walletLayout = walletLayout;
    this.syviNexLayout = syviNexLayout;
    this.authenticationLayout = authenticationLayout;
    this.taskLayout = taskLayout;
    this.newInviteLayout = newInviteLayout;
    this.inviteFriendsLayout = inviteFriendsLayout;
    this.myTeamLayout = myTeamLayout;
    this.settingLayout = settingLayout;
    this.agreementLayout = agreementLayout;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Overrides the interface's getRoot with a ScrollView return type, so callers can use ScrollView
   * methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
    // view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated ScrollView rather than parent. That
    // view is what bind must receive, and attaching is handled by the following step.
    View root = inflater.inflate(R.layout.fragment_mine_four_cs, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched for. Each break leaves the block with it
    // unchanged, and the code after the block turns it into the error message.
    int id;
    missingId: {
      // avatarImage is searched first, so a layout missing several ids reports only whichever
      // comes earliest in this sequence, here avatarImage if it is among them.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.followCountText;
      TextView followCountText = ViewBindings.findChildViewById(rootView, id);
      if (followCountText == null) {
        break missingId;
      }

      id = R.id.fansCountText;
      TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.dynamicCountText;
      TextView dynamicCountText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountText == null) {
        break missingId;
      }

      id = R.id.charmText;
      TextView charmText = ViewBindings.findChildViewById(rootView, id);
      if (charmText == null) {
        break missingId;
      }

      id = R.id.diamondText;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.identityText;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.goldText;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.certificationText;
      TextView certificationText = ViewBindings.findChildViewById(rootView, id);
      if (certificationText == null) {
        break missingId;
      }

      id = R.id.realNameText;
      TextView realNameText = ViewBindings.findChildViewById(rootView, id);
      if (realNameText == null) {
        break missingId;
      }

      id = R.id.nobleText;
      TextView nobleText = ViewBindings.findChildViewById(rootView, id);
      if (nobleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Each lookup only checks that some view with the id exists below the root and has the
      // declared type. Where it sits in the tree does not matter.
      id = R.id.layoutSexSectionX;
      LinearLayout layoutSexSectionX = ViewBindings.findChildViewById(rootView, id);
      if (layoutSexSectionX == null) {
        break missingId;
      }

      id = R.id.layoutSexSectionY;
      LinearLayout layoutSexSectionY = ViewBindings.findChildViewById(rootView, id);
      if (layoutSexSectionY == null) {
        break missingId;
      }

      id = R.id.layoutSexSectionZ;
      LinearLayout layoutSexSectionZ = ViewBindings.findChildViewById(rootView, id);
      if (layoutSexSectionZ == null) {
        break missingId;
      }

      id = R.id.layoutFemaleCharm;
      LinearLayout layoutFemaleCharm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleCharm == null) {
        break missingId;
      }

      id = R.id.layoutFemaleWealth;
      LinearLayout layoutFemaleWealth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleWealth == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.disturbSwitch;
      ImageView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disturbSwitch == null) {
        break missingId;
      }

      id = R.id.layoutFemaleLevel;
      LinearLayout layoutFemaleLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleLevel == null) {
        break missingId;
      }

      id = R.id.layoutFemaleRecharge;
      LinearLayout layoutFemaleRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleRecharge == null) {
        break missingId;
      }

      id = R.id.layoutMaleRecharge;
      LinearLayout layoutMaleRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaleRecharge == null) {
        break missingId;
      }

      id = R.id.layoutFemaleExtra;
      LinearLayout layoutFemaleExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleExtra == null) {
        break missingId;
      }

      // The circle entry container and its icon and three texts are bound as separate fields. Each
      // is found by its own id under the root, so the texts need not be direct children of
      // layoutCircleEntry for bind to succeed.
      id = R.id.layoutCircleEntry;
      LinearLayout layoutCircleEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleEntry == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      ImageFilterView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circleTitleText;
      TextView circleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (circleTitleText == null) {
        break missingId;
      }

      id = R.id.circleHintText;
      TextView circleHintText = ViewBindings.findChildViewById(rootView, id);
      if (circleHintText == null) {
        break missingId;
      }

      id = R.id.circleActionText;
      TextView circleActionText = ViewBindings.findChildViewById(rootView, id);
      if (circleActionText == null) {
        break missingId;
      }

      id = R.id.layoutFemaleShortcut;
      LinearLayout layoutFemaleShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemaleShortcut == null) {
        break missingId;
      }

      // A view found under bannerView but of another class fails with ClassCastException at this
      // assignment, not with the missing-view NullPointerException. A wrong type and a missing
      // view therefore surface as different exceptions.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.layoutCoinEntry;
      LinearLayout layoutCoinEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinEntry == null) {
        break missingId;
      }

      id = R.id.layoutBottomMale;
      LinearLayout layoutBottomMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMale == null) {
        break missingId;
      }

      id = R.id.layoutBottomFemale;
      LinearLayout layoutBottomFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomFemale == null) {
        break missingId;
      }

      // From here to the end, every lookup binds a LinearLayout. Any view of that class or a
      // subclass carrying the id satisfies it.
      id = R.id.personalDetailsLayout;
      LinearLayout personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.followerLayout;
      LinearLayout followerLayout = ViewBindings.findChildViewById(rootView, id);
      if (followerLayout == null) {
        break missingId;
      }

      id = R.id.fansLayout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.visitorLayout;
      LinearLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.backpackLayout;
      LinearLayout backpackLayout = ViewBindings.findChildViewById(rootView, id);
      if (backpackLayout == null) {
        break missingId;
      }

      id = R.id.nobilityLayout;
      LinearLayout nobilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobilityLayout == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.syviNexLayout;
      LinearLayout syviNexLayout = ViewBindings.findChildViewById(rootView, id);
      if (syviNexLayout == null) {
        break missingId;
      }

      id = R.id.authenticationLayout;
      LinearLayout authenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLayout == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.newInviteLayout;
      LinearLayout newInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (newInviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteFriendsLayout;
      LinearLayout inviteFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsLayout == null) {
        break missingId;
      }

      id = R.id.myTeamLayout;
      LinearLayout myTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTeamLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // refreshLayout is searched last, so it is only looked up after every earlier id resolved.
      // If it alone is missing, the message names refreshLayout.
      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order, and the ScrollView cast here throws ClassCastException if the layout root is of
      // another class.
      return new MineFragmentBinding((ScrollView) rootView, avatarImage, nicknameText, idText, followCountText, fansCountText, dynamicCountText, charmText, diamondText, identityText, goldText, certificationText, realNameText, nobleText, messageText, sexIcon, frameImage, coverImage, layoutSexSectionX, layoutSexSectionY, layoutSexSectionZ, layoutFemaleCharm, layoutFemaleWealth, vipBadge, disturbSwitch, layoutFemaleLevel, layoutFemaleRecharge, layoutMaleRecharge, layoutFemaleExtra, layoutCircleEntry, circleIcon, circleTitleText, circleHintText, circleActionText, layoutFemaleShortcut, bannerView, indicatorView, layoutCoinEntry, layoutBottomMale, layoutBottomFemale, personalDetailsLayout, followerLayout, fansLayout, visitorLayout, dynamicLayout, backpackLayout, nobilityLayout, walletLayout, syviNexLayout, authenticationLayout, taskLayout, newInviteLayout, inviteFriendsLayout, myTeamLayout, settingLayout, agreementLayout, refreshLayout);
    }
    // getResourceName converts the failing id into a package:id/name string, e.g. one ending in
    // id/agreementLayout. concat appends it to the fixed text, so the thrown message names the
    // layout entry to add or restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
