/*
 * Deferred no-argument action whose a() runs one of two behaviours, fixed by the constructor that
 * built it and recorded in kind. The Function2 constructor sets kind 1 and the message constructor
 * sets kind 0. a() casts subject and payload back to the types that constructor stored, and both
 * branches return Unit.
 */
package app.mail;

import kotlin.jvm.functions.Function2;

public final class ActionThunk implements dm.a_2 {
    // 0: notify the callback when the message id differs from value; otherwise call the function.
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final int value;

    /**
     * Sets kind 1; function may be null, in which case a() returns Unit without calling anything.
     */
    public ActionThunk(Function2 function, String label, int id) {
        this.kind = 1;
        this.subject = function;
        this.payload = label;
        this.value = id;
    }

    public ActionThunk(MailMessage mail, int mailId, dm.c_2 callback) {
        this.kind = 0;
        this.subject = mail;
        this.value = mailId;
        this.payload = callback;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                MailMessage mail = (MailMessage) this.subject;
                dm.c_2 callback = (dm.c_2) this.payload;
                // The id is read when a() runs, not at construction, so a change to mail.id in
                // between is seen; e.g. value 7 with mail.id 8 invokes the callback with 8, while
                // mail.id 7 does nothing.
                int id = mail.id;
                if (id != this.value) {
                    callback.invoke(id);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Function2 function = (Function2) this.subject;
                String label = (String) this.payload;
                if (function != null) {
                    function.invoke(label, this.value);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
