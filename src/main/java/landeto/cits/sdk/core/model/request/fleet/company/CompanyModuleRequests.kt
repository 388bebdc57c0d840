package landeto.cits.sdk.core.model.request.fleet.company

import landeto.cits.sdk.core.model.enums.CompanyModuleMessageType
import org.json.JSONArray
import org.json.JSONObject

/** Company module requests (400); each carries its CompanyModuleMessageType as "type". */
object CompanyModuleRequests {
    private fun request(type: CompanyModuleMessageType, key: String, values: List<String>): JSONObject =
        JSONObject().apply {
            put("type", type.type)
            put(key, JSONArray(values))
        }

    fun companiesInfoRequest(inviteCodes: List<String>) = request(CompanyModuleMessageType.GET_COMPANIES, "inviteCodes", inviteCodes)

    fun companyInfoRequest(inviteCode: String): JSONObject = JSONObject().apply {
        put("type", CompanyModuleMessageType.GET_COMPANY.type)
        put("inviteCode", inviteCode)
    }

    fun companyListRequest(vararg companyId: String) = request(CompanyModuleMessageType.COMPANY_LIST, "companyIds", companyId.toList())

    fun connectCompaniesRequest(inviteCodes: List<String>) = request(CompanyModuleMessageType.CONNECT_COMPANY, "inviteCodes", inviteCodes)

    fun disconnectCompaniesRequest(companyIds: List<String>) = request(CompanyModuleMessageType.DISCONNECT_COMPANY, "companyIds", companyIds)
}
