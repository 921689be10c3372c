/*
 * After a profile update succeeds, copies the new nickname and avatar key into the service's
 * cached user info, then asks FamilyRefresher to refresh.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHUserInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetUserInfoCallback extends Lambda implements Function0 {

    public final String nickName;
    public final String avatarKey;
    public final AccountRepository repository;

    public SetUserInfoCallback(String nickName, String avatarKey, AccountRepository repository) {
        super(0);
        this.nickName = nickName;
        this.avatarKey = avatarKey;
        this.repository = repository;
    }

    public final void run() {
        String name = nickName;
        // A null argument means unchanged: each field is written only when given, and nothing is
        // written when no user info is cached.
        if (name != null) {
            NHUserInfo userInfo = repository.getService().getUserInfo();
            if (userInfo != null) {
                userInfo.setNickName(name);
            }
        }
        String avatar = avatarKey;
        if (avatar != null) {
            NHUserInfo userInfo2 = repository.getService().getUserInfo();
            if (userInfo2 != null) {
                userInfo2.setAvatarKey(avatar);
            }
        }
        // The refresh runs even when both values were null and nothing was patched.
        FamilyRefresher.getInstance().refresh(1);
    }

    @Override // td.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
