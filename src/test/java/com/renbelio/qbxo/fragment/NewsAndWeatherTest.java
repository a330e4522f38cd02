/*
 * Robolectric tests for the news tab and the weather tab. openNews clicks the news tab and finds
 * its fragment by the tag "tab3". page reads the ad view from the first child of one child
 * fragment's container. The news tests check the ten tab titles, tab selection, each page's
 * channel id, and that all pages share one stored user id. The weather test checks the WebView
 * setup and that back goes back through the page history.
 */
package com.renbelio.qbxo.fragment;

import static com.renbelio.qbxo.AppTest.click;
import static com.renbelio.qbxo.AppTest.idle;
import static com.renbelio.qbxo.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.renbelio.qbxo.R;
import com.renbelio.qbxo.activitys.main.MainActivity;
import com.renbelio.qbxo.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NewsAndWeatherTest {

    /**
     * The returned fragment is the one added under the tag "tab3", which is the tag the news tab
     * uses.
     */
    private static TodayHotTabFragment openNews(MainActivity activity) {
        click(activity, R.id.tab_news);
        return (TodayHotTabFragment) activity.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /**
     * The index follows the order of the child fragment manager's fragments. The test assumes each
     * page has already created its view and put a CpuAdView as the first child of
     * rl_contain_layout.
     */
    private static CpuAdView page(TodayHotTabFragment news, int index) {
        BaiduAdTabFragment page = (BaiduAdTabFragment) news.getChildFragmentManager().getFragments().get(index);
        return (CpuAdView) ((ViewGroup) page.getView().findViewById(R.id.rl_contain_layout)).getChildAt(0);
    }

    @Test
    public void newsTabsShowTenTitlesAndATapShowsThatPage() {
        TodayHotTabFragment news = openNews(start());
        String[] titles = {"热点", "热榜", "娱乐", "体育", "手机", "财经", "汽车", "房产", "本地", "图片"};
        assertEquals(titles.length, news.tb_mine.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], news.tb_mine.getTitleView(i).getText().toString());
        }
        ((View) news.tb_mine.getTitleView(3).getParent()).performClick();
        idle();
        assertEquals(3, news.vpMine.getCurrentItem());
        assertTrue(news.getChildFragmentManager().getFragments().get(3).isResumed());
    }

    @Test
    public void eachPageAsksForItsChannelWithOneStoredUserId() {
        MainActivity activity = start();
        TodayHotTabFragment news = openNews(activity);
        // Pages 0, 8 and 9 ask for channels 1021, 1080 and 1003. The view's text includes its
        // channel id.
        assertEquals(1021, page(news, 0).getChannelId());
        assertEquals(1080, page(news, 8).getChannelId());
        assertEquals(1003, page(news, 9).getChannelId());
        assertTrue(page(news, 0).getText().toString().contains("1021"));

        // The id stored under "outerid" is 16 characters long. Every page uses it as the custom
        // user id. A second activity also uses the same id, so the id is created once and then
        // read from preferences.
        String userId = SharedPreferencesUtil.getInstance(activity).getStringValues("outerid");
        assertEquals(16, userId.length());
        assertEquals(userId, page(news, 0).getRequestParam().getCustomUserId());
        assertEquals(userId, page(news, 9).getRequestParam().getCustomUserId());
        assertEquals(userId, page(openNews(start()), 1).getRequestParam().getCustomUserId());
    }

    @Test
    public void weatherTabLoadsTheWeatherPageAndBackStepsBack() {
        MainActivity activity = start();
        click(activity, R.id.tab_weather);
        WebView web = activity.findViewById(R.id.mWebView);
        ShadowWebView shadow = shadowOf(web);
        // The page loads the URL from the weather_url string resource, with JavaScript enabled and
        // a WebViewClient set.
        assertEquals(activity.getString(R.string.weather_url), shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadow.getWebViewClient());
        // canGoBack is forced to true, so the back button must call goBack exactly once instead of
        // doing anything else.
        shadow.setCanGoBack(true);
        click(activity, R.id.layout_back);
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
