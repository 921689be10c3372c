/*
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos), which Maven Central does not serve:
 * only the members the app calls. The album and camera screens are not part of it.
 */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;
}
