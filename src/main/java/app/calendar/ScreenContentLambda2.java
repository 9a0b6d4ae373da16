/*
 * Calls one composable with the stored title and action, chosen by kind: 0 calls NavIconButton, 1
 * calls BrowserScreens.SectionTitle, 2 calls MailUi.ComposeButton, and any other value calls
 * KeypadKey.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
   public final int kind;
   public final String title;
   public final dm.a_2 action;
   public final int flags;

   /**
    * The parameter order is title, action, flags and then kind last, unlike the sibling wrappers
    * that put the flags int after kind.
    */
   public ScreenContentLambda2(String str, dm.a_2 action, int i, int kind) {
      this.kind = kind;
      this.title = str;
      this.action = action;
      this.flags = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int kind = this.kind;
      Composer composer = (Composer)obj;
      ((Integer)obj2).intValue();

      int updatedFlags;
      // Each branch puts flags ORed with 1 through t2.q_2.J and passes the Composer received here.
      // The Integer argument is only unboxed and is otherwise unused.
      switch (kind) {
         case 0:
            updatedFlags = t2.q_2.J(this.flags | 1);
            CalendarViews.NavIconButton(this.title, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
            break;
         case 1:
            updatedFlags = t2.q_2.J(this.flags | 1);
            app.files.BrowserScreens.SectionTitle(this.title, this.action, composer, updatedFlags);
            break;
         case 2:
            updatedFlags = t2.q_2.J(this.flags | 1);
            app.mail.MailUi.ComposeButton(this.title, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
            break;
         default:
            updatedFlags = t2.q_2.J(this.flags | 1);
            app.main.AppScreensKt.KeypadKey(this.title, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
