package app.account;

import com.telnevio.nhcommunitylib.model.NHToken;
import com.telnevio.nhcommunitylib.model.NHUserInfo;

import kc.ObservableSource;

import td.Function1;

import ud.Lambda;
import ud.ObjectRef;

public final class AutoLoginUserInfoStep extends Lambda implements Function1 {

    public final AccountRepository repository;
    public final ObjectRef resultRef;

    public AutoLoginUserInfoStep(AccountRepository repository, ObjectRef resultRef) {
        super(1);
        this.repository = repository;
        this.resultRef = resultRef;
    }

    public final ObservableSource apply(NHUserInfo userInfo) {
        repository.getService().saveLoginInfo(repository.getService().getAppSecret(), (NHToken) resultRef.element, userInfo);
        return repository.getUserInfo();
    }

    @Override // td.Function1
    public Object invoke(Object obj) {
        return apply((NHUserInfo) obj);
    }
}
