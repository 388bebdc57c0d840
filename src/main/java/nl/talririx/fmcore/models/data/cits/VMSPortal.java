package nl.talririx.fmcore.models.data.cits;

import android.location.Location;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.enums.VMSSign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0010\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\r\u0018\u00002\u00020\u0001B1\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\0\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\0\u00a2\u0006\u0002\u0010\bJ\u0013\u0010\u001c\u001a\u00020\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u0001H\u0096\u0002J\b\u0010\u001f\u001a\u0004\u0018\u00010\u0016J\b\u0010 \u001a\u0004\u0018\u00010\u0016J\b\u0010!\u001a\u0004\u0018\u00010\u0016J\b\u0010\"\u001a\u0004\u0018\u00010\u0016J\b\u0010#\u001a\u0004\u0018\u00010\u0016J\b\u0010$\u001a\u0004\u0018\u00010\u0016J\b\u0010%\u001a\u0004\u0018\u00010&J\u0006\u0010'\u001a\u00020\u0015J\b\u0010(\u001a\u0004\u0018\u00010\u0016J\b\u0010)\u001a\u0004\u0018\u00010\u0016J\u0006\u0010*\u001a\u00020\u0015J\u0006\u0010+\u001a\u00020\u0015J\u0006\u0010,\u001a\u00020\u0015J\u0006\u0010-\u001a\u00020\u0015J\u0006\u0010.\u001a\u00020\u0015J\u0006\u0010/\u001a\u00020\u0015J\u0006\u00100\u001a\u00020\u0015J\u0006\u00101\u001a\u00020\u0015J\b\u00102\u001a\u00020\u0003H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u001c\u0010\u0005\u001a\u0004\u0018\u00010\0X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\nR\u001c\u0010\u0007\u001a\u0004\u0018\u00010\0X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000eR\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\nR6\u0010\u0013\u001a\u001e\u0012\u0004\u0012\u00020\u0015\u0012\u0004\u0012\u00020\u00160\u0014j\u000e\u0012\u0004\u0012\u00020\u0015\u0012\u0004\u0012\u00020\u0016`\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001b\u00a8\u00063"}, d2 = {"Lnl/talririx/fmcore/models/data/cits/VMSPortal;", "", "commonId", "", "predecessorId", "predecessor", "successorId", "successor", "(Ljava/lang/String;Ljava/lang/String;Lnl/talririx/fmcore/models/data/cits/VMSPortal;Ljava/lang/String;Lnl/talririx/fmcore/models/data/cits/VMSPortal;)V", "getCommonId", "()Ljava/lang/String;", "getPredecessor", "()Lnl/talririx/fmcore/models/data/cits/VMSPortal;", "setPredecessor", "(Lnl/talririx/fmcore/models/data/cits/VMSPortal;)V", "getPredecessorId", "getSuccessor", "setSuccessor", "getSuccessorId", "vmsSigns", "Ljava/util/LinkedHashMap;", "", "Lnl/talririx/fmcore/models/data/cits/CitsVMSSign;", "Lkotlin/collections/LinkedHashMap;", "getVmsSigns", "()Ljava/util/LinkedHashMap;", "setVmsSigns", "(Ljava/util/LinkedHashMap;)V", "equals", "", "other", "getDangerLane", "getLaneClosedSign", "getLaneClosedSignLeft", "getLaneClosedSignRight", "getLaneNotActiveSign", "getLaneRestrictionEndSign", "getLocation", "Landroid/location/Location;", "getLowestVMSSignMaxSpeed", "getOpenLane", "getSpeedLimitLane", "numberOfDangerLanes", "numberOfLanesClosed", "numberOfLanesNotActive", "numberOfLanesRestrictionEnd", "numberOfLanesSignLeft", "numberOfLanesSignRight", "numberOfOpenLanes", "numberOfSpeedLimitLanes", "toString", "fmcore_release"}, mv = {1, 1, 16})
public final class VMSPortal {
    @NotNull
    public final String commonId;
    @Nullable
    public VMSPortal predecessor;
    @NotNull
    public final String predecessorId;
    @Nullable
    public VMSPortal successor;
    @NotNull
    public final String successorId;
    @NotNull
    public LinkedHashMap<Integer, CitsVMSSign> vmsSigns;

    public VMSPortal(@NotNull String commonId, @NotNull String predecessorId, @Nullable VMSPortal predecessor, @NotNull String successorId, @Nullable VMSPortal successor) {
        this.commonId = commonId;
        this.predecessorId = predecessorId;
        this.predecessor = predecessor;
        this.successorId = successorId;
        this.successor = successor;
        this.vmsSigns = new LinkedHashMap();
    }

    @NotNull
    public final String getCommonId() {
        return this.commonId;
    }

    @NotNull
    public final String getPredecessorId() {
        return this.predecessorId;
    }

    @Nullable
    public final VMSPortal getPredecessor() {
        return this.predecessor;
    }

    public final void setPredecessor(@Nullable VMSPortal predecessor) {
        this.predecessor = predecessor;
    }

    @NotNull
    public final String getSuccessorId() {
        return this.successorId;
    }

    @Nullable
    public final VMSPortal getSuccessor() {
        return this.successor;
    }

    public final void setSuccessor(@Nullable VMSPortal successor) {
        this.successor = successor;
    }

    @NotNull
    public final LinkedHashMap<Integer, CitsVMSSign> getVmsSigns() {
        return this.vmsSigns;
    }

    public final void setVmsSigns(@NotNull LinkedHashMap<Integer, CitsVMSSign> vmsSigns) {
        this.vmsSigns = vmsSigns;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[commonId: ");
        builder.append(this.commonId);
        builder.append("] [predecessor: ");
        VMSPortal predecessor = this.predecessor;
        builder.append(predecessor != null ? predecessor.commonId : null);
        builder.append("] [successor: ");
        VMSPortal successor = this.successor;
        builder.append(successor != null ? successor.commonId : null);
        builder.append("] [location: ");
        // Location of the first sign in insertion order
        Pair<Integer, CitsVMSSign> firstEntry = CollectionsKt.firstOrNull(MapsKt.toList(this.vmsSigns));
        BaseReport baseReport = null;
        if (firstEntry != null) {
            baseReport = firstEntry.getSecond();
        }
        builder.append(baseReport != null ? baseReport.getLocation() : null);
        builder.append(']');
        return builder.toString();
    }

    @Nullable
    public final CitsVMSSign getSpeedLimitLane() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.SPEED_LIMIT) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfSpeedLimitLanes() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.SPEED_LIMIT) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getLaneClosedSignLeft() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.DRIVE_TO_LEFT_LANE) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfLanesSignLeft() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.DRIVE_TO_LEFT_LANE) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getLaneClosedSignRight() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.DRIVE_TO_RIGHT_LANE) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfLanesSignRight() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.DRIVE_TO_RIGHT_LANE) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getDangerLane() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.DANGER) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfDangerLanes() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.DANGER) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getOpenLane() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.LANE_OPEN) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfOpenLanes() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.LANE_OPEN) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getLaneNotActiveSign() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.NOT_ACTIVE) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfLanesNotActive() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.NOT_ACTIVE) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getLaneClosedSign() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.LANE_CLOSED) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfLanesClosed() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.LANE_CLOSED) {
                    count++;
                }
            }
        }
        return count;
    }

    @Nullable
    public final CitsVMSSign getLaneRestrictionEndSign() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getType() == VMSSign.RESTRICTION_END) {
                    return sign;
                }
            } else {
                return null;
            }
        }
    }

    public final int numberOfLanesRestrictionEnd() {
        LinkedHashMap<Integer, CitsVMSSign> signs = this.vmsSigns;
        int count = 0;
        if (!signs.isEmpty()) {
            for (Map.Entry<Integer, CitsVMSSign> entry : signs.entrySet()) {
                if (entry.getValue().getType() == VMSSign.RESTRICTION_END) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean same;
        if (other instanceof VMSPortal) {
            String commonId = this.commonId;
            VMSPortal otherPortal = (VMSPortal) other;
            if (Intrinsics.areEqual(commonId, otherPortal.commonId) && Intrinsics.areEqual(this.vmsSigns.values(), otherPortal.vmsSigns.values())) {
                same = true;
            } else {
                same = false;
            }
            if (same) {
                return true;
            }
        }
        return false;
    }

    public final int getLowestVMSSignMaxSpeed() {
        LinkedHashMap<Integer, CitsVMSSign> allSigns = this.vmsSigns;
        Map<Integer, CitsVMSSign> speedLimitSigns = new LinkedHashMap<>();
        for (Map.Entry<Integer, CitsVMSSign> entry : allSigns.entrySet()) {
            if (entry.getValue().getType() == VMSSign.SPEED_LIMIT) {
                speedLimitSigns.put(entry.getKey(), entry.getValue());
            }
        }
        int lowestSpeed = 0;
        // While the minimum is still 0, a positive speed replaces it; otherwise only lower positive speeds do
        for (Map.Entry<Integer, CitsVMSSign> it : speedLimitSigns.entrySet()) {
            if (lowestSpeed != 0 || it.getValue().getSpeed() <= 0) {
                if (it.getValue().getSpeed() > 0 && it.getValue().getSpeed() < lowestSpeed) {
                    lowestSpeed = it.getValue().getSpeed();
                }
            } else {
                lowestSpeed = it.getValue().getSpeed();
            }
        }
        return lowestSpeed;
    }

    @Nullable
    public final Location getLocation() {
        Iterable<CitsVMSSign> signs = this.vmsSigns.values();
        Iterator<CitsVMSSign> it = signs.iterator();
        BaseReport baseReport = null;
        while (true) {
            if (it.hasNext()) {
                CitsVMSSign sign = it.next();
                if (sign.getLocation() != null) {
                    baseReport = sign;
                    break;
                }
            } else {
                break;
            }
        }
        if (baseReport == null) {
            return null;
        }
        return baseReport.getLocation();
    }
}
