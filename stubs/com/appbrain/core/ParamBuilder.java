// Stand-in for the ad SDK's url parameters (not in the tree): builds "&key=value" pairs.
package com.appbrain.core;

final class ParamBuilder {
    private final StringBuilder params = new StringBuilder();

    private void add(String key, Object value) {
        this.params.append('&').append(key).append('=').append(value);
    }

    void setVariant(int variant) {
        add("bt", variant);
    }

    void setPlacement(String placement) {
        add("bp", placement);
    }

    void setExtras(String extras) {
        add("bx", extras);
    }

    @Override
    public String toString() {
        return this.params.toString();
    }
}
