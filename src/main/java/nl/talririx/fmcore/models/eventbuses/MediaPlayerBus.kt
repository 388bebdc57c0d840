package nl.talririx.fmcore.models.eventbuses

import nl.talririx.fmcore.service.event.EventBus

/** Commands for the sound player that is playing (start, pause, stop). */
val busMediaPlayer: EventBus<MediaPlayerAction> by lazy { EventBus<MediaPlayerAction>("MediaPlayerBus", 1) }
