/*
 * Runs one CalDAV call for a CalendarBookItem and records the outcome in
 * CalendarViewModel.uiState. Kind 0 deletes the calendar. On success it refreshes events, launches
 * a sync and stores a fixed success message; on failure it stores a prefixed error text. Kind 1
 * lists the calendar's shares and stores that list, or an empty list when the call fails. create
 * builds a fresh instance that holds the scope, and invoke runs that instance at once through
 * invokeSuspend.
 */
package app.calendar;

import app.account.CalDavClient;
import java.util.List;
import java.util.Locale;

import app.auth.AuthSession;

import kotlin.jvm.functions.Function2;

public final class CalendarCoroutine extends vl.i_2 implements Function2 {
   /**
    * Holds the object given to create, which invokeSuspend casts to CoroutineScope; it stays null
    * on an instance built only by the constructor.
    */
   public Object result;
   /**
    * 0 selects deletion and any other value selects share listing.
    */
   public final int kind;
   public final CalendarViewModel viewModel;
   public final AuthSession context;
   public final CalendarBookItem request;

   public CalendarCoroutine(CalendarViewModel viewModel, AuthSession session, CalendarBookItem calendarBookItem, tl.c_2 continuation, int i) {
      super(2, continuation);
      this.kind = i;
      this.viewModel = viewModel;
      this.context = session;
      this.request = calendarBookItem;
   }

   @Override
   public final tl.c_2 create(Object obj, tl.c_2 continuation) {
      // Any nonzero kind becomes 1 in the new instance, so kinds other than 0 and 1 still run the
      // listing branch.
      if (this.kind != 0) {
         CalendarCoroutine listTask = new CalendarCoroutine(this.viewModel, this.context, this.request, continuation, 1);
         listTask.result = obj;
         return listTask;
      } else {
         CalendarCoroutine deleteTask = new CalendarCoroutine(this.viewModel, this.context, this.request, continuation, 0);
         deleteTask.result = obj;
         return deleteTask;
      }
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Both branches are identical: a new instance is built from the scope and continuation, its
      // invokeSuspend runs with Unit, and Unit is returned whatever invokeSuspend returns.
      if (this.kind != 0) {
         CalendarCoroutine task = (CalendarCoroutine)create((kotlinx.coroutines.CoroutineScope)obj, (tl.c_2)obj2);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      } else {
         CalendarCoroutine task = (CalendarCoroutine)create((kotlinx.coroutines.CoroutineScope)obj, (tl.c_2)obj2);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object dispatchCase) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      if (this.kind == 0) {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.result;
         ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
         np.d_2.E(dispatchCase);
         CalendarViewModel vm = this.viewModel;
         AuthSession session = this.context;
         CalendarBookItem calendar = this.request;

         Object deleteResult;
         // Exceptions from deleteCalendar are caught and passed to np.d_2.k, so the outcome is
         // inspected below rather than leaving this try.
         try {
            CalDavClient repository = vm.repository;
            String selectedCalendarHref = calendar.href;
            repository.getClass();
            CalDavClient.deleteCalendar(session, selectedCalendarHref);
            deleteResult = unit;
         } catch (Throwable tr) {
            deleteResult = np.d_2.k(tr);
         }

         // On success, events are refreshed and a sync is launched for the same session before the
         // copy with the fixed success message is written.
         if (!(deleteResult instanceof kotlin.Result.Failure)) {
            kotlin.Unit deleted = (kotlin.Unit) deleteResult;
            Locale ruLocale = CalendarViewModel.RU_LOCALE;
            vm.refreshEvents(session);
            CalendarViewModel.launchSync(vm, session);
            sm.x0_2 flow = vm.uiState;
            CalendarUiState ur = (CalendarUiState)flow.getValue();
            flow.k(null, CalendarUiState.copy(ur,
               false, null, null, 0, null, null, null, false, false,
               false, false, false, false, false, null, null, null, null, null, null, null, null,
               false, false, null, false, false, null, null, null, false, false, false, null, null,
               false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
               "Календарь удалён",
               null, false, -1275068417, 917503
            ));
         }

         // A non-null result from pl.m_2.a selects the failure write. The exception's getMessage()
         // value may be null and is passed as is, with a fixed prefix, to m7.d_2.f.
         Throwable failure = pl.m_2.a(deleteResult);
         if (failure != null) {
            sm.x0_2 flow = vm.uiState;
            CalendarUiState ur = (CalendarUiState)flow.getValue();
            String message = failure.getMessage();
            flow.k(null, CalendarUiState.copy(ur,
               false, null, null, 0, null, null, null, false, false,
               false, false, false, false, false, null, null, null, null, null, null, null, null,
               false, false, null, false, false, null, null, null, false, false, false, null, null,
               false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
               m7.d_2.f("Не удалось удалить: ", message), null, false, -1073741825, 917503
            ));
         }

         return unit;
      } else {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.result;
         ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
         np.d_2.E(dispatchCase);

         Object repo;
         try {
            CalDavClient repository = this.viewModel.repository;
            String selectedCalendarHref = this.request.href;
            repository.getClass();
            repo = CalDavClient.listCalendarShares(this.context, selectedCalendarHref);
         } catch (Throwable tr) {
            repo = np.d_2.k(tr);
         }

         // A failed listing is treated as no shares: the empty list is stored and no error text is
         // written. Apart from shares, every copy argument is a false, null or zero literal.
         List shares = (List) (repo instanceof kotlin.Result.Failure ? kotlin.collections.CollectionsKt.emptyList() : repo);
         sm.x0_2 flow = this.viewModel.uiState;
         CalendarUiState ur = (CalendarUiState)flow.getValue();
         flow.k(null, CalendarUiState.copy(ur,
            false, null, null, 0, null, null, null, false, false, false,
            false, false, false, false, null, null, null, null, null, null, null, null, false, false,
            null, false, false, null, shares, null, false, false, false, null, null, false, false, null,
            null, null, false, false, false, false, null, 0L, null, false, null, null, null, false,
            -268435457, 1048575
         ));
         return unit;
      }
   }
}
