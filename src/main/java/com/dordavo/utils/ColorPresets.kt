package com.dordavo.utils

import res.ColorKeyIds

/** The presets' keys (kept in JalneTorModel.colorKeyId) and the preview image each stands for. */
object ColorPresets {
    private val map = linkedMapOf(
        201 to ColorKeyIds.duo1, 202 to ColorKeyIds.duo2, 203 to ColorKeyIds.duo3, 204 to ColorKeyIds.duo4,
        205 to ColorKeyIds.duo5, 206 to ColorKeyIds.duo6, 207 to ColorKeyIds.duo7, 208 to ColorKeyIds.duo8,
        301 to ColorKeyIds.trio1, 302 to ColorKeyIds.trio2, 303 to ColorKeyIds.trio3, 304 to ColorKeyIds.trio4,
        305 to ColorKeyIds.trio5, 306 to ColorKeyIds.trio6, 307 to ColorKeyIds.trio7, 308 to ColorKeyIds.trio8,
        401 to ColorKeyIds.quad1, 402 to ColorKeyIds.quad2, 403 to ColorKeyIds.quad3, 404 to ColorKeyIds.quad4,
        405 to ColorKeyIds.quad5, 406 to ColorKeyIds.quad6, 407 to ColorKeyIds.quad7, 408 to ColorKeyIds.quad8,
    )

    fun colorKeyMap(): Map<Int, Int> = map
}
