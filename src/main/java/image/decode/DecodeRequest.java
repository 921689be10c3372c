/*
 * Captures what is needed to decode one image: keys, target size, scaling, transform and a private
 * BitmapFactory.Options copied from the request configuration at construction. The copy runs
 * through copyOptions, which fills the basic fields first and then hands the quality and
 * bitmap-reuse fields to two helpers. Getters expose the captured values unchanged.
 */
package image.decode;

import android.graphics.BitmapFactory;

import app.imageloader.ImageScaleType;
import app.imageloader.SizeSpec;
import app.imageloader.ViewScale;

import options.RequestConfig;

import transform.BitmapTransform;

public class DecodeRequest {
    public final String cacheKey;
    public final String imageUri;
    public final SizeSpec sizeSpec;
    public final ImageScaleType diskCachePolicy;
    public final ViewScale cachePolicy;
    public final BitmapTransform decoder;
    public final Object tag;
    public final boolean progressive;
    public final BitmapFactory.Options decodeOptions;

    public DecodeRequest(String cacheKey, String imageUri, SizeSpec sizeSpec, ViewScale cachePolicy,
            BitmapTransform decoder, RequestConfig requestConfig) {
        this.cacheKey = cacheKey;
        this.imageUri = imageUri;
        this.sizeSpec = sizeSpec;
        // Holds the config's ImageScaleType, not a cache policy.
        diskCachePolicy = requestConfig.getImageScaleType();
        this.cachePolicy = cachePolicy;
        this.decoder = decoder;
        tag = requestConfig.getTag();
        progressive = requestConfig.isProgressive();
        // A fresh Options must exist before the copy; requestConfig and its decoding options must
        // be non-null, or the copy throws NullPointerException.
        decodeOptions = new BitmapFactory.Options();
        copyOptions(requestConfig.getDecodingOptions(), decodeOptions);
    }

    /**
     * Copies fields one by one; output fields such as outWidth are not touched, so they keep the
     * new object's defaults.
     */
    public final void copyOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inDensity = source.inDensity;
        target.inDither = source.inDither;
        target.inInputShareable = source.inInputShareable;
        target.inJustDecodeBounds = source.inJustDecodeBounds;
        target.inPreferredConfig = source.inPreferredConfig;
        target.inPurgeable = source.inPurgeable;
        target.inSampleSize = source.inSampleSize;
        target.inScaled = source.inScaled;
        target.inScreenDensity = source.inScreenDensity;
        target.inTargetDensity = source.inTargetDensity;
        // inTempStorage is an array reference, so afterwards source and target share the same
        // buffer.
        target.inTempStorage = source.inTempStorage;

        copyQualityOptions(source, target);
        copyBitmapOptions(source, target);
    }

    public BitmapFactory.Options getDecodeOptions() {
        return decodeOptions;
    }

    public BitmapTransform getDecoder() {
        return decoder;
    }

    public Object getTag() {
        return tag;
    }

    public String getKey() {
        return cacheKey;
    }

    public ImageScaleType getDiskCachePolicy() {
        return diskCachePolicy;
    }
    
    public String getUri() {
        return imageUri;
    }
    
    public SizeSpec getSizeSpec() {
        return sizeSpec;
    }

    public ViewScale getCachePolicy() {
        return cachePolicy;
    }

    public boolean isProgressive() {
        return progressive;
    }

    public final void copyBitmapOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        // inBitmap is shared by reference, so both Options point at the same reusable Bitmap.
        target.inBitmap = source.inBitmap;
        target.inMutable = source.inMutable;
    }

    public final void copyQualityOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
        target.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
    }
}
