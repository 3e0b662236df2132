/*
 * Robolectric tests that drive KitAnalysisReporter through its AnalysisReportListener events, then
 * read back the stored rows and check each one's key, flag string and chosen columns. Reports
 * bound to the test app's own package are stored, while a package that is not installed yields
 * none. Extra fields are checked by reading column 17 through a1.v as JSON, and device-wide values
 * are compared with g2.J() instead of fixed strings.
 */
package app.ads.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ad.ppskit.beans.client.ConfirmResultReq;
import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.handlers.o;
import com.huawei.openalliance.ad.ppskit.utils.a1;
import com.huawei.openalliance.ad.ppskit.utils.g2;
import com.huawei.openalliance.ad.ppskit.utils.v;
import com.huawei.openalliance.ad.ppskit.utils.y1;
import com.huawei.opendevice.open.h;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitAnalysisReporterTest {
    /**
     * Not installed on the test device, so createAnalysisInfo finds no package and the report is
     * dropped.
     */
    private static final String UNKNOWN = "com.not.installed";
    /**
     * Passed through a1.u before use; its slotId, contentId and adType show up in columns 3, 2 and
     * 19.
     */
    private static final String CHANNEL = a1.u("{\"slotId\":\"slot-1\",\"contentId\":\"c-1\",\"adType\":1}");
    /**
     * Parsed into a LocalChannelInfo with v.g. Its nested channelInfo carries slot s-2, and
     * installTime, readCount, installerVersion and downloadUrl feed separate columns or extra
     * fields.
     */
    private static final String CHANNEL_INFO = "{\"channelInfo\":\"{\\\"slotId\\\":\\\"s-2\\\"}\",\"downloadUrl\":\"https://dl/b\","
            + "\"installTime\":500,\"readCount\":3,\"installerVersion\":\"9\"}";

    private Context context;
    private KitAnalysisReporter reporter;
    private String own;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        reporter = new KitAnalysisReporter(context);
        // The test app itself is installed, so reports bound to it pass the package lookup.
        own = context.getPackageName();
    }

    private List<StoredReports> reports() {
        return StoredReports.read(context);
    }

    /**
     * Fails the test unless exactly one row was stored.
     */
    private StoredReports only() {
        List<StoredReports> rows = reports();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static JSONObject extra(StoredReports row) throws Exception {
        return new JSONObject(a1.v(row.column(17)));
    }

    @Test
    public void channelReportCarriesTheChannelAndTheInstaller() throws Exception {
        // A normal channel report puts 1 in column 28, where the exception variant below puts 2.
        reporter.onChannelReport(own, own, 3, CHANNEL, 1000L, "2.0", "https://dl/a");
        StoredReports row = only();
        // The row key is the value held in column 12 of the record.
        assertEquals(row.column(12), row.key);
        assertEquals("01", row.flags);
        assertEquals(Arrays.asList("39", "c-1", "slot-1", "1", "1000", "1", own, "2.0", "1.0", own),
                Arrays.asList(row.column(1), row.column(2), row.column(3), row.column(19), row.column(26),
                        row.column(28), row.column(29), row.column(30), row.column(31), row.column(40)));
        assertEquals("https://dl/a", row.column(18));
        JSONObject extra = extra(row);
        assertEquals(own, extra.getString("installerPackageName"));
        // The installer's app name is looked up from own and is expected to read wredenokkk.
        assertEquals("wredenokkk", extra.getString("installerAppName"));
        assertEquals(g2.J(), extra.getString("udid"));
    }

    @Test
    public void channelExceptionLeavesOutTheInstallerAndUnknownPackagesSendNothing() throws Exception {
        // Dropped because UNKNOWN is not installed, so only() sees just the exception row.
        reporter.onChannelReport(UNKNOWN, own, 3, CHANNEL, 1000L, "2.0", "https://dl/a");
        reporter.onChannelExceptionReport(own, own, 3, CHANNEL, 1000L, "2.0", "https://dl/a");
        StoredReports row = only();
        assertEquals("2", row.column(28));
        // The exception report leaves out the installer package but still carries udid.
        assertFalse(extra(row).has("installerPackageName"));
        assertTrue(extra(row).has("udid"));
    }

    @Test
    public void channelInfoRequestAndUninstallAreReportedUnderThePackage() throws Exception {
        LocalChannelInfo info = v.g(CHANNEL_INFO, LocalChannelInfo.class);
        reporter.onChannelInfoRequested(own, info);
        // Stored even though com.gone.app is not installed; the row is keyed by that name and
        // column 40 stays empty.
        reporter.onAppUninstalledReport("com.gone.app", info);
        List<StoredReports> rows = reports();
        assertEquals(2, rows.size());

        StoredReports requested = rows.get(0);
        // The channel info request is keyed by the package with flags 110, and slot s-2, readCount
        // 3 and installTime 500 all come from CHANNEL_INFO.
        assertEquals(Arrays.asList(own, "110", "12", "s-2", "3", "500", own, "https://dl/b"),
                Arrays.asList(requested.key, requested.flags, requested.column(1), requested.column(3),
                        requested.column(28), requested.column(26), requested.column(40), requested.column(18)));
        assertEquals(3, extra(requested).getInt("readCount"));
        assertEquals(g2.J(), extra(requested).getString("udid"));
        // Here installTime goes to column 26 only, while the uninstall report puts it into its
        // extra.
        assertFalse(extra(requested).has("installTime"));

        StoredReports uninstalled = rows.get(1);
        assertEquals("com.gone.app", uninstalled.key);
        assertEquals("13", uninstalled.column(1));
        assertEquals("", uninstalled.column(40));
        assertEquals("com.gone.app", extra(uninstalled).getString("uninstalledApp"));
        assertEquals(500, extra(uninstalled).getLong("installTime"));
        // The uninstall extra carries no udid.
        assertFalse(extra(uninstalled).has("udid"));
    }

    @Test
    public void channelInfoWithoutJsonSendsTheAppDetailsAndNullSendsNothing() throws Exception {
        // A null channel info stores nothing; an empty one stores one row whose extra names the
        // app instead.
        reporter.onChannelInfoRequested(own, null);
        reporter.onChannelInfoRequested(own, new LocalChannelInfo());
        JSONObject extra = extra(only());
        assertEquals(own, extra.getString("packageName"));
        assertEquals("wredenokkk", extra.getString("appName"));
    }

    @Test
    public void oaidRequestIsReportedOnceADayWhileItsCountGoesOn() throws Exception {
        // Two requests on the same day give a single row, yet the per-package counter read through
        // o.b reaches 2.
        reporter.onOaidRequest(own, 7);
        reporter.onOaidRequest(own, 7);
        // An empty package stores nothing and starts no counter, as the assertNull below shows.
        reporter.onOaidRequest("", 7);
        StoredReports row = only();
        assertEquals("25", row.column(1));
        assertEquals("", row.column(28));
        JSONObject extra = extra(row);
        // readCount holds the count at the first report, which is 1.
        assertEquals(1, extra.getInt("readCount"));
        assertEquals(7, extra.getInt("extraCode"));
        assertEquals(g2.J(), extra.getString("udid"));
        assertEquals(2, o.b(context).a(own).a());
        assertNull(o.b(context).a(""));
    }

    @Test
    public void oaidLimitLeavesOutOaidUdidAndDownloadUrlFromLaterReports() throws Exception {
        // Lifting the limit first: h.j turns false and getOaidPair returns a pair.
        reporter.onOaidSettingReport("35", "limit_oaid_close");
        assertFalse(h.j(context));
        assertTrue(OaidManager.getInstance().getOaidPair(context) != null);
        // Upper case still sets the limit, after which getOaidPair returns null.
        reporter.onOaidSettingReport("35", "LIMIT_OAID_OPEN");
        assertTrue(h.j(context));
        assertNull(OaidManager.getInstance().getOaidPair(context));
        reporter.onChannelReport(own, own, 3, CHANNEL, 1000L, "2.0", "https://dl/a");

        List<StoredReports> rows = reports();
        assertEquals(3, rows.size());
        assertEquals("35", rows.get(0).column(1));
        assertEquals(own, rows.get(0).key);
        // The first setting report counts 1 and still has udid. Reports made while the limit is
        // set drop udid, and the channel report also blanks its download URL in column 18.
        assertEquals(1, extra(rows.get(0)).getInt("count"));
        assertTrue(extra(rows.get(0)).has("udid"));
        assertFalse(extra(rows.get(1)).has("udid"));
        assertFalse(extra(rows.get(2)).has("udid"));
        assertEquals("", rows.get(2).column(18));
    }

    @Test
    public void appDataCollectActionAndCollectionAnalysis() {
        // Column 17 spells out both times: 1000 and 900 become
        // currentTime:{1000},lastCollectionTime:{900}.
        reporter.onAppDataCollectAction("2", 1000L, 900L);
        reporter.onAppDataCollectionAnalysisReport("1", 1, "usage", "collect", 200, "seq-1", "denied");
        // The same call with an empty reason leaves column 17 empty instead of reason:denied.
        reporter.onAppDataCollectionAnalysisReport("1", 1, "usage", "collect", 200, "seq-1", "");
        List<StoredReports> rows = reports();
        assertEquals(3, rows.size());

        StoredReports action = rows.get(0);
        assertEquals(Arrays.asList("100", "23", "currentTime:{1000},lastCollectionTime:{900}", "2", "0", "0", own),
                Arrays.asList(action.flags, action.column(1), action.column(17), action.column(28),
                        action.column(29), action.column(35), action.column(40)));

        StoredReports analysis = rows.get(1);
        assertEquals(Arrays.asList("01", "78", "reason:denied", "1", "collect", "seq-1", "usage", "1", "200"),
                Arrays.asList(analysis.flags, analysis.column(1), analysis.column(17), analysis.column(28),
                        analysis.column(29), analysis.column(30), analysis.column(34), analysis.column(35),
                        analysis.column(36)));
        assertEquals("", rows.get(2).column(17));
    }

    @Test
    public void apiStatisticsAndKitDailyActive() {
        // Per-package API statistics use flags 10, and the kit daily report uses flags 100 with
        // false in column 28.
        reporter.onApiStatisticsReport(own);
        reporter.onKitDailyActiveReport();
        List<StoredReports> rows = reports();
        assertEquals(2, rows.size());
        StoredReports api = rows.get(0);
        assertEquals(Arrays.asList("10", "80", own, "US", g2.J()),
                Arrays.asList(api.flags, api.column(1), api.column(28), api.column(38), api.column(93)));
        StoredReports daily = rows.get(1);
        assertEquals(Arrays.asList("100", "79", "false", g2.J(), own),
                Arrays.asList(daily.flags, daily.column(1), daily.column(28), daily.column(42), daily.column(40)));
    }

    @Test
    public void confirmResultBatchStoresOneRecordPerRequestAndTellsTheCallback() {
        ApiStatisticsReq load = new ApiStatisticsReq();
        load.i("loadAd");
        load.k(2);
        load.g(200);
        ApiStatisticsReq show = v.g("{\"apiName\":\"show\",\"params\":\"p=1\",\"oaid\":\"given\"}", ApiStatisticsReq.class);
        // Holds the callback's answer; null means the callback never ran.
        Boolean[] told = new Boolean[1];
        ConfirmResultReq batch = new ConfirmResultReq(Arrays.asList(load, show));

        // An uninstalled package stores nothing and never calls the callback.
        reporter.onConfirmResultReport(UNKNOWN, "sdk", batch, stored -> told[0] = stored);
        assertNull(told[0]);
        assertEquals(0, reports().size());

        // With own, one row per request is stored and the callback hears true.
        reporter.onConfirmResultReport(own, "sdk", batch, stored -> told[0] = stored);
        assertTrue(told[0]);
        List<StoredReports> rows = reports();
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList(own, "66", "2", "200", g2.J(), g2.J(), "US"),
                Arrays.asList(rows.get(0).key, rows.get(0).column(1), rows.get(0).column(35), rows.get(0).column(36),
                        rows.get(0).column(42), rows.get(0).column(93), rows.get(0).column(38)));
        // The second request's params p=1 are stored URL-encoded, as p%3D1, in column 17.
        assertEquals("p%3D1", rows.get(1).column(17));
    }

    @Test
    public void packageEventCountsTheFiftyThreeEvents() {
        // Each call raises the counter read through ConfigSpHandler. Column 28 holds the running
        // count, column 29 is 1 or 0 for success, and column 30 is empty on success and g2.J() on
        // failure.
        reporter.onPackageEventReport("53", true);
        reporter.onPackageEventReport("53", false);
        List<StoredReports> rows = reports();
        assertEquals(Arrays.asList("1", "1", ""), Arrays.asList(rows.get(0).column(28), rows.get(0).column(29), rows.get(0).column(30)));
        assertEquals(Arrays.asList("2", "0", g2.J()), Arrays.asList(rows.get(1).column(28), rows.get(1).column(29), rows.get(1).column(30)));
        assertEquals(2L, ConfigSpHandler.c(context).r());
        assertEquals(own, rows.get(1).key);
    }

    @Test
    public void delayedApiStatisticsReportsOnlyPastStartTimes() throws Exception {
        long now = System.currentTimeMillis();
        // A zero start time and one a minute ahead are skipped; only the start time 250 ms in the
        // past is reported, with its code 204 in column 36.
        reporter.reportApiStatisticsDelayed(own, "requestAd", 0L, 0);
        reporter.reportApiStatisticsDelayed(own, "requestAd", now + 60_000L, 0);
        reporter.reportApiStatisticsDelayed(own, "requestAd", now - 250L, 204);
        CountDownLatch done = new CountDownLatch(1);
        // Waits up to ten seconds for y1.h to run the latch countdown before reading rows.
        y1.h(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        StoredReports row = only();
        assertEquals(Arrays.asList(own, "66", "1", "204"),
                Arrays.asList(row.key, row.column(1), row.column(35), row.column(36)));
    }
}
