/*
 * Drives a verification-code button with a CountDownTimer. Each tick disables the TextView and
 * shows the remaining seconds, and finishing re-enables it with a resend label. useAltStyle
 * selects either a fixed text colour on a white background or white-toned text that leaves the
 * background alone.
 */
package app.matchui;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.yuxin.jinyun.R;

public class VerifyCodeTimer extends CountDownTimer {

    //获取验证码
    public TextView textView;
    public Context context;
    /**
     * False selects the default style; only the five-argument constructor sets it.
     */
    public boolean useAltStyle = false;

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval, TextView textView, boolean useAltStyle) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        this.useAltStyle = useAltStyle;
    }

    //计时结束
    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
        if (!useAltStyle) {
            textView.setTextColor(Color.parseColor("#E91F6E"));
            textView.setBackgroundResource(R.color.white);
        } else {
            // In the alternate style, only the text colour changes, both here and on each tick,
            // and the view keeps whatever background it has.
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    //计时时发生
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        if (!useAltStyle) {
            // Seconds are truncated by integer division, so 59,400 ms left shows 59.
            textView.setText((millisUntilFinished / 1000) + "s后重试");
            textView.setTextColor(Color.parseColor("#E91F6E"));
            textView.setBackgroundResource(R.color.white);
        } else {
            textView.setText((millisUntilFinished / 1000) + "s后获取");
            textView.setTextColor(context.getResources().getColor(R.color.white45));
        }
    }
}
