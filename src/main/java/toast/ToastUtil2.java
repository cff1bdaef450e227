package toast;

import android.content.Context;
import android.widget.Toast;

/** A short toast on a given context. */
public class ToastUtil2 {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
