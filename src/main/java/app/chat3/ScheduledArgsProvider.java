/*
 * Lazy supplier of ScheduledMessagesActivity launch arguments, one per kind. Kinds 0, 1 and 3
 * return the "token", "title" and "thread_title" string extras, kind 2 returns "thread_id" as a
 * Long, and kind 4 returns the activity's isSending value. Any other kind finishes the activity
 * and returns Unit instead of an argument.
 */
package app.chat3;

import ru.pelrotra.talk.chat.ScheduledMessagesActivity;

public final class ScheduledArgsProvider implements dm.a_2 {

    public final ScheduledMessagesActivity activity;
    public final int kind;

    public ScheduledArgsProvider(ScheduledMessagesActivity scheduledMessagesActivity, int i) {
        this.kind = i;
        this.activity = scheduledMessagesActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    String stringExtra = this.activity.getIntent().getStringExtra("token");
                    // A missing string extra becomes an empty String rather than null, so callers
                    // always receive a String; a launch without "token" yields an empty token.
                    return stringExtra == null ? "" : stringExtra;
                }
            case 1:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    String stringExtra2 = this.activity.getIntent().getStringExtra("title");
                    return stringExtra2 == null ? "" : stringExtra2;
                }
            case 2:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    // hasExtra is checked first because getLongExtra returns its 0 default for a
                    // missing key, which could not be told apart from a stored 0. A missing key
                    // gives null instead.
                    if (this.activity.getIntent().hasExtra("thread_id")) {
                        return Long.valueOf(this.activity.getIntent().getLongExtra("thread_id", 0L));
                    }
                    return null;
                }
            case 3:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    String stringExtra3 = this.activity.getIntent().getStringExtra("thread_title");
                    return stringExtra3 == null ? "" : stringExtra3;
                }
            case 4:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    // The activity's "isSending" extra; false when absent.
                    return Boolean.valueOf(this.activity.isSending());
                }
            default:
                {
                    int flags = ScheduledMessagesActivity.DEFAULT_FLAGS;
                    // Any kind above 4, or a negative kind, closes the screen, so this provider
                    // doubles as a finish callback.
                    this.activity.finish();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
