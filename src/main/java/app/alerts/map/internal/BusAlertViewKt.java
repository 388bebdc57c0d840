package app.alerts.map.internal;

import app.eventbus.EventObservable;

@kotlin.Metadata(d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0007\n\u0002\b\u0005\"!\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0005\u0010\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0007",
        d2 = {"BusAlertViewTranslateY",
			   "Lnl/talririx/fmcore/service/event/EventBus;",
			   "", "getBusAlertViewTranslateY",
			   "()Lnl/talririx/fmcore/service/event/EventBus;",
			   "BusAlertViewTranslateY$delegate",
			   "Lkotlin/Lazy;",
			   "app_prodVTrafficRelease"},
        mv = {1, 1, 16})
public final class BusAlertViewKt
{
	public static final kotlin.Lazy busAlertViewDelegate = kotlin.LazyKt.lazy(BusAlertViewFactory.INSTANCE);

	public static final EventObservable<Float> getBusAlertViewTranslateY()
	{
		return (EventObservable) busAlertViewDelegate.getValue();
	}

	/** Lazily creates the event bus for the alert view's vertical translation. */
	public static final class BusAlertViewFactory extends kotlin.jvm.internal.Lambda<EventObservable<Float>> implements kotlin.jvm.functions.Function0<EventObservable<Float>>
	{
		public static final BusAlertViewFactory INSTANCE = new BusAlertViewFactory();

		public BusAlertViewFactory()
		{
			super(0);
		}

		@Override
		public EventObservable<Float> invoke()
		{
			return new EventObservable<>("BusAlertViewTranslateY", 0);
		}
	}
}
