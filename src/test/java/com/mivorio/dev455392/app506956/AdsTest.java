/*
 * Robolectric tests of the ad path: banner placement in a section, network fallback, auto-hide
 * timing, launches with no interstitial, lifecycle forwarding and the random split between
 * networks. Several tests read private static int fields of AdNetworkManager by reflection, so
 * they depend on those field names staying as they are.
 */
package com.mivorio.dev455392.app506956;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * getInt(null) reads the field without an instance, which works only for a static field; a
     * missing name throws NoSuchFieldException.
     */
    private static int managerField(String name) throws ReflectiveOperationException {
        Field field = AdNetworkManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }

    private static LinearLayout content(Activity section) {
        return (LinearLayout) section.findViewById(R.id.contentLayout);
    }

    @Test
    public void aSectionShowsTheBannerOfThePickedNetwork() {
        LinearLayout content = content(SectionTest.open(Website317062.class, null).get());
        // Two children are expected, the second being the banner, whose text reads Ad.
        assertEquals(2, content.getChildCount());
        assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
    }

    @Test
    public void theFallbackMovesFromAdMobToFacebookToNone() throws ReflectiveOperationException {
        Activity section = SectionTest.open(Website317067.class, null).get();
        AdNetworkManager manager = new AdNetworkManager();
        FrameLayout banner = new FrameLayout(section);
        banner.addView(new View(section));
        // The index is a static field that other tests may have moved, so it is reset first.
        manager.resetFallbackIndex();

        // With no banner view the test expects the index to stay at 0.
        manager.getNextFallbackNetwork(section, null);
        assertEquals(0, managerField("fallbackIndex"));
        // With a banner the index must become 1, and the banner's old child must be replaced by
        // one inflated TextView.
        manager.getNextFallbackNetwork(section, banner);
        assertEquals(1, managerField("fallbackIndex"));
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof TextView);
        // The next step is expected to land on 3, and its inflated view is kept to show that the
        // miss after it leaves the banner alone.
        manager.getNextFallbackNetwork(section, banner);
        assertEquals(3, managerField("fallbackIndex"));
        View facebook = banner.getChildAt(0);
        // A miss leaves the index advanced and inflates nothing.
        manager.getNextFallbackNetwork(section, banner);
        assertEquals(4, managerField("fallbackIndex"));
        assertSame(facebook, banner.getChildAt(0));
    }

    @Test
    public void aBannerAtTheEdgeSlidesAwayAfterTwentySecondsAndOneInPlaceStays() {
        Activity section = SectionTest.open(Website317014.class, null).get();
        // The picked presenter is shown twice, once at DOWN and once at NONE, each time adding its
        // banner as the container's last child.
        BannerPresenter presenter = new AdNetworkManager().pickRandomNetwork();
        LinearLayout content = content(section);
        assertTrue(presenter.show(section, content, AdPosition.DOWN));
        View down = content.getChildAt(content.getChildCount() - 1);
        assertTrue(presenter.show(section, content, AdPosition.NONE));
        View still = content.getChildAt(content.getChildCount() - 1);

        // Nineteen seconds leave the DOWN banner visible; two more, past twenty, must make it GONE
        // while the NONE banner stays visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, down.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, down.getVisibility());
        assertEquals(View.VISIBLE, still.getVisibility());
    }

    @Test
    public void aLaunchStartsItsActivityWhenNoInterstitialShows() {
        Activity section = SectionTest.open(Website317060.class, null).get();
        Intent intent = new Intent(section, Website317062.class);
        // With no interstitial shown, the launch must start the very intent that was passed in.
        ActivityLauncher.launch(section, intent);
        assertSame(intent, shadowOf(section).getNextStartedActivity());
    }

    @Test
    public void theSectionsLifecycleReachesTheCreatedNetworks() {
        ActivityController<Website317064> controller = SectionTest.open(Website317064.class, null);
        AdNetworkManager manager = new AdNetworkManager();
        PlaceholderBanner adMob = null;
        PlaceholderBanner facebook = null;
        // Picks are repeated until one banner of each kind exists, so pausing and resuming the
        // section can be checked on both.
        while (adMob == null || facebook == null) {
            BannerPresenter picked = manager.pickRandomNetwork();
            if (picked instanceof AdMobBanner) {
                adMob = (PlaceholderBanner) picked;
            } else {
                facebook = (FacebookBanner) picked;
            }
        }
        // Pausing the section must mark both banners paused, and resuming must clear that on both.
        controller.pause();
        assertTrue(adMob.paused && facebook.paused);
        controller.resume();
        assertFalse(adMob.paused || facebook.paused);
    }

    @Test
    public void picksSplitEvenlyBetweenAdMobAndFacebook() throws ReflectiveOperationException {
        AdNetworkManager manager = new AdNetworkManager();
        int adMob = 0;
        // With an even split, 400 picks give 200 AdMob banners on average; the bounds 100 and 300
        // leave wide room for chance.
        for (int i = 0; i < 400; i++) {
            BannerPresenter picked = manager.pickRandomNetwork();
            assertTrue(picked instanceof AdMobBanner || picked instanceof FacebookBanner);
            adMob += picked instanceof AdMobBanner ? 1 : 0;
        }
        assertTrue(adMob > 100 && adMob < 300);
        // The percents are 50 each and the cut-offs add up in order: 50 for AdMob, then 50 + 50 =
        // 100 for Facebook.
        assertEquals(50, managerField("adMobPercent"));
        assertEquals(50, managerField("facebookPercent"));
        assertEquals(50, managerField("adMobCutOff"));
        assertEquals(100, managerField("facebookCutOff"));
    }

    @Test
    public void aDisabledPresenterAddsNothing() {
        Activity section = SectionTest.open(Website317079.class, null).get();
        // A presenter that reports itself disabled must return false from show and leave the
        // container empty, even though its onViewInflated would succeed.
        BannerPresenter disabled = new BannerPresenter() {
            protected int getLayoutId() {
                return R.layout.banner;
            }

            protected boolean isEnabled() {
                return false;
            }

            protected boolean onViewInflated(Activity activity, View view) {
                return true;
            }
        };
        LinearLayout container = new LinearLayout(section);
        assertFalse(disabled.show(section, container, AdPosition.DOWN));
        assertEquals(0, container.getChildCount());
    }
}
