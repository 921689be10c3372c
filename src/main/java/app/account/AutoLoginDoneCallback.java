package app.account;

import id.Unit;

import kc.ObservableEmitter;

import td.Function0;

import ud.Lambda;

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
        emitter.b(Unit.INSTANCE);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
