// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): how a probed camera
// can be put on the network (Wi-Fi 3 = by the SDK's Wi-Fi set-up, AP 2 = through its hotspot).
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
  private int supportAP;
  private int supportWifi;
  private int supportSoundWave;

  public EZProbeDeviceInfo(int supportAP, int supportWifi, int supportSoundWave) {
    this.supportAP = supportAP;
    this.supportWifi = supportWifi;
    this.supportSoundWave = supportSoundWave;
  }

  public int getSupportAP() {
    return supportAP;
  }

  public int getSupportWifi() {
    return supportWifi;
  }

  public int getSupportSoundWave() {
    return supportSoundWave;
  }
}
