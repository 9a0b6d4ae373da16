/*
 * Zero-argument factory whose variant picks one of thirty producers: cases 0 to 28 plus a default
 * for every other value. Several return t2.q_2.A applied to a string or boolean, others return
 * model serializers or Compose-related values, and a few return a fixed Unit, Boolean.TRUE or
 * null. Cases 13 and 14 look up SQLiteDatabase-related methods by reflection and return null when
 * the lookup fails.
 */
package app.mail;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.List;

import app.talk.ChatComponentsKt;
import kotlin.Unit;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.pelrotra.talk.models.json.capabilities.NotificationsCapability;
import ru.pelrotra.talk.models.json.capabilities.SpreedCapability;
import ru.pelrotra.talk.models.json.signaling.settings.IceServer;
import ru.pelrotra.talk.models.json.signaling.settings.SignalingSettings;

public final class LazyCapabilityProvider implements dm.a_2 {
    public final int variant;

    public LazyCapabilityProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object a() {
        Method declaredMethod;
        Method method = null;
        switch (this.variant) {
            case 0: return t2.q_2.A("");
            case 1: return t2.q_2.A("subject");
            case 2: return t2.q_2.A("");
            case 3: return t2.q_2.A("fileinto");
            // Passes -1, the same value ClearSelectionAction writes into its t2.a1_2 when it
            // clears a selection.
            case 4: return new t2.a1_2(-1);
            case 5:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = l7.a_2.a;
                return null;
            // Cases 6 to 8 and 16 to 18 return the serializers exposed by the capability and
            // signaling model classes rather than building them here.
            case 6: return NotificationsCapability.lazySerializer();
            case 7: return SpreedCapability.lazyChildSerializer();
            case 8: return SpreedCapability.lazySerializer();
            case 9:
                List list = ChatComponentsKt.reactionEmojis;
                return Unit.INSTANCE;
            case 10: return t2.q_2.A("");
            case 11:
                float f = m1.z0_2.a;
                return Boolean.TRUE;
            case 12:
                float f2 = m1.z0_2.a;
                return Unit.INSTANCE;
            case 13:
                // Reflective lookup; stays null when the hidden method is unavailable.
                try {
                    // getDeclaredMethod plus setAccessible is needed because the method is not
                    // public; any Throwable from either call is swallowed, so callers must accept
                    // a null result.
                    declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable th) {
                }
                return method;
            case 14:
                // Finds beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
                // on the return type of the Method held by the Lazy in ma.b_2.Z; a null Method, a
                // missing method or any thrown error all give null.
                try {
                    Method getter = (Method) ((kotlin.Lazy) ma.b_2.Z).getValue();
                    Class<?> returnType = getter != null ? getter.getReturnType() : null;
                    method = returnType != null ? returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class) : null;
                } catch (Throwable th2) {
                }
                return method;
            case 15:
                int i = ScheduledMessagesActivity.DEFAULT_FLAGS;
                return Unit.INSTANCE;
            case 16: return IceServer.lazySerializer();
            case 17: return SignalingSettings.lazyChildSerializer();
            case 18: return SignalingSettings.lazySerializer();
            case 19:
                float f3 = p2.k.a;
                return p2.d3_2.a_3;
            case 20:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocal2 = p2.u_2.a;
                return p2.h3_2.a;
            case 21:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocal3 = p2.u_2.a;
                return p2.i3_2.a;
            case 22:
                return p2.x0_2.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 23:
                androidx.compose.runtime.ProvidableCompositionLocal localKey = p2.x0_2.a;
                return Boolean.TRUE;
            case 24: return t2.q_2.A(x4.x_2.x_2(null, 0L, 7));
            case 25: return t2.q_2.A(Boolean.FALSE);
            case 26: return Float.valueOf(0.0f);
            case 27: return Float.valueOf(1.0f);
            case 28:
                f4.m_2 local = p2.f4_2.a;
                return Boolean.TRUE;
            // Variant 29 and any value outside 0 to 28 land here.
            default: return new e5.f_2(48);
        }
    }
}
