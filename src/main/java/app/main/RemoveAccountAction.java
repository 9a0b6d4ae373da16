/*
 * Zero-argument action that removes one account from the shown list and then starts its removal in
 * the background. The list in itemsState is replaced first, so the entry is gone from the state
 * before TicketActionCoroutine runs. That coroutine receives the same scope, callbacks and states,
 * itemsState included.
 */
package app.main;

import app.account.F7Notification;
import app.account.NotificationParser;
import app.auth.AuthSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import support.TicketActionCoroutine;

public final class RemoveAccountAction implements dm.a_2 {
    public final F7Notification account;
    public final t2.u0_2 errorState;
    public final t2.u0_2 busyState;
    public final t2.u0_2 itemsState;
    public final dm.a_2 onDone;
    public final dm.a_2 onRemoved;
    public final AuthSession repo;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final NotificationParser target;

    public RemoveAccountAction(F7Notification notification2, kotlinx.coroutines.CoroutineScope coroutineScope, t2.u0_2 mutableState, NotificationParser notificationParser, AuthSession authSession, dm.a_2 action, dm.a_2 action2, t2.u0_2 mutableState2, t2.u0_2 mutableState3) {
        this.account = notification2;
        this.scope = coroutineScope;
        this.itemsState = mutableState;
        this.target = notificationParser;
        this.repo = authSession;
        this.onRemoved = action;
        this.onDone = action2;
        this.errorState = mutableState2;
        this.busyState = mutableState3;
    }

    @Override
    public final Object a() {
        t2.u0_2 mutableState = this.itemsState;
        Iterable iterable = (List) mutableState.getValue();
        F7Notification account = this.account;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Matches by id, not identity, so every entry sharing the account's id is dropped; an
            // empty list gives an empty result.
            if (((F7Notification) next).id != account.id) {
                arrayList.add(next);
            }
        }
        // A new ArrayList is stored, leaving the list read from the state unchanged.
        mutableState.setValue(arrayList);
        pm.a0_2.y(this.scope, null, null, new TicketActionCoroutine(this.target, this.repo, account, this.onRemoved, this.onDone, this.scope, this.errorState, this.busyState, mutableState, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
