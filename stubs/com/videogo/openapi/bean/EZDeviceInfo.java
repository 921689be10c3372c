// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): a device as the
// Ezviz cloud describes it: its cameras, whether its picture is encrypted, what it can do.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo implements Parcelable {
  private String deviceSerial;
  private int isEncrypt;
  private final List<EZCameraInfo> cameraInfoList = new ArrayList<>();

  public EZDeviceInfo() {}

  public EZDeviceInfo(String deviceSerial, int isEncrypt, EZCameraInfo camera) {
    this.deviceSerial = deviceSerial;
    this.isEncrypt = isEncrypt;
    cameraInfoList.add(camera);
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public int getIsEncrypt() {
    return isEncrypt;
  }

  public void setIsEncrypt(int isEncrypt) {
    this.isEncrypt = isEncrypt;
  }

  public List<EZCameraInfo> getCameraInfoList() {
    return cameraInfoList;
  }

  /**
   * Talk, pan-tilt and mirror support are fixed answers here; the SDK takes them from the
   * capabilities the cloud reports for the device.
   */
  public EZConstants.EZTalkbackCapability isSupportTalk() {
    return EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex;
  }

  public boolean isSupportPTZ() {
    return true;
  }

  public boolean isSupportMirrorCenter() {
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(deviceSerial);
    dest.writeInt(isEncrypt);
    dest.writeTypedList(cameraInfoList);
  }

  public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
    @Override
    public EZDeviceInfo createFromParcel(Parcel in) {
      EZDeviceInfo info = new EZDeviceInfo();
      info.deviceSerial = in.readString();
      info.isEncrypt = in.readInt();
      in.readTypedList(info.cameraInfoList, EZCameraInfo.CREATOR);
      return info;
    }

    @Override
    public EZDeviceInfo[] newArray(int size) {
      return new EZDeviceInfo[size];
    }
  };
}
