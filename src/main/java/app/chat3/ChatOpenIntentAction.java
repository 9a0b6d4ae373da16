/*
 * Callback that restarts ChatActivity with the stored extras. It builds an intent from the
 * activity's host context, copies every entry of the bundle into it, adds flag bits 67108864 and
 * starts it from the activity. Both switch branches run these same steps, so kind does not change
 * the result, and each call returns kotlin Unit.
 */
package app.chat3;

import android.content.Intent;
import android.os.Bundle;

import ru.pelrotra.talk.chat.ChatActivity;

public final class ChatOpenIntentAction implements dm.a_2 {

    public final ChatActivity activity;
    public final Bundle extras;
    public final int kind;

    public ChatOpenIntentAction(ChatActivity chatActivity, Bundle bundle, int i) {
        this.kind = i;
        this.activity = chatActivity;
        this.extras = bundle;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Bundle bundle = this.extras;
        ChatActivity chatActivity = this.activity;
        switch (i) {
            case 0:
                {
                    String tag = ChatActivity.TAG;
                    Intent intent = new Intent(chatActivity.getHostContext(), (Class<?>) ChatActivity.class);
                    // putExtras copies all key-value pairs of the bundle, so the new launch
                    // receives the same extras this instance was given.
                    intent.putExtras(bundle);
                    // addFlags ORs these bits into any flags the intent already has instead of
                    // replacing them.
                    intent.addFlags(67108864);
                    chatActivity.startActivity(intent);
                    return unit;
                }
            default:
                {
                    String tag = ChatActivity.TAG;
                    Intent intent2 = new Intent(chatActivity.getHostContext(), (Class<?>) ChatActivity.class);
                    intent2.putExtras(bundle);
                    intent2.addFlags(67108864);
                    chatActivity.startActivity(intent2);
                    return unit;
                }
        }
    }
}
