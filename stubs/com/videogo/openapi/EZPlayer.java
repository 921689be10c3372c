// Stand-in for the Ezviz open SDK's player (com.videogo, not served by Maven Central; it decodes a
// camera's stream with native code): it shows no picture and plays no sound. It reports to its
// handler as the real one does: 102 when the live view plays, 103 with an ErrorInfo when it fails
// (400035: the encrypted picture needs the verify code, 400036: the code is wrong), 113 when voice
// talk starts, 115 when it stops.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {
  private final EZOpenSDK.Camera camera;
  private Handler handler;
  private String verifyCode;

  EZPlayer(EZOpenSDK.Camera camera) {
    this.camera = camera;
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public void setSurfaceHold(SurfaceHolder holder) {}

  public void setPlayVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
  }

  public boolean startRealPlay() {
    if (camera.encrypted && (verifyCode == null || !verifyCode.equals(camera.verifyCode))) {
      send(103, new ErrorInfo(verifyCode == null ? 400035 : 400036));
    } else {
      send(102, null);
    }
    return true;
  }

  public boolean stopRealPlay() {
    return true;
  }

  public boolean openSound() {
    return true;
  }

  public boolean closeSound() {
    return true;
  }

  public boolean startVoiceTalk() {
    send(113, null);
    return true;
  }

  public boolean stopVoiceTalk() {
    send(115, null);
    return true;
  }

  /**
   * Ignored; the SDK uses it to switch half-duplex talk between speaking and listening.
   */
  public void setVoiceTalkStatus(boolean talking) {}

  /**
   * Only drops the handler; the SDK also frees the native player.
   */
  public boolean release() {
    handler = null;
    return true;
  }

  private void send(int what, Object obj) {
    if (handler != null) {
      handler.obtainMessage(what, obj).sendToTarget();
    }
  }
}
