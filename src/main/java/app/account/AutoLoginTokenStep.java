/*
 * First auto-login step: takes the token emitted by refreshToken, makes it the service's current
 * token and records it in the shared ref, then continues with fetchUserInfo.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHToken;

import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AutoLoginTokenStep extends Lambda implements Function1 {

    public final AccountRepository repository;
    public final ObjectRef resultRef;

    public AutoLoginTokenStep(AccountRepository repository, ObjectRef resultRef) {
        super(1);
        this.repository = repository;
        this.resultRef = resultRef;
    }

    public final ObservableSource apply(NHToken token) {
        repository.getService().setToken(token);
        // AutoLoginUserInfoStep reads this ref next; concatMap guarantees that this write happens
        // first.
        resultRef.element = token;
        return repository.fetchUserInfo();
    }

    @Override // td.Function1
    public Object invoke(Object obj) {
        return apply((NHToken) obj);
    }
}
