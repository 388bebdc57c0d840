package nl.talririx.models.eventbuses

import app.eventbus.EventObservable

/** Set once the handheld's logon info (user number, language) has been received and stored; keeps the last value. */
val busColruytPDAInitialized: EventObservable<Boolean> by lazy { EventObservable<Boolean>("ColruytPDAInitializedBus", 0) }
