package nl.talririx.fmcore.models.eventbuses.cits

import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice

/** The speed advice of the traffic light ahead (null: none), and whether it was just added. */
data class CitsSpeedAdviceWrapper(val speedAdvice: CitsSpeedAdvice?, val added: Boolean)
