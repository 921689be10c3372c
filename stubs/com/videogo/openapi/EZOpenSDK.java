// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central; its work is done by
// the cameras on the network and the Ezviz cloud, through native code). It keeps the cameras it has
// met (probed, set up, or put there by a host or test with putCamera) and the Wi-Fi networks in
// reach (put there with putWifi), and answers from them: every camera can be set up by Wi-Fi and
// through its hotspot, a set-up reaches the platform when the network is in reach and its password
// matches and otherwise times out, a camera has one channel, three picture qualities, talk and
// pan-tilt, and its picture is encrypted only when it was put there so. Pan-tilt and the rest
// answer plainly.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.wificonfig.APWifiConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EZOpenSDK {
  /** A camera the stand-in knows. */
  static final class Camera {
    boolean encrypted;
    String verifyCode;
    int videoLevel = 1;
  }

  private static final EZOpenSDK INSTANCE = new EZOpenSDK();
  private static final Map<String, Camera> cameras = new ConcurrentHashMap<>();
  /** The Wi-Fi networks in reach: name to password. */
  private static final Map<String, String> networks = new ConcurrentHashMap<>();
  private String accessToken;

  /**
   * Always true here and the key goes unchecked; the SDK loads its native libraries and registers
   * the app key.
   */
  public static boolean initLib(Application application, String appKey) {
    return true;
  }

  public static EZOpenSDK getInstance() {
    return INSTANCE;
  }

  /** Puts a camera on the network: its verify code, and whether its picture is encrypted. */
  public static void putCamera(String deviceSerial, String verifyCode, boolean encrypted) {
    Camera camera = camera(deviceSerial);
    camera.verifyCode = verifyCode;
    camera.encrypted = encrypted;
  }

  /** Puts a Wi-Fi network in reach of the cameras, with its password. */
  public static void putWifi(String ssid, String password) {
    networks.put(ssid, password);
  }

  /** Whether a camera can join the network: it is in reach and the password matches. */
  private static boolean joins(String ssid, String password) {
    return ssid != null && String.valueOf(password).equals(networks.get(ssid));
  }

  private static Camera camera(String deviceSerial) {
    return cameras.computeIfAbsent(String.valueOf(deviceSerial), k -> new Camera());
  }

  /**
   * Stored but never checked; the SDK sends it with every cloud call.
   */
  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * deviceType is ignored and no cloud lookup is made; the SDK asks the cloud what the camera
   * supports.
   */
  public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
    if (deviceSerial == null || deviceSerial.isEmpty()) {
      return new EZProbeDeviceInfoResult(null, new BaseException("", 120002));
    }
    camera(deviceSerial);
    return new EZProbeDeviceInfoResult(new EZProbeDeviceInfo(2, 3, 0), null);
  }

  public boolean startConfigWifi(Context context, String deviceSerial, String ssid, String password,
      EZOpenSDKListener.EZStartConfigWifiCallback callback) {
    camera(deviceSerial);
    new Thread(() -> {
      callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING);
      if (!joins(ssid, password)) {
        // the camera never gets on the network, so it never reports back
        callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.TIME_OUT);
        return;
      }
      callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
      callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
    }).start();
    return true;
  }

  /**
   * Does nothing, so a set-up already started still reports, unlike the SDK, which stops it.
   */
  public void stopConfigWiFi() {}

  public boolean startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial, String verifyCode,
      String hotspotSsid, String hotspotPassword, boolean autoConnect, APWifiConfig.APConfigCallback callback) {
    camera(deviceSerial).verifyCode = verifyCode;
    new Thread(() -> {
      if (!joins(ssid, password)) {
        callback.OnError(15); // timed out waiting for the camera on the platform
        return;
      }
      callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code, "connected to " + ssid);
      callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code, "connected to the platform");
      callback.onSuccess();
    }).start();
    return true;
  }

  public void stopAPConfigWifiWithSsid() {}

  public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
    Camera camera = camera(deviceSerial);
    return new EZDeviceInfo(deviceSerial, camera.encrypted ? 1 : 0, new EZCameraInfo(1, camera.videoLevel));
  }

  public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
    return new EZPlayer(camera(deviceSerial));
  }

  /**
   * Never throws and moves nothing; the SDK sends the command through the cloud and throws
   * BaseException on failure.
   */
  public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
      EZConstants.EZPTZAction action, int speed) throws BaseException {
    return true;
  }

  public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
    camera(deviceSerial).videoLevel = videoLevel;
    return true;
  }
}
