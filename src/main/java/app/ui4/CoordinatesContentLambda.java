/*
 * Captures a TextFieldHost and a latitude/longitude pair. When invoked with a Composer, it calls
 * the host's j with those two doubles.
 */
package app.ui4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CoordinatesContentLambda implements Function2 {

    public final TextFieldHost owner;
    public final double latitude;
    public final double longitude;

    public CoordinatesContentLambda(TextFieldHost textFieldHost, double latitude, double longitude, int flags) {
        this.owner = textFieldHost;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The value passed to t2.q_2.J here is the constant 1 rather than a captured field.
        int changed = t2.q_2.J(1);
        this.owner.j(this.latitude, this.longitude, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
