/*
 * Implements the photo library's ImageEngine by handing each load to Glide. A single shared
 * instance is passed to the album and camera builders. The view-bound loads run asynchronously and
 * cross-fade into the ImageView, while getCacheBitmap blocks until the bitmap is decoded.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class GlideImageLoader
  implements ImageEngine {
 /**
  * Shared instance handed to EasyPhotos by PhotoPicker.
  */
 public static final GlideImageLoader INSTANCE = new GlideImageLoader();

 @Override
 public void loadPhoto(Context context, Uri uri, ImageView imageView) {
  com.bumptech.glide.Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
 }

 @Override
 public @org.jetbrains.annotations.NotNull android.graphics.Bitmap getCacheBitmap(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull android.net.Uri uri, int w, int h) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException{
  // submit(w, h).get() blocks the calling thread until Glide has decoded the image at that size.
  // Glide rejects this blocking call on the main thread, and a failure or interruption surfaces as
  // one of the declared exceptions.
  java.lang.Object get = com.bumptech.glide.Glide.with(context).asBitmap().load(uri).submit(w, h).get();
  return (android.graphics.Bitmap) get;
 }

 public GlideImageLoader(){
  super();
 }

 @Override
 public void loadGif(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull android.net.Uri gifUri, @org.jetbrains.annotations.NotNull android.widget.ImageView imageView) {
  // asGif keeps the animation, unlike loadGifAsBitmap.
  com.bumptech.glide.Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
 }

 @Override
 public void loadGifAsBitmap(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull android.net.Uri gifUri, @org.jetbrains.annotations.NotNull android.widget.ImageView imageView){
  // asBitmap decodes only a single frame, so the GIF is shown still and without the cross-fade.
  com.bumptech.glide.Glide.with(context).asBitmap().load(gifUri).into(imageView);
 }
}
