/*
 * Tests the cached-splash query command against one stored record. Setup writes a portrait record
 * for slot-1 under "com.example.media|slot-1" into the ppskit_content preferences and turns the
 * screen off. Each test then calls execute with a caller version and a JSON request for slot-1,
 * and reads the text that comes back. The tests expect content only while the screen is off, the
 * media is not switched off and the orientation matches. When there is no content the answer is
 * the text "null", and a version that is not a number gives a null result.
 */
package app.ads.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QueryCacheSplashAdCmdTest {
    private static final String MEDIA = "com.example.media";

    private Context context;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own command.
     */
    private final QueryCacheSplashAdCmd command = new QueryCacheSplashAdCmd();

    @Before
    public void cachePortraitSplashWithScreenOff() {
        context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // expireTime is cacheTime plus 3,600,000 ms, one hour, so the record stays unexpired
        // during the test. commit writes the record before execute reads it.
        context.getSharedPreferences("ppskit_content", Context.MODE_PRIVATE).edit()
                .putString(MEDIA + "|slot-1", "{\"contentId\":\"c-1\",\"slotId\":\"slot-1\",\"orientation\":1,"
                        + "\"cacheTime\":" + now + ",\"expireTime\":" + (now + 3_600_000L) + "}")
                .commit();
        screenOn(false);
    }

    private void screenOn(boolean on) {
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(on);
    }

    private String query(String sdkVersion, int orientation) throws Exception {
        return command.execute(context, MEDIA, sdkVersion, "{\"slotIds\":[\"slot-1\"],\"orientation\":" + orientation + "}");
    }

    @Test
    public void cachedSplashIsAnsweredWhileTheScreenIsOff() throws Exception {
        JSONObject content = new JSONObject(query("35", 1));
        assertEquals("c-1", content.getString("contentId"));
        assertEquals("slot-1", content.getString("slotId"));
    }

    @Test
    public void screenOnOrBlockedCallerGetsNoContent() throws Exception {
        screenOn(true);
        assertEquals("null", query("35", 1));

        screenOn(false);
        // False under this media's name switches the media off. The screen is off again, so only
        // this setting can explain the empty answer.
        context.getSharedPreferences(CacheContentStore.SETTINGS, Context.MODE_PRIVATE).edit().putBoolean(MEDIA, false).commit();
        assertEquals("null", query("35", 1));
        // There is one line in all, so the screen-on refusal above logs nothing under this tag.
        assertEquals(1, ShadowLog.getLogsForTag("ContentStoreListener").size());
    }

    @Test
    public void callerVersionDecidesTheLookup() throws Exception {
        assertNull(query("abc", 1));
        // Below version 33 the lookup is for portrait whatever the caller asked.
        assertEquals("c-1", new JSONObject(query("30", 0)).getString("contentId"));
        // At version 35 the requested orientation 0 is used, and it does not match the record's
        // orientation 1.
        assertEquals("null", query("35", 0));
    }
}
