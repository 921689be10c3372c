/*
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos), which Maven Central does not serve:
 * only the members the app calls. The album and camera screens are not part of it.
 */
package com.huantansheng.easyphotos.Builder;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class AlbumBuilder {
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /**
     * Ignored, as is setSelectedPhotos; EasyPhotos caps the pick at this count.
     */
    public AlbumBuilder setCount(int count) {
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        return this;
    }

    /** With no album or camera screen to show, the pick returns EasyPhotos.nextPick, or is cancelled. */
    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = EasyPhotos.nextPick;
        EasyPhotos.nextPick = null;
        if (photos == null) {
            callback.onCancel();
        } else {
            callback.onResult(photos, false);
        }
    }
}
