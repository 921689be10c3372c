package app.imageloader;

/**
 * Describes sources of images which can be displayed
 */
public enum ImageSource {

  /**
   * Image is loaded from network
   */
  NETWORK,

  /**
   * Image is loaded from file system cache
   */
  DISC_CACHE,

  /**
   * Image is loaded from memory
   */
  MEMORY_CACHE

}
