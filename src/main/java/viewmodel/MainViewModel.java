package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import com.zalvitra.ZalviTraApp;
import com.zalvitra.api.CallScreenApi;
import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Category;
import com.zalvitra.model.CategoryLight;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The colour call home's data: the categories and the call screens from the call-screen server,
 * the screens filtered by the chosen category (an empty id shows all). A failed call lists nothing.
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);
    private final MutableLiveData<List> categories = new MutableLiveData<>();
    private final MutableLiveData<List> categoriesLight = new MutableLiveData<>();
    private final MutableLiveData<PagingData> callScreens = new MutableLiveData<>();
    private final CallScreenApi api;
    private List<CallScreen> allScreens = new ArrayList<>();
    private String categoryId = "";

    public MainViewModel() {
        api = new Retrofit.Builder()
            .baseUrl(ZalviTraApp.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CallScreenApi.class);
        load(api.getCallScreens(), screens -> {
            for (CallScreen screen : screens) {
                screen.setUrl(resolve(screen.getUrl()));
                screen.setThumbnail(resolve(screen.getThumbnail()));
            }
            allScreens = screens;
            publishScreens();
        });
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(Integer position) {
        selectedPosition.setValue(position);
    }

    public LiveData<PagingData> getCallScreens() {
        return callScreens;
    }

    public LiveData<List> getCategories() {
        if (categories.getValue() == null) {
            load(api.getCategories(), categories::postValue);
        }
        return categories;
    }

    public LiveData<List> getCategoriesLight() {
        if (categoriesLight.getValue() == null) {
            load(api.getCategoriesLight(), categoriesLight::postValue);
        }
        return categoriesLight;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
        publishScreens();
    }

    private synchronized void publishScreens() {
        List<CallScreen> shown = new ArrayList<>();
        for (CallScreen screen : allScreens) {
            if (categoryId.isEmpty() || categoryId.equals(screen.getCategoryId())) {
                shown.add(screen);
            }
        }
        callScreens.postValue(PagingData.from(shown));
    }

    private String resolve(String path) {
        HttpUrl url = HttpUrl.get(ZalviTraApp.baseUrl).resolve(path == null ? "" : path);
        return url == null ? path : url.toString();
    }

    private interface Loaded<T> {
        void accept(List<T> items);
    }

    private static <T> void load(Call<List<T>> call, Loaded<T> loaded) {
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                List<T> items = response.isSuccessful() ? response.body() : null;
                loaded.accept(items == null ? new ArrayList<>() : items);
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable error) {
                loaded.accept(new ArrayList<>());
            }
        });
    }
}
