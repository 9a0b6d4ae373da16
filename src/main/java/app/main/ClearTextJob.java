/*
 * Coroutine body that consumes a pending text held in $text. If a value is present, it runs
 * AppScreensKt.applyDeepLink with that string and the eleven other captured values, then sets
 * $text back to null. create copies every captured value into a new instance bound to the given
 * continuation. invoke builds such a copy and runs its body once with Unit. The body makes no
 * suspending call, so each run finishes within that call.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.auth.AuthSession;
import t2.a1_2;

public final class ClearTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final t2.u0_2 $text;
    public final AuthSession $uri;
    public final t2.u0_2 $url;
    public final t2.u0_2 $multiplier;
    public final t2.u0_2 $validator;
    public final t2.u0_2 $interactionSource;
    public final a1_2 $ctx;
    public final a1_2 $view;
    public final t2.u0_2 $states;
    public final a1_2 $folders;
    public final t2.u0_2 $transitionUtils;
    public final t2.u0_2 $params;

    public ClearTextJob(t2.u0_2 text, AuthSession uri, t2.u0_2 url, t2.u0_2 multiplier, t2.u0_2 validator,
            t2.u0_2 interactionSource, a1_2 ctx, a1_2 view, t2.u0_2 states, a1_2 folders, t2.u0_2 transitionUtils,
            t2.u0_2 params, Continuation continuation) {
        super(2, continuation);
        this.$text = text;
        this.$uri = uri;
        this.$url = url;
        this.$multiplier = multiplier;
        this.$validator = validator;
        this.$interactionSource = interactionSource;
        this.$ctx = ctx;
        this.$view = view;
        this.$states = states;
        this.$folders = folders;
        this.$transitionUtils = transitionUtils;
        this.$params = params;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each captured value is passed on as is, so the copy works on the same objects as this
        // instance.
        return new ClearTextJob(this.$text, this.$uri, this.$url, this.$multiplier, this.$validator,
                this.$interactionSource, this.$ctx, this.$view, this.$states, this.$folders, this.$transitionUtils,
                this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException; invoke returns Unit rather than the body's result.
        ClearTextJob job = (ClearTextJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        np.d_2.E(obj);
        t2.u0_2 text = this.$text;
        String str = (String) text.getValue();
        // A null text means nothing is pending, so the body returns without calling applyDeepLink;
        // a second run after the clear below takes this path.
        if (str == null) {
            return Unit.INSTANCE;
        }
        // Handle the pending text once, then clear it.
        AppScreensKt.applyDeepLink(this.$uri, this.$url, this.$multiplier, this.$validator, this.$interactionSource,
                this.$ctx, this.$view, this.$states, this.$folders, this.$transitionUtils, this.$params, str);
        // Clearing happens only after applyDeepLink returns, so if that call throws, the text
        // stays set.
        text.setValue(null);
        return Unit.INSTANCE;
    }
}
