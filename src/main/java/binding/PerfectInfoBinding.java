/*
 * Gives typed access to eighteen views of the activity_perfecttheinformation layout. These include
 * an avatar image, two EditTexts, male and female option rows with their check images, and several
 * text views. The inflate overloads inflate the layout unattached and pass the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all lookups succeed.
 * A missing view stops binding with its resource name in the exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_perfecttheinformation (bound views only).
 */
public final class PerfectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView avatarAddIcon;

  @NonNull
  public final TextView avatarAddText;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView randomNicknameButton;

  @NonNull
  public final LinearLayout maleOption;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final LinearLayout femaleOption;

  @NonNull
  public final ImageView femaleCheck;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final LinearLayout reviewHiddenLayout;

  /**
   * Typed only as View, so a widget of any class under this id satisfies bind; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View reviewHiddenDivider;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final TextView inviteCodeRequired;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Declared as TextView, so the lookup also accepts a Button here, because Button extends
   * TextView.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Only bind calls this. Many parameters share a type, so two ImageView or TextView arguments
   * swapped in the call would compile and bind the wrong views; keep the order the same here, in
   * the assignments and in bind.
   */
  private PerfectInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView avatarAddIcon, @NonNull TextView avatarAddText,
      @NonNull EditText etNickname, @NonNull ImageView randomNicknameButton,
      @NonNull LinearLayout maleOption, @NonNull ImageView maleCheck,
      @NonNull LinearLayout femaleOption, @NonNull ImageView femaleCheck,
      @NonNull TextView tvBirthday, @NonNull TextView tvDefinition,
      @NonNull LinearLayout reviewHiddenLayout, @NonNull View reviewHiddenDivider,
      @NonNull LinearLayout inviteCodeLayout, @NonNull TextView inviteCodeRequired,
      @NonNull EditText etInviteCode, @NonNull TextView tvInviteCode,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.avatarAddIcon = avatarAddIcon;
    this.avatarAddText = avatarAddText;
    this.etNickname = etNickname;
    this.randomNicknameButton = randomNicknameButton;
    this.maleOption = maleOption;
    this.maleCheck = maleCheck;
    this.femaleOption = femaleOption;
    this.femaleCheck = femaleCheck;
    this.tvBirthday = tvBirthday;
    this.tvDefinition = tvDefinition;
    this.reviewHiddenLayout = reviewHiddenLayout;
    this.reviewHiddenDivider = reviewHiddenDivider;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteCodeRequired = inviteCodeRequired;
    this.etInviteCode = etInviteCode;
    this.tvInviteCode = tvInviteCode;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root; attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_perfecttheinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectInfoBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // id is set before each lookup so that a null result breaks out with that id still stored.
      // For example, a layout missing only R.id.tv_birthday passes nine lookups and reports
      // tv_birthday on the tenth.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.avatar_add_icon;
      ImageView avatarAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarAddIcon == null) {
        break missingId;
      }

      id = R.id.avatar_add_text;
      TextView avatarAddText = ViewBindings.findChildViewById(rootView, id);
      if (avatarAddText == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      // EditText extends TextView, so a plain TextView under this id throws ClassCastException on
      // assignment instead of reaching the missing-id path.
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.random_nickname_button;
      ImageView randomNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (randomNicknameButton == null) {
        break missingId;
      }

      id = R.id.male_option;
      LinearLayout maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.male_check;
      ImageView maleCheck = ViewBindings.findChildViewById(rootView, id);
      if (maleCheck == null) {
        break missingId;
      }

      id = R.id.female_option;
      LinearLayout femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.female_check;
      ImageView femaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheck == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.review_hidden_layout;
      LinearLayout reviewHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewHiddenLayout == null) {
        break missingId;
      }

      id = R.id.review_hidden_divider;
      // Being typed as View, this lookup can fail only when the id is absent, never on the view's
      // class.
      View reviewHiddenDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewHiddenDivider == null) {
        break missingId;
      }

      id = R.id.invite_code_layout;
      LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.invite_code_required;
      TextView inviteCodeRequired = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeRequired == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new PerfectInfoBinding((LinearLayout) rootView, ivAvatar, avatarAddIcon, avatarAddText,
          etNickname, randomNicknameButton, maleOption, maleCheck, femaleOption, femaleCheck,
          tvBirthday, tvDefinition, reviewHiddenLayout, reviewHiddenDivider, inviteCodeLayout,
          inviteCodeRequired, etInviteCode, tvInviteCode, submitButton);
    }
    // getResourceName yields the package:type/entry name, so the message shows the failed id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
