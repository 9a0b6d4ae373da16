package app.observers

import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

/** RxJava 2's LambdaObserver (subscribe(onNext, onError, onComplete)) under a readable name. */
class CallbackObserver(onNext: Consumer<in Any?>, onError: Consumer<in Throwable>, onComplete: Action) :
    Observer<Any?> by LambdaObserver<Any?>(onNext, onError, onComplete, Functions.emptyConsumer())
