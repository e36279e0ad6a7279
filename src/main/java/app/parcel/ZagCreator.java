/*
 * Rebuilds a zag object from a Parcel written in the field-tagged layout read by ParcelReader. It
 * reads the header to find where the object ends. It then loops over the fields, keeping field 1
 * as a string list and field 2 as a string, and skips any other field. It checks the end position
 * and builds the result.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ZagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These stay null if the parcel has no matching field, so zag can receive nulls.
        ArrayList arrayList = null;
        String str = null;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                arrayList = ParcelReader.readStringList(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                str = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zag(str, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
