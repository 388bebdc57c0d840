package nl.talririx.controllers.fragments.mapbox

import app.eventbus.EventObservable
import app.mapbox.callbacks.FunctionSubscriber
import app.navigation.directions.NavigationController
import app.navigation.routeparts.RouteAnalyzer
import rx.Subscription
import rx.functions.Action1

/** Subscribes a function (such as a bound method reference) to the bus, on the main thread. */
@Suppress("UNCHECKED_CAST")
fun <T> EventObservable<T>.lambdaSubscribe(function: Function1<*, *>): Subscription =
    subscribe(FunctionSubscriber(function) as Action1<in T>)

/** Subscribes an observer to the bus, on the main thread. */
fun <T> EventObservable<T>.lambdaSubscribe(action: Action1<*>): Subscription =
    @Suppress("UNCHECKED_CAST") subscribe(action as Action1<in T>)

/** The route the navigation holds (its current route). */
var NavigationController.activeRoute: RouteAnalyzer?
    get() = currentRoute
    set(value) {
        currentRoute = value
    }
