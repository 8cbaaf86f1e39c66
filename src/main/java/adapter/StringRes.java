package adapter;

import com.zalvitra.model.Category;

/** The dark look's category row (the name is the first commit's). */
public class StringRes extends CategoryListAdapter<Category> {
    public StringRes(Integer selected) {
        super(selected, true);
    }

    @Override
    String nameOf(Category category) {
        return category.getName();
    }
}
