package nl.talririx.fmcore.service.connection

import app.eventbus.EventObservable
import app.status.InternetStatus

/** The internet state as it changes; a new subscriber first gets the latest one. */
val busInternetConnection = EventObservable<InternetStatus>("InternetConnection", 0)
