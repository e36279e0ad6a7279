/*
 * An immutable cache key made of an ad source, an optional position and an optional tag. Its
 * equality is by value, so equal triples find the same map entry.
 */
package com.appbrain.core;

import proto.Source;

public final class CacheKey {
    final Source source;
    final Integer position;
    final String tag;

    public CacheKey(Source source, Integer num, String str) {
        this.source = source;
        this.position = num;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Source is compared by reference. Position and tag are compared with equals, and two
        // nulls count as equal.
        if (this.source != cacheKey.source) {
            return false;
        }
        Integer num = this.position;
        Integer num2 = cacheKey.position;
        if (num != null ? !num.equals(num2) : num2 != null) {
            return false;
        }
        String str = this.tag;
        String str2 = cacheKey.tag;
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        Source source = this.source;
        // A standard hash with multiplier 31, where a null counts as 0. With position and tag both
        // null, the result is source.hashCode() * 961.
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        Integer num = this.position;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.tag;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }
}
