package app.services.parking

import nl.talririx.models.data.parking.PaymentIbanResponse
import nl.talririx.models.data.parking.PaymentVerifyResponse
import nl.talririx.models.data.response.CustomerParkingResponse
import nl.talririx.models.data.response.DefaultParkingResponse
import nl.talririx.services.parking.model.responses.Parking4411ResponseLicensePlates
import nl.talririx.services.parking.model.responses.Parking4411ResponseSingleLocation
import android.content.Context
import com.vtrafic.app.R
import nl.talririx.services.parking.Parking4411Api
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The parking REST API as Retrofit calls: accounts (phone, SMS code, password, e-mail), customers,
 * license plates, locations and payment methods. Calls without an Authorization parameter get the
 * stored token from the client that [getParkingService] builds; the base URL is the string
 * resource parking_api_url.
 */
interface ParkingService {

    companion object {
        private var service: ParkingService? = null

        @JvmStatic
        fun getParkingService(context: Context): ParkingService {
            service?.let { return it }
            val appContext = context.applicationContext
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val token = Parking4411Api.getOAuthToken(appContext)
                    chain.proceed(
                        if (request.header("Authorization") == null && token != null)
                            request.newBuilder().header("Authorization", "Bearer $token").build()
                        else request
                    )
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.parking_api_url))
                .client(client)
                // The callbacks update the screens: they run on the main thread, as on a device.
                .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(appContext))
                .addConverterFactory(GsonConverterFactory.create(Parking4411Api.gson))
                .build()
                .create(ParkingService::class.java)
                .also { service = it }
        }

        /** The Authorization header of the logged-in account. */
        @JvmStatic
        fun getAccessToken(context: Context): String = "Bearer ${Parking4411Api.getOAuthToken(context)}"

        /** Keeps the token of a log in; null logs out. */
        @JvmStatic
        fun saveAccessToken(context: Context, token: String?) = Parking4411Api.saveOAuthToken(context, token)
    }

    // Accounts
    @FormUrlEncoded
    @POST("account/phone")
    fun submitPhone(@Field("phone") phone: String): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/activate")
    fun activatePhone(@Field("phone") phone: String, @Field("code") code: Int, @Field("password") password: String): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/verify")
    fun verifyPhone(@Field("phone") phone: String, @Field("code") code: Int): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/login")
    fun login(@Field("username") phone: String, @Field("password") password: String, @Field("grant_type") grantType: String): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @PUT("account/email")
    fun updateEmail(@Header("Authorization") authorization: String, @Field("customer") customerNumber: String, @Field("email") email: String): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/password/reset")
    fun requestPasswordReset(@Field("phone") phone: String): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/password/verify")
    fun verifyPasswordResetCode(@Field("phone") phone: String, @Field("code") code: Int): Call<DefaultParkingResponse>

    @FormUrlEncoded
    @POST("account/password")
    fun resetPassword(@Field("phone") phone: String, @Field("code") code: Int, @Field("password") password: String): Call<DefaultParkingResponse>

    // Customers
    @GET("customer/customers")
    fun getCustomers(@Header("Authorization") authorization: String): Call<CustomerParkingResponse>

    @GET("customer/customers")
    fun getCustomer(@Header("Authorization") authorization: String): Call<CustomerParkingResponse>

    @GET("customer/customers")
    fun lookupCustomer(@Header("Authorization") authorization: String): Call<CustomerParkingResponse>

    // License plates
    @GET("customer/customers/{customer}/license-plates")
    fun getLicensePlatesForCustomer(@Header("Authorization") authorization: String, @Path("customer") customerNumber: String): Call<Parking4411ResponseLicensePlates>

    @DELETE("customer/customers/{customer}/license-plates/{plate}")
    fun deleteLicensePlate(@Header("Authorization") authorization: String, @Path("customer") customerNumber: String, @Path("plate") licensePlate: String): Call<DefaultParkingResponse>

    // Locations
    @GET("locations/{code}")
    fun getLocation(@Header("Authorization") authorization: String, @Path("code") locationCode: String, @Query("country") country: String): Call<Parking4411ResponseSingleLocation>

    @GET("isValidCode/{code}")
    fun validateParkingCode(@Header("Authorization") authorization: String, @Path("code") code: String): Call<DefaultParkingResponse>

    // Payment methods
    @FormUrlEncoded
    @POST("customer/customers/{customer}/payment-method")
    fun setPaymentMethod(@Header("Authorization") authorization: String, @Path("customer") customerNumber: String, @Field("iban") iban: String, @Field("payment_method") paymentMethod: String): Call<DefaultParkingResponse>

    /** Opens a payment verification: the driver confirms a one cent payment on the page it names. */
    @POST("payment-verifications")
    fun createPayment(): Call<PaymentVerifyResponse>

    /** The IBAN of a confirmed payment verification; 409 while the driver has not confirmed it yet. */
    @GET("payment-verifications/{id}")
    fun getPaymentIban(@Path("id") paymentId: String): Call<PaymentIbanResponse>
}
