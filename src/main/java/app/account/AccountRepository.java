/*
 * Wraps the account calls of the community client in AppStore.client as RxJava Observables and
 * keeps the repository's NHService session in step with their results. Most operations are lazy
 * Observable.create wrappers whose emit* body starts the client request when subscribed. Login and
 * auto-login chain that request with concatMap into step objects, which write the token and user
 * info into the service and then call fetchUserInfo. bindEmitter runs such a chain and drops its
 * items; when the chain completes, a done callback emits the final result, so a login subscriber
 * sees one value and then completion. Simpler requests hand a subscribe helper a callback that
 * clears or patches session state, and the *$default methods null out omitted arguments and
 * dispatch back through the interface.
 */
package app.account;

import com.telnevio.nhcommunitylib.model.NHLoginResult;
import com.telnevio.nhcommunitylib.model.NHToken;
import com.telnevio.nhcommunitylib.model.NHVerifyType;
import com.telnevio.nhcommunitylib.model.SaasAccountKt;
import com.telnevio.nhcommunitylib.service.NHService;

import java.security.NoSuchAlgorithmException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;

import app.download.ApiException;
import app.download.ErrorCode;
import app.download.FileUtils;
import app.download.GsonUtils;
import app.download.ObservableExtensionsKt;

import store.AppStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

public interface AccountRepository {

    /**
     * Session holder used by every default below: login steps write the token and user info into
     * it, and the logout, logoff and password-change callbacks clear it.
     */
    NHService getService();

    Observable loginByPw(String phone, String email, String loginName, String password);

    void bindEmitter(Observable observable, ObservableEmitter emitter, Function0 onDone);

    Observable fetchUserInfo();

    Observable checkLogoff();

    Observable loginBySms(String phone, String email, String smsCode, String loginName, Boolean autoRegister);

    Observable verifySmsCode(String phone, String email, NHVerifyType type, String smsCode, String loginName);

    Observable forgetPassword(String phone, String email, String smsCode, String password, String loginName);

    Observable getSmsCode(String phone, String email, String loginName, NHVerifyType type, String captchaKey, String captchaCode);

    Observable setUserInfo(String nickName, String avatarKey);

    Observable logoff(String phone, String email, String smsCode);

    Observable refreshToken(NHToken token, boolean withApi);

    Observable logout();

    /**
     * Static bodies for the interface operations, each taking the repository as its first
     * argument. They call back through repository methods such as fetchUserInfo, refreshToken and
     * bindEmitter, so an implementation that overrides those also changes these flows.
     */
    abstract class AccountRepositoryDefaults {

        public static Observable checkLogoff(AccountRepository repository) {
            // Returns the client Observable unwrapped, so no service state is touched;
            // verifySmsCode and getSmsCode do the same.
            return SaasAccountKt.logoffCheck(AppStore.client);
        }

        public static Observable loginByPw(AccountRepository repository, String phone, String email, String loginName, String password) {
            // Observable.create is lazy: no request is sent until subscription, and each new
            // subscriber sends its own login request.
            Observable observable = Observable.create(emitter -> emitLoginByPw(repository, phone, email, loginName, password, emitter));
            return observable;
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable loginByPw$default(AccountRepository repository, String phone, String email, String loginName, String password, int mask, Object superCall) {
            // A non-null superCall always throws before any argument is read.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginByPw");
            }
            // Bits follow parameter position: 1 is phone, 2 is email and 4 is loginName; password
            // has no bit. For example, mask 5 nulls phone and loginName and keeps email.
            return repository.loginByPw((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email,
                    (mask & 4) != 0 ? null : loginName, password);
        }

        public static void emitLoginByPw(AccountRepository repository, String phone, String email, String loginName, String password, ObservableEmitter emitter)
                throws NoSuchAlgorithmException, JSONException {
            // The Kotlin ObjectRef gives the step and the done callback one shared mutable slot.
            // It starts as an empty NHLoginResult, so the done callback has something to emit even
            // if login yields no item.
            ObjectRef resultRef = new ObjectRef();
            resultRef.element = new NHLoginResult();
            // Only the digest of the password goes to the client. A checked exception from
            // digestHex escapes the create lambda, and RxJava turns it into onError on this
            // emitter.
            Observable login = SaasAccountKt.login(AppStore.client, loginName, null, phone, FileUtils.digestHex(password));
            Function1 step = new LoginByPasswordStep(resultRef, repository, phone, loginName);
            // concatMap hands each login result to LoginByPasswordStep, which updates the service
            // and returns fetchUserInfo; the next result waits until that inner Observable
            // completes.
            Observable mapped = login.concatMap(result -> mapLoginByPwResult(step, result));
            // The done callback runs only after the whole chain completes, so the subscriber
            // receives the stored login result after the user info fetch, never the raw chain
            // items.
            repository.bindEmitter(mapped, emitter, new LoginByPasswordDoneCallback(repository, emitter, resultRef));
        }

        /**
         * Adapts the Kotlin Function1 step to a concatMap mapper; if the step returns anything but
         * an ObservableSource, the cast throws ClassCastException.
         */
        public static ObservableSource mapLoginByPwResult(Function1 step, Object value) {
            return (ObservableSource) step.invoke(value);
        }

        public static Observable loginBySms(AccountRepository repository, String phone, String email, String smsCode, String loginName, Boolean autoRegister) {
            Observable observable = Observable.create(emitter -> emitLoginBySms(repository, phone, email, smsCode, loginName, autoRegister, emitter));
            return observable;
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable loginBySms$default(AccountRepository repository, String phone, String email, String smsCode, String loginName, Boolean autoRegister, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginBySms");
            }
            // Bit 4 would be smsCode, which has no default; 8 nulls loginName and 0x10 nulls
            // autoRegister, so mask 0x18 keeps only phone, email and smsCode.
            return repository.loginBySms((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email, smsCode,
                    (mask & 8) != 0 ? null : loginName, (mask & 0x10) != 0 ? null : autoRegister);
        }

        public static void emitLoginBySms(AccountRepository repository, String phone, String email, String smsCode, String loginName, Boolean autoRegister, ObservableEmitter emitter)
                throws JSONException {
            ObjectRef resultRef = new ObjectRef();
            resultRef.element = new NHLoginResult();
            // The SMS request itself does not take loginName; LoginBySmsStep uses it to name the
            // account.
            Observable login = SaasAccountKt.loginSms(AppStore.client, phone, null, smsCode, email, autoRegister);
            // Argument order differs from the password flow: loginName comes before phone here,
            // which makes LoginBySmsStep prefer loginName.
            Function1 step = new LoginBySmsStep(resultRef, repository, loginName, phone);
            Observable mapped = login.concatMap(result -> mapLoginBySmsResult(step, result));
            repository.bindEmitter(mapped, emitter, new LoginBySmsDoneCallback(repository, emitter, resultRef));
        }

        public static ObservableSource mapLoginBySmsResult(Function1 step, Object value) {
            return (ObservableSource) step.invoke(value);
        }

        public static Observable forgetPassword(AccountRepository repository, String phone, String email, String smsCode, String password, String loginName) {
            Observable observable = Observable.create(emitter -> emitForgetPassword(phone, email, smsCode, password, loginName, emitter));
            return observable;
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable forgetPassword$default(AccountRepository repository, String phone, String email, String smsCode, String password, String loginName, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forgetPassword");
            }
            // password (bit 8) has no default; mask 0x15 nulls phone, smsCode and loginName.
            return repository.forgetPassword((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email,
                    (mask & 4) != 0 ? null : smsCode, password, (mask & 0x10) != 0 ? null : loginName);
        }

        public static void emitForgetPassword(String phone, String email, String smsCode, String password, String loginName, ObservableEmitter emitter)
                throws NoSuchAlgorithmException, JSONException {
            // smsCode carries the proof of the SMS check: the token verifySmsCode emitted.
            Observable request = SaasAccountKt.forgetPassword(AppStore.client, phone, null, email, FileUtils.digestHex(password), smsCode);
            // ForgetPasswordCallback holds the emitter so it can emit Unit on success; no session
            // state changes.
            ObservableExtensionsKt.subscribeWithComplete(request, emitter, new ForgetPasswordCallback(emitter));
        }

        public static Observable logoff(AccountRepository repository, String phone, String email, String smsCode) {
            Observable observable = Observable.create(emitter -> emitLogoff(phone, email, smsCode, repository, emitter));
            return observable;
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable logoff$default(AccountRepository repository, String phone, String email, String smsCode, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logoff");
            }
            // Bits 1, 2 and 4 map to phone, email and smsCode; mask 7 sends all three as null.
            return repository.logoff((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email,
                    (mask & 4) != 0 ? null : smsCode);
        }

        public static void emitLogoff(String phone, String email, String smsCode, AccountRepository repository, ObservableEmitter emitter)
                throws JSONException {
            Observable request = SaasAccountKt.logoff(AppStore.client, phone, email, smsCode);
            // LogoffCallback gets the repository, not the emitter: it only wipes the stored
            // identity and session.
            ObservableExtensionsKt.subscribeWithComplete(request, emitter, new LogoffCallback(repository));
        }

        public static Observable setUserInfo(AccountRepository repository, String nickName, String avatarKey) {
            Observable observable = Observable.create(emitter -> emitSetUserInfo(nickName, avatarKey, repository, emitter));
            return observable;
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable setUserInfo$default(AccountRepository repository, String nickName, String avatarKey, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserInfo");
            }
            // Mask 1 nulls nickName and mask 2 nulls avatarKey; SetUserInfoCallback treats a null
            // value as unchanged.
            return repository.setUserInfo((mask & 1) != 0 ? null : nickName, (mask & 2) != 0 ? null : avatarKey);
        }

        public static void emitSetUserInfo(String nickName, String avatarKey, AccountRepository repository, ObservableEmitter emitter)
                throws JSONException {
            Observable request = SaasAccountKt.setUserInfo(AppStore.client, nickName, null, avatarKey);
            // The requested values are captured in the callback, so the local cache is patched
            // without another fetch.
            ObservableExtensionsKt.subscribeWithComplete(request, emitter, new SetUserInfoCallback(nickName, avatarKey, repository));
        }

        public static Observable logout(AccountRepository repository) {
            Observable observable = Observable.create(emitter -> emitLogout(repository, emitter));
            return observable;
        }

        public static void emitLogout(AccountRepository repository, ObservableEmitter emitter) {
            Observable request = SaasAccountKt.logout(AppStore.client);
            ObservableExtensionsKt.subscribeWithCompleteAndError(request, emitter, new LogoutCallback(repository));
        }

        public static Observable getUserInfo(AccountRepository repository) {
            Observable observable = Observable.create(emitter -> emitUserInfo(repository, emitter));
            return observable;
        }

        public static void emitUserInfo(AccountRepository repository, ObservableEmitter emitter) {
            Observable userInfo = SaasAccountKt.getUserInfo(AppStore.client);
            // UserInfoUpdateStep stores each fetched NHUserInfo in the service as it arrives.
            ObservableExtensionsKt.subscribeWithNextConsumer(userInfo, emitter, new UserInfoUpdateStep(repository));
        }

        public static Observable setPassword(AccountRepository repository, String password) {
            Observable observable = Observable.create(emitter -> emitSetPassword(password, emitter));
            return observable;
        }

        public static void emitSetPassword(String password, ObservableEmitter emitter)
                throws NoSuchAlgorithmException, JSONException {
            // A null password is sent as null rather than digested; any other value goes out only
            // as its digest.
            Observable request = SaasAccountKt.setPassword(AppStore.client, password != null ? FileUtils.digestHex(password) : null);
            ObservableExtensionsKt.subscribeWithComplete(request, emitter, new SetPasswordCallback(emitter));
        }

        public static Observable changePassword(AccountRepository repository, String oldPassword, String newPassword, String confirmNewPassword) {
            Observable observable = Observable.create(emitter -> emitChangePassword(oldPassword, newPassword, confirmNewPassword, repository, emitter));
            return observable;
        }

        public static void emitChangePassword(String oldPassword, String newPassword, String confirmNewPassword, AccountRepository repository, ObservableEmitter emitter)
                throws NoSuchAlgorithmException, JSONException {
            // All three passwords, including the confirmation, are digested before sending, and
            // ChangePasswordCallback clears the session once the request completes.
            Observable request = SaasAccountKt.changePassword(AppStore.client, FileUtils.digestHex(oldPassword), FileUtils.digestHex(newPassword),
                    FileUtils.digestHex(confirmNewPassword));
            ObservableExtensionsKt.subscribeWithComplete(request, emitter, new ChangePasswordCallback(repository));
        }

        public static Observable verifySmsCode(AccountRepository repository, String phone, String email, NHVerifyType type, String smsCode, String loginName) {
            return SaasAccountKt.verifySmsCode(AppStore.client, phone, null, type, smsCode, email);
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable verifySmsCode$default(AccountRepository repository, String phone, String email, NHVerifyType type, String smsCode, String loginName, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verifySmsCode");
            }
            // Every parameter has a bit here: 1 phone, 2 email, 4 type, 8 smsCode, 0x10 loginName.
            return repository.verifySmsCode((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email,
                    (mask & 4) != 0 ? null : type, (mask & 8) != 0 ? null : smsCode, (mask & 0x10) != 0 ? null : loginName);
        }

        public static Observable autoLogin(AccountRepository repository, boolean withApi) {
            Observable observable = Observable.create(emitter -> emitAutoLogin(repository, withApi, emitter));
            return observable;
        }

        public static ObservableSource mapAutoLoginToken(Function1 step, Object value) {
            return (ObservableSource) step.invoke(value);
        }

        public static ObservableSource mapAutoLoginUserInfo(Function1 step, Object value) {
            return (ObservableSource) step.invoke(value);
        }

        public static void emitAutoLogin(AccountRepository repository, boolean withApi, ObservableEmitter emitter) {
            // A stored token string of length zero means there is no saved login, so this fails at
            // once with NO_LOGIN_TOKEN and sends no request.
            if (repository.getService().getTokenString().length() == 0) {
                emitter.onError(new ApiException(ErrorCode.NO_LOGIN_TOKEN));
                return;
            }
            ObjectRef tokenRef = new ObjectRef();
            // The stored string is parsed into an NHToken and kept in tokenRef before refreshToken
            // sees it; if parsing yields null, emitRefreshToken fails with SYS_0020.
            Observable refreshed = repository.refreshToken((NHToken) (tokenRef.element = GsonUtils.fromJson(repository.getService().getTokenString(), NHToken.class)), withApi);
            Function1 tokenStep = new AutoLoginTokenStep(repository, tokenRef);
            // The steps share tokenRef: AutoLoginTokenStep overwrites it with the token that
            // refreshToken emitted, and AutoLoginUserInfoStep reads it afterwards; concatMap keeps
            // that order.
            Observable afterToken = refreshed.concatMap(token -> mapAutoLoginToken(tokenStep, token));
            Function1 userInfoStep = new AutoLoginUserInfoStep(repository, tokenRef);
            Observable afterUserInfo = afterToken.concatMap(info -> mapAutoLoginUserInfo(userInfoStep, info));
            // When the chain completes, AutoLoginDoneCallback marks the login successful and emits
            // Unit before onComplete.
            repository.bindEmitter(afterUserInfo, emitter, new AutoLoginDoneCallback(repository, emitter));
        }

        public static Observable refreshToken(AccountRepository repository, NHToken token, boolean withApi) {
            Observable observable = Observable.create(emitter -> emitRefreshToken(token, withApi, emitter));
            return observable;
        }

        public static void emitRefreshToken(NHToken token, boolean withApi, ObservableEmitter emitter) throws JSONException {
            if (token == null) {
                emitter.onError(new ApiException(ErrorCode.SYS_0020));
                return;
            }
            // Refresh when the token expires within a day (or has no expiry time).
            Long expireTime = token.getExpireTime();
            // Treats expireTime as epoch milliseconds. Example: a token expiring in 2 hours gives
            // 7,200,000 ≤ 86,400,000, so it is refreshed; one expiring in 3 days gives 259,200,000
            // and is reused; an already expired token gives a negative value and is refreshed.
            if ((expireTime != null ? expireTime.longValue() - System.currentTimeMillis() : 0L) <= 86400000) {
                // Both branches forward the refreshed token to this emitter; withApi only picks
                // refreshTokenWithApi over refreshToken.
                if (withApi) {
                    Observable refreshTokenWithApi = SaasAccountKt.refreshTokenWithApi(AppStore.client, String.valueOf(token.getToken()), String.valueOf(token.getRefreshToken()));
                    ObservableExtensionsKt.subscribeToEmitter(refreshTokenWithApi, emitter);
                    return;
                }
                Observable refreshToken = SaasAccountKt.refreshToken(AppStore.client, String.valueOf(token.getToken()), String.valueOf(token.getRefreshToken()));
                ObservableExtensionsKt.subscribeToEmitter(refreshToken, emitter);
                return;
            }
            // The token is fresh enough, so it is emitted unchanged and auto-login continues with
            // it without a refresh call.
            emitter.onNext(token);
            emitter.onComplete();
        }

        public static Observable getSmsCode(AccountRepository repository, String phone, String email, String loginName, NHVerifyType type, String captchaKey, String captchaCode) {
            return SaasAccountKt.getSmsCode(AppStore.client, phone, null, email, type, captchaKey, captchaCode);
        }

        // Default-argument bridge: each set bit in mask replaces the matching argument with null.
        public static Observable getSmsCode$default(AccountRepository repository, String phone, String email, String loginName, NHVerifyType type, String captchaKey, String captchaCode, int mask,
                Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSmsCode");
            }
            // Bits: 1 phone, 2 email, 4 loginName, 0x10 captchaKey, 0x20 captchaCode; type (bit 8)
            // has no default.
            return repository.getSmsCode((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : email,
                    (mask & 4) != 0 ? null : loginName, type, (mask & 0x10) != 0 ? null : captchaKey,
                    (mask & 0x20) != 0 ? null : captchaCode);
        }

        // The chain's items are not passed on: once it completes, onDone emits the job's result.
        public static void bindEmitter(AccountRepository repository, Observable observable, ObservableEmitter emitter, Function0 onDone) {
            // setDisposable ties the inner subscription to the outer emitter, so disposing the
            // caller's subscription cancels the running chain. The onNext handler ignores items
            // because done callbacks read their results from shared refs.
            emitter.setDisposable(observable.subscribe(item -> { }, error -> emitter.onError((Throwable) error), () -> {
                // onDone must run before onComplete: it emits the final value, and an emitter
                // drops onNext after it has terminated.
                onDone.invoke();
                emitter.onComplete();
            }));
        }
    }
}
