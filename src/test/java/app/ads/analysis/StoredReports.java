/*
 * Reads every row of ReportEventHandler.TABLE, in _id order, into objects for tests to check. Each
 * object keeps the key, ad type and flags as stored, and splits the report into columns that tests
 * look up by number.
 */
package app.ads.analysis;

import android.content.Context;
import android.database.Cursor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * One row of the kit's report table, with its report decoded into its 108 columns.
 */
final class StoredReports {
    final String key;
    final int adType;
    final String flags;
    private final String[] columns;

    private StoredReports(String key, int adType, String flags, String report) {
        this.key = key;
        this.adType = adType;
        this.flags = flags;
        this.columns = decode(report);
    }

    /**
     * Decodes the Base64 to UTF-8 text and splits it on "|". The -1 limit keeps trailing empty
     * columns, so "a||" gives three columns where a plain split gives one.
     */
    static String[] decode(String report) {
        return new String(Base64.getDecoder().decode(report), StandardCharsets.UTF_8).split("\\|", -1);
    }

    /** The column by its 1-based number, as buildEncodedReport's comments count them. */
    String column(int number) {
        // Column 1 is index 0. Asking for 0, or for a number past the column count, throws
        // ArrayIndexOutOfBoundsException.
        return columns[number - 1];
    }

    static List<StoredReports> read(Context context) {
        List<StoredReports> rows = new ArrayList<>();
        ReportEventHandler handler = new ReportEventHandler(context);
        // The cursor closes at the end of the try, before the finally closes the handler's
        // database.
        try (Cursor cursor = handler.getReadableDatabase().rawQuery(
                "SELECT report_key, ad_type, flags, report FROM " + ReportEventHandler.TABLE + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                // The indexes follow the SELECT list: key, ad_type, flags, report.
                rows.add(new StoredReports(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            handler.close();
        }
        return rows;
    }
}
