package app.device.one;

import java.util.Collection;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.PoliceHotspot;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u000b\b\u0086\u0001\u0018\0 \u001c2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u001cB/\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u0012\u0006\u0010\u0006\u001a\u00020\u0003\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u0011\u001a\u00020\u0012H\u0016R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\rR\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\rR\u0011\u0010\u0006\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\rj\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016j\u0002\b\u0017j\u0002\b\u0018j\u0002\b\u0019j\u0002\b\u001aj\u0002\b\u001b\u00a8\u0006\u001d", d2 = {"Lnl/talririx/bluetooth/device/one/AlarmSounds;", "", "light", "", "lightCount", "tone", "toneCount", "duration", "", "(Ljava/lang/String;IIIIIJ)V", "getDuration", "()J", "getLight", "()I", "getLightCount", "getTone", "getToneCount", "toString", "", "CLUSTER_A", "CLUSTER_B", "CLUSTER_C", "CLUSTER_D", "CLUSTER_E", "CLUSTER_F", "CLUSTER_G", "CLUSTER_H", "CLUSTER_I", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public enum AlarmSounds {
    CLUSTER_A(56, 20, 15, 3, 550L),
    CLUSTER_B(3, 5, 15, 3, 550L),
    CLUSTER_C(2, 5, 19, 1, 500L),
    CLUSTER_D(40, 20, 14, 3, 800L),
    CLUSTER_E(64, 20, 14, 3, 800L),
    CLUSTER_F(4, 5, 14, 3, 800L),
    CLUSTER_G(75, 12, 6, 3, 5500L),
    CLUSTER_H(48, 2, 19, 2, 750L),
    CLUSTER_I(2, 3, 1, 1, 600L);
    
    public static final Companion Companion = new Companion(null);
    public final int light;
    public final int lightCount;
    public final int tone;
    public final int toneCount;
    public final long duration;
    
    AlarmSounds(int light, int lightCount, int tone, int toneCount, long duration) {
        this.light = light;
        this.lightCount = lightCount;
        this.tone = tone;
        this.toneCount = toneCount;
        this.duration = duration;
    }
    
    /** The alarm for a report, as Companion.clusterFor; null when the report gets none. */
    public static AlarmSounds fromReport(BaseReport baseReport, boolean extended) {
        return Companion.clusterFor(baseReport, extended);
    }

    @Override
    public String toString() {
        return new StringBuilder("AlarmSounds(light= ").append(light).append(", lightCount= ").append(lightCount)
                .append(", tone= ").append(tone).append(", toneCount= ").append(toneCount)
                .append(", duration= ").append(duration).append(')').toString();
    }
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
        }
        
        // Picks the alarm for a report; most report types only get one when extended is set.
        public final AlarmSounds clusterFor(BaseReport baseReport, boolean extended) {
            AlarmSounds cluster = null;
            if (baseReport == null) {
                Intrinsics.checkNotNullParameter(null, "baseReport");
                throw null;
            }
            if (baseReport instanceof SpeedTrap || baseReport instanceof WelreNix || baseReport instanceof PoliceHotspot) {
                cluster = AlarmSounds.CLUSTER_A;
            } else if (baseReport instanceof ElneTro) {
                cluster = extended ? AlarmSounds.CLUSTER_B : AlarmSounds.CLUSTER_C;
            } else if (baseReport instanceof Incident) {
                Incident incident = (Incident) baseReport;
                if (incident.getIncidentType().ordinal() != 1) {
                    if (extended) {
                        cluster = AlarmSounds.CLUSTER_D;
                    }
                } else {
                    Collection<?> gpsPath = incident.getGpsPath();
                    if (gpsPath == null || gpsPath.isEmpty()) {
                        if (extended) {
                            cluster = AlarmSounds.CLUSTER_E;
                        }
                    } else if (extended) {
                        cluster = AlarmSounds.CLUSTER_F;
                    }
                }
            } else if (baseReport instanceof TrafficJam) {
                if (extended) {
                    cluster = AlarmSounds.CLUSTER_F;
                }
            } else if (baseReport instanceof EarlyWarningReport && extended) {
                // The first four early warning types share one alarm, all others another.
                int ordinal = ((EarlyWarningReport) baseReport).getEarlyWarningTypeEnum().ordinal();
                cluster = ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 ? AlarmSounds.CLUSTER_D : AlarmSounds.CLUSTER_G;
            }
            return cluster;
        }
    }
}
