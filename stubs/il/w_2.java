package il;

/**
 * RxJava's TrampolineScheduler under its R8 name, as ml.f_2 (the Schedulers holder) names it: it
 * only reads c, which loads the class; nothing here schedules on it.
 */
public final class w_2 {
    public static final int c = 0;
}
