/*
 * Checks that the about page and the privacy dialog open WebActivity with the right title and url
 * extras, that WebActivity shows the title, loads the url and handles its back and close buttons,
 * and that the dialog ignores back but runs its button listeners. assertOpensPage consumes the
 * next activity started from the given host, so each click must be followed by exactly one such
 * check, in order.
 */
package com.cg.dkdzb.act;

import static com.cg.dkdzb.act.LightScreensTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cg.dkdzb.R;
import com.cg.dkdzb.WifiContext;
import com.cg.dkdzb.view.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, the web page and the privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static final String AGREEMENT = WifiContext.getInstance().getServiceAgreeHtmlUrl();
    private static final String PRIVACY = WifiContext.getInstance().getPrivacyHtmlUrl();

    /**
     * Title and url are joined into one string so a failure shows both; the extras are keyed title
     * and url, the same keys WebActivity is started with below.
     */
    private static void assertOpensPage(Activity from, String title, String url) {
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title + " " + url, page.getStringExtra("title") + " " + page.getStringExtra("url"));
    }

    @Test
    public void aboutShowsIconAndTitleAndOpensBothPages() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(R.drawable.ic_launcher, LightScreensTest.resId(about.logoAbout.getDrawable()));
        assertEquals("关于我们", about.txtTitle.getText().toString());
        click(about, R.id.text_user_agreement);
        assertOpensPage(about, "用户协议", AGREEMENT);
        click(about, R.id.text_privacy_policy);
        assertOpensPage(about, "隐私协议", PRIVACY);
        click(about, R.id.lay_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackStepsBackBeforeClosing() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "隐私协议").putExtra("url", PRIVACY)).setup().get();
        assertEquals("隐私协议", web.txtTitle.getText().toString());
        // The url from the extras is already loaded once setup returns.
        assertEquals(PRIVACY, shadowOf(web.wvNews).getLastLoadedUrl());
        for (String page : new String[]{AGREEMENT, PRIVACY}) { // both pages ship in assets
            // Opening the asset by its name after the prefix throws if the file is missing, which
            // fails the test.
            web.getAssets().open(page.replace("file:///android_asset/", "")).close();
        }

        // With history to go back to, img_back steps back once and leaves the activity open;
        // without it, the same button finishes.
        shadowOf(web.wvNews).setCanGoBack(true);
        click(web, R.id.img_back);
        assertEquals(1, shadowOf(web.wvNews).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(web.wvNews).setCanGoBack(false);
        click(web, R.id.img_back);
        assertTrue(web.isFinishing());

        // Started with no extras; img_close finishes even while the page could still go back.
        web = Robolectric.setupActivity(WebActivity.class);
        shadowOf(web.wvNews).setCanGoBack(true);
        click(web, R.id.img_close);
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyDialogLinksOpenTheirPagesButtonsRunTheirListenersBackIsIgnored() {
        // The links start activities from this host, so their intents are read from it.
        Activity host = Robolectric.setupActivity(MainActivity.class);
        int[] clicks = new int[2];
        CustomDialog dialog = new CustomDialog(host, "", "", v -> clicks[0]++, v -> clicks[1]++, "同意", "不同意");
        dialog.show();
        assertEquals("欢迎使用多功能手电筒", ((TextView) dialog.findViewById(R.id.protocol_title)).getText().toString());

        TextView text = dialog.findViewById(R.id.txt_xy);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Character offsets of the two links in the dialog text; rewording the text moves them.
        assertEquals("4 10 11 17", spanned.getSpanStart(links[0]) + " " + spanned.getSpanEnd(links[0])
                + " " + spanned.getSpanStart(links[1]) + " " + spanned.getSpanEnd(links[1]));
        links[0].onClick(text);
        assertOpensPage(host, "用户协议", AGREEMENT);
        links[1].onClick(text);
        assertOpensPage(host, "隐私协议", PRIVACY);

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // the release as the system hands it over after the press: tracked
        dialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Agree runs the first listener and cancel the second, once each.
        assertArrayEquals(new int[]{1, 1}, clicks);

        // The one-button form reuses clicks[0], so it reads 2 after its button.
        dialog = new CustomDialog(host, "", "", "确定", v -> clicks[0]++, true);
        dialog.show();
        dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals(2, clicks[0]);
    }
}
