package app.imageloader;

/**
 * Reason why image loading failed
 */
public class FailReason {

  /** {@link FailType Fail type} */
  public final FailType type;

  /** Additional cause for the failure */
  public final Throwable cause;

  /**
   * Stores the type and cause exactly as given; neither is checked here.
   */
  public FailReason(FailType type, Throwable cause) {
    this.type = type;
    this.cause = cause;
  }

  /** Fail type */
  public enum FailType {
    /** Input/Output error when image was trying to load or read */
    IO_ERROR,
    /** Fail during decoding image */
    DECODING_ERROR,
    /** Network access was denied */
    NETWORK_DENIED,
    /** Not enough memory to create needed Bitmap */
    OUT_OF_MEMORY,
    /** Unknown error */
    UNKNOWN
  }
}
