package observable;

import emitters.Emitter;

import flows.FlowEmitter;

/**
 * RxJava's ObservableOnSubscribe (onCollect, with an Observable's emitter) and CompletableOnSubscribe (onEmit, with a
 * Completable's emitter) under an invented name.
 */
public interface OnObserve {
    void onCollect(FlowEmitter emitter);

    void onEmit(Emitter emitter);
}
