/*
 * Wraps KitLog in a lazily created singleton, so logging calls do nothing when no KitLog object
 * was made. getInstance builds the one instance, init configures the wrapped logger, and info and
 * infoFormatted forward messages to it. All of these guard on the same mKitLog field.
 */
package app.ads.analysis;

import android.content.Context;

import com.huawei.hms.support.log.KitLog;

import java.util.Locale;

public class HmsLogger {
   private static String KIT_LOG_CLASS_NAME = "com.huawei.hms.support.log.KitLog";
   private static volatile HmsLogger instance;
   private static boolean isKitLogAbilityValid = false;
   private static final byte[] mLock = new byte[0];
   private KitLog mKitLog;

   private HmsLogger() {
      // KitLog is created only when this check on the class name returns true; otherwise mKitLog
      // stays null and every method below becomes a no-op.
      isKitLogAbilityValid = com.huawei.openalliance.ad.ppskit.utils.p0.r(KIT_LOG_CLASS_NAME);
      if (isKitLogAbilityValid) {
         this.mKitLog = new KitLog();
      }
   }

   public static HmsLogger getInstance() {
      if (instance == null) {
         // The volatile field plus a second null check inside the lock mean concurrent first calls
         // build only one instance.
         synchronized (mLock) {
            if (instance == null) {
               instance = new HmsLogger();
            }
         }
      }
      return instance;
   }

   public void init(Context context, int level, String tag) {
      if (mKitLog != null) {
         mKitLog.init(context.getApplicationContext(), level, tag);
      }
   }

   public void info(String tag, String message) {
      if (mKitLog != null) {
         mKitLog.i(tag, message);
      }
   }

   public void infoFormatted(String tag, String format, Object... args) {
      if (mKitLog != null) {
         // Formatting with Locale.ENGLISH keeps number output independent of the device locale. It
         // runs only when a logger exists, so a bad format string throws only in that case.
         this.info(tag, String.format(Locale.ENGLISH, format, args));
      }
   }
}
