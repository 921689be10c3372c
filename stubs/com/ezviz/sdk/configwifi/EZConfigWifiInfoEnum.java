// Stand-in for the Ezviz open SDK (not served by Maven Central): the steps the AP-mode set-up
// reports through APConfigCallback.onInfo.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
  CONNECTING_TO_WIFI(1),
  CONNECTED_TO_WIFI(2),
  CONNECTED_TO_PLATFORM(3);

  public final int code;

  EZConfigWifiInfoEnum(int code) {
    this.code = code;
  }
}
