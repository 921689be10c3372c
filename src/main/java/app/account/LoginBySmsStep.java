/*
 * Step run for each SMS-login result: records the result for the done callback, initialises the
 * service account with a chosen name and the result's token and user info, then chains
 * fetchUserInfo.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHLoginResult;
import com.telnevio.nhcommunitylib.service.NHService;

import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoginBySmsStep extends Lambda implements Function1 {

    public final ObjectRef resultRef;
    public final AccountRepository repository;
    public final String loginName;
    public final String account;

    public LoginBySmsStep(ObjectRef resultRef, AccountRepository repository, String loginName, String account) {
        super(1);
        this.resultRef = resultRef;
        this.repository = repository;
        this.loginName = loginName;
        this.account = account;
    }

    public final ObservableSource apply(NHLoginResult loginResult) {
        ObjectRef resultRef = this.resultRef;
        resultRef.element = loginResult;
        NHService service = repository.getService();
        // The preference is reversed from password login: loginName first, then account (the phone
        // from emitLoginBySms), then an empty string, so a null loginName with a phone set uses
        // the phone.
        String name = loginName;
        if (name == null) {
            name = account;
            if (name == null) {
                name = "";
            }
        }
        service.initAccount(name, loginResult.getTokenInfo(), loginResult.getUserInfo());
        return repository.fetchUserInfo();
    }

    @Override // td.Function1
    public Object invoke(Object obj) {
        return apply((NHLoginResult) obj);
    }
}
