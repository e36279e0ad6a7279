// Stand-in for the Play services parcelable base that ParcelableBase extends (not served on
// Maven Central): no members are called.
package app.base;

public abstract class BaseParcelable {
}
