// Stand-in for the Play services parcelable marker that ParcelableBase implements (not in the
// tree): no members are called.
package app.parcel;

public interface ParcelableType {
}
