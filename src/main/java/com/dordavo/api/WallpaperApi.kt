package com.dordavo.api

import retrofit2.Call
import retrofit2.http.GET

/** The wallpaper server: a JSON list of image paths, relative to the server's address. */
interface WallpaperApi {
    @GET("wallpapers.json")
    fun getWallpapers(): Call<Any?>
}
