/*
 * Second auto-login step: receives the fetched user info and reinitialises the service account
 * with the stored login name, the token recorded by AutoLoginTokenStep and this user info, then
 * returns another fetchUserInfo.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHToken;
import com.telnevio.nhcommunitylib.model.NHUserInfo;

import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AutoLoginUserInfoStep extends Lambda implements Function1 {

    public final AccountRepository repository;
    public final ObjectRef resultRef;

    public AutoLoginUserInfoStep(AccountRepository repository, ObjectRef resultRef) {
        super(1);
        this.repository = repository;
        this.resultRef = resultRef;
    }

    public final ObservableSource apply(NHUserInfo userInfo) {
        // The ref always holds the token that refreshToken emitted, which is the parsed stored
        // token itself when no refresh was needed.
        repository.getService().initAccount(repository.getService().getLoginName(), (NHToken) resultRef.element, userInfo);
        return repository.fetchUserInfo();
    }

    @Override // td.Function1
    public Object invoke(Object obj) {
        return apply((NHUserInfo) obj);
    }
}
