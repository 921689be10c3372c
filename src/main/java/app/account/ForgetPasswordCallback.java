package app.account;

import id.Unit;

import kc.ObservableEmitter;

import td.Function0;

import ud.Lambda;

public final class ForgetPasswordCallback extends Lambda implements Function0 {

    public final ObservableEmitter emitter;

    public ForgetPasswordCallback(ObservableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    public final void run() {
        emitter.b(Unit.INSTANCE);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
