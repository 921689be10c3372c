/*
 * Subclass of c_2 whose d method passes each image to a client built from b_2 options, or from
 * n8.c_2.a() when the options are null.
 */
package app.task;

import com.google.android.gms.tasks.Task;

import n8.b_2;

import u9.c_2;

public class TaskClient extends c_2 {
    public final n8.a_2 client;

    public TaskClient(int barcodeFormat, int... barcodeFormats) {
        // Builds b_2 options from the given formats through b_2.a_2, then delegates to the options
        // constructor.
        this(new b_2.a_2().b(barcodeFormat, barcodeFormats).a());
    }

    @Override
    public Task d(r8.a_2 image) {
        return this.client.y(image);
    }

    public TaskClient(b_2 options) {
        if (options != null) {
            this.client = n8.c_2.b(options);
        } else {
            this.client = n8.c_2.a();
        }
    }
}
