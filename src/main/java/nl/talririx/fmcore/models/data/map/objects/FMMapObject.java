package nl.talririx.fmcore.models.data.map.objects;

import app.navigation.marker.MapItem;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b&\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0014\u0010\u0002\u001a\u00020\u0003X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lnl/talririx/fmcore/models/data/map/objects/FMMapObject;", "", "payload", "Lnl/talririx/fmcore/interfaces/payload/FMMapObjectPayload;", "(Lnl/talririx/fmcore/interfaces/payload/FMMapObjectPayload;)V", "getPayload", "()Lnl/talririx/fmcore/interfaces/payload/FMMapObjectPayload;", "fmcore_release"})
public abstract class FMMapObject {
    
    public final MapItem payload;
    
    public MapItem getPayload() {
        return payload;
    }
    
    public FMMapObject(@org.jetbrains.annotations.NotNull()
    MapItem payload) {
        super();
        this.payload = payload;
    }
}
