/*
 * Passes both ids, the left and right sides, zero weights and the chain style to the
 * ConstraintSet's l method.
 */
package app.ui

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet

inline fun ConstraintSet.createChain(@IdRes startId: Int,
                                     @IdRes endId: Int,
                                     chainStyle: Int) {
    l(startId, ConstraintSet.LEFT, endId, ConstraintSet.RIGHT, intArrayOf(startId, endId), floatArrayOf(0f, 0f), chainStyle)
}
