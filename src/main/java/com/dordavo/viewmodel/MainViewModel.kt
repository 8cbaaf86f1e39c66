/*
 * Supplies a screen with two observable streams: one for color palettes and one for the result of
 * a wallpaper request. Construction starts the wallpaper request at once, and its Retrofit
 * callback later posts either a success or an error wrapper into the wallpaper stream. Color lists
 * are produced only when a caller invokes fillColorList, which runs on a background dispatcher and
 * posts either the custom palettes or the built-in presets filtered by color count. Observers read
 * both streams through the two getters, which expose them only as read-only LiveData.
 */
package com.dordavo.viewmodel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordavo.api.RetrofitInstance
import com.dordavo.utils.ColorPresets
import com.dordavo.utils.CustomColors
import res.ColorKeyIds
import res.ColorRes
import jalnetor.JalneTorModel
import result.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so the Application context is available for resolving color resources
 * without holding an Activity.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays empty until fillColorList first runs; each call replaces the whole list rather than
     * appending to it.
     */
    private val colorsLiveData = MutableLiveData<List<JalneTorModel>>()
    /**
     * Written only from the wallpaper callback, so it holds no value until the request completes.
     */
    private val wallpapersLiveData = MutableLiveData<ResultWrapper<Any?>>()

    /**
     * Runs once per ViewModel instance, so configuration changes that reuse the ViewModel do not
     * repeat the request.
     */
    init {
        fillWallPaperList()
    }

    // Builds the built-in presets; each preset's key is looked up in the preset map by its key id.
    private fun fillPresets(list: MutableList<JalneTorModel>) {
        // region 2-COLOR
        list.add(
            JalneTorModel(
                id = 201,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo1First), resolveColor(ColorRes.duo1Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo1}!!.key
            )
        )
        // Preset ids follow colorCount * 100 + position, so 202 is the second 2-color preset; the
        // filter in fillColorList reads colorCount, not the id.
        list.add(
            JalneTorModel(
                id = 202,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo2First), resolveColor(ColorRes.duo2Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo2}!!.key
            )
        )
        // The colorKeyId lookup scans the map's entries for the first one whose value equals the
        // given key id, and the !! throws if none matches, which would fail the fillColorList
        // coroutine.
        list.add(
            JalneTorModel(
                id = 203,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo3First), resolveColor(ColorRes.duo3Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo3}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 204,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo4First), resolveColor(ColorRes.duo4Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo4}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 205,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo5First), resolveColor(ColorRes.duo5Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo5}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 206,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo6First), resolveColor(ColorRes.duo6Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo6}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 207,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo7First), resolveColor(ColorRes.duo7Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo7}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 208,
                colorCount = 2,
                colorList = listOf(resolveColor(ColorRes.duo8First), resolveColor(ColorRes.duo8Second)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.duo8}!!.key
            )
        )
        // endregion
        // region 3-COLOR
        list.add(
            JalneTorModel(
                id = 301,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio1First), resolveColor(ColorRes.trio1Second), resolveColor(ColorRes.trio1Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio1}!!.key
            )
        )
        // The 3-color group runs from id 301 to 308, and each colorList holds exactly three
        // resolved colors to match colorCount = 3.
        list.add(
            JalneTorModel(
                id = 302,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio2First), resolveColor(ColorRes.trio2Second), resolveColor(ColorRes.trio2Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio2}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 303,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio3First), resolveColor(ColorRes.trio3Second), resolveColor(ColorRes.trio3Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio3}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 304,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio4First), resolveColor(ColorRes.trio4Second), resolveColor(ColorRes.trio4Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio4}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 305,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio5First), resolveColor(ColorRes.trio5Second), resolveColor(ColorRes.trio5Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio5}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 306,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio6First), resolveColor(ColorRes.trio6Second), resolveColor(ColorRes.trio6Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio6}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 307,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio7First), resolveColor(ColorRes.trio7Second), resolveColor(ColorRes.trio7Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio7}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 308,
                colorCount = 3,
                colorList = listOf(resolveColor(ColorRes.trio8First), resolveColor(ColorRes.trio8Second), resolveColor(ColorRes.trio8Third)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.trio8}!!.key
            )
        )
        // endregion
        // region 4-COLOR
        list.add(
            JalneTorModel(
                id = 401,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad1First), resolveColor(ColorRes.quad1Second), resolveColor(ColorRes.quad1Third), resolveColor(ColorRes.quad1Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad1}!!.key
            )
        )
        // The 4-color group runs from id 401 to 408 with four colors each, which gives 24 presets
        // in total across the three groups.
        list.add(
            JalneTorModel(
                id = 402,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad2First), resolveColor(ColorRes.quad2Second), resolveColor(ColorRes.quad2Third), resolveColor(ColorRes.quad2Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad2}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 403,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad3First), resolveColor(ColorRes.quad3Second), resolveColor(ColorRes.quad3Third), resolveColor(ColorRes.quad3Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad3}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 404,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad4First), resolveColor(ColorRes.quad4Second), resolveColor(ColorRes.quad4Third), resolveColor(ColorRes.quad4Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad4}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 405,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad5First), resolveColor(ColorRes.quad5Second), resolveColor(ColorRes.quad5Third), resolveColor(ColorRes.quad5Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad5}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 406,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad6First), resolveColor(ColorRes.quad6Second), resolveColor(ColorRes.quad6Third), resolveColor(ColorRes.quad6Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad6}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 407,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad7First), resolveColor(ColorRes.quad7Second), resolveColor(ColorRes.quad7Third), resolveColor(ColorRes.quad7Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad7}!!.key
            )
        )
        list.add(
            JalneTorModel(
                id = 408,
                colorCount = 4,
                colorList = listOf(resolveColor(ColorRes.quad8First), resolveColor(ColorRes.quad8Second), resolveColor(ColorRes.quad8Third), resolveColor(ColorRes.quad8Fourth)),
                false,
                null,
                colorKeyId = ColorPresets.colorKeyMap().entries.find{it.value == ColorKeyIds.quad8}!!.key
            )
        )
        // endregion
    }

    /**
     * enqueue is asynchronous, so the launched coroutine ends right after queueing the call; the
     * result arrives later through the callback, and cancelling viewModelScope does not cancel the
     * Call.
     */
    private fun fillWallPaperList() = viewModelScope.launch {
        // Both callback methods use postValue, so they work whichever thread Retrofit delivers
        // them on.
        val callback = object : Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                // When the throwable has no message, toString() on the null message produces the
                // text "null", and the data slot is null.
                wallpapersLiveData.postValue(ResultWrapper.error<Any?>(t.message.toString(), null))
            }

            // A response counts as successful only if it has a 2xx status and a non-null body; any
            // other response posts nothing, so observers see no value from this request.
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                if (response.isSuccessful && response.body() != null) {
                    wallpapersLiveData.postValue(ResultWrapper.success<Any?>(response.body()))
                }
            }
        }

        // The request is issued once, from init, through the shared Retrofit instance's api
        // object.
        RetrofitInstance.api.getWallpapers().enqueue(callback)
    }

    /**
     * Resolves against the Application context, so the colors come from the application theme
     * rather than an Activity theme; an id with no matching color resource makes
     * ContextCompat.getColor throw.
     */
    private fun resolveColor(colorRes: Int): Int {
        return ContextCompat.getColor(getApplication<Application>(), colorRes)
    }

    /**
     * Runs on Dispatchers.Default because building the presets resolves 72 color resources and
     * performs 24 map scans; the returned Job lets a caller wait for or cancel the work.
     */
    fun fillColorList(isCustomCreated: Boolean, numberOfColors: Int) =
        viewModelScope.launch(Dispatchers.Default) {
            // A new list is built on every call, so results from earlier calls are never mixed in.
            val result = mutableListOf<JalneTorModel>()
            if (isCustomCreated) {
                // If getCustomColors returns null, an empty list is posted; numberOfColors is
                // ignored on this branch, so custom palettes of any size are all shown.
                CustomColors.getCustomColors()?.let { result.addAll(it) }
                // If several calls post before the main thread delivers them, LiveData delivers
                // only the last posted list.
                colorsLiveData.postValue(result)
            } else {
                // All 24 presets are built every time, even though only one group survives the
                // filter.
                fillPresets(result)
                // With numberOfColors = 3, the 8 presets with ids 301 to 308 are kept; a count
                // with no preset group, such as 5, posts an empty list.
                val filtered = result.filter { it.colorCount == numberOfColors }
                colorsLiveData.postValue(filtered)
            }
        }

    /**
     * Returns the mutable field typed as LiveData, so callers can observe it but not post to it.
     */
    fun getColors(): LiveData<List<JalneTorModel>> = colorsLiveData
    /**
     * Observers should expect either a success wrapper holding the parsed body or an error wrapper
     * carrying the failure message.
     */
    fun getWallpapers(): LiveData<ResultWrapper<Any?>> = wallpapersLiveData
}
