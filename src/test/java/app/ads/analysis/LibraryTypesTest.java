/*
 * Checks three library pieces on Robolectric: the column layout of an encoded AnalysisInfo,
 * HmsLogger's locale-independent formatting through the kit log, and TextSerializer's output.
 */
package app.ads.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTypesTest {
    @Test
    public void encodedReportHas108ColumnsWithDefaultsAndPipesStripped() {
        AnalysisInfo info = new AnalysisInfo();
        // The pipe in a|b is removed, so column 2 reads ab; unset fields fall back to -1, 0 or
        // empty, as asserted below.
        info.setSlotId("a|b");
        info.setTitle("t");
        String[] columns = StoredReports.decode(info.buildEncodedReport());
        assertEquals(108, columns.length);
        assertEquals("ab", columns[2]);
        assertEquals("-1", columns[18]);
        assertEquals("0", columns[23]);
        assertEquals("t", columns[27]);
        assertEquals("", columns[44]);
    }

    @Test
    public void hmsLoggerFormatsInEnglishThroughKitLog() {
        Locale locale = Locale.getDefault();
        // Under a German default locale, %.1f of 1.5 would print 1,5, yet the expected line reads
        // 1.5; the finally block restores the old default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            HmsLogger.getInstance().init(RuntimeEnvironment.getApplication(), Log.INFO, "HmsKit");
            HmsLogger.getInstance().infoFormatted("Splash", "cost %.1f ms", 1.5);
        } finally {
            Locale.setDefault(locale);
        }
        // The message is prefixed with the tag passed to infoFormatted and logged under the tag
        // given to init.
        assertTrue(ShadowLog.getLogsForTag("HmsKit").stream().anyMatch(log -> log.msg.equals("Splash: cost 1.5 ms")));
    }

    @Test
    public void textSerializerWritesPlainText() {
        TextSerializer serializer = new TextSerializer();
        assertEquals("text/plain", serializer.getMimeType());
        assertEquals("42", serializer.toText(42));
        // A null value is written as the text null.
        assertEquals("null", serializer.toText(null));
    }
}
