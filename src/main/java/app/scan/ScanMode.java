/*
 * Holds five fixed scan presets, each pairing a numeric level with two boolean settings.
 */
package app.scan;

public class ScanMode {
  public static final ScanMode DEFAULT = new ScanMode(0, true, false);
  public static final ScanMode FAST = new ScanMode(1, true, true);
  public static final ScanMode ACCURATE = new ScanMode(2, false, false);
  public static final ScanMode BATCH = new ScanMode(3, true, false);
  public static final ScanMode STREAMING = new ScanMode(4, true, false);
  public static final ScanMode[] VALUES = {
      DEFAULT, FAST, ACCURATE, BATCH, STREAMING
  };
  public final int level;

  public final boolean enabled;

  public final boolean strict;

  /**
   * The parameter streamingMode is stored as enabled and bounding as strict.
   */
  public ScanMode(int level, boolean streamingMode, boolean bounding) {
    this.level = level;
    enabled = streamingMode;
    strict = bounding;
  }
}
