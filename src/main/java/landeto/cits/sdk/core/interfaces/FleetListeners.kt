package landeto.cits.sdk.core.interfaces

import landeto.cits.sdk.core.model.response.TyrePressure
import landeto.cits.sdk.core.model.response.fleet.FleetDispatchMessage
import landeto.cits.sdk.core.model.response.fleet.TwoWayFleetDispatchMessage
import landeto.cits.sdk.core.model.response.fleet.company.Company
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnection
import landeto.cits.sdk.core.model.response.fleet.parking.TruckParking

// The listeners of the OBU-proxy modules (fleet dispatch, reference codes, companies, truck parkings, tyre pressure).

interface FleetDispatchMessageListener {
    fun onMessageReceived(message: FleetDispatchMessage)
}

interface TwoWayFleetDispatchMessageListener {
    fun onFleetDispatchMessageReceived(message: TwoWayFleetDispatchMessage)
}

interface ReferenceCodeResponseListener {
    fun onSetReferenceCodeResponseReceived()
    fun onClearReferenceCodeResponseReceived()
    fun onErrorResponse(type: Int, message: String?)
}

interface CompanyMessageListener {
    fun onGetCompaniesResponseReceived(companies: List<Company>)
    fun onGetCompanyResponseReceived(company: Company, inviteCode: String)
    fun onGetCompanyListResponseReceived(companies: List<Company>)
    fun onConnectCompaniesResponseReceived(connections: List<CompanyConnection>)
    fun onDisconnectCompaniesResponseReceived(connections: List<CompanyConnection>)
    fun onForceDisconnectCompanyReceived(companyId: String)
    fun onSuggestedCompanyReceived(company: Company, inviteCode: String)
    fun onErrorResponse(type: Int, message: String)
    fun onUnknownMessageType()
}

interface TruckParkingResponseListener {
    fun onTruckParkingByIdReceived(parking: TruckParking?)
    fun onTruckParkingsInRangeReceived(parkings: List<TruckParking>)
}

interface TyrePressureMeasurementListener {
    fun onMessageReceived(tyrePressure: TyrePressure)
}
