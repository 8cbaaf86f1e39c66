/*
 * Plain data record: id, color count and list, custom flag, optional path and drawable key.
 */
package jalnetor

data class JalneTorModel(
    val id: Int, val colorCount: Int,
    val colors: List<Int>, val isCustomCreated: Boolean, val savedPath: String?,
    val drawableMapKey: Int?,
)
