/*
 * Robolectric tests start MainActivity and drain the main looper so its fragments are attached,
 * then check the WebView inside them. One test finds the HotFragment and checks that its WebView
 * runs JavaScript, loads links itself, and handles Back against a faked history. The other adds a
 * TabFragment with no arguments and checks that no URL was loaded.
 */
package com.example.fenglei.financeonline.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.example.fenglei.financeonline.MainActivity;
import com.example.fenglei.financeonline.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs pending main-thread work so the tests see the attached fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webPageRunsScriptsKeepsLinksAndStepsBackThroughHistory() {
        HotFragment hot = null;
        // If no HotFragment is attached, hot stays null and the test fails at getView.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HotFragment) {
                hot = (HotFragment) fragment;
            }
        }
        WebView webView = hot.getView().findViewById(R.id.wv_know);
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Returning false means the WebView loads the clicked link itself instead of handing it
        // on.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/next"));

        // View has no public getter for its key listener, so reflection reads it from the listener
        // info.
        Object listenerInfo = ReflectionHelpers.getField(webView, "mListenerInfo");
        View.OnKeyListener back = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two entries let the WebView go back, so Back is consumed and goBack runs once, leaving
        // one entry.
        shadow.pushEntryToHistory("http://example.com/first");
        shadow.pushEntryToHistory("http://example.com/second");
        assertTrue(back.onKey(webView, KeyEvent.KEYCODE_BACK, down));
        assertEquals(1, shadow.getGoBackInvocations());
        // With no history left, Back is passed on so the activity can handle it.
        assertFalse(back.onKey(webView, KeyEvent.KEYCODE_BACK, down));
        // The count stays at 1, so goBack is not called when there is nothing to go back to.
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void tabFragmentWithoutArgumentsLoadsNothing() {
        TabFragment tab = new TabFragment();
        // commitNow attaches the fragment at once, so getView is usable on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.main_frame, tab).commitNow();
        // A null last URL means loadUrl was never called.
        assertNull(shadowOf((WebView) tab.getView().findViewById(R.id.wv_know)).getLastLoadedUrl());
    }
}
