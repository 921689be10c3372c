/*
 * Runs after account logoff completes: blanks the stored login name and phone number, then clears
 * the session, so the service keeps no identity of the closed account.
 */
package app.account;

import com.telnevio.nhcommunitylib.service.NHService;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogoffCallback extends Lambda implements Function0 {

    public final AccountRepository repository;

    public LogoffCallback(AccountRepository repository) {
        super(0);
        this.repository = repository;
    }

    public final void run() {
        NHService service = repository.getService();
        service.setLoginName("");
        service.setPhoneNumber("");
        service.clearSession();
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
