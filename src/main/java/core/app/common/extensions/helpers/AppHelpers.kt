package core.app.common.extensions.helpers

import android.util.Base64
import app.utils.AppUtils
import nl.talririx.fmcore.data.model.StringParam
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Helpers of the parking API: the encryption of what it keeps in the preferences (token, customer
 * number, payment details), analytics, and running a block only when two values are there.
 */
object AppHelpers {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("nl.talririx.parking".toByteArray()), "AES")

    /** AES of the text; the random IV goes in front of the cipher text, both in Base64. Null gives "", which reads as absent. */
    @JvmStatic
    fun encryptString(text: String?): String {
        if (text == null) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** The text that [encryptString] made; null when the value is not one of its results. */
    @JvmStatic
    fun decryptString(encrypted: String?): String? {
        if (encrypted == null) return null
        return try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
            String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun logFlurryEventWithParams(event: String, vararg params: StringParam) = AppUtils.logFlurryEventWithParams(event, *params)

    /** The text without its first character when that is [sign], as a leading 0 or + of a phone number. */
    @JvmStatic
    fun removeFirstSignIfNeeded(text: String, sign: String): String = text.removePrefix(sign)

    /** block(first, second) when both are there, else null. */
    @JvmStatic
    fun <A, B, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
