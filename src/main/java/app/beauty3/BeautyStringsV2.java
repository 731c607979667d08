/*
 * Keeps three int ids as a StringSet but passes only loading to the superclass. getLoading and
 * getAppLink read local fields, while tag is reached only through equals, hashCode and toString.
 */
package app.beauty3;

import beautyui.StringSet;

public final class BeautyStringsV2 extends StringSet {

    private final int loading;
    private final int tag;
    private final int appLink;

    public BeautyStringsV2(int loading, int tag, int appLink) {
        super(loading);
        this.loading = loading;
        this.tag = tag;
        this.appLink = appLink;
    }

    @Override
    public int getLoading() {
        return loading;
    }

    public final int getAppLink() {
        return this.appLink;
    }

    /**
     * All three fields decide equality, including tag, which has no getter.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyStringsV2)) {
            return false;
        }
        final BeautyStringsV2 beautyStringsV2 = (BeautyStringsV2) other;
        if (this.loading != beautyStringsV2.loading) {
            return false;
        }
        if (this.tag != beautyStringsV2.tag) {
            return false;
        }
        return this.appLink == beautyStringsV2.appLink;
    }

    @Override
    public int hashCode() {
        // Combines loading, tag and appLink with multiplier 31. For 1, 2 and 3 the steps give 1,
        // then 33, then 1026.
        int result = Integer.hashCode(this.loading);
        result = result * 31 + Integer.hashCode(this.tag);
        result = result * 31 + Integer.hashCode(this.appLink);
        return result;
    }

    @Override
    public String toString() {
        return "BeautyStringsV2(loading=" + this.loading + ", tag=" + this.tag + ", appLink=" + this.appLink + ")";
    }
}
