package com.zalvitra.api;

import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Category;
import com.zalvitra.model.CategoryLight;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/** The call-screen server: the categories and the call screens, media URLs relative to the server. */
public interface CallScreenApi {
    @GET("categories.json")
    Call<List<Category>> getCategories();

    @GET("categories.json")
    Call<List<CategoryLight>> getCategoriesLight();

    @GET("callscreens.json")
    Call<List<CallScreen>> getCallScreens();
}
