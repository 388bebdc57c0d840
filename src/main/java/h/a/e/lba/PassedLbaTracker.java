/*
 * Keeps a process-wide set of LBA geometries the device has entered, each record holding entry and
 * exit timestamps in the backend date format. markPassed adds a record unless one for the same LBA
 * id and geometry id is still open, meaning it has no exit time. markExited stamps the exit time
 * on that open record. Both methods are synchronized on the class, so they update the shared set
 * one at a time, and neither removes records, so each separate pass through a geometry leaves its
 * own record.
 */
package h.a.e.lba;

import app.alert.CalendarUtil;
import app.log.LogUtil;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.PassedLBA;
import nl.talririx.models.data.lba.geometry.LBAGeometry;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.data.lba.geometry.LBAPolygon;

import kotlin.jvm.internal.Intrinsics;

public final class PassedLbaTracker {
    public static final PassedLbaTracker INSTANCE = null;
    /**
     * Public and static, so it lives for the whole process and closed records stay in it alongside
     * open ones.
     */
    public static final HashSet<PassedLBA> passedLbas = new HashSet<>();

    public static final synchronized void markPassed(LBAGeometry lbaGeometry) {
        if (lbaGeometry != null) {
            HashSet<PassedLBA> hashSet = passedLbas;
            boolean found = false;
            // For a HashSet the instanceof test always holds, so this only skips the scan when the
            // set is empty.
            if (!(hashSet instanceof Collection) || !hashSet.isEmpty()) {
                Iterator<PassedLBA> it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PassedLBA next = it.next();
                    // A match needs the same LBA id, the same geometry id and no exit time yet; a
                    // closed record for the same geometry does not block a new entry.
                    if (next.getLbaId() == lbaGeometry.getLba().getId() && next.getGeometryId() == lbaGeometry.getId() && next.getExitedAt() == null) {
                        found = true;
                        break;
                    }
                }
            }
            // Example: entering geometry 3 of LBA 7 twice without exiting adds one record, while
            // entering, exiting and entering again adds a second one.
            if (!found) {
                HashSet<PassedLBA> lbas = passedLbas;
                LBA lba = lbaGeometry.getLba();
                int id = lbaGeometry.getLba().getId();
                int geometryId = lbaGeometry.getId();
                String enteredAt = CalendarUtil.backendDateFormat().format(new Date());
                Intrinsics.checkExpressionValueIsNotNull(enteredAt, "backendDateFormat.format(Date())");
                // The exit time is left null so this record counts as open until markExited closes
                // it.
                lbas.add(new PassedLBA(lba, id, geometryId, enteredAt, null, 16, null));
                StringBuilder sb = new StringBuilder();
                sb.append("[LBA] Passed LBA for notification. [lbaId: ");
                sb.append(lbaGeometry.getLba().getId());
                sb.append(", coordinateId: ");
                sb.append(lbaGeometry.getId());
                sb.append(", type: ");
                // The label depends only on the geometry's runtime class; any other subclass
                // prints unknown.
                sb.append(((lbaGeometry instanceof LBAPolygon) ? "polygon" : (lbaGeometry instanceof LBAPoint) ? "point" : "unknown").toString());
                sb.append(']');
                LogUtil.logInfo$default(null, sb.toString(), 1);
                return;
            }
            return;
        }
        // A null geometry fails this parameter check, which throws.
        Intrinsics.checkNotNullParameter(null, "lbaGeometry");
        throw null;
    }

    public static final synchronized void markExited(LBAGeometry lbaGeometry) {
        if (lbaGeometry != null) {
            PassedLBA passedLBA;
            Iterator<PassedLBA> it = passedLbas.iterator();
            while (true) {
                if (!it.hasNext()) {
                    passedLBA = null;
                    break;
                }
                passedLBA = it.next();
                PassedLBA candidate = passedLBA;
                // Stops at the first open record for this geometry; while records are only added
                // through markPassed there is at most one open record per LBA id and geometry id.
                if (candidate.getLbaId() == lbaGeometry.getLba().getId() && candidate.getGeometryId() == lbaGeometry.getId() && candidate.getExitedAt() == null) {
                    break;
                }
            }
            PassedLBA match = passedLBA;
            // If the geometry was never marked passed, or its record is already closed, nothing
            // changes and nothing is logged.
            if (match != null) {
                // Closing the record lets a later markPassed for the same geometry open a new one.
                match.setExitedAt(CalendarUtil.backendDateFormat().format(new Date()));
                StringBuilder sb = new StringBuilder();
                sb.append("[LBA] Outside of passed LBA range. [lbaId: ");
                sb.append(lbaGeometry.getLba().getId());
                sb.append(", coordinateId: ");
                sb.append(lbaGeometry.getId());
                sb.append(", type: ");
                sb.append(((lbaGeometry instanceof LBAPolygon) ? "polygon" : (lbaGeometry instanceof LBAPoint) ? "point" : "unknown").toString());
                sb.append(']');
                LogUtil.logInfo$default(null, sb.toString(), 1);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "lbaGeometry");
        throw null;
    }
}
