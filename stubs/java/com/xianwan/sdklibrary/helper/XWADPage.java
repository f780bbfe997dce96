// Stand-in for the Xianwan offer-wall page (com.xianwan.sdklibrary.helper.XWADPage, not served by any registry):
// the jump is recorded, nothing is opened.
package com.xianwan.sdklibrary.helper;

public final class XWADPage {
    /** The last page the app asked for, or null. */
    public static XWADPageConfig lastJump;

    private XWADPage() {
    }

    public static void jumpToAD(XWADPageConfig config) {
        lastJump = config;
    }
}
