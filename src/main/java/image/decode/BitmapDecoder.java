/*
 * Contract for decoding a DecodeRequest into a Bitmap, with I/O failure reported as IOException.
 */
package image.decode;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {

    Bitmap decode(DecodeRequest decodeRequest) throws IOException;
}
