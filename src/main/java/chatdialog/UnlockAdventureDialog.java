package chatdialog;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.torteren.secondmoveliveproject.dialog.SimpleDialog;

import app.binding.DialogSimpleBinding;

/**
 * Asks before unlocking a want-gift adventure (a photo or video a user sent behind a gift): shows
 * the gift's price; the caller's confirm button gives the gift.
 */
public class UnlockAdventureDialog {
    private final SimpleDialog dialog;

    public UnlockAdventureDialog(FragmentActivity activity, String giftsPrice) {
        dialog = new SimpleDialog(activity);
        dialog.getBinding().tvContent.setText("赠送价值" + giftsPrice + "钻石的礼物即可解锁");
    }

    public AlertDialog getDialog() {
        return dialog.getDialog();
    }

    public DialogSimpleBinding getBinding() {
        return dialog.getBinding();
    }
}
