package tl;

import androidx.preference.Preference;

/**
 * kotlin.coroutines' CoroutineContext.Key under its R8 name (tl is the stdlib's coroutines package: c_2 Continuation,
 * h_2 CoroutineContext, f_2 Element); the merged classes that implement it are also AndroidX Preference.SummaryProvider,
 * whose provideSummary is c.
 */
public interface g_2 extends kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>,
        Preference.SummaryProvider<Preference> {
    CharSequence c(Preference preference);

    @Override
    default CharSequence provideSummary(Preference preference) {
        return c(preference);
    }
}
