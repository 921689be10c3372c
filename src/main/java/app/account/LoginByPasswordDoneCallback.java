package app.account;

import id.Unit;

import kc.ObservableEmitter;

import td.Function0;

import ud.Lambda;
import ud.ObjectRef;

public final class LoginByPasswordDoneCallback extends Lambda implements Function0 {

    public final AccountRepository repository;
    public final ObservableEmitter emitter;
    public final ObjectRef resultRef;

    public LoginByPasswordDoneCallback(AccountRepository repository, ObservableEmitter emitter, ObjectRef resultRef) {
        super(0);
        this.repository = repository;
        this.emitter = emitter;
        this.resultRef = resultRef;
    }

    public final void run() {
        repository.getService().onLoginSuccess();
        emitter.b(resultRef.element);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
