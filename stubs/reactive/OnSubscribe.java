package reactive;

import singles.SingleEmitter;

/** RxJava's SingleOnSubscribe under an invented name: called with the emitter of each subscriber. */
public interface OnSubscribe {
    void onSubscribe(SingleEmitter emitter);
}
