// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the SDK's constants
// the app uses.
package com.videogo.openapi;

public class EZConstants {
  public enum EZWifiConfigStatus {
    DEVICE_WIFI_CONNECTING,
    DEVICE_WIFI_CONNECTED,
    DEVICE_PLATFORM_REGISTED,
    TIME_OUT
  }

  public enum EZTalkbackCapability {
    EZTalkbackNoSupport,
    EZTalkbackFullDuplex,
    EZTalkbackHalfDuplex
  }

  public enum EZPTZCommand {
    EZPTZCommandLeft,
    EZPTZCommandRight,
    EZPTZCommandUp,
    EZPTZCommandDown
  }

  public enum EZPTZAction {
    EZPTZActionSTART,
    EZPTZActionSTOP
  }

  public enum EZVideoLevel {
    VIDEO_LEVEL_FLUNET(0),
    VIDEO_LEVEL_BALANCED(1),
    VIDEO_LEVEL_HD(2);

    private final int videoLevel;

    EZVideoLevel(int videoLevel) {
      this.videoLevel = videoLevel;
    }

    public int getVideoLevel() {
      return videoLevel;
    }

    public static EZVideoLevel of(int level) {
      for (EZVideoLevel l : values()) {
        if (l.videoLevel == level) {
          return l;
        }
      }
      return VIDEO_LEVEL_FLUNET;
    }
  }
}
