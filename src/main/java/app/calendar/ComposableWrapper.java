/*
 * Wraps a Compose call that forwards the Composer to one of three composables, chosen by the
 * constructor that built the wrapper. Kind 0 calls CalendarViews.ViewModeSelector, kind 1 calls
 * ChatComponentsKt.systemMessagesToggle, and kind 2 calls q1.d_2.a. The fields context, arg1 and
 * arg2 hold different types per kind and are cast back in invoke, so each kind works only with the
 * field layout its own constructor sets.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import app.talk.ChatComponentsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final int kind;
   public final boolean flag;
   public final int index;
   public final Object context;
   public final Object arg1;
   public final Object arg2;
   /**
    * For kinds 0 and 2 it is passed through unchanged as the last argument. For kind 1 it is ORed
    * with 1 and given to t2.q_2.J, while index goes to the composable as an ordinary argument.
    */
   public final int changed;

   /**
    * Sets kind 1. Parameter i becomes index, which systemMessagesToggle receives as its second
    * argument.
    */
   public ComposableWrapper(int i, int changed, Modifier modifier, AuthSession session, dm.a_2 action, boolean flag) {
      this.kind = 1;
      this.flag = flag;
      this.index = i;
      this.context = session;
      this.arg1 = action;
      this.arg2 = modifier;
      this.changed = changed;
   }

   public ComposableWrapper(Modifier modifier, h3.e_2 style, boolean flag, b3.j_2 content, int i, int changed) {
      this.kind = 2;
      this.context = modifier;
      this.arg1 = style;
      this.flag = flag;
      this.arg2 = content;
      this.index = i;
      this.changed = changed;
   }

   public ComposableWrapper(AuthSession session, ViewMode viewMode, dm.c_2 onSelect, boolean flag, int i, int changed) {
      this.kind = 0;
      this.context = session;
      this.arg1 = viewMode;
      this.arg2 = onSelect;
      this.flag = flag;
      this.index = i;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int flags0;
      // Kinds 0 and 2 put index ORed with 1 through t2.q_2.J, and kind 1 does the same with
      // changed. Every branch returns Unit.
      switch (this.kind) {
         case 0: {
            AuthSession session = (AuthSession)this.context;
            ViewMode viewMode = (ViewMode)this.arg1;
            dm.c_2 onSelect = (dm.c_2)this.arg2;
            Composer composer = (Composer)obj;
            ((Integer)obj2).getClass();
            flags0 = t2.q_2.J(this.index | 1);
            CalendarViews.ViewModeSelector(session, viewMode, (kotlin.jvm.functions.Function1) onSelect, this.flag, composer, flags0, this.changed);
            break;
         }
         case 1: {
            AuthSession account = (AuthSession)this.context;
            dm.a_2 action = (dm.a_2)this.arg1;
            Modifier modifier = (Modifier)this.arg2;
            Composer composer = (Composer)obj;
            ((Integer)obj2).getClass();
            flags0 = t2.q_2.J(this.changed | 1);
            ChatComponentsKt.systemMessagesToggle(this.flag, this.index, account, action, modifier, composer, flags0);
            break;
         }
         default: {
            Modifier modifier2 = (Modifier)this.context;
            h3.e_2 style = (h3.e_2)this.arg1;
            b3.j_2 content = (b3.j_2)this.arg2;
            Composer composer = (Composer)obj;
            ((Integer)obj2).getClass();
            flags0 = t2.q_2.J(this.index | 1);
            q1.d_2.a(modifier2, style, this.flag, content, composer, flags0, this.changed);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
