/*
 * Done callback for SMS login: once the chain completes, it marks the login successful in the
 * service and emits the result that LoginBySmsStep stored in the shared ref.
 */
package app.account;

import kotlin.Unit;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoginBySmsDoneCallback extends Lambda implements Function0 {

    public final AccountRepository repository;
    public final ObservableEmitter emitter;
    public final ObjectRef resultRef;

    public LoginBySmsDoneCallback(AccountRepository repository, ObservableEmitter emitter, ObjectRef resultRef) {
        super(0);
        this.repository = repository;
        this.emitter = emitter;
        this.resultRef = resultRef;
    }

    public final void run() {
        repository.getService().onLoginSuccess();
        // If loginSms emitted nothing, this is the empty NHLoginResult that emitLoginBySms put in
        // the ref.
        emitter.onNext(resultRef.element);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
