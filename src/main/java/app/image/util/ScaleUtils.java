/*
 * Maps a point in image coordinates to a target area that shows the image scaled and centered,
 * either cropped to fill the target or fitted inside it.
 */
package app.image.util;

import android.graphics.Point;

import com.king.logx.LogX;

public abstract class ScaleUtils {

    public static Point computeCropOffset(int sourceWidth, int sourceHeight, int imageWidth, int imageHeight, int targetWidth, int targetHeight) {
        return computeScaledOffset(sourceWidth, sourceHeight, imageWidth, imageHeight, targetWidth, targetHeight, false);
    }

    public static Point computeScaledOffset(int sourceWidth, int sourceHeight, int imageWidth, int imageHeight, int targetWidth, int targetHeight, boolean fit) {
        LogX.d("transform: %d,%d | %d,%d", imageWidth, imageHeight, targetWidth, targetHeight);
        // These are the per-axis ratios. An image of 1000x500 shown in a 500x500 target gives 0.5
        // and 1.0.
        float widthPercent = (targetWidth * 1.0F) / imageWidth;
        float heightPercent = (targetHeight * 1.0F) / imageHeight;
        Point point = new Point();
        if (fit) {
            // Fit uses the smaller ratio and adds half the leftover space. In the example, scale
            // 0.5 gives 500x250 with offsetY 125, so point (600,100) maps to (300,175).
            float scale = Math.min(widthPercent, heightPercent);
            float offsetX = Math.abs(scale * imageWidth - targetWidth) / 2F;
            float offsetY = Math.abs(scale * imageHeight - targetHeight) / 2F;
            point.x = (int) (sourceWidth * scale + offsetX);
            point.y = (int) (sourceHeight * scale + offsetY);
        } else {
            // Crop uses the larger ratio, so the image covers the target, and subtracts half the
            // overflow. In the example, scale 1 and offsetX 250 map (600,100) to (350,100). The
            // int casts truncate toward zero.
            float scale = Math.max(widthPercent, heightPercent);
            float offsetX = Math.abs(scale * imageWidth - targetWidth) / 2F;
            float offsetY = Math.abs(scale * imageHeight - targetHeight) / 2F;
            point.x = (int) (sourceWidth * scale - offsetX);
            point.y = (int) (sourceHeight * scale - offsetY);
        }
        return point;
    }
}
