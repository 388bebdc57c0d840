package landeto.cits.sdk.core.model.response.parking.submodel.v2;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Space;", "", "()V", "capacity", "Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Capacity;", "getCapacity", "()Lbemobile/cits/sdk/core/model/response/parking/submodel/v2/Capacity;", "core_release"}, mv = {1, 1, 13})
public final class Space {
    public final Capacity capacity = new Capacity();

    public final Capacity getCapacity() {
        return this.capacity;
    }
}
