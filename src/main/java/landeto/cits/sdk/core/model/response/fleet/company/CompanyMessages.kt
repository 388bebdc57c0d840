package landeto.cits.sdk.core.model.response.fleet.company

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.reflect.KClass

// Company module messages (400) from the OBU proxy, read with Gson.

/** A company the OBU can connect to. */
class Company(val id: String = "", val name: String? = null, val inviteCode: String? = null)

/** Whether the OBU is now connected to (or disconnected from) a company. */
class CompanyConnection(val companyId: String = "", val connected: Boolean = false, val inviteCode: String? = null)

open class CompanyModuleMessage(val type: Int = 0, val success: Boolean = false) {
    companion object {
        /** The message read as the given class, or null when it is no JSON of that form. */
        fun fromMessage(message: String, kClass: KClass<out CompanyModuleMessage>): CompanyModuleMessage? = try {
            Gson().fromJson(message, kClass.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}

class CompaniesInfoMessage(val companies: List<Company> = emptyList()) : CompanyModuleMessage()

class CompanyInfoMessage(val company: Company = Company(), val inviteCode: String = "") : CompanyModuleMessage()

class CompanyListMessage(val companies: List<Company> = emptyList()) : CompanyModuleMessage()

class CompanyConnectionMessage(val connections: List<CompanyConnection> = emptyList()) : CompanyModuleMessage()

class CompanyErrorMessage(val message: String = "") : CompanyModuleMessage()

class ForceDisconnectCompanyMessage(val companyId: String = "") : CompanyModuleMessage()

class SuggestedCompanyMessage(val company: Company = Company(), val inviteCode: String = "") : CompanyModuleMessage()
