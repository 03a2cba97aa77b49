/*
 * String keys grouped by where they are used: layout, web page and dialog. Every value shares the
 * "clt_sdk_" prefix, and each constant's name does not always match its text.
 */
package com.android.util.h.aip.feedlist.util;

public final class StringResourceKeys {
    public static final class LayoutResourceKeys {
        public static final String ROOT_VIEW = "clt_sdk_colorid_api2_root_view";
        public static final String AD_TITLE = "clt_sdk_colorid_api2_ad_title";
        public static final String VIEW = "clt_sdk_colorid_api2_view";
        public static final String TEXT_WHITE = "clt_sdk_text_white";
    }

    /**
     * Declares no members.
     */
    public static final class ReservedResourceKeys {

    }

    public static final class WebResourceKeys {
        public static final String WEB_BACK = "clt_sdk_web_back";
        public static final String DOWNLOAD = "clt_sdk_download";
        /**
         * The key text differs from the constant's name ("dlt_skipbg"); match on the value, not
         * the name.
         */
        public static final String SKIP_BG = "clt_sdk_dlt_skipbg";
        /**
         * Text here is shortened as "apispl_clkad_bg"; keep it character for character.
         */
        public static final String CLICK_AD_BG = "clt_sdk_apispl_clkad_bg";
    }

    public static final class DialogResourceKeys {
        public static final String DOWNLOAD_CONFIRM_DIALOG = "clt_sdk_download_confirm_dialog";

    }


}
