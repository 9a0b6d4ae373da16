/*
 * Runs one of several calendar screen actions, chosen by kind; every branch first calls the stored
 * callback with false and then returns Unit. Kind 0 refreshes the calendars and kind 2 syncs with
 * the device. Kind 1 and any kind outside 0 to 3 each write a copy of uiState in which one boolean
 * argument is true. Kind 3 writes such a copy only when an account is selected, then launches a
 * SessionLoadContinuation (kind 2) for that account on the view model's scope.
 */
package app.calendar;

import app.auth.AuthSession;

public final class ActionRunnable2 implements dm.a_2 {
   /**
    * Comes from the constructor's last argument; any value other than 0 to 3 takes the default
    * branch.
    */
   public final int kind;
   public final dm.c_2 callback;
   public final CalendarViewModel viewModel;

   public ActionRunnable2(dm.c_2 callback, CalendarViewModel viewModel, int i) {
      this.kind = i;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      CalendarViewModel viewModel = this.viewModel;
      dm.c_2 callback = this.callback;
      switch (kind) {
         case 0: {
            callback.invoke(false);
            viewModel.refreshCalendars();
            return unit;
         }
         case 1: {
            callback.invoke(false);
            sm.x0_2 flow = viewModel.uiState;
            CalendarUiState ur = (CalendarUiState)flow.getValue();
            // Reads the current state and writes back a copy in which the single true boolean
            // argument is the only non-default literal.
            flow.k(null, CalendarUiState.copy(ur,
               false, null, null, 0, null, null, null, false, false, false,
               true, false, false, false, null, null, null, null, null, null, null, null, false, false,
               null, false, false, null, null, null, false, false, false, null, null, false, false, null,
               null, null, false, false, false, false, null, 0L, null, false, null, null, null, false,
               -1025, 1048575
            ));
            return unit;
         }
         case 2: {
            callback.invoke(false);
            viewModel.syncWithDevice();
            return unit;
         }
         case 3: {
            callback.invoke(false);
            AuthSession account = viewModel.selectedAccount;
            // With no selected account, kind 3 does nothing after the callback: no state is
            // written and no load is started.
            if (account != null) {
               sm.x0_2 flow = viewModel.uiState;
               CalendarUiState ur = (CalendarUiState)flow.getValue();
               flow.k(null, CalendarUiState.copy(ur,
                  false, null, null, 0, null, null, null, false, false,
                  false, false, false, false, true, null, null, null, null, null, null, null, null, false,
                  false, null, false, false, null, null, null, false, false, false, null, null, false,
                  false, null, null, null, false, false, false, false, null, 0L, null, false, null, null,
                  null, false, -8193, 1048575
               ));

               // The state is written before the tasks load (SessionLoadContinuation kind 2) is launched, so the new state is
               // already in place when the task starts.
               m7.a_2 lifecycleScope = androidx.lifecycle.f1_2.i(viewModel);
               kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = pm.l0_2.a;
               pm.a0_2.y(
                  lifecycleScope, xm.d_2.Y, null,
                  new SessionLoadContinuation(viewModel, account, 2),
                  2
               );
            }
            return unit;
         }
         // Reached for any kind other than 0 to 3. It differs from case 1 only in which boolean
         // argument is true and in the first mask integer passed to copy.
         default: {
            callback.invoke(false);
            sm.x0_2 flow = viewModel.uiState;
            CalendarUiState ur = (CalendarUiState)flow.getValue();
            flow.k(null, CalendarUiState.copy(ur,
               false, null, null, 0, null, null, null, false, false, false,
               false, false, true, false, null, null, null, null, null, null, null, null, false, false,
               null, false, false, null, null, null, false, false, false, null, null, false, false, null,
               null, null, false, false, false, false, null, 0L, null, false, null, null, null, false,
               -4097, 1048575
            ));
            return unit;
         }
      }
   }
}
