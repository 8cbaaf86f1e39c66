package com.evnelia.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnelia.api.RetrofitInstance
import com.evnelia.data.model.CategoryModel
import com.evnelia.data.model.RingtoneModel
import com.evnelia.helper.ContentState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the categories (no category id) or one category's ringtones from the ringtone server and
 * filters them by the search text. Answers may come on a background thread, so states are posted.
 */
class RingtoneViewModel : ViewModel() {
    private val _state = MutableLiveData<ContentState>()
    val state: LiveData<ContentState> get() = _state

    private var items: List<Any>? = null
    private var query = ""

    fun load(categoryId: String?) {
        _state.value = ContentState.Loading
        val api = RetrofitInstance.api
        if (categoryId == null) {
            api.getCategories().enqueue(ListCallback())
        } else {
            api.getRingtones(categoryId).enqueue(ListCallback())
        }
    }

    fun search(text: String) {
        query = text.trim()
        // Before the list has come, the text is kept and applied when it comes.
        if (items != null) show()
    }

    private fun show() {
        val shown = items.orEmpty().filter { nameOf(it).contains(query, ignoreCase = true) }
        _state.postValue(
            when {
                shown.isEmpty() -> ContentState.Empty
                shown.first() is CategoryModel -> ContentState.CategorySuccess(shown)
                else -> ContentState.RingtoneSuccess(shown)
            }
        )
    }

    private fun nameOf(item: Any): String =
        if (item is CategoryModel) item.categoryName else (item as RingtoneModel).ringtoneName

    private inner class ListCallback<T : Any> : Callback<List<T>> {
        override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                _state.postValue(ContentState.Error("HTTP ${response.code()}"))
                return
            }
            items = body
            show()
        }

        override fun onFailure(call: Call<List<T>>, t: Throwable) {
            _state.postValue(ContentState.Error(t.message ?: t.toString()))
        }
    }
}
