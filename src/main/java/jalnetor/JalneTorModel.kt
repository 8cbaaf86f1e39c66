package jalnetor

/**
 * Colors, count, saved path and drawable key are stored side by side; nothing here checks
 * colorCount against colorList.size.
 */
data class JalneTorModel(
    val id: Int, val colorCount: Int,
    val colorList: List<Int>, val isCustomCreated: Boolean, val savedPath: String?,
    val colorKeyId: Int?,
)
