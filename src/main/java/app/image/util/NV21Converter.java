/*
 * Copies a three-plane YUV camera frame from an ImageProxy into a caller-supplied NV21 byte array.
 * The luma plane is copied row by row, skipping any row padding. The two chroma planes are then
 * read one row at a time and written after the luma bytes as interleaved V/U pairs. The array must
 * hold at least width*height + 2*(width/2)*(height/2) bytes.
 */
package app.image.util;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public abstract class NV21Converter {

    public static void convertYuvToNv21(ImageProxy image, byte[] nv21) {
        ImageProxy.PlaneProxy planeY = image.getPlanes()[0];
        ImageProxy.PlaneProxy planeU = image.getPlanes()[1];
        ImageProxy.PlaneProxy planeV = image.getPlanes()[2];

        ByteBuffer yBuffer = planeY.getBuffer();
        ByteBuffer uBuffer = planeU.getBuffer();
        ByteBuffer vBuffer = planeV.getBuffer();

        // The buffers may already have been read, so each is reset to its start before copying.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();

        int ySize = yBuffer.remaining();
        int position = 0;

        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21, position, image.getWidth());
            position += image.getWidth();
            // Jumps from the end of the copied pixels to the start of the next row. With width 640
            // and row stride 704, the position goes from 640 to 704. The clamp to ySize keeps the
            // last row from moving past the buffer limit.
            yBuffer.position(Math.min(ySize, yBuffer.position() - image.getWidth() + planeY.getRowStride()));
        }

        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = planeV.getRowStride();
        int uRowStride = planeU.getRowStride();
        int vPixelStride = planeV.getPixelStride();
        int uPixelStride = planeU.getPixelStride();

        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];

        for (int row = 0; row < chromaHeight; row++) {
            // A full row stride is read where available; the last chroma row may be shorter than
            // the stride, so only what remains is taken.
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;

            // After the Y plane, NV21 stores chroma as interleaved V/U pairs
            for (int col = 0; col < chromaWidth; col++) {
                nv21[position++] = vRow[vIndex];
                nv21[position++] = uRow[uIndex];
                // A pixel stride of 2 takes every other byte, so col 3 reads index 6.
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
    }
}
