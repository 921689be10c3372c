// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central; its work is done by a
// camera and the Ezviz cloud): the SDK's error, with its error code.
package com.videogo.exception;

public class BaseException extends Exception {
  private final int errorCode;

  public BaseException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
