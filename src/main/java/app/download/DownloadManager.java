/*
 * Builds a cold Observable of download progress. Each subscription checks the URL and directory,
 * derives the final and temp file names, and prepares the temp file. It then enqueues an OkHttp
 * call whose DownloadCallback writes the body and emits progress, completion or an error.
 * Disposing the subscription cancels the call. Setup problems reach the emitter as
 * IllegalArgumentException, IOException or whatever exception was thrown.
 */
package app.download;

import app.log.Logger;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    // Uses a zero offset when bit 16 of the mask is set.
    public static void enqueueDefault$default(DownloadManager downloadManager, Emitter downloadListener, Call call, File file, File file2, long j, int i, Object obj) {
        if ((i & 16) != 0) {
            j = 0;
        }
        downloadManager.enqueue(downloadListener, call, file, file2, j);
    }

    /**
     * Runs once per subscription and returns right after enqueueing; every later event comes from
     * DownloadCallback on an OkHttp dispatcher thread.
     */
    public static final void download(OkHttpClient client, final String fileUrl, final String destFileDir, String fileName, boolean isResume, final ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(fileUrl, "");
        Intrinsics.checkNotNullParameter(destFileDir, "$destFileDir");
        try {
            if (client == null) {
                emitter.onError(new IllegalArgumentException("HttpClient cannot be null"));
                return;
            }
            if (fileUrl.length() == 0 || destFileDir.length() == 0) {
                emitter.onError(new IllegalArgumentException("File URL or destination directory cannot be empty"));
                return;
            }
            // Without a fileName the name is the MD5 hex of the URL, and the temp name hashes that
            // name again. Example: fileName "a.apk" gives realFile destFileDir/a.apk and a temp
            // file in the same directory named with 32 hex digits plus "_temp".
            final String determinedFileName = fileName != null ? fileName : FileUtils.digestHex(fileUrl);
            final String hashedName = FileUtils.digestHex(determinedFileName);
            final File realFile = new File(destFileDir, determinedFileName);
            final File tempFile = new File(destFileDir, hashedName + "_temp");
            // mkdirs is tried only when the directory is missing; a failure stops here before any
            // request is made.
            if (!new File(destFileDir).exists() && !new File(destFileDir).mkdirs()) {
                emitter.onError(new IOException("Failed to create destination directory: " + destFileDir));
                return;
            }
            Logger.log("Will Download-File: url=***; realFile=" + realFile.getPath() + "; TempFile=" + tempFile.getPath());
            // A missing temp file is created. An existing one is kept when isResume is true and
            // deleted otherwise, and DownloadCallback's RandomAccessFile then creates it again.
            if (!tempFile.exists()) {
                Logger.log(hashedName + " isn't exists, create it");
                if (!tempFile.createNewFile()) {
                    emitter.onError(new IOException("Failed to create temporary file: " + tempFile.getPath()));
                    return;
                }
            } else if (!isResume) {
                Logger.log(hashedName + " is exists, unable continue, delete it");
                if (!tempFile.delete()) {
                    emitter.onError(new IOException("Failed to delete existing temporary file: " + tempFile.getPath()));
                    return;
                }
            }
            final Call call = client.newCall(new Request.Builder().url(fileUrl).build());
            // Registered before enqueueing, so disposing at any later point cancels the in-flight
            // call.
            emitter.setCancellable(() -> cancelCall(call));
            DownloadManager manager = INSTANCE;
            Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
            // Mask 16 forces the offset to 0, so DownloadCallback writes from the start of the
            // temp file.
            enqueueDefault$default(manager, emitter, call, tempFile, realFile, 0L, 16, null);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public static final void cancelCall(Call call) {
        Intrinsics.checkNotNullParameter(call, "$call");
        call.cancel();
    }

    /**
     * A null call is ignored, and the emitter then receives no event at all.
     */
    public final void enqueue(Emitter listener, Call call, File tempFile, File targetFile, long offset) {
        if (call != null) {
            call.enqueue(new DownloadCallback(listener, tempFile, offset, targetFile));
        }
    }

    /**
     * Each subscription runs download again with a new Call, so subscribers share nothing except
     * the files on disk.
     */
    public final Observable<Float> createDownloadObservable(final OkHttpClient client, final String fileUrl, final String destFileDir, final String fileName, final boolean isResume) {
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        Intrinsics.checkNotNullParameter(destFileDir, "destFileDir");
        Observable<Float> o = Observable.create(emitter -> download(client, fileUrl, destFileDir, fileName, isResume, emitter));
        Intrinsics.checkNotNullExpressionValue(o, "create { emitter ->\n    \u2026)\n            }\n        }");
        return o;
    }
}
