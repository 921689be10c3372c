package app.account;

import id.Unit;

import td.Function0;

import ud.Lambda;

public final class ChangePasswordCallback extends Lambda implements Function0 {

    public final AccountRepository repository;

    public ChangePasswordCallback(AccountRepository repository) {
        super(0);
        this.repository = repository;
    }

    public final void run() {
        repository.getService().clearLogin();
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
