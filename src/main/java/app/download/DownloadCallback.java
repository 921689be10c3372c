package app.download;

import app.log.Logger;

import df.d0_2;
import df.e0_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import ud.l_2;

public final class DownloadCallback implements df.f_2 {
    public final kc.b_2 listener;
    public final File tempFile;
    public final long offset;
    public final File targetFile;

    public DownloadCallback(kc.b_2 listener, File tempFile, long offset, File targetFile) {
        this.listener = listener;
        this.tempFile = tempFile;
        this.offset = offset;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(df.e_2 call, IOException e) {
        l_2.f(call, "call");
        l_2.f(e, "");
        e.printStackTrace();
        this.listener.a(new ApiException(ErrorCode.DOWNLOAD_FAIL));
    }

    @Override
    public void onResponse(df.e_2 call, d0_2 response) throws FileNotFoundException {
        l_2.f(call, "call");
        l_2.f(response, "response");
        if (response.h() != 200) {
            this.listener.a(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            return;
        }
        long totalSize = -1;
        e0_2 g = response.a();
        if (g != null) {
            totalSize = g.contentLength();
        }
        RandomAccessFile accessFile = new RandomAccessFile(this.tempFile, "");
        FileChannel channel = accessFile.getChannel();
        e0_2 body = response.a();
        InputStream inputStream = body != null ? body.byteStream() : null;
        if (inputStream == null) {
            this.listener.a(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            return;
        }
        try {
            try {
                ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, this.offset, totalSize);
                byte[] reader = new byte[4096];
                long current = this.offset;
                Logger.log("Download" + this.targetFile.getName() + ": total:" + totalSize + "; current:" + this.offset);
                for (int len = inputStream.read(reader); len != -1; len = inputStream.read(reader)) {
                    buffer.put(reader, 0, len);
                    current += len;
                    float progress = (float) current / totalSize;
                    if (progress < 0.0f) {
                        progress = 0.0f;
                    }
                    this.listener.b(progress);
                }
                this.tempFile.renameTo(this.targetFile);
                this.listener.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                this.listener.a(new ApiException(ErrorCode.DOWNLOAD_FAIL));
            }
        } finally {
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
