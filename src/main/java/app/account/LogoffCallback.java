package app.account;

import com.telnevio.nhcommunitylib.service.NHService;

import id.Unit;

import td.Function0;

import ud.Lambda;

public final class LogoffCallback extends Lambda implements Function0 {

    public final AccountRepository repository;

    public LogoffCallback(AccountRepository repository) {
        super(0);
        this.repository = repository;
    }

    public final void run() {
        NHService service = repository.getService();
        service.setLoginAccount("");
        service.setLoginPassword("");
        service.setLoginPhone("");
        service.setLoginEmail("");
        service.clearLogin();
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
