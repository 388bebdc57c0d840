package nl.talririx.fmcore.data.model.reports;

import android.os.SystemClock;
import android.util.SparseLongArray;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Metadata;

@Metadata(
    d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0011\b\u0007\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000b\u001a\u00020\fR\u000e\u0010\u0005\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"},
    d2 = {"Lnl/talririx/fmcore/data/model/reports/PassedReportsHelper;", "", "maxSecondsPassed", "", "(J)V", "maxMillisPassed", "recentlyPassedReports", "Landroid/util/SparseLongArray;", "syncObject", "isRecentlyPassed", "", "baseReport", "Lnl/talririx/fmcore/data/model/reports/BaseReport;", "putPassedReport", "", "fmcore_release"},
    mv = {1, 1, 16}
)
public class PassedReportsHelper {
   public final long maxMillisPassed;
   public final Object syncObject;
   public final SparseLongArray recentlyPassedReports;

   public final boolean isRecentlyPassed(BaseReport baseReport) {
      synchronized(this.syncObject) {
         long lastpassed = this.recentlyPassedReports.get(baseReport.hashCode(), -1L);
         if(lastpassed <= 0L) {
            return false;
         } else {
            return Math.abs(SystemClock.elapsedRealtime() - lastpassed) < this.maxMillisPassed;
         }
      }
   }

   public final void putPassedReport(BaseReport baseReport) {
      synchronized(this.syncObject) {
         this.recentlyPassedReports.put(baseReport.hashCode(), SystemClock.elapsedRealtime());
      }
   }

   public PassedReportsHelper(long maxSecondsPassed) {
      this.syncObject = new Object();
      this.recentlyPassedReports = new SparseLongArray();
      this.maxMillisPassed = TimeUnit.SECONDS.toMillis(maxSecondsPassed);
   }

   // Falls back to 300 seconds when bit 0 of the mask marks the argument as omitted.
   public PassedReportsHelper(long maxSecondsPassed, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 300L : maxSecondsPassed);
   }

   public PassedReportsHelper() {
      this(0L, 1, null);
   }
}
