package app.imageloader;

/**
 * Defines how an image is scaled down during processing.
 */
public enum ImageScaleType {
	/** Don't scale image (save the original image) */
	NONE,
	/** Scale the image down by a power of 2 */
	IN_SAMPLE_POWER_OF_2,
	/** Scale the image down by an integer factor */
	IN_SAMPLE_INT,
	/** Scale the image exactly to the target size */
	EXACTLY,
	/** Scale the image exactly to the target size, stretching it if needed */
	EXACTLY_STRETCHED;
}
