package adapter;

import com.zalvitra.model.Category;

/** The dark look's category row. */
public class CategoryAdapter extends CategoryListAdapter<Category> {
    public CategoryAdapter(Integer selected) {
        super(selected, true);
    }

    @Override
    String nameOf(Category category) {
        return category.getName();
    }
}
