package helpers.android.core.data.parcel

import android.os.Parcel

/**
 * Parcel helpers for values that may be absent: each value is written after a presence byte (1 when
 * present, 0 when null), and read back in the same order.
 */
object ParcelUtils {

    private fun writePresence(dest: Parcel, value: Any?): Boolean {
        dest.writeByte(if (value != null) 1 else 0)
        return value != null
    }

    private fun present(parcel: Parcel): Boolean = parcel.readByte().toInt() == 1

    @JvmStatic
    fun writeNullableString(dest: Parcel, value: String?) {
        if (writePresence(dest, value)) dest.writeString(value)
    }

    /** An absent string reads as "". */
    @JvmStatic
    fun readString(parcel: Parcel): String = if (present(parcel)) parcel.readString() ?: "" else ""

    @JvmStatic
    fun writeNullableDouble(dest: Parcel, value: Double?) {
        if (writePresence(dest, value)) dest.writeDouble(value!!)
    }

    /** An absent double reads as 0.0. */
    @JvmStatic
    fun readDouble(parcel: Parcel): Double = if (present(parcel)) parcel.readDouble() else 0.0

    /** Writes the constant's name. */
    @JvmStatic
    fun writeNullableEnum(dest: Parcel, value: Enum<*>?) {
        if (writePresence(dest, value)) dest.writeString(value!!.name)
    }

    /** Reads a constant written by [writeNullableEnum]; the value must have been present. */
    @JvmStatic
    fun <T : Enum<T>> readEnum(parcel: Parcel, type: Class<T>): T {
        present(parcel)
        return java.lang.Enum.valueOf(type, parcel.readString())
    }
}
