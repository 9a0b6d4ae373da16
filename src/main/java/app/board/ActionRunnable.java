/*
 * Packs four different no-argument actions into one Action class and picks the body by the integer
 * mode given at construction. The three Object fields are cast to different types in each branch,
 * so the constructor arguments must match the branch the caller means to run. Each branch performs
 * one side effect and returns Unit: calling removeCardAt on the board view model, storing a
 * directory path or passing a file on, running JavaScript in a web view, or storing a chat item
 * and raising a boolean flag.
 */
package app.board;

import android.webkit.WebView;

import app.auth.AuthSession;

import app.chat.ChatItem;


import app.files.FileItem;

import app.functions.Action;

import app.functions.ValueCallback2;

import app.mail.JsStringCallback;
import app.mail.WebViewLoader;

import app.state.ValueHolder;

import kotlin.Unit;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ActionRunnable implements Action
{
    public final Object callback;
    public final Object target;
    public final Object value;
    public final int mode;

    public ActionRunnable(Object target, Object value, Object callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        int mode = this.mode;
        Unit run = Unit.INSTANCE;
        Object callbackArg = this.callback;
        Object targetArg = this.target;
        Object valueArg = this.value;
        switch (mode) {
            // In mode 0, target is the BoardViewModel, value is the session, and callback is a
            // ChatItemState whose index picks the card.
            case 0:
                ((BoardViewModel) targetArg).removeCardAt((AuthSession) valueArg, ((ChatItemState) callbackArg).index);
                return run;
            case 1:
                {
                    FileItem item = (FileItem) targetArg;
                    // A directory stores its relative path in the holder, and any other item goes
                    // to the value callback.
                    if (item.isDirectory) {
                        ((ValueHolder) callbackArg).setValue(item.relativePath);
                    } else {
                        ((ValueCallback2) valueArg).invoke(item);
                    }
                    return run;
                }
            case 2:
                {
                    WebView webView = ((WebViewLoader) targetArg).webView;
                    // Without a web view the script is skipped, so the callback never runs.
                    if (webView != null) {
                        webView.evaluateJavascript((String) valueArg, new JsStringCallback((pm.k) callbackArg));
                    }
                    return run;
                }
            default:
                {
                    // Every mode above 2 runs this branch. The value holder receives the chat item
                    // first, and then the callback holder is set to true.
                    ValueHolder state = (ValueHolder) valueArg;
                    ChatItem chatItem = (ChatItem) targetArg;
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    state.setValue(chatItem);
                    ScheduledMessagesActivity.setBooleanState((ValueHolder) callbackArg, true);
                    return run;
                }
        }
    }
}
