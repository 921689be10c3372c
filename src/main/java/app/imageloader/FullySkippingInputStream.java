package app.imageloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper for {@link java.io.InputStream} whose skip keeps going until the requested amount of bytes
 * is skipped or the end of the stream is reached.
 */
public class FullySkippingInputStream extends FilterInputStream {

  public FullySkippingInputStream(InputStream in) {
    super(in);
  }

  @Override
  public long skip(long n) throws IOException {
    long totalSkipped = 0L;
    long skipByteCount;
    while (totalSkipped < n) {
      skipByteCount = in.skip(n - totalSkipped);
      // A zero skip does not prove end of stream, so one byte is read to tell a stall from the
      // end.
      if (skipByteCount == 0L) {
        int singleByte = read();
        if (singleByte < 0) {
          // reach EOF for now
          break;
        } else {
          // just read one byte
          skipByteCount = 1L;
        }
      }
      totalSkipped += skipByteCount;
    }
    // Returns less than n only at end of stream; an n of zero or less returns 0.
    return totalSkipped;
  }

}
