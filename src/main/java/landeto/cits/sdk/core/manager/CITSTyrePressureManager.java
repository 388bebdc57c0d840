package landeto.cits.sdk.core.manager;

import landeto.cits.sdk.core.interfaces.TyrePressureMeasurementListener;
import landeto.cits.sdk.core.model.response.TyrePressure;

import com.google.gson.Gson;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fR\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\r"},
   d2 = {"Lbemobile/cits/sdk/core/manager/CITSTyrePressureManager;", "", "()V", "tyrePressureMeasurementListener", "Lbemobile/cits/sdk/core/interfaces/TyrePressureMeasurementListener;", "getTyrePressureMeasurementListener", "()Lbemobile/cits/sdk/core/interfaces/TyrePressureMeasurementListener;", "setTyrePressureMeasurementListener", "(Lbemobile/cits/sdk/core/interfaces/TyrePressureMeasurementListener;)V", "handleTyrePressureMessage", "", "message", "Lorg/json/JSONObject;", "core_release"}
)
public final class CITSTyrePressureManager {
   public TyrePressureMeasurementListener tyrePressureMeasurementListener;

   public final TyrePressureMeasurementListener getTyrePressureMeasurementListener() {
      return this.tyrePressureMeasurementListener;
   }

   public final void setTyrePressureMeasurementListener(TyrePressureMeasurementListener tyrePressureMeasurementListener) {
      this.tyrePressureMeasurementListener = tyrePressureMeasurementListener;
   }

   public final void handleTyrePressureMessage(JSONObject message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      TyrePressureMeasurementListener listener = this.tyrePressureMeasurementListener;
      if (listener != null) {
         Object tyrePressure = (new Gson()).fromJson(message.toString(), TyrePressure.class);
         Intrinsics.checkExpressionValueIsNotNull(tyrePressure, "Gson().fromJson(message.\u2026TyrePressure::class.java)");
         listener.onMessageReceived((TyrePressure)tyrePressure);
      }

   }
}
