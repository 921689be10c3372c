// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the callback of the
// set-up through the camera's own hotspot (AP mode).
package com.videogo.wificonfig;

public class APWifiConfig {
  public abstract static class APConfigCallback {
    public abstract void onSuccess();

    public abstract void OnError(int code);

    public void onInfo(int code, String message) {}
  }
}
