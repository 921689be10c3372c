/*
 * Extension functions that subscribe an RxJava Observable and relay its next, error and complete
 * signals into the ObservableEmitter of an outer Observable, some running extra callbacks before
 * relaying. Each relay returns the upstream Disposable, which emitSubscription can add to a
 * CompositeDisposable so that clearing the composite cancels the upstream. The remaining helpers
 * subscribe with plain callbacks, ignore every signal, or throttle a coroutine Flow by wall-clock
 * time.
 */
@file:JvmName("ObservableExtensionsKt")

package app.download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun io.reactivex.rxjava3.disposables.Disposable.emitSubscription(c: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    c.add(this)
}

fun <T> Observable<T>.subscribeToEmitter(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>): Disposable {
    return subscribe(
        { item -> emitter.onNext(item) },
        { e -> emitter.onError(e) },
        { emitter.onComplete() }
    )
}

fun <T> Observable<T>.subscribeWithComplete(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>, extraComplete: () -> Unit): Disposable {
    return subscribe(
        { item -> emitter.onNext(item) },
        { e -> emitter.onError(e) },
        {
            // extraComplete finishes before downstream sees completion; an upstream error skips it
            // entirely.
            extraComplete()
            emitter.onComplete()
        }
    )
}

/**
 * Unlike subscribeWithComplete, extraComplete also runs before onError, so it fires once for
 * whichever terminal signal arrives.
 */
fun <T> Observable<T>.subscribeWithCompleteAndError(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>, extraComplete: () -> Unit): Disposable {
    return subscribe(
        { item -> emitter.onNext(item) },
        { e -> extraComplete(); emitter.onError(e) },
        {
            extraComplete()
            emitter.onComplete()
        }
    )
}

/**
 * extraNext receives the raw T before compose maps it to the P that the emitter expects.
 */
fun <T, P> Observable<T>.composeAndSubscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<P>, compose: (T) -> P, extraNext: (T) -> Unit): Disposable {
    return subscribe(
        { item -> extraNext(item); emitter.onNext(compose(item)) },
        { e -> emitter.onError(e) },
        { emitter.onComplete() }
    )
}

fun <T> Observable<T>.subscribeWithNextConsumer(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>, extraNext: (T) -> Unit): Disposable {
    return subscribe(
        { item -> extraNext(item); emitter.onNext(item) },
        { e -> emitter.onError(e) },
        { emitter.onComplete() }
    )
}

// Errors go only to extraError; the emitter is not notified of them.
fun <T> Observable<T>.subscribeWithNextAndErrorConsumers(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>, extraNext: (T) -> Unit, extraError: (Throwable) -> Unit): Disposable {
    // Because nothing calls emitter.onError, an upstream error leaves the emitter neither errored
    // nor completed unless extraError ends it.
    return subscribe(
        { item -> extraNext(item); emitter.onNext(item) },
        { e -> extraError(e) },
        { emitter.onComplete() }
    )
}

// Errors are forwarded after a short delay of 500 ms.
fun <T, Q> Observable<Pair<T, *>>.subscribeFilteredWithDiff(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Q>, diff: (T) -> Boolean, extraNext: (T) -> Unit, filter: (T) -> Q): Disposable {
    // Only the first element of each Pair is read; items that fail diff are dropped without
    // reaching extraNext or the emitter, and the sleep blocks the thread delivering the error.
    return subscribe(
        { item ->
            if (diff(item.first)) {
                extraNext(item.first)
                emitter.onNext(filter(item.first))
            }
        },
        { e -> Thread.sleep(500); emitter.onError(e) },
        { emitter.onComplete() }
    )
}

/**
 * Same filtering and delayed error as subscribeFilteredWithDiff, applied to the item itself rather
 * than a Pair's first element.
 */
fun <T> Observable<T>.subscribeFilteredNext(emitter: io.reactivex.rxjava3.core.ObservableEmitter<T>, diff: (T) -> Boolean, extraNext: (T) -> Unit): Disposable {
    return subscribe(
        { item ->
            if (diff(item)) {
                extraNext(item)
                emitter.onNext(item)
            }
        },
        { e -> Thread.sleep(500); emitter.onError(e) },
        { emitter.onComplete() }
    )
}

fun <T> Observable<T>.subscribeWithCallbacks(
    handleOnNext: (T) -> Unit,
    handleOnError: (Throwable) -> Unit,
    handleOnComplete: () -> Unit,
    handleOnSubscribe: (Disposable) -> Unit
) {
    // This method returns nothing, so handleOnSubscribe is the caller's only access to the
    // Disposable for cancelling.
    subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) { handleOnSubscribe(d) }
        override fun onNext(t: T) { handleOnNext(t) }
        override fun onError(e: Throwable) { handleOnError(e) }
        override fun onComplete() { handleOnComplete() }
    })
}

fun <T> Observable<T>.subscribeNextOnly(handleOnNext: (value: T) -> Unit): Disposable {
    return subscribe {
        handleOnNext(it)
    }
}

fun <T> Observable<T>.subscribeIgnoringAll(): Disposable {
    // The empty error handler keeps RxJava from reporting an unhandled error to its global error
    // handler.
    return this.subscribe({}, {}, {})
}

// Passes a value on only when at least windowDuration ms have passed since the last one passed on.
fun <T: Any> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    // lastTime is local to the flow block, so each collector throttles separately, and starting at
    // 0 lets the first value through for any realistic window. It moves only when a value is
    // emitted, so with a 1000 ms window, values at t, t+400 and t+1000 emit the first and third.
    var lastTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime >= windowDuration) {
            lastTime = currentTime
            emit(value)
        }
    }
}
