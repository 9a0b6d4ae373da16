package t4;

import android.content.Intent;
import android.os.Parcelable;
import java.util.ArrayList;

/** R8's outline of an API 33 call: f reads the "selectedParticipants" parcelable list with its class. */
public final class f_2 {
    private f_2() {
    }

    public static ArrayList<Parcelable> f(Intent intent) {
        return intent.getParcelableArrayListExtra("selectedParticipants", Parcelable.class);
    }
}
