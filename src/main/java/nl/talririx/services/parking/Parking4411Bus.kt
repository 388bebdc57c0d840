package nl.talririx.services.parking

import app.eventbus.EventObservable

/** The parking service's updates; a new subscriber first gets the latest one. */
val bus4411Update = EventObservable<Parking4411Update>("Parking4411Update", 0)
