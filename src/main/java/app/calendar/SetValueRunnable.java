/*
 * Writes the stored string into the stored t2.u0_2 holder each time the action runs. All four kind
 * branches are identical, so the value written never depends on kind, and Unit is always returned.
 */
package app.calendar;

public final class SetValueRunnable implements dm.a_2 {
   public final int kind;
   public final String value;
   public final t2.u0_2 state;

   public SetValueRunnable(String str, t2.u0_2 state, int i) {
      this.kind = i;
      this.value = str;
      this.state = state;
   }

   @Override
   public final Object a() {
      String value;
      switch (this.kind) {
         case 0:
            value = this.value;
            this.state.setValue(value);
            break;
         case 1:
            value = this.value;
            this.state.setValue(value);
            break;
         case 2:
            value = this.value;
            this.state.setValue(value);
            break;
         default:
            value = this.value;
            this.state.setValue(value);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
