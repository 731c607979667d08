/*
 * Value holder for five int ids on top of OvalIconSet. Four ids go to the superclass constructor,
 * all five are kept in fields, and four getters return the local copies. Equality, hashing and the
 * text form cover all five fields, so two instances built from the same arguments are equal and
 * hash alike.
 */
package app.beauty3;

import beautyui.OvalIconSet;

public final class BeautyIconsV2 extends OvalIconSet {

    private final int bgButtonOval;
    private final int bgButtonMain;
    private final int iconClose;
    private final int iconBadgeEdit;
    private final int iconBackToHome;

    public BeautyIconsV2(int bgButtonOval, int bgButtonMain, int iconClose, int iconBadgeEdit, int iconBackToHome) {
        // iconBackToHome is not passed up and lives only in this object's field.
        super(bgButtonOval, bgButtonMain, iconClose, iconBadgeEdit);

        this.bgButtonOval = bgButtonOval;
        this.bgButtonMain = bgButtonMain;
        this.iconClose = iconClose;
        this.iconBadgeEdit = iconBadgeEdit;
        this.iconBackToHome = iconBackToHome;
    }

    @Override
    public int getBgButtonMain() {
        return bgButtonMain;
    }

    @Override
    public int getBgButtonOval() {
        return bgButtonOval;
    }

    @Override
    public int getIconBadgeEdit() {
        return iconBadgeEdit;
    }

    @Override
    public int getIconClose() {
        return iconClose;
    }

    /**
     * The class is final, so the instanceof test admits only other BeautyIconsV2 instances. Fields
     * are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyIconsV2)) {
            return false;
        }
        final BeautyIconsV2 beautyIconsV2 = (BeautyIconsV2) other;
        if (this.bgButtonOval != beautyIconsV2.bgButtonOval) {
            return false;
        }
        if (this.bgButtonMain != beautyIconsV2.bgButtonMain) {
            return false;
        }
        if (this.iconClose != beautyIconsV2.iconClose) {
            return false;
        }
        if (this.iconBadgeEdit != beautyIconsV2.iconBadgeEdit) {
            return false;
        }
        return this.iconBackToHome == beautyIconsV2.iconBackToHome;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. With bgButtonOval 1 and
        // the rest 0 the result is 31^4 = 923521; large ids wrap on int overflow.
        int result = Integer.hashCode(this.bgButtonOval);
        result = result * 31 + Integer.hashCode(this.bgButtonMain);
        result = result * 31 + Integer.hashCode(this.iconClose);
        result = result * 31 + Integer.hashCode(this.iconBadgeEdit);
        result = result * 31 + Integer.hashCode(this.iconBackToHome);
        return result;
    }

    @Override
    public String toString() {
        return "BeautyIconsV2(bgButtonOval=" + this.bgButtonOval + ", bgButtonMain=" + this.bgButtonMain + ", iconClose=" + this.iconClose + ", iconBadgeEdit=" + this.iconBadgeEdit + ", iconBackToHome=" + this.iconBackToHome + ")";
    }
}
