/*
 * Consumer for each user info fetched by emitUserInfo: replaces the service's cached NHUserInfo
 * with it, so later getUserInfo reads, such as SetUserInfoCallback's, see the latest profile.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHUserInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UserInfoUpdateStep extends Lambda implements Function1 {

    public final AccountRepository repository;

    public UserInfoUpdateStep(AccountRepository repository) {
        super(1);
        this.repository = repository;
    }

    public final void apply(NHUserInfo userInfo) {
        repository.getService().setUserInfo(userInfo);
    }

    @Override // td.Function1
    public Object invoke(Object obj) {
        apply((NHUserInfo) obj);
        return Unit.INSTANCE;
    }
}
