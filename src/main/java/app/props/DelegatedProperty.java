package app.props;

import app.lang.Checks;
import app.reflect.Property;

public abstract class DelegatedProperty {
    private Object value;

    /**
     * Called after every setValue, once the new value has been stored.
     */
    protected abstract void afterChange(Property property);

    public DelegatedProperty(Number number) {
        this.value = number;
    }

    public final Object getValue(Property property) {
        // property must be non-null here as well as in setValue, even though the getter ignores
        // it.
        Checks.checkNotNull(property, "property");
        return this.value;
    }
    public final void setValue(Object obj, Property property) {
        Checks.checkNotNull(property, "property");
        this.value = obj;
        afterChange(property);
    }

}
