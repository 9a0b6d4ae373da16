package app.compose.content;

import androidx.compose.material3.SelectableDates;

/** Material 3 SelectableDates under its R8 name: a is isSelectableDate(utcTimeMillis), b isSelectableYear(year). */
public interface j7 extends SelectableDates {
    boolean a(long utcTimeMillis);

    boolean b(int year);

    @Override
    default boolean isSelectableDate(long utcTimeMillis) {
        return a(utcTimeMillis);
    }

    @Override
    default boolean isSelectableYear(int year) {
        return b(year);
    }
}
