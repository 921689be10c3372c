/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel. It reads id-tagged fields until the object's end
 * position: 1 is the versionCode int, 2 the namespace string and 3 the int value. Fields missing
 * from the parcel keep their defaults of 0, null and 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops, and the loop reads until it
        // reaches it.
        int end = f6.a_2.F(parcel);
        int versionCode = 0;
        String namespace = null;
        int value = 0;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = f6.a_2.y(parcel);
            int fieldId = f6.a_2.u(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        f6.a_2.E(parcel, header);
                    } else {
                        value = f6.a_2.A(parcel, header);
                    }
                } else {
                    namespace = f6.a_2.o(parcel, header);
                }
            } else {
                versionCode = f6.a_2.A(parcel, header);
            }
        }
        f6.a_2.t(parcel, end);
        return new FavaDiagnosticsEntity(versionCode, namespace, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so callers get FavaDiagnosticsEntity[] rather than Object[].
        return new FavaDiagnosticsEntity[size];
    }
}
