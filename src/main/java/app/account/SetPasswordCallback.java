/*
 * Completion callback for setPassword: emits one Unit to the subscriber as its success signal and,
 * unlike ChangePasswordCallback, keeps the current session.
 */
package app.account;

import kotlin.Unit;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetPasswordCallback extends Lambda implements Function0 {

    public final ObservableEmitter emitter;

    public SetPasswordCallback(ObservableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void run() {
        emitter.onNext(Unit.INSTANCE);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
