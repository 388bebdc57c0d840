package landeto.cits.sdk.core.manager;

import landeto.cits.sdk.core.extensions.Message_ExtensionsKt;
import landeto.cits.sdk.core.interfaces.CITSEventListener;
import landeto.cits.sdk.core.interfaces.CITSLogger;
import landeto.cits.sdk.core.interfaces.CITSParkingEventListener;
import landeto.cits.sdk.core.model.response.TLCPriority;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;
import landeto.cits.sdk.core.model.response.generalObjects.UnknownEvent;
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent;
import landeto.cits.sdk.core.model.response.special.ErrorType;
import landeto.cits.sdk.core.model.response.special.Timestamp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0`\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 12\u00020\u0001:\u00011B(\u0012!\u0010\u0002\u001a\u001d\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0004\u0012\u00020\b0\u0003\u00a2\u0006\u0002\u0010\tJ\u0010\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\fH\u0002J\u0010\u0010\u001d\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010 \u001a\u00020\b2\u0006\u0010!\u001a\u00020\fH\u0002J\u0010\u0010\"\u001a\u00020\b2\u0006\u0010#\u001a\u00020$H\u0002J\u0010\u0010%\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010&\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u000e\u0010'\u001a\u00020\b2\u0006\u0010(\u001a\u00020\u001fJ\u0010\u0010)\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010*\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0006\u0010+\u001a\u00020\bJ\u0010\u0010,\u001a\u00020\b2\u0006\u0010-\u001a\u00020.H\u0002J\u0006\u0010/\u001a\u00020\bJ\u0016\u00100\u001a\u0012\u0012\u0004\u0012\u00020\f0\u000bj\b\u0012\u0004\u0012\u00020\f`\rR\u001e\u0010\n\u001a\u0012\u0012\u0004\u0012\u00020\f0\u000bj\b\u0012\u0004\u0012\u00020\f`\rX\u0082\u0004\u00a2\u0006\u0002\n\0R)\u0010\u0002\u001a\u001d\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u0012\u0004\u0012\u00020\b0\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019\u00a8\u00062"},
   d2 = {"Lbemobile/cits/sdk/core/manager/CITSEventManager;", "", "errorEventCallback", "Lkotlin/Function1;", "Lbemobile/cits/sdk/core/model/response/special/ErrorType;", "Lkotlin/ParameterName;", "name", "error", "", "(Lkotlin/jvm/functions/Function1;)V", "allEvents", "Ljava/util/ArrayList;", "Lbemobile/cits/sdk/core/model/response/generalObjects/BaseEvent;", "Lkotlin/collections/ArrayList;", "eventListener", "Lbemobile/cits/sdk/core/interfaces/CITSEventListener;", "getEventListener", "()Lbemobile/cits/sdk/core/interfaces/CITSEventListener;", "setEventListener", "(Lbemobile/cits/sdk/core/interfaces/CITSEventListener;)V", "parkingEventListener", "Lbemobile/cits/sdk/core/interfaces/CITSParkingEventListener;", "getParkingEventListener", "()Lbemobile/cits/sdk/core/interfaces/CITSParkingEventListener;", "setParkingEventListener", "(Lbemobile/cits/sdk/core/interfaces/CITSParkingEventListener;)V", "addEvent", "", "eventToAdd", "addUnknownEvent", "jsonObject", "Lorg/json/JSONObject;", "analyzeBaseEvent", "baseEvent", "analyzeBaseParkingEvent", "baseParkingEvent", "Lbemobile/cits/sdk/core/model/response/parking/BaseParkingEvent;", "analyzeDeleteEvent", "analyzeErrorEvent", "analyzeMessage", "jsonMessage", "analyzeTLCPriorityResponse", "analyzeTimestamp", "clearEvents", "deleteEvent", "eventID", "", "destroy", "getActualEvents", "Companion", "core_release"}
)
public final class CITSEventManager {
   public final ArrayList<BaseEvent> allEvents;
   public final Function1<ErrorType, Unit> errorEventCallback;
   public CITSEventListener eventListener;
   public CITSParkingEventListener parkingEventListener;
   public static final String TAG = "EventManager";
   public static final CITSEventManager.Companion Companion = new CITSEventManager.Companion((DefaultConstructorMarker)null);

   public final CITSEventListener getEventListener() {
      return this.eventListener;
   }

   public final void setEventListener(CITSEventListener eventListener) {
      this.eventListener = eventListener;
   }

   public final CITSParkingEventListener getParkingEventListener() {
      return this.parkingEventListener;
   }

   public final void setParkingEventListener(CITSParkingEventListener parkingEventListener) {
      this.parkingEventListener = parkingEventListener;
   }

   private final void addUnknownEvent(JSONObject jsonObject) {
      this.analyzeBaseEvent((BaseEvent)(new UnknownEvent(jsonObject)));
   }

   private final void analyzeBaseEvent(BaseEvent baseEvent) {
      if (baseEvent.isDeleted) {
         String eventID = baseEvent.eventID;
         Intrinsics.checkExpressionValueIsNotNull(eventID, "baseEvent.eventID");
         this.deleteEvent(eventID);
      } else {
         boolean added = this.addEvent(baseEvent);
         CITSEventListener listener = this.eventListener;
         if (listener != null) {
            if (added) {
               listener.onEventAdded(baseEvent);
            } else {
               listener.onEventChanged(baseEvent);
            }
         }
      }

   }

   private final void analyzeTimestamp(JSONObject jsonObject) {
      try {
         this.analyzeBaseEvent((BaseEvent)(new Timestamp(jsonObject)));
      } catch (Exception e) {
         CITSLogger.Companion logger = CITSLogger.Companion;
         logger.logError("EventManager", "Error analyzing timestamp: " + e);
      }

   }

   private final void analyzeTLCPriorityResponse(JSONObject jsonObject) {
      try {
         this.analyzeBaseEvent((BaseEvent)(new TLCPriority(jsonObject)));
      } catch (Exception e) {
         CITSLogger.Companion logger = CITSLogger.Companion;
         logger.logError("EventManager", "Error analyzing TLC priority: " + e);
      }

   }

   private final void analyzeErrorEvent(JSONObject jsonObject) {
      try {
         ErrorType error = new ErrorType(jsonObject);
         this.errorEventCallback.invoke(error);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   private final void analyzeDeleteEvent(JSONObject jsonObject) {
      try {
         JSONObject info = jsonObject.getJSONObject("info");
         String eventID = info.getString("eventID");
         Intrinsics.checkExpressionValueIsNotNull(eventID, "eventID");
         this.deleteEvent(eventID);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   private final void analyzeBaseParkingEvent(BaseParkingEvent baseParkingEvent) {
      CITSParkingEventListener listener = this.parkingEventListener;
      if (listener != null) {
         listener.onParkingEventAdded(baseParkingEvent);
      }

   }

   private final boolean addEvent(BaseEvent eventToAdd) {
      int size = this.allEvents.size();

      for(int i = 0; i < size; ++i) {
         if (Intrinsics.areEqual(this.allEvents.get(i).eventID, eventToAdd.eventID)) {
            this.allEvents.remove(i);
            int index = i;
            if (this.allEvents.size() - 1 > i) {
               index = this.allEvents.size() - 1;
            }

            this.allEvents.add(index, eventToAdd);
            CITSLogger.Companion.logDebug("EventManager", "Existing event updated: " + eventToAdd.eventID);
            return false;
         }
      }

      this.allEvents.add(eventToAdd);
      CITSLogger.Companion.logDebug("EventManager", "New event added: " + eventToAdd.eventID);
      return true;
   }

   private final void deleteEvent(String eventID) {
      int size = this.allEvents.size();

      for(int i = 0; i < size; ++i) {
         if (Intrinsics.areEqual(this.allEvents.get(i).eventID, eventID)) {
            CITSEventListener listener = this.eventListener;
            if (listener != null) {
               Object event = this.allEvents.get(i);
               Intrinsics.checkExpressionValueIsNotNull(event, "allEvents.get(i)");
               listener.onEventDeleted((BaseEvent)event);
            }

            this.allEvents.remove(i);
            CITSLogger.Companion.logDebug("EventManager", "Event deleted " + eventID);
            return;
         }
      }

   }

   public final void analyzeMessage(JSONObject jsonMessage) {
      Intrinsics.checkParameterIsNotNull(jsonMessage, "jsonMessage");
      if (Message_ExtensionsKt.isTLCPriorityResponse(jsonMessage)) {
         this.analyzeTLCPriorityResponse(jsonMessage);
      } else if (Message_ExtensionsKt.isTimestamp(jsonMessage)) {
         this.analyzeTimestamp(jsonMessage);
      } else if (Message_ExtensionsKt.isEventDeletion(jsonMessage)) {
         this.analyzeDeleteEvent(jsonMessage);
      } else if (Message_ExtensionsKt.isErrorEvent(jsonMessage)) {
         this.analyzeErrorEvent(jsonMessage);
      } else if (Message_ExtensionsKt.isSyncRequest(jsonMessage)) {
         // sync requests are ignored
         ;
      } else {
         BaseParkingEvent parkingEvent = Message_ExtensionsKt.getParkingEvent(jsonMessage);
         if (parkingEvent != null) {
            this.analyzeBaseParkingEvent(parkingEvent);
         } else {
            BaseEvent generalEvent = Message_ExtensionsKt.getGeneralEvent(jsonMessage);
            if (generalEvent != null) {
               this.analyzeBaseEvent(generalEvent);
            } else {
               this.addUnknownEvent(jsonMessage);
            }
         }

      }
   }

   public final ArrayList<BaseEvent> getActualEvents() {
      return new ArrayList<>(this.allEvents);
   }

   public final void clearEvents() {
      this.allEvents.clear();
      CITSEventListener listener = this.eventListener;
      if (listener != null) {
         listener.onDeleteAllEvents();
      }

      CITSParkingEventListener parkingListener = this.parkingEventListener;
      if (parkingListener != null) {
         parkingListener.onDeleteAllParkingEvents();
      }

      CITSLogger.Companion.logDebug("EventManager", "All events cleared");
   }

   public final void destroy() {
      this.allEvents.clear();
      this.eventListener = (CITSEventListener)null;
      this.parkingEventListener = (CITSParkingEventListener)null;
   }

   public CITSEventManager(Function1<? super ErrorType, Unit> errorEventCallback) {
      Intrinsics.checkParameterIsNotNull(errorEventCallback, "errorEventCallback");
      this.errorEventCallback = (Function1<ErrorType, Unit>) errorEventCallback;
      this.allEvents = new ArrayList<>();
   }

   @Metadata(
      mv = {1, 1, 13},
      d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
      d2 = {"Lbemobile/cits/sdk/core/manager/CITSEventManager$Companion;", "", "()V", "TAG", "", "core_release"}
   )
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
