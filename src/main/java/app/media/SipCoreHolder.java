/*
 * Holds the process-wide linphone Factory and Core, plus a SIP info pair, in static fields. core
 * starts null and must be assigned before getCore is used; isCoreReady lets callers check first.
 * unregisterDefaultAccount needs a ready core.
 */
package app.media;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Core;
import org.linphone.core.Factory;

public final class SipCoreHolder {
 public static final SipCoreHolder INSTANCE= new SipCoreHolder();

 /**
  * Starts as (null, "").
  */
 public static Pair sipInfo= new Pair(null, "");

 public static final Factory factory;

 public static Core core;

 public SipCoreHolder(){
 }

 static  {
  Factory instance= Factory.instance();
  factory= instance;
 }

 public Core getCore() {
  Core c = core;
  if (c != null) return c;
  // Throws Kotlin's UninitializedPropertyAccessException, so the return below is never reached.
  Intrinsics.throwUninitializedPropertyAccessException("core");
  return null;
 }

 public boolean isCoreReady(){
  return core != null;
 }

 public void unregisterDefaultAccount(){
  Account account = getCore().getDefaultAccount();
  if (account == null) {

  } else {
   AccountParams params = account.getParams();
   // The params are changed on a clone and then applied with setParams. If there is no default
   // account, nothing happens.
   AccountParams clone = params.clone();
   clone.setRegisterEnabled(false);
   account.setParams(clone);
  }
 }
}
