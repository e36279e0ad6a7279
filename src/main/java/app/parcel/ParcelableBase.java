/*
 * Combines the BaseParcelable superclass with the ParcelableType interface and adds no members of
 * its own.
 */
package app.parcel;

import app.base.BaseParcelable;

public class ParcelableBase extends BaseParcelable implements ParcelableType {
}
