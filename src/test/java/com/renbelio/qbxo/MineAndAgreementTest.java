/*
 * Runs Robolectric tests over the Mine tab, the web and feedback screens, the first-launch
 * agreement dialog and the clickable policy text. Most tests drive views through AppTest's click
 * and text helpers and check which activity was started through the shadow activity's queue of
 * started intents. Tests that need no dialog begin with start(), which stores agreement first; the
 * agreement tests build MainActivity directly so the dialog appears.
 */
package com.renbelio.qbxo;

import static com.renbelio.qbxo.AppTest.click;
import static com.renbelio.qbxo.AppTest.dialog;
import static com.renbelio.qbxo.AppTest.start;
import static com.renbelio.qbxo.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renbelio.qbxo.activitys.main.FeedbackActivity;
import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.activitys.web.WebViewSecretActivity;
import com.renbelio.qbxo.dialog.UserProtocolDialog;
import com.renbelio.qbxo.utils.MyClickText;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric runs these on the JVM with a simulated Android framework.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAndAgreementTest {

    /**
     * Takes the next started intent off the queue, so calls must follow the order in which clicks
     * started pages, and checks its target class and both extras.
     */
    private static void assertOpened(Activity from, Class<?> page, String url, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void mineTabShowsVersionAndOpensItsPages() {
        // Pre-agreed, so no dialog covers the tabs.
        MainActivity activity = start();
        click(activity, R.id.tab_mine);
        assertEquals("1.0.0", text(activity, R.id.tv_version));
        click(activity, R.id.rl_my_suggest_return);
        // Feedback gets no extras, so only the target class is compared.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rl_privacy_policy);
        assertOpened(activity, WebViewSecretActivity.class, "https://www.company.example/enjoy_footmark_agree.html", "隐私政策");
        click(activity, R.id.rl_user_policy);
        assertOpened(activity, WebViewSecretActivity.class, "https://www.company.example/enjoy_footmark_user.html", "用户协议");
        click(activity, R.id.rl_check_update);
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackCloses() {
        // The page is started directly with url and title extras, so no other screen is needed.
        Intent intent = new Intent().putExtra("url", "file:///android_asset/index.html").putExtra("title", "隐私政策");
        WebViewSecretActivity page = Robolectric.buildActivity(WebViewSecretActivity.class, intent).setup().get();
        assertEquals("隐私政策", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.mWebView);
        // The shadow records the URL handed to loadUrl, so no page is really fetched.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        click(page, R.id.layout_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackNeedsTextThenHandsItToAnAppForSending() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(page, R.id.tv_submit);
        assertEquals("请输入您的意见反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_feedback)).setText("计步很准");
        click(page, R.id.tv_submit);
        // The started intent is the chooser; the real send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("计步很准", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstLaunchAsksForAgreementOnce() throws Exception {
        // Built without start(), so no agreement is stored and the dialog must show; Robolectric
        // gives each test fresh preferences.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserProtocolDialog agreement = dialog(activity, UserProtocolDialog.class);
        assertEquals("《用户协议》", text(agreement.getView(), R.id.tv_user_protocol));
        // Both policy links open WebViewSecretActivity with a local asset page and a title.
        click(agreement.getView(), R.id.tv_user_protocol);
        assertOpened(activity, WebViewSecretActivity.class, "file:///android_asset/index2.html", "注册协议");
        click(agreement.getView(), R.id.tv_privacy_protocol);
        assertOpened(activity, WebViewSecretActivity.class, "file:///android_asset/index.html", "隐私政策");
        // Confirms the asset that the user-agreement link loads exists and carries the heading its
        // title names.
        try (InputStream page = activity.getAssets().open("index2.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>注册协议</h1>"));
        }

        // Agreeing must dismiss the dialog, store the flag, and keep a later MainActivity from
        // showing it again.
        click(agreement.getView(), R.id.tv_agree_into);
        assertNull(dialog(activity, UserProtocolDialog.class));
        assertTrue(SharedPreferencesUtil.getInstance(activity).getSharePreferences(MainActivity.KEY_AGREED));
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(dialog(later, UserProtocolDialog.class));
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Disagreeing finishes MainActivity through the listener's onCancel.
        click(dialog(activity, UserProtocolDialog.class).getView(), R.id.tv_not_agree);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickTextSpanIsYellowWithoutUnderlineAndOpensItsPage() {
        MainActivity activity = start();
        // A bare TextView carries the spans so updateDrawState and onClick can be called directly
        // without layout.
        TextView view = new TextView(activity);
        SpannableString text = new SpannableString("《隐私政策》《其他》");
        text.setSpan(new MyClickText(activity, 2), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Code 4 is expected to start no page.
        text.setSpan(new MyClickText(activity, 4), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        MyClickText[] spans = ((Spanned) view.getText()).getSpans(0, 10, MyClickText.class);

        TextPaint paint = new TextPaint();
        // Underline is switched on first so the test proves updateDrawState turns it off.
        paint.setUnderlineText(true);
        spans[0].updateDrawState(paint);
        assertEquals(Color.parseColor("#FEDA37"), paint.getColor());
        assertFalse(paint.isUnderlineText());
        spans[0].onClick(view);
        assertOpened(activity, WebViewSecretActivity.class, "file:///android_asset/index.html", "隐私政策");
        // Clearing the queue makes the null check below see only what the code-4 span starts.
        shadowOf(activity).clearNextStartedActivities();
        spans[1].onClick(view);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
