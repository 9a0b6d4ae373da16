/*
 * Renders the event editor in two stages selected by kind. Kind 0 draws a container through
 * m8_2.a, with a modifier from q1.u1_2 using 0.94f on both calls and a shape from x1.e_2.a(16),
 * and gives it a content lambda that is a fresh copy of this object with kind 1. Kind 1 passes all
 * twenty stored values to EventScreensKt.EventEditorContent in declaration order. Both stages
 * return kotlin.Unit.
 */
package app.calendar;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.content.m8_2;

public final class EventFormContent implements Function2 {
    /**
     * 0 builds the outer container; any other value renders the editor directly.
     */
    public final int kind;
    public final boolean flag;
    public final dm.a_2 firstAction;
    public final CalendarEventDraft draft;
    public final dm.c_2 firstCallback;
    public final CalendarUiState uiState;
    public final CalendarBookItem selection;
    public final dm.a_2 secondAction;
    public final dm.a_2 thirdAction;
    public final Context context;
    public final DateTimeFormatter formatter;
    public final dm.a_2 fourthAction;
    public final dm.c_2 secondCallback;
    public final dm.c_2 thirdCallback;
    public final dm.a_2 fifthAction;
    public final dm.a_2 sixthAction;
    public final dm.c_2 fourthCallback;
    public final dm.c_2 fifthCallback;
    public final dm.c_2 sixthCallback;
    public final dm.c_2 seventhCallback;
    public final dm.a_2 seventhAction;

    /**
     * Parameter order matches the field order and the argument order of
     * EventScreensKt.EventEditorContent; callers and the kind 0 copy both rely on it, so a
     * reordering must change all three together.
     */
    public EventFormContent(boolean flag, dm.a_2 firstAction, CalendarEventDraft draft, dm.c_2 firstCallback, CalendarUiState uiState, CalendarBookItem selection, dm.a_2 secondAction, dm.a_2 thirdAction, Context context, DateTimeFormatter formatter, dm.a_2 fourthAction, dm.c_2 secondCallback, dm.c_2 thirdCallback, dm.a_2 fifthAction, dm.a_2 sixthAction, dm.c_2 fourthCallback, dm.c_2 fifthCallback, dm.c_2 sixthCallback, dm.c_2 seventhCallback, dm.a_2 seventhAction, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstAction = firstAction;
        this.draft = draft;
        this.firstCallback = firstCallback;
        this.uiState = uiState;
        this.selection = selection;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.context = context;
        this.formatter = formatter;
        this.fourthAction = fourthAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.seventhAction = seventhAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        t2.p_2 skippingComposer;
        int kind = this.kind;
        // The second argument must be an Integer; kind 0 tests its bits and kind 1 forwards it
        // unchanged as the flags argument.
        int intValue = ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When the low two bits of the flags equal 2 and F() on the composer returns true,
                // only W() is called and nothing is emitted; otherwise the container is drawn.
                if ((intValue & 3) == 2 && (skippingComposer = (t2.p_2) composer).F()) {
                    skippingComposer.W();
                } else {
                    x1.d_2 shape = x1.e_2.a(16);
                    // The nested copy carries the same twenty values, so the inner editor sees
                    // exactly what this instance was built with.
                    m8_2.a(q1.u1_2.c(q1.u1_2.f(h3.o_2.s, 0.94f), 0.94f), shape, o3.r_2.c, 0L, 0.0f, 0.0f, b3.k.c(1481114319, new EventFormContent(this.flag, this.firstAction, this.draft, this.firstCallback, this.uiState, this.selection, this.secondAction, this.thirdAction, this.context, this.formatter, this.fourthAction, this.secondCallback, this.thirdCallback, this.fifthAction, this.sixthAction, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.seventhAction, 1), composer), composer, 12583302, 120);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer editorComposer = (Composer) composerObject;
                // Each dm.a_2 field is cast to Function0 and each dm.c_2 field to Function1; a
                // stored object of any other type throws ClassCastException here.
                EventScreensKt.EventEditorContent(this.flag, (Function0) this.firstAction, this.draft, (Function1) this.firstCallback, this.uiState, this.selection, (Function0) this.secondAction, (Function0) this.thirdAction, this.context, this.formatter, (Function0) this.fourthAction, (Function1) this.secondCallback, (Function1) this.thirdCallback, (Function0) this.fifthAction, (Function0) this.sixthAction, (Function1) this.fourthCallback, (Function1) this.fifthCallback, (Function1) this.sixthCallback, (Function1) this.seventhCallback, (Function0) this.seventhAction, editorComposer, intValue, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
