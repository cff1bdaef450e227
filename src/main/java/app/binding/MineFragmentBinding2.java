/*
 * Holds typed references to the views of the mj_fragment_mine_four_cssj layout, whose root is a
 * ScrollView, so callers reach 44 child views as fields instead of looking each one up by id. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves every child id in
 * a fixed order and only then creates the binding through the private constructor. Because the
 * constructor is private, bind is the only way to get an instance. If any id is not found, bind
 * stops at that id and throws a NullPointerException naming it, so a binding is never returned
 * partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/mj_fragment_mine_four_cssj.xml, as the view-binding generator writes it.
 */
public final class MineFragmentBinding2 implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed only through getRoot, which returns it
   * typed as ScrollView. bind casts the view it receives to this type only after all 44 lookups
   * succeed, so binding a tree whose root is another class fails with a ClassCastException at that
   * point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and is set once by the constructor. If the layout's views are
   * replaced later, these fields still point at the old ones; binding again is the only way to
   * refresh them.
   */
  @NonNull
  public final LinearLayout personalDetailsEntry;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView headWearImage;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView feedbackEmailText;

  @NonNull
  public final LinearLayout followersEntry;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final LinearLayout fansEntry;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView visitorCountText;

  @NonNull
  public final LinearLayout dynamicListEntry;

  @NonNull
  public final TextView dynamicCountText;

  @NonNull
  public final TextView roomCollectCountText;

  @NonNull
  public final LinearLayout vipEntry;

  @NonNull
  public final LinearLayout releaseDynamicEntry;

  @NonNull
  public final LinearLayout mobileShowLayout;

  @NonNull
  public final LinearLayout backpackEntry;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final LinearLayout privateSettingLayout;

  @NonNull
  public final LinearLayout sayHiLayout;

  @NonNull
  public final LinearLayout greetingLayout;

  @NonNull
  public final LinearLayout nobilityEntry;

  @NonNull
  public final TextView nobleLevelText;

  @NonNull
  public final LinearLayout walletEntry;

  @NonNull
  public final LinearLayout syviNexEntry;

  @NonNull
  public final LinearLayout authEntry;

  @NonNull
  public final TextView authStatusText;

  @NonNull
  public final TextView videoAuthStatusText;

  @NonNull
  public final LinearLayout taskCenterEntry;

  @NonNull
  public final LinearLayout reservedEntry;

  @NonNull
  public final LinearLayout inviteEntry;

  @NonNull
  public final LinearLayout inviteFriendsEntry;

  @NonNull
  public final LinearLayout teamEntry;

  @NonNull
  public final LinearLayout settingsEntry;

  @NonNull
  public final LinearLayout agreementEntry;

  @NonNull
  public final LinearLayout checkInEntry;

  @NonNull
  public final ImageView disturbSwitch;

  /**
   * Only stores views that bind has already resolved and checks nothing itself, so the non-null
   * guarantee comes entirely from bind's lookups. The parameter order must match the argument
   * order of bind's final call. Many parameters share a type, so swapping two LinearLayout or
   * TextView arguments would still compile but leave fields pointing at the wrong views.
   */
  private MineFragmentBinding2(@NonNull ScrollView rootView,
      @NonNull LinearLayout personalDetailsEntry,
      @NonNull ImageView avatarImage,
      @NonNull ImageView headWearImage,
      @NonNull TextView nickText,
      @NonNull ImageView sexImage,
      @NonNull ImageView medalImage,
      @NonNull ImageView iconImage,
      @NonNull TextView idText,
      @NonNull LinearLayout extraLayout,
      @NonNull TextView extraText,
      @NonNull TextView feedbackEmailText,
      @NonNull LinearLayout followersEntry,
      @NonNull TextView followCountText,
      @NonNull LinearLayout fansEntry,
      @NonNull TextView fansCountText,
      @NonNull TextView likeCountText,
      @NonNull TextView visitorCountText,
      @NonNull LinearLayout dynamicListEntry,
      @NonNull TextView dynamicCountText,
      @NonNull TextView roomCollectCountText,
      @NonNull LinearLayout vipEntry,
      @NonNull LinearLayout releaseDynamicEntry,
      @NonNull LinearLayout mobileShowLayout,
      @NonNull LinearLayout backpackEntry,
      @NonNull LinearLayout rechargeLayout,
      @NonNull LinearLayout privateSettingLayout,
      @NonNull LinearLayout sayHiLayout,
      @NonNull LinearLayout greetingLayout,
      @NonNull LinearLayout nobilityEntry,
      @NonNull TextView nobleLevelText,
      @NonNull LinearLayout walletEntry,
      @NonNull LinearLayout syviNexEntry,
      @NonNull LinearLayout authEntry,
      @NonNull TextView authStatusText,
      @NonNull TextView videoAuthStatusText,
      @NonNull LinearLayout taskCenterEntry,
      @NonNull LinearLayout reservedEntry,
      @NonNull LinearLayout inviteEntry,
      @NonNull LinearLayout inviteFriendsEntry,
      @NonNull LinearLayout teamEntry,
      @NonNull LinearLayout settingsEntry,
      @NonNull LinearLayout agreementEntry,
      @NonNull LinearLayout checkInEntry,
      @NonNull ImageView disturbSwitch) {
    this.rootView = rootView;
    this.personalDetailsEntry = personalDetailsEntry;
    this.avatarImage = avatarImage;
    this.headWearImage = headWearImage;
    this.nickText = nickText;
    this.sexImage = sexImage;
    this.medalImage = medalImage;
    this.iconImage = iconImage;
    this.idText = idText;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.feedbackEmailText = feedbackEmailText;
    this.followersEntry = followersEntry;
    this.followCountText = followCountText;
    this.fansEntry = fansEntry;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.visitorCountText = visitorCountText;
    this.dynamicListEntry = dynamicListEntry;
    this.dynamicCountText = dynamicCountText;
    this.roomCollectCountText = roomCollectCountText;
    this.vipEntry = vipEntry;
    this.releaseDynamicEntry = releaseDynamicEntry;
    this.mobileShowLayout = mobileShowLayout;
    this.backpackEntry = backpackEntry;
    this.rechargeLayout = rechargeLayout;
    this.privateSettingLayout = privateSettingLayout;
    this.sayHiLayout = sayHiLayout;
    this.greetingLayout = greetingLayout;
    this.nobilityEntry = nobilityEntry;
    this.nobleLevelText = nobleLevelText;
    this.walletEntry = walletEntry;
    this.syviNexEntry = syviNexEntry;
    this.authEntry = authEntry;
    this.authStatusText = authStatusText;
    this.videoAuthStatusText = videoAuthStatusText;
    this.taskCenterEntry = taskCenterEntry;
    this.reservedEntry = reservedEntry;
    this.inviteEntry = inviteEntry;
    this.inviteFriendsEntry = inviteFriendsEntry;
    this.teamEntry = teamEntry;
    this.settingsEntry = settingsEntry;
    this.agreementEntry = agreementEntry;
    this.checkInEntry = checkInEntry;
    this.disturbSwitch = disturbSwitch;
  }

  /**
   * Satisfies ViewBinding with a covariant ScrollView return type, so callers can use scroll
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root element's layout_
   * attributes are not turned into LayoutParams until a container adds the root and supplies its
   * own.
   */
  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // The parent is still passed so that the root's layout_ attributes are read as that parent's
    // LayoutParams type.
    View root = inflater.inflate(R.layout.mj_fragment_mine_four_cssj, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the returned binding still wraps the layout
      // root and not the parent.
      parent.addView(root);
    }
    // A missing view surfaces from inflate as the same NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree that has a ScrollView root and all 44 ids below it. Nothing is cached,
   * so each call repeats every lookup.
   */
  @NonNull
  public static MineFragmentBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is reassigned before each lookup so that, after a
    // break, it still names the view that was not found.
    int id;
    // A labeled block serves as the single failure exit. The only normal way out is the return at
    // its end, so reaching the code after the block means some lookup returned null.
    missingId: {
      id = R.id.personalDetailsEntry;
      // ViewBindings.findChildViewById searches the root's children and their descendants, but not
      // the root itself, and returns null when the id is absent instead of throwing. The generic
      // result is cast to the declared type on assignment, so if this id sits on a view of an
      // incompatible class, a ClassCastException is thrown here.
      LinearLayout personalDetailsEntry = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsEntry == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if both avatarImage and nickText were absent,
      // id would still hold R.id.avatarImage, and only that name would be reported.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.headWearImage;
      ImageView headWearImage = ViewBindings.findChildViewById(rootView, id);
      if (headWearImage == null) {
        break missingId;
      }

      id = R.id.nickText;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.sexImage;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.feedbackEmailText;
      TextView feedbackEmailText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailText == null) {
        break missingId;
      }

      id = R.id.followersEntry;
      LinearLayout followersEntry = ViewBindings.findChildViewById(rootView, id);
      if (followersEntry == null) {
        break missingId;
      }

      id = R.id.followCountText;
      TextView followCountText = ViewBindings.findChildViewById(rootView, id);
      if (followCountText == null) {
        break missingId;
      }

      id = R.id.fansEntry;
      LinearLayout fansEntry = ViewBindings.findChildViewById(rootView, id);
      if (fansEntry == null) {
        break missingId;
      }

      id = R.id.fansCountText;
      TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.visitorCountText;
      TextView visitorCountText = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountText == null) {
        break missingId;
      }

      id = R.id.dynamicListEntry;
      LinearLayout dynamicListEntry = ViewBindings.findChildViewById(rootView, id);
      if (dynamicListEntry == null) {
        break missingId;
      }

      id = R.id.dynamicCountText;
      TextView dynamicCountText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountText == null) {
        break missingId;
      }

      id = R.id.roomCollectCountText;
      TextView roomCollectCountText = ViewBindings.findChildViewById(rootView, id);
      if (roomCollectCountText == null) {
        break missingId;
      }

      id = R.id.vipEntry;
      LinearLayout vipEntry = ViewBindings.findChildViewById(rootView, id);
      if (vipEntry == null) {
        break missingId;
      }

      id = R.id.releaseDynamicEntry;
      LinearLayout releaseDynamicEntry = ViewBindings.findChildViewById(rootView, id);
      if (releaseDynamicEntry == null) {
        break missingId;
      }

      id = R.id.mobileShowLayout;
      LinearLayout mobileShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileShowLayout == null) {
        break missingId;
      }

      id = R.id.backpackEntry;
      LinearLayout backpackEntry = ViewBindings.findChildViewById(rootView, id);
      if (backpackEntry == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.privateSettingLayout;
      LinearLayout privateSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSettingLayout == null) {
        break missingId;
      }

      id = R.id.sayHiLayout;
      LinearLayout sayHiLayout = ViewBindings.findChildViewById(rootView, id);
      if (sayHiLayout == null) {
        break missingId;
      }

      id = R.id.greetingLayout;
      LinearLayout greetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetingLayout == null) {
        break missingId;
      }

      id = R.id.nobilityEntry;
      LinearLayout nobilityEntry = ViewBindings.findChildViewById(rootView, id);
      if (nobilityEntry == null) {
        break missingId;
      }

      // This lookup runs only after nobilityEntry was found. If nobilityEntry is absent, the error
      // names it and this id is never checked.
      id = R.id.nobleLevelText;
      TextView nobleLevelText = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelText == null) {
        break missingId;
      }

      id = R.id.walletEntry;
      LinearLayout walletEntry = ViewBindings.findChildViewById(rootView, id);
      if (walletEntry == null) {
        break missingId;
      }

      id = R.id.syviNexEntry;
      LinearLayout syviNexEntry = ViewBindings.findChildViewById(rootView, id);
      if (syviNexEntry == null) {
        break missingId;
      }

      id = R.id.authEntry;
      LinearLayout authEntry = ViewBindings.findChildViewById(rootView, id);
      if (authEntry == null) {
        break missingId;
      }

      id = R.id.authStatusText;
      TextView authStatusText = ViewBindings.findChildViewById(rootView, id);
      if (authStatusText == null) {
        break missingId;
      }

      id = R.id.videoAuthStatusText;
      TextView videoAuthStatusText = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthStatusText == null) {
        break missingId;
      }

      id = R.id.taskCenterEntry;
      LinearLayout taskCenterEntry = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterEntry == null) {
        break missingId;
      }

      id = R.id.reservedEntry;
      LinearLayout reservedEntry = ViewBindings.findChildViewById(rootView, id);
      if (reservedEntry == null) {
        break missingId;
      }

      id = R.id.inviteEntry;
      LinearLayout inviteEntry = ViewBindings.findChildViewById(rootView, id);
      if (inviteEntry == null) {
        break missingId;
      }

      id = R.id.inviteFriendsEntry;
      LinearLayout inviteFriendsEntry = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsEntry == null) {
        break missingId;
      }

      id = R.id.teamEntry;
      LinearLayout teamEntry = ViewBindings.findChildViewById(rootView, id);
      if (teamEntry == null) {
        break missingId;
      }

      id = R.id.settingsEntry;
      LinearLayout settingsEntry = ViewBindings.findChildViewById(rootView, id);
      if (settingsEntry == null) {
        break missingId;
      }

      id = R.id.agreementEntry;
      LinearLayout agreementEntry = ViewBindings.findChildViewById(rootView, id);
      if (agreementEntry == null) {
        break missingId;
      }

      id = R.id.checkInEntry;
      LinearLayout checkInEntry = ViewBindings.findChildViewById(rootView, id);
      if (checkInEntry == null) {
        break missingId;
      }

      id = R.id.disturbSwitch;
      // The last of the 44 lookups. Only after it succeeds is the binding constructed.
      ImageView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disturbSwitch == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child was found. A layout with
      // another root class therefore fails with a ClassCastException rather than the missing-id
      // error.
      return new MineFragmentBinding2((ScrollView) rootView, personalDetailsEntry, avatarImage, headWearImage, nickText, sexImage, medalImage, iconImage, idText, extraLayout, extraText, feedbackEmailText, followersEntry, followCountText, fansEntry, fansCountText, likeCountText, visitorCountText, dynamicListEntry, dynamicCountText, roomCollectCountText, vipEntry, releaseDynamicEntry, mobileShowLayout, backpackEntry, rechargeLayout, privateSettingLayout, sayHiLayout, greetingLayout, nobilityEntry, nobleLevelText, walletEntry, syviNexEntry, authEntry, authStatusText, videoAuthStatusText, taskCenterEntry, reservedEntry, inviteEntry, inviteFriendsEntry, teamEntry, settingsEntry, agreementEntry, checkInEntry, disturbSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, for example package:id/avatarImage when the second lookup failed. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. A caller that must
    // handle a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
