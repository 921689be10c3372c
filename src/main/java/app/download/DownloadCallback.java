/*
 * Receives the HTTP response for one download, writes the body into a temp file starting at the
 * given offset, and reports progress through the emitter as a fraction. Once the body is copied,
 * it renames the temp file to the target and completes. Network failures, non-200 statuses, a
 * missing body and errors while copying all reach onError as an ApiException with DOWNLOAD_FAIL.
 * DownloadManager creates one callback per call.
 */
package app.download;

import app.log.Logger;

import io.reactivex.rxjava3.core.Emitter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements Callback {
    public final Emitter listener;
    public final File tempFile;
    public final long offset;
    public final File targetFile;

    public DownloadCallback(Emitter listener, File tempFile, long offset, File targetFile) {
        this.listener = listener;
        this.tempFile = tempFile;
        this.offset = offset;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "");
        e.printStackTrace();
        this.listener.onError(new ApiException(ErrorCode.DOWNLOAD_FAIL));
    }

    @Override
    public void onResponse(Call call, Response response) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any status other than 200 is treated as a failure, including other 2xx codes.
        if (response.code() != 200) {
            this.listener.onError(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            return;
        }
        // Stays -1 when there is no body or OkHttp does not know the length; the progress clamp
        // below relies on this.
        long totalSize = -1;
        ResponseBody g = response.body();
        if (g != null) {
            totalSize = g.contentLength();
        }
        // Opened read-write, which creates the file if it is missing; the declared
        // FileNotFoundException from this call is not caught in this method.
        RandomAccessFile accessFile = new RandomAccessFile(this.tempFile, "rw");
        FileChannel channel = accessFile.getChannel();
        ResponseBody body = response.body();
        InputStream inputStream = body != null ? body.byteStream() : null;
        if (inputStream == null) {
            this.listener.onError(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            return;
        }
        try {
            try {
                // Writing starts at offset, so bytes before it in the temp file are kept and bytes
                // from it onward are overwritten.
                channel.position(this.offset);
                byte[] reader = new byte[4096];
                long current = this.offset;
                Logger.log("Download" + this.targetFile.getName() + ": total:" + totalSize + "; current:" + this.offset);
                for (int len = inputStream.read(reader); len != -1; len = inputStream.read(reader)) {
                    channel.write(ByteBuffer.wrap(reader, 0, len));
                    current += len;
                    // Example: with offset 0 and totalSize 8192, one 4096-byte read makes current
                    // 4096 and progress 0.5. With totalSize -1 the ratio is negative and is
                    // clamped to 0.
                    float progress = (float) current / totalSize;
                    if (progress < 0.0f) {
                        progress = 0.0f;
                    }
                    this.listener.onNext(progress);
                }
                // The rename runs only after the last chunk has been written into the temp file.
                this.tempFile.renameTo(this.targetFile);
                this.listener.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                this.listener.onError(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            }
        } finally {
            // Close errors are only printed and never sent to the listener, because onComplete or
            // onError has already fired by this point.
            try {
                inputStream.close();
                channel.close();
                accessFile.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
