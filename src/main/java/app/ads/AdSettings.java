/*
 * Stores ad and app preferences through the shared SettingsStore singleton: one-time ad ids,
 * notified devices, per-permission flags, codes keyed by scope and name, privacy agreement and the
 * sound/vibrate toggle. Every read passes a default, so an unset key returns an empty set, true,
 * false or an empty string instead of null. Set entries are updated by reading the current set,
 * building a new set with one more element and writing the whole set back.
 */
package app.ads;

import app.download.SettingsStore;

import java.util.Arrays;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public interface AdSettings {
  Set getOneTimeAd();


  /**
   * Every value goes through SettingsStore.INSTANCE under a "ds_"-prefixed key. The settings
   * argument is used only by addOneTimeAd, which reads getOneTimeAd().
   */
  abstract class AdSettingsStore {
    public static void addNotifyDevice(AdSettings settings, String value) {
      // SetsKt.plus returns a new set, so adding a value already present writes back an equal set.
      SettingsStore.INSTANCE.setValue("ds_notify_add_device", SetsKt.plus(getNotifyDevices(settings), value));
    }

    public static void addOneTimeAd(AdSettings settings, String value) {
      // Unlike addNotifyDevice, the base set comes from the interface's getOneTimeAd(), not from
      // the stored ds_one_time_ad entry. Whatever the implementation returns, plus value, becomes
      // the new stored set.
      SettingsStore.INSTANCE.setValue("ds_one_time_ad", SetsKt.plus(settings.getOneTimeAd(), value));
    }

    public static Set getNotifyDevices(AdSettings settings) {
      return (Set) SettingsStore.INSTANCE.getValue("ds_notify_add_device", SetsKt.emptySet());
    }

    public static Set getOneTimeAds(AdSettings settings) {
      return (Set) SettingsStore.INSTANCE.getValue("ds_one_time_ad", SetsKt.emptySet());
    }

    public static boolean hasRequestedPermission(AdSettings settings, String permission) {
      // Defaults to true, so a permission that was never cleared reports true;
      // clearFirstPermission sets it to false for that one permission.
      Intrinsics.checkNotNullParameter(permission, "permission");
      SettingsStore settingsStore = SettingsStore.INSTANCE;
      // The key is per permission; for example, permission "CAMERA" gives
      // ds_first_permission_CAMERA. clearFirstPermission must build the same key.
      String key = String.format("ds_first_permission_%s", Arrays.copyOf(new Object[]{permission}, 1));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      return (Boolean) settingsStore.getValue(key, true);
    }

    public static String getYsCode(AdSettings settings, String scope, String name) {
      SettingsStore settingsStore = SettingsStore.INSTANCE;
      // Scope and name both go into the key; for example, scope "a" and name "b" give
      // ds_ys_code_a_b, the same key setYsCode writes.
      String key = String.format("ds_ys_code_%s_%s", Arrays.copyOf(new Object[]{scope, name}, 2));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      // An unset code returns an empty string, never null.
      return (String) settingsStore.getValue(key, "");
    }

    public static boolean isPrivacyAgreed(AdSettings settings) {
      // Stays false until agreePrivacy is called; no method here sets it back.
      return (Boolean) SettingsStore.INSTANCE.getValue("ds_agree_privacy", false);
    }

    public static boolean isSoundVibrateOn(AdSettings settings) {
      return (Boolean) SettingsStore.INSTANCE.getValue("ds_sound_vibrate", true);
    }

    public static void agreePrivacy(AdSettings settings) {
      SettingsStore.INSTANCE.setValue("ds_agree_privacy", true);
    }

    public static void clearFirstPermission(AdSettings settings, String permission) {
      Intrinsics.checkNotNullParameter(permission, "permission");
      SettingsStore settingsStore = SettingsStore.INSTANCE;
      String key = String.format("ds_first_permission_%s", Arrays.copyOf(new Object[]{permission}, 1));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      settingsStore.setValue(key, false);
    }

    public static void setSoundVibrate(AdSettings settings, boolean value) {
      SettingsStore.INSTANCE.setValue("ds_sound_vibrate", value);
    }

    public static void setYsCode(AdSettings settings, String scope, String name, String code) {
      // Only code is checked for null; a null scope or name is formatted into the key as "null".
      Intrinsics.checkNotNullParameter(code, "code");
      SettingsStore settingsStore = SettingsStore.INSTANCE;
      String key = String.format("ds_ys_code_%s_%s", Arrays.copyOf(new Object[]{scope, name}, 2));
      Intrinsics.checkNotNullExpressionValue(key, "format(this, *args)");
      settingsStore.setValue(key, code);
    }
  }

}
