/*
 * Builds styled text by appending pieces to one SpannableStringBuilder. start marks where the
 * latest piece begins, so setColor and relativeSize style from there to the end, and into shows
 * the result on a TextView.
 */
package app.matchui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: setColor and relativeSize style the piece appended last.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Starts at 0, so styling right after create covers the initial text; create turns a null text
     * into an empty one.
     */
    private int start;

    private SpanTextBuilder(String text) {
        builder.append(text);
        start = 0;
    }

    public static SpanTextBuilder create(String text, Context context) {
        return new SpanTextBuilder(text == null ? "" : text);
    }

    public SpanTextBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanTextBuilder setColor(int color) {
        // Example: create("Total ") then append("12") leaves start at 6 and length at 8, so the
        // colour covers only "12". The exclusive flags keep later appends out of the span.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder relativeSize(float proportion) {
        builder.setSpan(new RelativeSizeSpan(proportion), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }
}
