package shared.android.core.utils.parcel

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * Parcel helpers for values that may be null: a presence byte (1 or 0) comes before each value,
 * so a reader gets back null for what was written as null.
 */
object ParcelUtil {

    private fun present(parcel: Parcel): Boolean = parcel.readByte().toInt() == 1

    private fun writePresence(dest: Parcel, value: Any?): Boolean {
        dest.writeByte((if (value != null) 1 else 0).toByte())
        return value != null
    }

    fun writeFloat(dest: Parcel, value: Float?) {
        if (writePresence(dest, value)) dest.writeFloat(value!!)
    }

    fun readFloat(parcel: Parcel): Float? = if (present(parcel)) parcel.readFloat() else null

    fun writeBoolean(dest: Parcel, value: Boolean) {
        dest.writeByte((if (value) 1 else 0).toByte())
    }

    fun readBoolean(parcel: Parcel): Boolean = parcel.readByte().toInt() == 1

    fun writeInteger(dest: Parcel, value: Int) {
        dest.writeInt(value)
    }

    fun readInteger(parcel: Parcel): Int = parcel.readInt()

    fun writeString(dest: Parcel, value: String?) {
        if (writePresence(dest, value)) dest.writeString(value)
    }

    fun readString(parcel: Parcel): String? = if (present(parcel)) parcel.readString() else null

    /** Reads a list written as a presence byte and writeStringList; an absent list reads as empty. */
    fun readStringList(parcel: Parcel): List<String> =
        if (present(parcel)) parcel.createStringArrayList() ?: ArrayList() else ArrayList()

    fun writeParcelable(dest: Parcel, value: Parcelable?) {
        if (writePresence(dest, value)) dest.writeParcelable(value, 0)
    }

    fun <T : Parcelable> readParcelable(parcel: Parcel, type: Class<T>): T? =
        if (present(parcel)) parcel.readParcelable(type.classLoader) else null

    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    /** Pairs of latitude and longitude, as toDoubleArray writes them. */
    fun toLatLngList(values: DoubleArray): List<LatLng> =
        (0 until values.size / 2).map { LatLng(values[it * 2], values[it * 2 + 1]) }

    fun toDoubleArray(points: List<LatLng>): DoubleArray {
        val values = DoubleArray(points.size * 2)
        points.forEachIndexed { i, p ->
            values[i * 2] = p.latitude
            values[i * 2 + 1] = p.longitude
        }
        return values
    }
}
