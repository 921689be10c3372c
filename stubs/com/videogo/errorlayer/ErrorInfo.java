// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): what the player hands
// its handler when playing fails.
package com.videogo.errorlayer;

public class ErrorInfo {
  public int errorCode;

  public ErrorInfo(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public String toString() {
    return "ErrorInfo{errorCode=" + errorCode + "}";
  }
}
