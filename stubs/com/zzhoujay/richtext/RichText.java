// Stand-in for RichText (com.zzhoujay.richtext.RichText), which the registry does not serve:
// shows HTML text in a TextView through the platform's Html parser.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /** Sets the parsed text on the view; links in it can be clicked. */
    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
