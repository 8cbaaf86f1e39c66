package adapter;

import com.zalvitra.model.CategoryLight;

/** The light look's category row. */
public class CategoryLightAdapter extends CategoryListAdapter<CategoryLight> {
    public CategoryLightAdapter(Integer selected) {
        super(selected, false);
    }

    @Override
    String nameOf(CategoryLight category) {
        return category.getName();
    }
}
