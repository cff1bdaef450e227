/*
 * Shows a full-width input bar docked at the bottom of the activity, with the keyboard requested
 * open. On send, it passes non-empty trimmed text to the registered listener. Empty or
 * whitespace-only input only raises a toast, and sending never closes the dialog itself. Callers
 * construct it, call setListener, then show and dismiss dialog themselves.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.yuxin.jinyun.R;

/**
 * A bottom input bar for a comment or a reply; send hands the trimmed text to the listener with
 * replyType 0 (a text reply). The caller closes the dialog.
 */
public class CommentInputDialog {
    /**
     * Public so the caller can show and dismiss it; the constructor only builds it.
     */
    public final Dialog dialog;
    private final EditText etContent;
    private OnSubmitListener listener;

    public interface OnSubmitListener {
        void onSubmit(String content, int replyType);
    }

    public CommentInputDialog(Activity activity) {
        // Inflated with a null root, so the layout's top-level params are not applied; the window
        // params set below size the bar instead.
        View root = activity.getLayoutInflater().inflate(R.layout.comment_input_dialog, null);
        dialog = new Dialog(activity, R.style.BottomAnimDialogStyle);
        dialog.setContentView(root);
        // A touch outside the bar cancels the dialog, discarding whatever was typed.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Asks for the soft keyboard to be visible when the window shows, so typing can start at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etContent = root.findViewById(R.id.etContent);
        root.findViewById(R.id.tvSend).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Trimming first means input of only spaces counts as empty; e.g. three spaces give a
            // toast and no callback.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                // The 0 is the fixed replyType for text. With no listener set, a non-empty send
                // does nothing.
                listener.onSubmit(content, 0);
            }
        });
    }

    /**
     * Can be set or replaced at any time before send is tapped; the click handler reads the
     * current value.
     */
    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }
}
