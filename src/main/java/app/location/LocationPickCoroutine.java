/*
 * A coroutine body that hands a chosen latitude, longitude and address back to a
 * LocationPickerActivity. create copies the captured values into a fresh instance for each launch,
 * and invoke runs that instance at once. invokeSuspend first passes the resumed result to
 * AppUtils.throwIfError and then calls onLocationSelected. The body contains no suspension point,
 * so the whole delivery happens in one step on whatever dispatcher launches it.
 */
package app.location;

import app.logging.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrotra.talk.location.LocationPickerActivity;

public final class LocationPickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationPickerActivity activity;
    public final double latitude;
    public final double longitude;
    public final String address;

    public LocationPickCoroutine(LocationPickerActivity activity, double latitude, double longitude, String address, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        double lng = this.longitude;
        String addr = this.address;
        return new LocationPickCoroutine(this.activity, this.latitude, lng, addr, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value returned by invokeSuspend is discarded, and invoke always returns Unit.
        LocationPickCoroutine coroutine = (LocationPickCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before any other work, so if this call throws, onLocationSelected is never reached.
        AppUtils.throwIfError(result);
        Double lat = new Double(latitude);
        Double lng = new Double(longitude);
        int requestCode = LocationPickerActivity.REQUEST_CODE;
        activity.onLocationSelected(lat, lng, address);
        return Unit.INSTANCE;
    }
}
