package nl.talririx.fmcore.models.eventbuses.cits

import nl.talririx.fmcore.service.event.EventBus

/** Speed advice of the C-ITS traffic light ahead, published by the C-ITS service. */
val busVRISpeedAdvice: EventBus<CitsSpeedAdviceWrapper> by lazy { EventBus<CitsSpeedAdviceWrapper>("VRISpeedAdviceBus", 0) }
