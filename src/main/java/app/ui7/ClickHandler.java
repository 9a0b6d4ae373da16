/*
 * Click listener with two unrelated behaviors chosen by kind. Kind 0 selects a tab entry, looks up
 * its text in a map, searches emoji suggestions for it, and sends the first result to a
 * ScheduleSink. Any other kind applies a chosen track to a media player's parameters, updates a
 * label array on the adapter when its mode is 0, and dismisses a dialog.
 */
package app.ui7;

import android.view.View;

import java.util.List;
import java.util.Map;

import app.cloud.api.CloudApi;
import app.schedule.ScheduleSink;
import e8.j_2;
import o7.m0_2;
import o7.r0_2;
import o7.s0_2;
import app.multi.q_2;
import v7.y_2;
import vg.j0_2;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * The four Object fields are cast to different types in each branch of onClick.
     */
    public final Object owner;
    public final Object target;
    public final Object lookup;
    public final Object callback;

    public ClickHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
        this.lookup = obj3;
        this.callback = obj4;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            Tab tab = (Tab) this.owner;
            String str = (String) this.target;
            ScheduleSink scheduleSink = (ScheduleSink) this.callback;
            // The selection is updated before the lookup, even when no suggestion is found later.
            tab.select(str, tab.selection);
            String value = (String) ((Map) this.lookup).get(str);
            if (value == null) {
                // A missing map entry becomes an empty query rather than a null one.
                value = "";
            }
            List<ri.a_2> listSearchSuggestions = new CloudApi(24).searchEmoji(value);
            // Only the first suggestion is used; with none, nothing is sent and commit is not
            // called.
            if (!listSearchSuggestions.isEmpty()) {
                scheduleSink.accept(listSearchSuggestions.get(0).a);
                scheduleSink.commit();
                return;
            }
            return;
        }
        t9.i_2 adapter = (t9.i_2) this.owner;
        m0_2 player = (m0_2) this.target;
        r0_2 trackGroup = (r0_2) this.lookup;
        q_2 track = (q_2) this.callback;
        y_2 basePlayer = (y_2) player;
        // Command 29 must be available before the parameters are replaced.
        if (basePlayer.j(29)) {
            y_2 playerImpl = (y_2) basePlayer;
            j_2 parameters = (j_2) playerImpl.W();
            parameters.getClass();
            // Starts from a copy-builder of the current parameters so only the two settings below
            // change.
            e8.i_2 builder = new e8.i_2(parameters);
            builder.e(new s0_2(trackGroup, j0_2.p(track.b)));
            builder.i(track.a.b.c, false);
            playerImpl.i0(builder.a());
            String subtext = track.c;
            // Only mode 0 writes the track's text into slot 1 of the array; other modes leave it
            // as is.
            switch (adapter.f) {
                case 0:
                    ((String[]) adapter.g.p0.f)[1] = subtext;
                    break;
                default:
                    break;
            }
            // Dismissal happens only after the parameters are applied; without command 29 the
            // dialog stays open.
            adapter.e.u0.dismiss();
        }
    }
}
