/*
 * Carries out one of two unrelated jobs, selected by the constructor used. Kind 0 shares a
 * calendar with a sharee through CalDavClient. It then reloads that calendar's shares into
 * CalendarViewModel.uiState, or stores a prefixed error message if sharing fails. Kind 1 picks a
 * file name not yet used in the browser's current folder, writes it into FilesUiState and creates
 * the file through AppUtils.createTemplateFile. It then reloads the folder and, when the flag is
 * set and the new file has a positive id, prepares an editor launch. create rebuilds the instance
 * with the scope, and invoke runs it at once.
 */
package app.calendar;

import app.account.CalDavClient;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.account.SessionExpiredException;
import app.auth.AuthSession;
import app.compat2.AppUtils;
import app.files.BrowserViewModel;
import app.files.CreatedFile;
import app.files.FileItem;
import app.files.FilesUiState;
import app.files.OfficeEditorLaunch;
import app.files.WebDavClient;

import kotlin.jvm.functions.Function2;

public final class FileActionCoroutine extends vl.i_2 implements Function2 {
   public Object result;          // coroutine scope handed over by create()
   public final int kind;         // switch selector 0/1
   public final androidx.lifecycle.n1_2 owner;   // VM (CalendarViewModel for kind 0, BrowserViewModel for kind 1)
   public final AuthSession context;
   public final Object request;   // calendar (kind 0) or base file name (kind 1)
   public final Object params;    // sharee (kind 0) or file extension (kind 1)
   /**
    * Kind 0 passes it to shareCalendar; kind 1 requires it to be true before an editor launch is
    * prepared.
    */
   public final boolean replace;  // variant flag

   // kind 0: shares a calendar with the given sharee
   public FileActionCoroutine(CalendarViewModel viewModel, AuthSession context, CalendarBookItem calendarBookItem, CalendarShareeSuggestion calendarShareeSuggestion, boolean replace, tl.c_2 continuation) {
      super(2, continuation);
      this.kind = 0;
      this.owner = viewModel;
      this.context = context;
      this.request = calendarBookItem;
      this.params = calendarShareeSuggestion;
      this.replace = replace;
   }

   // kind 1: creates a new file and, if requested, opens it in the editor
   public FileActionCoroutine(BrowserViewModel browserViewModel, String baseName, String extension, AuthSession context, boolean mobileOrigin, tl.c_2 continuation) {
      super(2, continuation);
      this.kind = 1;
      this.owner = browserViewModel;
      this.request = baseName;
      this.params = extension;
      this.context = context;
      this.replace = mobileOrigin;
   }

   @Override
   public final tl.c_2 create(Object obj, tl.c_2 continuation) {
      // The default branch serves kind 1, casting owner, request and params back to the types the
      // kind 1 constructor takes.
      switch (kind) {
         case 0: {
            FileActionCoroutine shareTask = new FileActionCoroutine((CalendarViewModel)owner, context, (CalendarBookItem)request, (CalendarShareeSuggestion)params, replace, continuation);
            shareTask.result = obj;
            return shareTask;
         }
         default: {
            FileActionCoroutine createTask = new FileActionCoroutine((BrowserViewModel)owner, (String)request, (String)params, context, replace, continuation);
            createTask.result = obj;
            return createTask;
         }
      }
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // Both branches do the same thing: build a new instance through create, run its
      // invokeSuspend with Unit, and return Unit.
      switch (kind) {
         case 0: {
            FileActionCoroutine task = (FileActionCoroutine)create((kotlinx.coroutines.CoroutineScope)obj, (tl.c_2)obj2);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         default: {
            FileActionCoroutine task = (FileActionCoroutine)create((kotlinx.coroutines.CoroutineScope)obj, (tl.c_2)obj2);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object dispatchCase) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;

      switch (kind) {
         case 0: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.result;
            ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
            np.d_2.E(dispatchCase);
            CalendarViewModel viewModel = (CalendarViewModel) owner;
            CalendarBookItem calendarBookItem = (CalendarBookItem) request;
            CalendarShareeSuggestion calendarShareeSuggestion = (CalendarShareeSuggestion) params;
            Object shareResult;

            // Exceptions from shareCalendar are caught and passed to np.d_2.k, so the result is
            // branched on below.
            try {
               CalDavClient repository = viewModel.repository;
               String calendarId = calendarBookItem.href;
               String granteeKey = calendarShareeSuggestion.principal;
               repository.getClass();
               CalDavClient.shareCalendar(context, calendarId, granteeKey, replace);
               shareResult = unit;
            } catch (Throwable tr) {
               shareResult = np.d_2.k(tr);
            }

            // The shares are listed again only after a successful share. A failed listing stores
            // an empty list and writes no error.
            if (!(shareResult instanceof kotlin.Result.Failure)) {
               kotlin.Unit shared = (kotlin.Unit) shareResult;
               Object listResult;

               try {
                  CalDavClient repository = viewModel.repository;
                  String calendarId = calendarBookItem.href;
                  repository.getClass();
                  listResult = CalDavClient.listCalendarShares(context, calendarId);
               } catch (Throwable tr) {
                  listResult = np.d_2.k(tr);
               }

               boolean failed = listResult instanceof kotlin.Result.Failure;
               // The same empty list serves as the fallback for shares and as the argument after
               // it, so that second field is emptied on every successful share.
               java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
               List shares = (List) (failed ? emptyList : listResult);
               sm.x0_2 flow = viewModel.uiState;
               CalendarUiState state = CalendarUiState.copy((CalendarUiState)flow.getValue(), false, null, null, 0, null, null, null, false, false,
                  false, false, false, false, false, null, null, null, null, null, null, null, null,
                  false, false, null, false, false, null, shares, emptyList, false, false, false, null, null,
                  false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
                  null, null, false, -805306369, 1048575
               );
               flow.getClass();
               flow.k(null, state);
            }

            // A non-null result from pl.m_2.a selects the error write. The message given to
            // m7.d_2.f with the fixed prefix may be null.
            Throwable tr = pl.m_2.a(shareResult);
            if (tr != null) {
               sm.x0_2 flow = viewModel.uiState;
               CalendarUiState state = (CalendarUiState)flow.getValue();
               String message = tr.getMessage();
               state = CalendarUiState.copy(state, false, null, null, 0, null, null, null, false, false,
                  false, false, false, false, false, null, null, null, null, null, null, null, null,
                  false, false, null, false, false, null, null, null, false, false, false, null, null,
                  false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
                  m7.d_2.f("Не удалось пошарить: ", message), null, false, -1, 917503
               );
               flow.getClass();
               flow.k(null, state);
            }

            return unit;
         }
         default: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.result;
            ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
            np.d_2.E(dispatchCase);
            BrowserViewModel browserViewModel = (BrowserViewModel) owner;
            WebDavClient uploader = browserViewModel.uploader;
            sm.x0_2 flow = browserViewModel.stateFlow;
            // currentPath is read once and reused for joinPath and loadPath, so the reload targets
            // the folder the file was created in, even if the state's path changes meanwhile.
            String currentPath = ((FilesUiState)flow.getValue()).currentPath;
            Iterable itemsIter = ((FilesUiState)flow.getValue()).items;
            // Collects the name of every item now in the folder; the name search below checks
            // these with contains.
            ArrayList dst = new ArrayList<>(ql.l.e0(itemsIter, 10));

            for (FileItem item : (Iterable<FileItem>) itemsIter) {
               dst.add(item.name);
            }

            Collection usedNames = (Collection) ql.k.Q0(dst);
            String baseName = (String) request;
            String extension = (String) params;
            uploader.getClass();

            // If mm.l.r0 returns true for extension and '.', the extension is used as the suffix
            // unchanged. Otherwise a dot is prepended, so "docx" becomes ".docx".
            String suffix = mm.l.r0(extension, '.') ? extension : null;
            if (suffix == null) {
               suffix = ".".concat(extension);
            }

            // baseName takes the result of mm.l.m0(baseName, suffix) unless mm.l.e0 returns true
            // for that result, in which case the given name is kept.
            String stripped = mm.l.m0(baseName, suffix);
            if (!mm.l.e0(stripped)) {
               baseName = stripped;
            }

            // append " (n)" until the name is free in the current folder
            String uniqueName = baseName.concat(suffix);
            // Example: with base "Report", suffix ".docx" and used names "Report.docx" and "Report
            // (1).docx", the loop finds (1) taken and stops at counter 2, giving "Report
            // (2).docx". A free plain name gets no number.
            if (usedNames.contains(uniqueName)) {
               int counter = 1;

               while (usedNames.contains(baseName + " (" + counter + ')' + suffix)) {
                  ++counter;
               }

               uniqueName = baseName + " (" + counter + ')' + suffix;
            }

            String fullPath = WebDavClient.joinPath(currentPath, uniqueName);
            // The chosen name is written with true in the first boolean argument before the server
            // call. Every later write in this branch passes false there.
            FilesUiState state = FilesUiState.copy((FilesUiState)flow.getValue(), true, null, null, null, null, false, uniqueName, null,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               false, null, null, 134217646);
            flow.getClass();
            flow.k(null, state);

            // Exceptions from createTemplateFile are caught and passed to np.d_2.k. The
            // CreatedFile is read only when the result is not a Failure, and on failure the folder
            // is not reloaded.
            Object r2;
            try {
               browserViewModel.actions.getClass();
               r2 = AppUtils.createTemplateFile(context, fullPath);
            } catch (Throwable tr) {
               r2 = np.d_2.k(tr);
            }

            if (!(r2 instanceof kotlin.Result.Failure)) {
               CreatedFile created = (CreatedFile) r2;
               // The folder is reloaded after every successful creation, whether or not an editor
               // is then prepared.
               browserViewModel.loadPath(context, currentPath);
               long fileId;
               // When replace is false or the id is 0 or below, the else branch runs and only
               // writes a copy with the first boolean false.
               if (replace && (fileId = created.fileId) > 0L) {
                  Object r3;
                  try {
                     r3 = browserViewModel.effects.prepareEditorLaunch(
                        fileId, context, created.name
                     );
                  } catch (Throwable tr) {
                     r3 = np.d_2.k(tr);
                  }

                  if (!(r3 instanceof kotlin.Result.Failure)) {
                     OfficeEditorLaunch launch = (OfficeEditorLaunch) r3;
                     FilesUiState state2 = FilesUiState.copy((FilesUiState)flow.getValue(), false, null, null, null, null, false,
                        null, launch, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, 134217535
                     );
                     flow.getClass();
                     flow.k(null, state2);
                  }

                  Throwable tr = pl.m_2.a(r3);
                  if (tr != null) {
                     FilesUiState state2 = (FilesUiState)flow.getValue();
                     String msg = tr.getMessage();
                     // A null exception message is replaced by a fixed fallback text. The file
                     // already exists at this point and the folder has already been reloaded.
                     if (msg == null) {
                        msg = "Файл создан, но не удалось открыть редактор";
                     }

                     state2 = FilesUiState.copy(state2, false, null, null, null,
                        msg, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, 134217647);
                     flow.getClass();
                     flow.k(null, state2);
                  }
               } else {
                  FilesUiState state2 = FilesUiState.copy((FilesUiState)flow.getValue(), false, null, null, null, null, false,
                     null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                     null, null, null, false, null, null, 134217663);
                  flow.getClass();
                  flow.k(null, state2);
               }
            }

            Throwable tr = pl.m_2.a(r2);
            if (tr != null) {
               FilesUiState state2 = (FilesUiState)flow.getValue();
               String msg = tr.getMessage();
               // A null message falls back to a fixed text. The second boolean argument is true
               // only when the failure is a SessionExpiredException.
               if (msg == null) {
                  msg = "Не удалось создать файл";
               }

               state2 = FilesUiState.copy(state2, false, null, null, null,
                  msg, tr instanceof SessionExpiredException, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, false, null, null, 134217614
               );
               flow.getClass();
               flow.k(null, state2);
            }

            return unit;
         }
      }
   }
}
