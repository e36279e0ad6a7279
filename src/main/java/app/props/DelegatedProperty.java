/*
 * Holds one mutable value for a Kotlin delegated property. getValue returns it. setValue stores
 * the new value and then calls the subclass hook afterChange.
 */
package app.props;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class DelegatedProperty {
    private Object value;

    protected abstract void afterChange(KProperty property);

    public DelegatedProperty(Number number) {
        this.value = number;
    }

    public final Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }
    public final void setValue(Object obj, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The value is stored before the hook runs, so afterChange can read the new value through
        // getValue.
        this.value = obj;
        afterChange(property);
    }

}
