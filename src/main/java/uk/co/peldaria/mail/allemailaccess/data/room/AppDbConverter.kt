package uk.co.peldaria.mail.allemailaccess.data.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel

/** Keeps a DeviceAppModel as JSON text in the deviceAppModel column. */
class AppDbConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(model: DeviceAppModel): String = gson.toJson(model)

    @TypeConverter
    fun fromJson(json: String): DeviceAppModel = gson.fromJson(json, DeviceAppModel::class.java)
}
