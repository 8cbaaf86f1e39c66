package base

import com.dorririo.general.model.CategoryModel
import listener.MailListListener

/**
 * Base of the mail repositories: lists one folder of an account, page by page.
 */
abstract class BaseRepo {
    abstract fun loadCategory(
        imapType: CategoryModel.Imap,
        listener: MailListListener,
        user: String?,
        password: String?,
        pageNo: Int
    )
}
