/*
 * Opens the EasyPhotos album or camera screen and reduces its result to a list of file paths for a
 * PhotoPickCallback. Both entry points map each returned Photo to its path field. A cancellation
 * is reported through onError with an empty Throwable, so callers can't tell it apart from other
 * errors by its message. The file provider authority is passed straight to the library.
 */
package app.media;

import android.app.Activity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Iterator;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import kotlin.collections.CollectionsKt;

public final class PhotoPicker {
 public static final PhotoPicker INSTANCE= new PhotoPicker();

 public void pickPhotos(Activity context, String fileProvider, int maxPickNumber, ArrayList<Photo> selectedPhotos, PhotoPickCallback imageCallback) {
  // Photos in selectedPhotos start out selected, and maxPickNumber caps how many can be chosen;
  // the puzzle menu is turned off.
  EasyPhotos.createAlbum(context, false, false, GlideImageLoader.INSTANCE).setFileProviderAuthority(fileProvider).setPuzzleMenu(false).setCount(maxPickNumber).setSelectedPhotos(selectedPhotos).start(new SelectCallback() {
   @Override
   public void onCancel() {
    imageCallback.onError(new Throwable());
   }

   @Override
   public void onResult(ArrayList photos, boolean isOriginal) {
    // The list is sized to the collection's size, or 10 when the argument isn't a Collection.
    ArrayList path = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(photos, 10));
    Iterator iterator = photos.iterator();
    while (iterator.hasNext()) {
     path.add(((Photo) iterator.next()).path);
    }
    imageCallback.onSuccess(path);
   }
  });
 }

 public void pickPhotosWithoutSelect(Activity context, String fileProvider, PhotoPickCallback imageCallback){
  // Camera-only variant with no selection count or preselected photos; its result goes through the
  // same path mapping.
  EasyPhotos.createCamera(context, false).setFileProviderAuthority(fileProvider).setPuzzleMenu(false).start(new SelectCallback() {
   @Override
   public void onCancel() {
    imageCallback.onError(new Throwable());
   }

   @Override
   public void onResult(ArrayList photos, boolean isOriginal) {
    ArrayList paths = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(photos, 10));
    Iterator iterator = photos.iterator();
    while (iterator.hasNext()) {
     paths.add(((Photo) iterator.next()).path);
    }
    imageCallback.onSuccess(paths);
   }
  });
 }

 public PhotoPicker(){
 }

 public interface PhotoPickCallback{
  void onError( Throwable throwable);
  void onSuccess( java.util.List<String> paths);
 }
}
