/*
 * Drives native ads through AndroidAdHelper.RequestAdNative. Its JSON carries an opacity and a
 * nativeAd array, and each entry names a slot index, a position and a size. The tests expect each
 * accepted entry to appear as an ATNativeAdView, in request order, inside the RelativeLayout that
 * AppActivity adds last under android.R.id.content. They check skipping past three entries or past
 * slot 2, hiding, clicking, an incomplete config, and the retry after a failed load.
 */
package com.welnotor.wredenokkk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest extends GameAdTestBase {
    /**
     * The names give each entry's place in a request, while the slot is its index field. So
     * ENTRY_0 takes slot 1 and ENTRY_1 takes slot 0.
     */
    private static final String ENTRY_0 = "{\"index\":1,\"x\":10,\"y\":100,\"width\":300,\"height\":150}";
    private static final String ENTRY_1 = "{\"index\":0,\"x\":20,\"y\":300,\"width\":320,\"height\":120}";
    private static final String ENTRY_2 = "{\"index\":2,\"x\":30,\"y\":500,\"width\":200,\"height\":100}";
    /**
     * Reuses slot 0 and is only ever passed fourth.
     */
    private static final String ENTRY_3 = "{\"index\":0,\"x\":0,\"y\":0,\"width\":50,\"height\":50}";

    private RelativeLayout adContainer() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private void request(String... entries) {
        AndroidAdHelper.RequestAdNative("home", "{\"opacity\":1,\"nativeAd\":[" + String.join(",", entries) + "]}");
    }

    /**
     * x and y land in the leftMargin and bottomMargin of a bottom-aligned view, so y counts up
     * from the container's bottom edge. The first child's text comes from the ad title, "Native
     * AD" followed by a request number.
     */
    private static void assertPlaced(ATNativeAdView view, int x, int y, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(x, params.leftMargin);
        assertEquals(y, params.bottomMargin);
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(((TextView) view.getChildAt(0)).getText().toString().startsWith("Native AD"));
    }

    @Test
    public void eachEntryIsShownInItsSlotAndEntriesPastTheThirdAreSkipped() {
        assertEquals(0, AndroidAdHelper.IsNativeValid());
        // The fourth entry is dropped even though its slot 0 is in range. Children keep request
        // order, so child 0 is ENTRY_0 at 10, 100.
        request(ENTRY_0, ENTRY_1, ENTRY_2, ENTRY_3);
        idle();
        RelativeLayout container = adContainer();
        assertEquals(3, container.getChildCount());
        assertPlaced((ATNativeAdView) container.getChildAt(0), 10, 100, 300, 150);
        assertPlaced((ATNativeAdView) container.getChildAt(1), 20, 300, 320, 120);
        assertPlaced((ATNativeAdView) container.getChildAt(2), 30, 500, 200, 100);
    }

    @Test
    public void entryWithASlotPastTheThirdIsSkipped() {
        // Index 3 is past slots 0 to 2, so only ENTRY_1 is shown, as child 0.
        request("{\"index\":3,\"x\":0,\"y\":0,\"width\":50,\"height\":50}", ENTRY_1);
        idle();
        assertEquals(1, adContainer().getChildCount());
        assertPlaced((ATNativeAdView) adContainer().getChildAt(0), 20, 300, 320, 120);
    }

    @Test
    public void hideRemovesOneSlotOrAll() {
        request(ENTRY_0, ENTRY_1, ENTRY_2);
        idle();
        ViewGroup slot1 = (ViewGroup) adContainer().getChildAt(0);
        // Child 0 is ENTRY_0, whose slot is 1, so hiding slot 1 removes that view at once, with no
        // idle needed. Passing -1 then clears every slot.
        AndroidAdHelper.hideNative(1);
        assertEquals(2, adContainer().getChildCount());
        assertEquals(-1, adContainer().indexOfChild(slot1));
        AndroidAdHelper.hideNative(-1);
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void configWithoutAdsOrOpacityLoadsNothing() {
        // The first config has no nativeAd array and the second has no opacity. Either gap alone
        // is enough to load nothing.
        AndroidAdHelper.RequestAdNative("home", "{\"opacity\":1}");
        AndroidAdHelper.RequestAdNative("home", "{\"nativeAd\":[" + ENTRY_0 + "]}");
        idle();
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void clickRemovesSlotZeroAndTellsTheGame() {
        request(ENTRY_1);
        idle();
        ATNativeAdView slot0 = (ATNativeAdView) adContainer().getChildAt(0);
        // The view is removed at once, but the script to the game is posted, so it only counts
        // after the idle below.
        slot0.getChildAt(0).performClick();
        assertEquals(0, adContainer().getChildCount());
        idle();
        assertEquals(1, scriptsRun("AndroidAdHelper.AdNativeClick()"));
    }

    @Test
    public void loadFailureRetriesTheSameEntryAfterTwoSeconds() {
        request(ENTRY_0);
        // The request fails: its fill never arrives and the SDK calls the failure callback.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        TopOnNativeAd.getInstance().onNativeAdLoadFail(new AdError("2001", "no fill"));
        // At 1999 ms nothing is shown yet. The retry at 2000 ms requests ENTRY_0 again, which
        // fills in the same idle and appears at its old place.
        idleFor(1999);
        assertEquals(0, adContainer().getChildCount());
        idleFor(1);
        assertEquals(1, adContainer().getChildCount());
        assertPlaced((ATNativeAdView) adContainer().getChildAt(0), 10, 100, 300, 150);
    }
}
