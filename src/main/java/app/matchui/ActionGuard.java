/*
 * Gates social actions behind click throttles and profile checks, and either opens a completion
 * screen or shows a warning dialog when an action is not allowed. Five static timestamps, one per
 * throttle, are shared by all callers in the process. The profile checks read the user data
 * through UserInfoHelper on every call. The checks also chain: checkProfileComplete calls
 * checkRealNameVerified, so one call passes through two throttles in turn. A true result means
 * opposite things in different methods, so read each method before reusing its result.
 */
package app.matchui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.InfoDialog;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import config.AppConfig;

public class ActionGuard {

    //防止重复点击的上次点击时间
    public static long lastChatGuardTime;
    /**
     * Each timestamp starts at 0, so the first call to its throttle always passes, because the
     * current time is far past any window.
     */
    public static long lastCallGuardTime;
    public static long lastEditGuardTime;
    public static long lastVideoGuardTime;
    public static long lastProfileCheckTime;
    /**
     * Set by the last checkProfileComplete call that got past its early returns. It is true when
     * the avatar or the video wall needs work; a missing one-key item alone leaves it false.
     */
    public static boolean isNeedComplete;

    /**
     * Returns true when called within 200 ms of the last accepted call, and only accepted calls
     * move the timestamp. Example: a call is accepted at 1000 and another arrives at 1150, so it
     * is throttled (150 < 200); a call at 1210 then passes, because the window is still measured
     * from 1000.
     */
    public static boolean isChatThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastChatGuardTime < 200) { //点击更新时间间隔
            return true;
        }
        lastChatGuardTime = currentTimeMillis;
        return false;
    }

    /**
     * Same scheme with an 800 ms window; checkProfileComplete uses it.
     */
    public static boolean isProfileCheckThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastProfileCheckTime < 800) {
            return true;
        }
        lastProfileCheckTime = currentTimeMillis;
        return false;
    }

    /**
     * Same 200 ms scheme, shared by checkChatAllowed and checkVideoCallAllowed. A chat check and a
     * video check within 200 ms of each other therefore suppress the second one.
     */
    public static boolean isCallThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastCallGuardTime < 200) {
            return true;
        }
        lastCallGuardTime = currentTimeMillis;
        return false;
    }

    /**
     * Same scheme with a 300 ms window; checkOneChatComplete uses it.
     */
    public static boolean isEditThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastEditGuardTime < 300) {
            return true;
        }
        lastEditGuardTime = currentTimeMillis;
        return false;
    }

    /**
     * Same 200 ms scheme; checkVideoUploaded uses it.
     */
    public static boolean isVideoThrottled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastVideoGuardTime < 200) {
            return true;
        }
        lastVideoGuardTime = currentTimeMillis;
        return false;
    }

    /**
     * A throttled call returns false and shows no dialog. When send is 0, it shows a warning with
     * content, or with the default text if content is null or empty, and returns false. Any
     * non-zero send is allowed.
     */
    public static boolean checkChatAllowed(FragmentActivity activity, int send, String content) {
        if (isCallThrottled()) return false;
        if (send == 0) {
            String message = TextUtils.isEmpty(content) ? "对方未回复，回复后才可以进行社交。" : content;
            showWarningDialog(activity, message);
            return false;
        }
        return true;
    }

    /**
     * Works like checkChatAllowed but is keyed on call and has its own default text.
     */
    public static boolean checkVideoCallAllowed(FragmentActivity activity, int call, String content) {
        if (isCallThrottled()) return false;
        if (call == 0) {
            String message = TextUtils.isEmpty(content) ? "等对方回复，才可发起视频通话。" : content;
            showWarningDialog(activity, message);
            return false;
        }
        return true;
    }

    /** checkChatAllowed over the profile's "0"/"1" flag (isCanSay): only "0" blocks. */
    public static boolean canSay(FragmentActivity activity, String isCanSay, String reason) {
        return checkChatAllowed(activity, "0".equals(isCanSay) ? 0 : 1, reason);
    }

    /** checkVideoCallAllowed over the profile's "0"/"1" flag (isCanVideo): only "0" blocks. */
    public static boolean canVideo(FragmentActivity activity, String isCanVideo, String reason) {
        return checkVideoCallAllowed(activity, "0".equals(isCanVideo) ? 0 : 1, reason);
    }

    /**
     * A true result means the caller should stop. It is returned when the call is throttled, when
     * there is no user data, when checkRealNameVerified returned true, or after a completion
     * screen was opened. False means nothing was opened, which covers every user whose sex is not
     * 2 and who passed the earlier checks.
     */
    public static boolean checkProfileComplete(Activity activity) {
        if (isProfileCheckThrottled()) return true;
        MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(activity).getData();
        if (data == null) return true;
        // This runs after the null check above, because checkRealNameVerified reads getData()
        // again without a null check of its own.
        if (checkRealNameVerified(activity)) return true;
        // Reset here so that a value from an earlier call does not carry over.
        isNeedComplete = false;
        // Only sex 2 is checked for missing items, and message collects one marker per missing
        // item.
        if (data.getSex() == 2) {
            String message = "";
            if (TextUtils.equals(data.getPic(), AppConfig.defaultAvatarUrl)) {
                isNeedComplete = true;
                message += "头像，";
            }
            if (TextUtils.isEmpty(data.video)) {
                isNeedComplete = true;
                message += "视频墙，";
            } else if (data.videostate != 0 && data.videostate != 1) {
                isNeedComplete = true;
                message += "视频墙，";
            }
            // This adds to message but does not set isNeedComplete.
            if (data.oneChatstate == 0) {
                message += "一键搭讪，";
            }
            if (!TextUtils.isEmpty(message)) {
                // Routes by what is missing. If only the one-key item is missing, message equals
                // exactly that marker and the one-key editor opens. If an avatar or video item is
                // also present, for example a default avatar plus the one-key item, the user goes
                // to MyAuthenticationActivity instead.
                if (TextUtils.equals(message, "一键搭讪，")) {
                    activity.startActivity(new Intent(activity, OneKeyHiEditActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, MyAuthenticationActivity.class));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true with no screen opened when the 200 ms chat throttle rejects the call. It
     * returns true after opening CertificationAuditActivity when both flags are 1. Sex 1 always
     * gets false.
     */
    public static boolean checkRealNameVerified(Activity activity) {
        if (isChatThrottled()) return true;
        if (UserInfoHelper.getUserInfo(activity).getData().getSex() == 1) {
            return false;
        } else {
            int isRealState = UserInfoHelper.getUserInfo(activity).getData().getIsReal();
            // This flag comes from the user info loaded with the application instance, while
            // isRealState above comes from the activity.
            int isReal = UserInfoHelper.getUserInfo(BaseAppLication.getInstance()).getData().isConstraintRealByTanPu;
            if (isRealState == 1 && isReal == 1) {
                activity.startActivity(new Intent(activity, CertificationAuditActivity.class));
                return true;
            }
        }
        return false;
    }

    /**
     * Here true means allowed, the opposite sense to checkProfileComplete. Sex 1 passes without
     * any throttling. For others, a throttled call returns false with nothing shown, and
     * oneChatstate 0 opens the one-key editor and returns false.
     */
    public static boolean checkOneChatComplete(Activity activity) {
        MinePersonalBean.DataBean dataBean = UserInfoHelper.getUserInfo(activity).getData();
        if (dataBean == null) return false;
        if (dataBean.getSex() == 1) {
            return true;
        } else {
            if (isEditThrottled()) return false;
            if (dataBean.oneChatstate == 0) {
                activity.startActivity(new Intent(activity, OneKeyHiEditActivity.class));
                return false;
            }
            return true;
        }
    }

    /**
     * Here true means allowed. Missing data returns false before any throttling, and sex 1 passes.
     * For others, a throttled call returns false silently and an empty video offers a dialog to
     * complete it. Video state 0 or 1 passes, and any other state is treated as rejected and
     * offers a re-upload.
     */
    public static boolean checkVideoUploaded(FragmentActivity activity, boolean showDialog) {
        MinePersonalBean.DataBean dataBean = UserInfoHelper.getUserInfo(activity).getData();
        if (dataBean == null) return false;
        if (dataBean.getSex() == 1) {
            return true;
        } else {
            if (isVideoThrottled()) return false;
            if (TextUtils.isEmpty(dataBean.video)) {
                // showDialog only controls whether the dialog is shown; the return value is the
                // same either way.
                if (showDialog) {
                    InfoDialog dialog = new InfoDialog(activity);
                    dialog.setTitleAndMessage("温馨提示", "请完善视频墙");
                    dialog.getBinding().tvConfirm.setText("去完善");
                    dialog.getBinding().tvCancel.setText("取消");
                    // Only the confirm button gets a listener here; the cancel button only gets
                    // its label.
                    dialog.getBinding().tvConfirm.setOnClickListener(view -> goEditData(activity, dialog, view));
                    dialog.getDialog().show();
                }
                return false;
            } else if (dataBean.videostate == 0 || dataBean.videostate == 1) {
                return true;
            } else {
                if (showDialog) {
                    InfoDialog dialog = new InfoDialog(activity);
                    dialog.setTitleAndMessage("温馨提示", "视频墙被驳回,请重新上传");
                    dialog.getBinding().tvConfirm.setText("去完善");
                    dialog.getBinding().tvCancel.setText("取消");
                    dialog.getBinding().tvConfirm.setOnClickListener(view -> goEditVideo(activity, dialog, view));
                    dialog.getDialog().show();
                }
                return false;
            }
        }
    }

    /**
     * goEditData and goEditVideo behave the same: each opens EditDataActivity and then dismisses
     * the dialog.
     */
    public static void goEditData(FragmentActivity activity, InfoDialog dialog, View v) {
        activity.startActivity(new Intent(activity, EditDataActivity.class));
        dialog.getDialog().dismiss();
    }

    public static void goEditVideo(FragmentActivity activity, InfoDialog dialog, View v) {
        activity.startActivity(new Intent(activity, EditDataActivity.class));
        dialog.getDialog().dismiss();
    }

    public static void dismissDialog(InfoDialog dialog, View view) {
        dialog.getDialog().dismiss();
    }

    /**
     * Shows a compact dialog with the standard title and the given message; its confirm button
     * only dismisses it.
     */
    public static void showWarningDialog(FragmentActivity activity, String message) {
        InfoDialog dialog = new InfoDialog(activity);
        dialog.compactPrimaryLayout();
        dialog.setTitleAndMessage("温馨提示", message);
        dialog.getBinding().tvConfirm.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.getDialog().show();
    }
}
