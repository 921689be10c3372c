// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): one camera (channel)
// of a device, with its picture qualities.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;

public class EZCameraInfo implements Parcelable {
  private int cameraNo;
  private int videoLevel;
  private final ArrayList<EZVideoQualityInfo> videoQualityInfos = new ArrayList<>();

  public EZCameraInfo() {}

  /**
   * Every camera gets the same three qualities, 0 to 2, while the SDK lists those the cloud
   * reports for it.
   */
  public EZCameraInfo(int cameraNo, int videoLevel) {
    this.cameraNo = cameraNo;
    this.videoLevel = videoLevel;
    videoQualityInfos.add(new EZVideoQualityInfo(0, "Smooth"));
    videoQualityInfos.add(new EZVideoQualityInfo(1, "Balanced"));
    videoQualityInfos.add(new EZVideoQualityInfo(2, "HD"));
  }

  public int getCameraNo() {
    return cameraNo;
  }

  public EZConstants.EZVideoLevel getVideoLevel() {
    return EZConstants.EZVideoLevel.of(videoLevel);
  }

  public ArrayList<EZVideoQualityInfo> getVideoQualityInfos() {
    return videoQualityInfos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(cameraNo);
    dest.writeInt(videoLevel);
  }

  public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
    @Override
    public EZCameraInfo createFromParcel(Parcel in) {
      return new EZCameraInfo(in.readInt(), in.readInt());
    }

    @Override
    public EZCameraInfo[] newArray(int size) {
      return new EZCameraInfo[size];
    }
  };
}
