/*
 * Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos), which Maven Central does not serve:
 * only the members the app calls. The album and camera screens are not part of it: a pick hands
 * back the photos put in nextPick (by a test, standing for the user's choice), or is cancelled.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class EasyPhotos {
    /** What the next album or camera pick returns; null: the user cancels. Taken by that pick. */
    public static ArrayList<Photo> nextPick;

    /**
     * All arguments are ignored; EasyPhotos uses the engine to load the album's pictures.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder();
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder();
    }
}
