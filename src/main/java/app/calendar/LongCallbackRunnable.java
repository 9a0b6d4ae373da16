/*
 * Passes the id of the stored DeviceCalendarInfo to the callback, reading it when the action runs
 * rather than at construction. Both kind branches behave the same, and Unit is returned.
 */
package app.calendar;

public final class LongCallbackRunnable implements dm.a_2 {
   public final int kind;
   public final dm.c_2 callback;
   public final DeviceCalendarInfo source;

   public LongCallbackRunnable(dm.c_2 callback, DeviceCalendarInfo deviceCalendarInfo, int i) {
      this.kind = i;
      this.callback = callback;
      this.source = deviceCalendarInfo;
   }

   @Override
   public final Object a() {
      Long id;
      switch (this.kind) {
         case 0:
            id = this.source.id;
            this.callback.invoke(id);
            break;
         default:
            id = this.source.id;
            this.callback.invoke(id);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
