package app.police.hotspots;

import android.content.Context;

import s0.a.f;
import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.z;

// Function reference to the PoliceHotspotDataService constructor
public final class DataServiceFactory extends j implements l<Context, PoliceHotspotDataService> {
    /**
     * Stateless shared instance that Companion passes to SingletonHolder.
     */
    public static final DataServiceFactory INSTANCE = new DataServiceFactory();

    public DataServiceFactory() {
        super(1);
    }

    @Override
    public PoliceHotspotDataService invoke(Context context) {
        return new PoliceHotspotDataService(context);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final f getOwner() {
        return z.a(PoliceHotspotDataService.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a constructor that takes a Context and returns void.
        return "<init>(Landroid/content/Context;)V";
    }
}
