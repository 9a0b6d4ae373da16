/*
 * Reads the current values of two t2.u0_2 holders when run, casts both to String and passes them,
 * first then second, to the stored Function2. Both kind branches are identical. The function's own
 * result is dropped and Unit is returned.
 */
package app.calendar;

import kotlin.jvm.functions.Function2;

public final class InvokeTwoArgsRunnable implements dm.a_2 {
   public final int kind;
   public final Function2 function;
   public final t2.u0_2 first;
   public final t2.u0_2 second;

   public InvokeTwoArgsRunnable(Function2 function2, t2.u0_2 first, t2.u0_2 second, int i) {
      this.kind = i;
      this.function = function2;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
         case 0: {
            String firstString = (String)this.first.getValue();
            String secondString = (String)this.second.getValue();
            this.function.invoke(firstString, secondString);
            break;
         }
         default: {
            String firstString = (String)this.first.getValue();
            String secondString = (String)this.second.getValue();
            this.function.invoke(firstString, secondString);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
