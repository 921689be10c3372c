package app.download;

import app.log.Logger;

import df.b0_2;
import df.z_2;

import java.io.File;
import java.io.IOException;

import ud.l_2;

public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    // Uses a zero offset when bit 16 of the mask is set.
    public static void enqueueDefault$default(DownloadManager downloadManager, kc.b_2 downloadListener, df.e_2 call, File file, File file2, long j, int i, Object obj) {
        if ((i & 16) != 0) {
            j = 0;
        }
        downloadManager.enqueue(downloadListener, call, file, file2, j);
    }

    public static final void download(z_2 client, final String fileUrl, final String destFileDir, String fileName, boolean isResume, final kc.f_2 emitter) {
        l_2.f(fileUrl, "");
        l_2.f(destFileDir, "$destFileDir");
        try {
            if (client == null) {
                emitter.a(new IllegalArgumentException("HttpClient cannot be null"));
                return;
            }
            if (fileUrl.length() == 0 || destFileDir.length() == 0) {
                emitter.a(new IllegalArgumentException("File URL or destination directory cannot be empty"));
                return;
            }
            final String determinedFileName = fileName != null ? fileName : FileUtils.digestHex(fileUrl);
            final String hashedName = FileUtils.digestHex(determinedFileName);
            final File realFile = new File(destFileDir, determinedFileName);
            final File tempFile = new File(destFileDir, hashedName + "_temp");
            if (!new File(destFileDir).exists() && !new File(destFileDir).mkdirs()) {
                emitter.a(new IOException("Failed to create destination directory: " + destFileDir));
                return;
            }
            Logger.log("Will Download-File: url=***; realFile=" + realFile.getPath() + "; TempFile=" + tempFile.getPath());
            if (!tempFile.exists()) {
                Logger.log(hashedName + " isn't exists, create it");
                if (!tempFile.createNewFile()) {
                    emitter.a(new IOException("Failed to create temporary file: " + tempFile.getPath()));
                    return;
                }
            } else if (!isResume) {
                Logger.log(hashedName + " is exists, unable continue, delete it");
                if (!tempFile.delete()) {
                    emitter.a(new IOException("Failed to delete existing temporary file: " + tempFile.getPath()));
                    return;
                }
            }
            final df.e_2 call = client.z(new b0_2.a_2().u(fileUrl).b());
            emitter.c(() -> cancelCall(call));
            DownloadManager manager = INSTANCE;
            l_2.e(emitter, "emitter");
            enqueueDefault$default(manager, emitter, call, tempFile, realFile, 0L, 16, null);
        } catch (Exception e) {
            emitter.a(e);
        }
    }

    public static final void cancelCall(df.e_2 call) {
        l_2.f(call, "$call");
        call.cancel();
    }

    public final void enqueue(kc.b_2 listener, df.e_2 call, File tempFile, File targetFile, long offset) {
        if (call != null) {
            call.l(new DownloadCallback(listener, tempFile, offset, targetFile));
        }
    }

    public final kc.e_2 createDownloadObservable(final z_2 client, final String fileUrl, final String destFileDir, final String fileName, final boolean isResume) {
        l_2.f(fileUrl, "fileUrl");
        l_2.f(destFileDir, "destFileDir");
        kc.e_2 o = kc.e_2.o(emitter -> download(client, fileUrl, destFileDir, fileName, isResume, emitter));
        l_2.e(o, "create { emitter ->\n    \u2026)\n            }\n        }");
        return o;
    }
}
