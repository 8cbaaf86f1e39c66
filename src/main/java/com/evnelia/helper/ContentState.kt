/*
 * Closed set of screen states: loading, a category list, a ringtone list, an error message, or
 * empty.
 */
package com.evnelia.helper

sealed class ContentState {
    object Loading : ContentState()
    data class CategorySuccess(val list: List<Any>) : ContentState()
    data class RingtoneSuccess(val list: List<Any>) : ContentState()
    data class Error(val errorMessage: String) : ContentState()
    object Empty : ContentState()
}
