package uk.co.peldaria.mail.allemailaccess.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel

/** A saved app: one row of app_db_table, keyed by the app's package name. */
@Entity(tableName = "app_db_table")
@TypeConverters(AppDbConverter::class)
class AppDbModel(
    val deviceAppModel: DeviceAppModel,
    var clickCount: Int,
    var lastClickedTime: Long,
) {
    @PrimaryKey
    var packageName: String = deviceAppModel.packageName

    /** A newly saved app, never clicked yet. */
    constructor(deviceAppModel: DeviceAppModel) : this(deviceAppModel, 0, 0L)
}
