// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): a probe's answer, the
// camera's abilities or the SDK's error.
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {
  private final EZProbeDeviceInfo info;
  private final BaseException baseException;

  public EZProbeDeviceInfoResult(EZProbeDeviceInfo info, BaseException baseException) {
    this.info = info;
    this.baseException = baseException;
  }

  public EZProbeDeviceInfo getEZProbeDeviceInfo() {
    return info;
  }

  public BaseException getBaseException() {
    return baseException;
  }
}
