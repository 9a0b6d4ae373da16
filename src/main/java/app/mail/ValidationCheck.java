/*
 * Coroutine body, started with a CoroutineScope, that reports through $isSelectedValid whether the
 * current UI state has a selection. For $r8$classId 0 it checks MailUiState's selected message id;
 * for any other value it checks TalkUiState's selected room token. A non-null value reports true.
 * The body finishes without suspending and returns Unit.INSTANCE, and invoke always runs it on a
 * fresh instance obtained from create.
 */
package app.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callbacks.ValueCallback2;

import app.logging.AppUtils;

import concurrent.CoroutineScope;

import androidx.compose.runtime.MutableState;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.impl.SuspendLambda;

import app.talk.TalkUiState;

public final class ValidationCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final ValueCallback2 $isSelectedValid;
    public final MutableState $state$delegate;

    public ValidationCheck(ValueCallback2 valueCallback2, MutableState mutableState, Continuation continuation, int i) {
        // Arity 2 matches the two invoke arguments, the scope and the continuation.
        super(2, continuation);
        this.$r8$classId = i;
        this.$isSelectedValid = valueCallback2;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the same callback, state and branch id into a new instance bound to the given
        // continuation; the scope argument is not stored.
        switch (this.$r8$classId) {
            case 0:
                return new ValidationCheck(this.$isSelectedValid, this.$state$delegate, continuation, 0);
            default:
                return new ValidationCheck(this.$isSelectedValid, this.$state$delegate, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((ValidationCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValidationCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfError(obj);
                // The state is read when the body runs rather than when the lambda is built, so it
                // sees the latest value. The cast to MailUiState fails if the state holds another
                // type.
                this.$isSelectedValid.invoke(Boolean.valueOf(((MailUiState) this.$state$delegate.getValue()).getSelectedMessageId() != null));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfError(obj);
                this.$isSelectedValid.invoke(Boolean.valueOf(((TalkUiState) this.$state$delegate.getValue()).selectedRoomToken != null));
                return Unit.INSTANCE;
        }
    }
}
