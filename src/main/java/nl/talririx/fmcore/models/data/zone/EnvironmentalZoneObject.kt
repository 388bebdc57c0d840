package nl.talririx.fmcore.models.data.zone

import app.geo.EnvironmentalZone

/** The environmental zones loaded at launch, ready for route clipping. */
object EnvironmentalZoneObject {
    var environmentalZones: List<EnvironmentalZone> = emptyList()
        private set

    fun init(zones: List<EnvironmentalZone>) {
        zones.forEach { it.prepare() }
        environmentalZones = ArrayList(zones)
    }
}
