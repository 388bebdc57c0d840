package nl.talririx.models.data.parking

import nl.talririx.models.enums.ResponseStatus

/**
 * What a parking API call hands to its callback: the status of the answer and what it held.
 */
class Parking4411Result<out T>(val responseStatus: ResponseStatus, val content: T)
