package app.imageloader;

/**
 * Two modes: fit the image inside the view, or crop it.
 */
public enum ViewScale {
  FIT_INSIDE,
  CROP
}
