/*
 * Runs after a password change request completes and clears the service session, so the session
 * from before the change is not kept.
 */
package app.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChangePasswordCallback extends Lambda implements Function0 {

    public final AccountRepository repository;

    public ChangePasswordCallback(AccountRepository repository) {
        super(0);
        this.repository = repository;
    }

    public final void run() {
        repository.getService().clearSession();
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
