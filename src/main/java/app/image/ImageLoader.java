/*
 * Declares image loading from a Uri: one blocking call that returns a Bitmap of a requested width
 * and height, and three calls that load an animated GIF, a thumbnail or a normal image into a
 * given ImageView.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

public interface ImageLoader {

    Bitmap loadBitmap(Context ctx, Uri image, int width, int height) throws InterruptedException, ExecutionException;

    void loadAsGif(Context ctx, Uri animatedGif,ImageView ivContent);
    void loadThumbnail(Context ctx,Uri url,ImageView thumbnail);
    void loadImage(Context ctx,Uri url,ImageView normalImage);


}
