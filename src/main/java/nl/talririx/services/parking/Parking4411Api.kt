/*
 * Central access point for the parking backend. It builds the endpoint URLs from one base address
 * chosen when the object first initialises. It keeps the OAuth token and customer details
 * encrypted in preferences. Each backend operation is handed either to a task run on a background
 * thread through doAsync, or to a Retrofit call enqueued with a callback object. getResponseStatus
 * turns raw HTTP replies into ResponseStatus values, and a 401 there wipes the stored token. The
 * three methods that enqueue Retrofit calls themselves return without ever calling back when no
 * token is stored, so a login must come first.
 */
package nl.talririx.services.parking

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vtrafic.app.R
import app.services.parking.ParkingService
import core.app.common.extensions.helpers.AppHelpers
import app.model.enums.UserCountries
import app.log.LogUtil
import app.log.LogExtensionsKt.logError
import app.net.ServiceHttpClient
import app.alerts.AppPreferences
import app.alerts.AppVariant
import app.alerts.PreferenceKeys
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.data.parking.Parking4411Result
import nl.talririx.models.enums.ResponseStatus
import nl.talririx.services.parking.model.common.Parking4411Customer
import nl.talririx.services.parking.model.common.Parking4411LicensePlate
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.services.parking.model.common.Parking4411Session
import nl.talririx.services.parking.model.common.Parking4411Token
import nl.talririx.services.parking.model.responses.Parking4411ResponseError
import okhttp3.Request
import okhttp3.Response
import org.jetbrains.anko.doAsync
import retrofit2.Call as RetrofitCall
import retrofit2.Response as RetrofitResponse

/**
 * Being a singleton, DEBUG_MODE, the URL fields and gson below are shared by every caller in the
 * process.
 */
object Parking4411Api {
  /**
   * Only this object can change it; getClientId reads it on each call.
   */
  var DEBUG_MODE = false
    private set

  const val TEST_USER_ID = "32400000000"
  const val TEST_IBAN = "NL00TEST0000000000"
  const val TEST_USED_PASSWORD = "YOUR_TEST_PASSWORD"

  private const val URL_BASE_PROD_FM = "https://parking.brand-one.example"
  private const val URL_BASE_DEV_FM = "https://parking.dev.brand-one.example"
  private const val URL_BASE_PROD_TOURING = "https://parking.brand-two.example"
  private const val URL_BASE_DEV_TOURING = "https://parking.dev.brand-two.example"
  /**
   * This is evaluated once, when the object is first initialised, using DEBUG_MODE's value at that
   * moment. Changing DEBUG_MODE afterwards leaves the base URL as it is. If neither brand check
   * matches, the production default-brand URL is used. The string resource parking_api_url, read
   * through the application context that the program sets at start, comes first.
   */
  private val URL_BASE = when {
    // trimEnd strips trailing slashes so that the paths appended below, which all start with '/',
    // never produce a double slash.
    app.config.AppConfig.context != null -> app.config.AppConfig.context.getString(R.string.parking_api_url).trimEnd('/')
    AppVariant.isRoadClubVariant() && DEBUG_MODE -> URL_BASE_DEV_TOURING
    AppVariant.isRoadClubVariant() -> URL_BASE_PROD_TOURING
    AppVariant.isMainVariant() && DEBUG_MODE -> URL_BASE_DEV_FM
    AppVariant.isMainVariant() && !DEBUG_MODE -> URL_BASE_PROD_FM
    else -> URL_BASE_PROD_FM
  }

  /**
   * Index 0 is passed for the main variant and 1 for any other; the upper-cased result is sent
   * with each location lookup.
   */
  val COUNTRY_CODE = UserCountries.getCountryCode(
    when {
      AppVariant.isMainVariant() -> 0
      else -> 1
    }
  ).toUpperCase()

  /**
   * Every URL here is fixed once, at initialisation, from URL_BASE. Patterns containing %s take
   * path segments in order; for URL_LICENSE_PLATE the first fills the customers segment and the
   * second the license-plates segment.
   */
  val URL_OAUTH_TOKEN = "$URL_BASE/oauth/token"
  private val URL_PARKING_LOCATIONS = "$URL_BASE/locations"
  val URL_GET_LOCATION = "$URL_BASE/locations/%s"
  val URL_CUSTOMERS = "$URL_BASE/customer/customers"
  val URL_LICENSE_PLATES = "$URL_BASE/customer/customers/%s/license-plates"
  val URL_LICENSE_PLATE = "$URL_BASE/customer/customers/%s/license-plates/%s"
  val URL_START_SESSION = "$URL_BASE/parking/sessions"
  val URL_STOP_SESSION = "$URL_BASE/parking/sessions/%s"
  val URL_LOG_OUT = "$URL_BASE/oauth/revoke-token"
  val URL_GET_ALL_SESSIONS = "$URL_BASE/sessions"
  val URL_GET_SESSION = "$URL_BASE/sessions/%s" // append session id to get one session
  val URL_GET_WEB_TOKEN = "$URL_BASE/website/login"
  /**
   * Ends with a slash, so the code to check is appended directly after it.
   */
  val URL_VALIDATE_PARKING_CODE = "${URL_BASE}/isValidCode/"
  private val URL_VALIDATE_PARKING_CODE_DEV = "${URL_BASE}/isValidCode/"
  private val URL_PARKING_LOCATIONS_ALT = "${URL_BASE}/locations"
  private val URL_PARKING_LOCATIONS_ALT_DEV = "${URL_BASE}/locations"

  val URL_PAYMENT_METHOD = "$URL_BASE/customer/customers/%s/payment-method"
  private val URL_PAYMENT_METHODS = "$URL_BASE/customer/customers/%s/payment-methods"
  val URL_PAYMENT_CREATE_ALIAS = "$URL_BASE/customer/customers/%s/create-alias-request"
  private var ALIAS_ACTION = "https://secure.ogone.com/ncol/prod/alias_gateway_utf8.asp"
  private var ALIAS_ALIAS = "YOUR_ALIAS";
  private var ALIAS_PSPID = "YOUR_PSPID"
  private var ALIAS_ACCEPTURL = "https://api.mobile4pgw.be/alias/process/v1?merchant=4411&requestId=&psp=ingenico"
  private var ALIAS_EXCEPTIONURL = "https://api.mobile4pgw.be/alias/process/v1?merchant=4411&requestId=&psp=ingenico"
  private var ALIAS_SHASIGN = ""

  /**
   * Query parameter names used when paging through or filtering the session history.
   */
  private const val SESSION_PAGE_NUMBER = "page_number"
  private const val SESSION_ITEMS_PER_PAGE = "items_per_page"
  private const val SESSION_SINCE_PARAMETER = "started_since"
  const val MORE_INFO_URL = "https://www.4411.be/"
  /**
   * Public so that callers can tell when a history page came back full.
   */
  const val HISTORY_ITEMS_PER_PAGE = 100

  /**
   * Dates are read and written with this pattern, which carries no time zone. Values are therefore
   * taken in the device's default zone.
   */
  val gson: Gson = GsonBuilder()
      .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      .create()

  /**
   * Runs the request synchronously on the calling thread, so it belongs on a background thread.
   * Any exception, including network failures and Android's refusal of network calls on the main
   * thread, is logged and becomes null. getResponseStatus maps that null to NO_RESPONSE.
   */
  fun executeRequest(request: Request): Response? {
    return try {
      val client = ServiceHttpClient.httpClient()
      val call = client.newCall(request)

      // The response is returned open; the caller must consume or close its body.
      call.execute()
    } catch (e: Exception) {
      logError(this, "Exception executing request: $e")
      return null
    }
  }

  /**
   * Besides mapping codes to statuses, this has side effects on 401 and 500. On 400 it reads the
   * response body, so the caller cannot read that body afterwards.
   */
  fun getResponseStatus(context: Context, response: Response?): ResponseStatus {
    return if (response == null) {
      ResponseStatus.NO_RESPONSE
    } else {
      // Only the exact codes listed get their own status. Any other code, such as 201 or 204,
      // falls through to OTHER.
      when (response.code) {
        200 -> ResponseStatus.OK
        404 -> ResponseStatus.NOT_FOUND
        // An unauthorised reply means the token is no longer accepted. It logs an analytics event,
        // clears the token so isUserLoggedIn becomes false, and in the main variant posts
        // ResponseStatusRunnable to the current activity's UI thread. That post works even when
        // this method is called from a background thread.
        401 -> {
          AppHelpers.logFlurryEventWithParams("parking - session start", StringParam("status", "logout"))
          saveOAuthToken(context, null)
          if (AppVariant.isMainVariant()) {
            TalririxApplication.currentActivity()?.let { activity ->
              activity.runOnUiThread(ResponseStatusRunnable(activity))
            }
          }
          ResponseStatus.INVALID_TOKEN
        }
        500 -> {
          this.log500Response()
          ResponseStatus.OTHER
        }
        400 -> {
          // OkHttp lets a body be read only once. A missing or empty body parses to null, which
          // leads to OTHER.
          val errorContent = gson.fromJson(response.body?.string(), Parking4411ResponseError::class.java)?.content
          // Only this exact message turns a 400 into INVALID_PAYMENT_METHOD; every other 400 is
          // OTHER.
          if ("payment_method_not_eligible" == errorContent?.message) {
            AppHelpers.logFlurryEventWithParams("parking - session start", StringParam("status", "payment ineligible"))
            ResponseStatus.INVALID_PAYMENT_METHOD
          } else {
            ResponseStatus.OTHER
          }
        }
        else -> ResponseStatus.OTHER
      }
    }
  }

  // Logs the last Parking4411Api inner class on the stack that got the 500 response
  private fun log500Response() {
    // Stack frames run from the current call outward, so findLast picks the matching frame
    // furthest from this method. If no frame matches, the logged name is an empty string.
    val funcName = Thread.currentThread().stackTrace.findLast {
      it.className.contains("Parking4411Api$")
    }?.className ?: ""
    logError(this, "[PARKING] Server responsed with 500 after: $funcName")
  }

  /**
   * Logs failures only, and a successful response returns at once. With a throwable it logs at
   * error level with the trace; otherwise, for example after a non-2xx response, it logs at info
   * level. The message combines msg with the call's and the response's string forms.
   */
  fun logApiCall(msg: String? = "", call: RetrofitCall<*>, response: RetrofitResponse<*>? = null, throwable: Throwable? = null) {
    if (response != null && response.isSuccessful) return
    val logMsg = buildString {
      append("$msg\n$call")
      if (response != null) append("\n$response")
    }
    if (throwable != null) {
      LogUtil.logError(LogUtil.defaultLogger(), logMsg, throwable)
    } else {
      LogUtil.logInfo(LogUtil.defaultLogger(), logMsg)
    }
  }

  /// [OAuth]
  fun getRedirectUri(context: Context): String = "${context.getString(R.string.app_scheme)}://parking4411"

  /**
   * The client id follows DEBUG_MODE at call time, while URL_BASE keeps the value it read at
   * initialisation.
   */
  fun getClientId(context: Context): String = context.getString(if (DEBUG_MODE) R.string.parking_4411_client_id else R.string.parking_4411_client_id_prod)

  // OAuth: Login
  fun getOauthTokenByCode(context: Context, code: String, codeVerifier: String, callback: (ar: Parking4411Result<Boolean>) -> Unit) {
    // Casting the callback to a wider result type is unchecked because of generic erasure, so
    // nothing verifies at runtime the type of result the task delivers.
    doAsync(task = OauthTokenByCodeAction(context, code, codeVerifier, callback as (Parking4411Result<*>) -> Unit))
  }

  fun getWebLoginToken(context: Context, callback: (ar: Parking4411Result<Parking4411Token?>) -> Unit) {
    doAsync(task = WebLoginTokenTask(context, callback as (Parking4411Result<*>) -> Unit))
  }

  /**
   * A stored token that decrypts to an empty string counts as logged out, just like a missing one.
   */
  fun isUserLoggedIn(context: Context): Boolean {
    val token = getOAuthToken(context)
    return !(token == null || token.isEmpty())
  }

  fun getOAuthToken(context: Context): String? {
    val encryptedToken = AppPreferences.getString(context, AppPreferences.authToken)
    // A missing preference and an empty one both give null without any decryption attempt.
    return if (encryptedToken.isNullOrEmpty()) null else AppHelpers.decryptString(encryptedToken)
  }

  fun saveOAuthToken(context: Context, token: String?) {
    // Passing null stores null, which is how the 401 branch of getResponseStatus logs the user
    // out. Only a non-null token sets the logged-in-once flag, and nothing here ever clears that
    // flag.
    AppPreferences.setString(context, AppPreferences.authToken, token?.let { AppHelpers.encryptString(it) })
    if (token != null) {
      PreferenceKeys.parkingAlreadyLoggedInOnce.putBoolean(context, true)
    }
  }

  fun getCustomerNumber(context: Context): String? {
    val encryptedNumber = PreferenceKeys.customerNumber.getStringOrNull(context)
    // Same rule as getOAuthToken: missing or empty gives null.
    return if (encryptedNumber.isNullOrEmpty()) null else AppHelpers.decryptString(encryptedNumber)
  }

  fun getCustomerPaymentMethod(context: Context): String? {
    val encryptedPayment = PreferenceKeys.customerPaymentMethod.getStringOrNull(context)
    return if (encryptedPayment.isNullOrEmpty()) null else AppHelpers.decryptString(encryptedPayment)

  }

  /**
   * A null customer leaves every stored value unchanged. Card or IBAN details are written only for
   * the matching method. A customer switching from sepa to creditcard therefore keeps the old IBAN
   * stored next to the new card number.
   */
  fun saveCustomerInfo(context: Context, customer: Parking4411Customer?) {
    if (customer != null) {
      PreferenceKeys.customerNumber.putString(context, AppHelpers.encryptString(customer.number))
      PreferenceKeys.customerPaymentMethod.putString(context, AppHelpers.encryptString(customer.paymentMethod))
      PreferenceKeys.customerAllowedToStartSession.putBoolean(context, customer.allowedToStartSession)
      if ("sepa" == customer.paymentMethod) PreferenceKeys.customerSepaNumber.putString(context, AppHelpers.encryptString(customer.paymentMethodDetails?.iban))
      if ("creditcard" == customer.paymentMethod) PreferenceKeys.customerCreditcardNumber.putString(context, AppHelpers.encryptString(customer.paymentMethodDetails?.card_number))
    }
  }

  fun logout(context: Context, callback: (ar: Parking4411Result<Boolean>) -> Unit) {
    doAsync(task = LogoutTask(context, callback as (Parking4411Result<Any?>) -> Unit))
  }

  fun getParkingLocationDetailsFromCode(context: Context, locationCode: String, callback: (ar: Parking4411Result<Parking4411Location?>) -> Unit) {
    // With no stored token the method returns without invoking callback, so a caller waiting on it
    // never hears back.
    val token = getOAuthToken(context) ?: return

    // enqueue runs the request off the calling thread, and LocationDetailsCallback receives the
    // outcome.
    ParkingService.getParkingService(context)
        .getLocation("Bearer $token", locationCode, COUNTRY_CODE)
        .enqueue(LocationDetailsCallback(context, locationCode, callback))
  }

  fun getParkingLocationDetailsFromCodeOld(context: Context, locationCode: String, callback: (ar: Parking4411Result<Parking4411Location?>) -> Unit) {
    // doAsync runs the task on a background thread, where blocking calls such as executeRequest
    // are allowed.
    doAsync(task = LocationDetailsOldTask(locationCode, context, callback))
  }

  // Customers for account
  fun getCustomersForAccount(context: Context, callback: (ar: Parking4411Result<List<Parking4411Customer>>) -> Unit) {
    // Same early return as the location lookup: no token, no callback.
    val token = getOAuthToken(context) ?: return

    ParkingService.getParkingService(context)
        .getCustomers("Bearer $token")
        .enqueue(CustomersForAccountCallback(context, callback as (Parking4411Result<Any>) -> Unit))
  }

  fun getCustomersForAccountOld(context: Context, callback: (ar: Parking4411Result<List<Parking4411Customer>>) -> Unit) {
    doAsync(task = CustomersForAccountOldAction(context, callback))
  }

  // Payment method SEPA
  fun setPaymentMethodSepa(context: Context, customer: Parking4411Customer? = null, iban: String = "", callback: (ar: Parking4411Result<String>) -> Unit) {
    // A customer passed in wins over the number stored by saveCustomerInfo.
    val customerNumber = customer?.number ?: getCustomerNumber(context)
    val jsonDataString = AppHelpers.safeLet(customerNumber, getOAuthToken(context), SetPaymentMethodSepaTask(context, iban, callback as (Parking4411Result<Any?>) -> Unit))
    // When safeLet yields null, the callback still fires, with OTHER and an empty string.
    if (jsonDataString == null) {
      callback(Parking4411Result(ResponseStatus.OTHER, ""))
    }
  }

  fun setPaymentMethodSepaOld(context: Context, customer: Parking4411Customer? = null, iban: String = "", callback: (ar: Parking4411Result<String>) -> Unit) {
    doAsync(task = Parking4411SetPaymentMethodSepaOld(customer, context, iban, callback as (Parking4411Result<String?>) -> Unit))
  }

  // Payment method Credit card
  fun setCreditcard(context: Context, customer: Parking4411Customer? = null, cardNumber: String, cardName: String, exp: String, cvc: String, callback: (ar: Parking4411Result<String>) -> Unit) {
    doAsync(task = SetCreditcardTask(customer, context, cardNumber, cardName, cvc, exp, callback as (Parking4411Result<Any?>) -> Unit))
  }

  // License Plates for customer
  fun getLicensePlatesForCustomer(context: Context, customer: Parking4411Customer? = null, callback: (ar: Parking4411Result<List<Parking4411LicensePlate>>) -> Unit) {
    // Same precedence as for SEPA: an explicit customer's number first, the stored one otherwise.
    val customerNumber = customer?.number ?: getCustomerNumber(context)
    AppHelpers.safeLet(getOAuthToken(context), customerNumber, LicensePlatesForCustomerAction(context, callback as (Parking4411Result<*>) -> Unit))
  }

  fun getLicensePlatesForCustomerOld(context: Context, customer: Parking4411Customer? = null, callback: (ar: Parking4411Result<List<Parking4411LicensePlate>>) -> Unit) {
    doAsync(task = LicensePlatesForCustomerOldAction(customer, context, callback as (Parking4411Result<*>) -> Unit))
  }

  // Add License Plate for customer
  fun addLicensePlateToCustomer(context: Context, licensePlate: String, callback: (ar: Boolean) -> Unit) {
    doAsync(task = AddLicensePlateToCustomerTask(context, licensePlate, callback))
  }

  // Delete license plate for customer
  fun deleteLicensePlateForCustomer(context: Context, licensePlate: String, callback: (ar: Boolean) -> Unit) {
    // Unlike the other customer methods, this always uses the stored customer number.
    AppHelpers.safeLet(getOAuthToken(context), getCustomerNumber(context), DeleteLicensePlateForCustomerAction(context, licensePlate, callback))
  }

  fun deleteLicensePlateForCustomerOld(context: Context, licensePlate: String, callback: (ar: Boolean) -> Unit) {
    doAsync(task = DeleteLicensePlateForCustomerOldTask(context, licensePlate, callback))
  }

  // Start parking session
  fun startParkingSession(
      context: Context,
      parkingLocationCode: String,
      customer: Parking4411Customer? = null,
      licensePlate: Parking4411LicensePlate,
      callback: (ar: Parking4411Result<Parking4411Session?>) -> Unit
  ) {
    doAsync(task = Parking4411StartParkingSession(customer, context, licensePlate, parkingLocationCode, callback))
  }

  // Stop parking session
  fun stopParkingSession(context: Context, parking4411Session: Parking4411Session, callback: (ar: Parking4411Result<Parking4411Session?>) -> Unit) {
    doAsync(task = Parking4411StopParkingSession(context, parking4411Session, callback))
  }

  // All recent sessions for customer
  fun getAllRecentSessions(context: Context, page: Int = 1, callback: (ar: Parking4411Result<List<Parking4411Session>>) -> Unit) {
    // page defaults to 1, so without an argument the first page of history is requested.
    doAsync(task = GetAllRecentSessionsTask(page, context, callback as (Parking4411Result<Any>) -> Unit))
  }

  // Retrieve session with specific id
  fun getSessionById(context: Context, sessionId: Int, callback: (ar: Parking4411Result<Parking4411Session?>) -> Unit) {
    doAsync(task = SessionByIdTask(context, sessionId, callback as (Parking4411Result<*>) -> Unit))
  }

  // Validate parking code
  fun isValidParkingCode(context: Context, code: String, callback: (ar: Boolean) -> Unit) {
    // Without a stored token, callback is never invoked, so callers cannot tell an invalid code
    // from no answer.
    val token = getOAuthToken(context) ?: return

    ParkingService.getParkingService(context)
        .validateParkingCode("Bearer $token", code)
        .enqueue(ParkingCodeValidationCallback(context, code, callback))
  }

  fun isValidParkingCodeOld(context: Context, code: String, callback: (ar: Boolean) -> Unit) {
    doAsync(task = IsValidParkingCodeOld(context, code, callback))
  }

}
