package app.mail;

import android.webkit.ValueCallback;

public final class JsStringCallback implements ValueCallback {
    public final pm.k continuation;

    public JsStringCallback(pm.k continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String substringBetweenQuotes;
        String replace;
        String str = (String) obj;
        // The script result arrives as a quoted, escaped string literal
        if (str == null || (substringBetweenQuotes = mm.l.D0(str, '\"')) == null) {
            replace = "";
        } else {
            // Only the \n and \" escapes are undone.
            replace = mm.s_2.L(mm.s_2.L(substringBetweenQuotes, "\\n", "\n", false), "\\\"", "\"", false);
        }
        this.continuation.resumeWith(replace);
    }
}
