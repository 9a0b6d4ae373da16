package tl;

import androidx.preference.Preference;

/** AndroidX Preference.SummaryProvider under its R8 name: c is provideSummary. */
public interface g_2 extends Preference.SummaryProvider<Preference> {
    CharSequence c(Preference preference);

    @Override
    default CharSequence provideSummary(Preference preference) {
        return c(preference);
    }
}
