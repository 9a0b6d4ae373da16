/*
 * Click callback that opens a date picker for one end of a mail search range. Variant 0 reads
 * dateStart and any other variant reads dateEnd from the MailSearchParams held in state. That
 * string, the context and the formatter go to MailUi.showDatePicker together with a
 * SearchParamsUpdater built on the same state holder, with a different mode number for each end.
 */
package app.mail;

import android.content.Context;

import java.text.SimpleDateFormat;

import kotlin.Unit;

public final class DateFormatAction implements dm.a_2 {

    public final int variant;

    public final t2.u0_2 state;

    public final Context context;

    public final SimpleDateFormat dateFormat;

    /**
     * state must hold a MailSearchParams, since its getValue result is cast to that type; any
     * other value throws ClassCastException when the action runs.
     */
    public DateFormatAction(t2.u0_2 mutableState, Context context, SimpleDateFormat simpleDateFormat, int variant) {
        this.variant = variant;
        this.state = mutableState;
        this.context = context;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                t2.u0_2 mutableState = this.state;
                String str = ((MailSearchParams) mutableState.getValue()).dateStart;
                SearchParamsUpdater startUpdater = new SearchParamsUpdater(mutableState, 5);
                MailUi.showDatePicker(this.context, this.dateFormat, str, startUpdater);
                break;
            default:
                t2.u0_2 mutableState2 = this.state;
                String str2 = ((MailSearchParams) mutableState2.getValue()).dateEnd;
                SearchParamsUpdater endUpdater = new SearchParamsUpdater(mutableState2, 4);
                MailUi.showDatePicker(this.context, this.dateFormat, str2, endUpdater);
                break;
        }
        return Unit.INSTANCE;
    }
}
