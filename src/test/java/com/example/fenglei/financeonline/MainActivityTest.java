/*
 * Runs MainActivity under Robolectric and checks it through its fields: the launch state, a
 * floating button that opens and closes four sub-buttons, switching among four pages that are made
 * once and then shown or hidden, recovery after recreation, and the tabbed Know page. Each click
 * or transaction is followed by idle, so queued main-thread work has finished before the asserts
 * run.
 */
package com.example.fenglei.financeonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.fenglei.financeonline.fragment.BaseFragment;
import com.example.fenglei.financeonline.fragment.TabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup drives the activity through create, start and resume, so its views and first page
        // exist before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** As on rotation: the activity is destroyed and made again from its saved state. */
    private void recreate() {
        // recreate returns a new MainActivity instance, so the field is refreshed; otherwise later
        // asserts would look at the destroyed one.
        activity = controller.recreate().get();
        idle();
    }

    private void idle() {
        // Advances the paused main looper by two seconds so that delayed tasks, such as the menu
        // animation, have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int drawableId(ImageView view) {
        // Compares icons by the resource id the shadow records when a drawable is created from a
        // resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String loadedUrl(Fragment page) {
        // Reads the address a page's WebView last loaded, which is how the tests see what
        // initWebView was given.
        return shadowOf((WebView) page.getView().findViewById(R.id.wv_know)).getLastLoadedUrl();
    }

    @Test
    public void launchShowsHotPageWithFloatingButton() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(activity.getResources().getColor(R.color.colorPink), activity.getWindow().getStatusBarColor());
        assertSame(activity.findViewById(R.id.main_frame), activity.layout);
        assertTrue(activity.mHotFragment.isVisible());
        assertEquals(BaseFragment.HOT_PATH, loadedUrl(activity.mHotFragment));
        // Of the four icons, only the current page's uses the double-underscore drawable; at
        // launch that is the last one.
        assertEquals(R.drawable.yao__07, drawableId(activity.views[3]));
        assertEquals(R.drawable.jia_07, drawableId(activity.fabIconNew));
        // The icon sits inside the floating button, whose view must already be in the window.
        assertTrue(((View) activity.fabIconNew.getParent()).isAttachedToWindow());
    }

    @Test
    public void floatingButtonOpensAndClosesMenu() {
        View fab = (View) activity.fabIconNew.getParent();
        fab.performClick();
        idle();
        for (View button : activity.builds) {
            assertNotNull(button.getParent());
        }
        // When the menu is open the icon is turned 45 degrees; closing turns it back to 0 and
        // removes the sub-buttons from their parent.
        assertEquals(45f, activity.fabIconNew.getRotation(), 0.01f);

        fab.performClick();
        idle();
        assertEquals(0f, activity.fabIconNew.getRotation(), 0.01f);
        assertNull(activity.builds[0].getParent());
    }

    @Test
    public void subButtonsShowOnlyTheChosenPageAndKeepTheOthers() {
        // Row i lists the expected icons after tapping sub-button i; only position i, on the
        // diagonal, is a double-underscore drawable.
        int[][] highlighted = {
                {R.drawable.chuang__11, R.drawable.jing_10, R.drawable.ping_07, R.drawable.yao_07},
                {R.drawable.chuang_11, R.drawable.jing__10, R.drawable.ping_07, R.drawable.yao_07},
                {R.drawable.chuang_11, R.drawable.jing_10, R.drawable.ping__07, R.drawable.yao_07},
                {R.drawable.chuang_11, R.drawable.jing_10, R.drawable.ping_07, R.drawable.yao__07}};
        Fragment hot = activity.mHotFragment;
        for (int i = 0; i < 4; i++) {
            activity.builds[i].performClick();
            idle();
            // Re-read on each pass because pages are created on first use; this order matches the
            // builds indices.
            Fragment[] pages = {activity.mStartFragment, activity.mKnowFragment, activity.mActivityFragment, activity.mHotFragment};
            for (int j = 0; j < 4; j++) {
                // A page not yet created is null and counts as not visible.
                assertEquals(i == j, pages[j] != null && pages[j].isVisible());
                assertEquals(highlighted[i][j], drawableId(activity.views[j]));
            }
        }
        // The launch page is the same object after every switch, so switching hides pages rather
        // than replacing them.
        assertSame(hot, activity.mHotFragment);
        assertEquals(BaseFragment.PATH1, loadedUrl(activity.mStartFragment));
        assertEquals(BaseFragment.ACTIVITY_PATH, loadedUrl(activity.mActivityFragment));

        Fragment start = activity.mStartFragment;
        activity.builds[0].performClick();
        idle();
        assertSame(start, activity.mStartFragment);
        assertTrue(start.isVisible());
        assertFalse(hot.isVisible());
    }

    @Test
    public void recreatedActivityTakesBackItsPagesInsteadOfAddingThemAgain() {
        activity.builds[0].performClick();
        idle();
        recreate();
        // Only the hot and start pages were made, and recreation restores them from saved state
        // instead of adding copies.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.mStartFragment.isVisible());
        assertFalse(activity.mHotFragment.isVisible());
        assertEquals(R.drawable.chuang__11, drawableId(activity.views[0]));
        assertEquals(R.drawable.yao_07, drawableId(activity.views[3]));

        activity.builds[3].performClick();
        idle();
        // Switching after recreation finds the restored hot page rather than creating another.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.mHotFragment.isVisible());
        assertFalse(activity.mStartFragment.isVisible());
    }

    @Test
    public void knowPageHasFourTitledTabsOverTabFragments() {
        activity.builds[1].performClick();
        idle();
        TabLayout tabs = activity.findViewById(R.id.tb_know_title);
        ViewPager pager = activity.findViewById(R.id.vp_know);
        String[] titles = {"金融", "证券", "产经", "政经"};
        String[] paths = {BaseFragment.PATH2, BaseFragment.PATH3, BaseFragment.PATH4, BaseFragment.PATH5};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // getItem returns the fragment already in the adapter's list, not a fresh one.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(page instanceof TabFragment);
            assertEquals(paths[i], loadedUrl(page));
        }
    }

    @Test
    public void knowPageShowsItsTabPagesAgainWhenItsViewIsMadeAnew() {
        activity.builds[1].performClick();
        idle();
        // Detached and attached again, the Know page destroys its view and makes it anew.
        activity.getSupportFragmentManager().beginTransaction().detach(activity.mKnowFragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(activity.mKnowFragment).commitNow();
        idle();
        ViewPager pager = activity.findViewById(R.id.vp_know);
        // The pager's first child is the first tab page's WebView, so it must have been filled
        // again with PATH2.
        assertNotNull(pager.getChildAt(0));
        assertEquals(BaseFragment.PATH2, shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl());
    }
}
