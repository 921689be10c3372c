// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the Wi-Fi set-up
// callback.
package com.videogo.openapi;

public class EZOpenSDKListener {
  public interface EZStartConfigWifiCallback {
    void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
  }
}
