/*
 * Appends log lines to files named logs_N.csv in a directory on a Handler thread, so logging
 * callers never write to disk themselves. FileLogger.log posts each message with its priority as
 * the message code and the text as its object; the tag is not written.
 * LogWriterHandler.handleMessage picks a target file through getLogFile, which scans consecutive
 * indices from 0 and clears one half of the indices when the scan crosses a limit, then opens,
 * appends and closes the file for every line. Because deletion state lives in currentLevel on the
 * handler, all writes should go through one handler instance.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.orhanobut.logger.LogStrategy;

/**
 * LogSink that appends log messages to sequentially numbered files in a
 * directory.
 */
public class FileLogger implements LogStrategy {
  public final Handler handler;

  public FileLogger(Handler handler) {
    this.handler = (Handler) requireNonNull(handler);
  }

  /**
   * Fails with NullPointerException through getClass() when o is null, and otherwise returns o
   * unchanged for use in casts.
   */
  public static Object requireNonNull(Object o) {
    o.getClass();
    return o;
  }

  /**
   * Hands the log message to the handler, which writes it to the
   * consecutive files in its directory.
   *
   * @param priority
   *            log priority
   * @param msg
   *            log message body
   */
  @Override
  public void log(int priority, String tag, String msg) {
    requireNonNull(msg);
    // obtainMessage stores priority in what and msg in obj; handleMessage reads only obj.
    handler.sendMessage(handler.obtainMessage(priority, msg));
  }

  public static class LogWriterHandler extends Handler {

    public final String logDir;
    public final int maxFileSize;

    public LogWriterHandler(Looper looper, String logDir, int maxFileSize) {
      super((Looper) requireNonNull(looper));
      this.logDir = (String) requireNonNull(logDir);
      this.maxFileSize = maxFileSize;
    }

    /**
     * Index of the half most recently cleared (-1 for none), so repeated scans do not delete the
     * same half again until the other half has been cleared.
     */
    public int currentLevel = -1;
    public final int maxFileCount = 12;

    public final void deleteOldFiles(int level, String fileName) {
      if (level == currentLevel)
        return;
      currentLevel = level;
      int startFileIndex;
      int endFileIndex;
      if (level == 0) {
        Log.e("file", "delete front-half");
        startFileIndex = 0;
        // With maxFileCount 12 the front half is indices 0 to 5; the back half starts at 6 and
        // runs up to 999.
        endFileIndex = maxFileCount / 2 - 1;
      } else {
        Log.e("file", "delete last-half");
        startFileIndex = maxFileCount / 2;
        endFileIndex = 999;
      }
      File file = new File(logDir, String.format("%s_%s.csv", fileName, startFileIndex));
      Log.e("file", "old file");
      Log.e("file", String.format("%s_%s.csv", fileName, startFileIndex));
      // Deletion stops at the first missing index, so a gap leaves any later files in place.
      while (file.exists()) {
        file.delete();
        startFileIndex++;
        if (startFileIndex > endFileIndex)
          return;
        file = new File(logDir, String.format("%s_%s.csv", fileName, startFileIndex));
        Log.e("file", String.format("%s_%s.csv", fileName, startFileIndex));
      }
    }

    public final File getLogFile(String dirName, String fileName) {
      requireNonNull(dirName);
      requireNonNull(fileName);
      File dir = new File(dirName);
      if (!dir.exists()) {
        try {
          // create directory if not exist
          dir.mkdirs();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Example: if logs_0 to logs_5 exist, reaching i = 6 clears logs_6 onward; logs_5 is
      // returned while shorter than maxFileSize, otherwise logs_6.
      int i = 0;
      File newestFile = new File(dir, String.format("%s_%s.csv", fileName, 0));
      File olderFile = null;
      while (newestFile.exists()) {
        i++;
        // Reached only when logs_0 to logs_11 all exist, which means the back half was already
        // cleared; the front half is then removed so writing can restart at logs_0.
        if (i >= maxFileCount)
          deleteOldFiles(0, fileName);
        if (i == maxFileCount / 2)
          deleteOldFiles(1, fileName);
        olderFile = newestFile;
        newestFile = new File(dir, String.format("%s_%s.csv", fileName, i));
      }
      if (olderFile != null) {
        if (olderFile.length() < maxFileSize)
          return olderFile;

        // When the last existing file is full, the next index is used; once i has reached 12,
        // writing wraps back to logs_0.
        if (i < maxFileCount)
          return newestFile;
        else
          return new File(dir, String.format("%s_%s.csv", fileName, 0));
      } else
        return newestFile;
    }

    public final void writeLine(FileWriter fw, String line) throws IOException {
      requireNonNull(fw);
      requireNonNull(line);
      // write a log line to file
      fw.append(line);
    }

    @Override
    public void handleMessage(Message msg) {
      String line = (String) msg.obj;
      File file = getLogFile(logDir, "logs");
      FileWriter fw = null;
      try {
        // Opened in append mode for each message, so a line is on disk when this method returns.
        fw = new FileWriter(file, true);
        writeLine(fw, line);
        fw.flush();
        fw.close();
      } catch (IOException e) {
        if (fw != null)
          try {
            fw.flush();
            fw.close();
          } catch (IOException e1) {
          }
      }
    }
  }
}
