package nl.talririx.models.data.map.payloads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location

import nl.talririx.fmcore.interfaces.payload.FMMapPinPayload

import nl.talririx.models.data.lba.geometry.LBAPoint
import nl.talririx.models.enums.LBAImageType
import nl.talririx.services.lba.LBAImageRepository

class FMMapPinLBAPayload(context: Context, lbaPoint: LBAPoint) : FMMapPinPayload {

    // The LBA point is our data source
    val lbaPoint: LBAPoint = lbaPoint


    // Use the position information of the LBA point
    override val location: Location? = lbaPoint.location


    override val image: Bitmap

    // The image ID is the image ID of the LBA
    override val imageId: String

    init {
        image = (getLBADrawable(context) as BitmapDrawable).bitmap
        imageId = this.lbaPoint.lba.imageId.toString()
    }

    // The anchor is on bottom of the image
    override val anchor: String = "bottom"



    // Get drawable
    private fun getLBADrawable(context: Context): Drawable? {
        return LBAImageRepository.getInstance(context).getDrawable(lbaPoint.lba, LBAImageType.PIN)
    }
}
