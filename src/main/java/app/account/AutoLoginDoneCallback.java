/*
 * Completion callback for auto-login: once the refresh and user-info chain finishes, it marks the
 * login successful in the service and emits Unit to the auto-login subscriber.
 */
package app.account;

import kotlin.Unit;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AutoLoginDoneCallback extends Lambda implements Function0 {

    public final AccountRepository repository;
    public final ObservableEmitter emitter;

    public AutoLoginDoneCallback(AccountRepository repository, ObservableEmitter emitter) {
        super(0);
        this.repository = repository;
        this.emitter = emitter;
    }

    public final void run() {
        repository.getService().onLoginSuccess();
        // This runs before bindEmitter calls onComplete, so this Unit is the only item the
        // subscriber gets.
        emitter.onNext(Unit.INSTANCE);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
