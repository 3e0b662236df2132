/*
 * Implements ReportManager on SQLite. Each stored report becomes one row of report_event, holding
 * its key, the ad type fixed at construction and the sender's flags as a digit string. The helper
 * opens the database on demand and closes it after every store call.
 */
package app.ads.analysis;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Keeps reports in the kit's local SQLite table, the queue an uploader reads.
 */
public class ReportEventHandler extends SQLiteOpenHelper implements ReportManager {
    private static final String TAG = "ReportEventHandler";
    public static final String DATABASE = "analysis_report.db";
    public static final String TABLE = "report_event";

    /**
     * Written into every row; the one-argument constructor sets it to -1.
     */
    private final int adType;

    public ReportEventHandler(Context context) {
        this(context, -1);
    }

    public ReportEventHandler(Context context, int adType) {
        super(context, DATABASE, null, 1);
        this.adType = adType;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so ids grow in insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, report_key TEXT,"
                + " ad_type INTEGER, flags TEXT, report TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public boolean store(String key, List<String> reports, boolean... flags) {
        // Each flag becomes one digit, in argument order: (false, true) gives "01", (true, true,
        // false) gives "110", and no flags give an empty string.
        StringBuilder flagText = new StringBuilder();
        for (boolean flag : flags) {
            flagText.append(flag ? '1' : '0');
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            // One transaction per call: if any insert throws, endTransaction runs without
            // setTransactionSuccessful and rolls back every row of this batch.
            db.beginTransaction();
            try {
                for (String report : reports) {
                    ContentValues values = new ContentValues();
                    values.put("report_key", key);
                    values.put("ad_type", adType);
                    values.put("flags", flagText.toString());
                    values.put("report", report);
                    db.insertOrThrow(TABLE, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // An empty reports list inserts nothing and still returns true.
            return true;
        } catch (SQLException e) {
            AppLog.error(TAG, "store reports failed: " + e.getClass().getSimpleName());
            return false;
        } finally {
            // Runs on both paths so the database is not left open between calls; the next call
            // reopens it.
            close();
        }
    }
}
