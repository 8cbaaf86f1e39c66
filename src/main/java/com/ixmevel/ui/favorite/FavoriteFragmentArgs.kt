/*
 * Carries the required non-null string mode argument for the favorites screen.
 */
package com.ixmevel.ui.favorite

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteFragmentArgs(val mode: String):
    NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavoriteFragmentArgs {
      bundle.classLoader = FavoriteFragmentArgs::class.java.classLoader
      val __mode : String?
      if (bundle.containsKey("mode")) {
        __mode = bundle.getString("mode")
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return FavoriteFragmentArgs(__mode)
    }
  }
}
