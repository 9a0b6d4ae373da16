/*
 * No-argument action that sets the held t2.d1_2 state to Boolean.TRUE and returns Unit. Every
 * kind, including any value outside 0 to 7, does the same thing, so kind never changes the result.
 */
package app.ui7;

import ru.pelrotra.talk.chat.ChatActivity;

public final class SetTrueAction implements dm.a_2 {
    public final int kind;
    /**
     * This class only writes target and never reads it; anything that observes it sees TRUE after
     * a runs.
     */
    public final t2.d1_2 target;

    /**
     * DelegatingLambda creates it with kind 1 and keeps it remembered in the composer.
     */
    public SetTrueAction(t2.d1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 1:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 2:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 3:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 4:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 5:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 6:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            case 7:
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;

            default:
                String tag = ChatActivity.TAG;
                this.target.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
