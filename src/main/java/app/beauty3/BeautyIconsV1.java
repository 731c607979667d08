/*
 * Bundles five int ids as an IconSet. The constructor hands the first three to the superclass and
 * stores all five locally, and the three overridden getters answer from these local fields.
 * iconBadgeEdit and iconBackToHome are kept only in this object.
 */
package app.beauty3;

import beautyui.IconSet;

public final class BeautyIconsV1 extends IconSet {

    private final int bgButton;
    private final int bgButtonMain;
    private final int iconClose;
    private final int iconBadgeEdit;
    private final int iconBackToHome;

    @Override
    public int getIconClose() {
        return iconClose;
    }

    @Override
    public int getBgButton() {
        return bgButton;
    }

    @Override
    public int getBgButtonMain() {
        return bgButtonMain;
    }

    public BeautyIconsV1(int bgButton, int bgButtonMain, int iconClose, int iconBadgeEdit, int iconBackToHome) {
        super(bgButton, bgButtonMain, iconClose);

        this.bgButton = bgButton;
        this.bgButtonMain = bgButtonMain;
        this.iconClose = iconClose;
        this.iconBadgeEdit = iconBadgeEdit;
        this.iconBackToHome = iconBackToHome;
    }


}
