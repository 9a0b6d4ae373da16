package app.mail;

import android.webkit.ValueCallback;
import org.json.JSONArray;
import org.json.JSONException;

public final class JsStringCallback implements ValueCallback {
    public final pm.k continuation;

    public JsStringCallback(pm.k continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String replace;
        String str = (String) obj;
        // The script result arrives as a quoted, escaped string literal
        if (str == null) {
            replace = "";
        } else {
            // Read as JSON, so every escape is undone.
            try {
                replace = new JSONArray("[" + str + "]").getString(0);
            } catch (JSONException e) {
                replace = "";
            }
        }
        this.continuation.resumeWith(replace);
    }
}
