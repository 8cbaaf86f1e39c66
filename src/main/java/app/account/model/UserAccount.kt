/*
 * Holds one account's email, password, user name, icon path, category and change time; id defaults
 * to 0.
 */
package app.account.model

import com.dorririo.general.model.CategoryModel

data class UserAccount(
    val email: String?,
    val password: String?,
    val userName: String?,
    val lastModified: Long,
    val userIconPath: String?,
    val categoryModel: CategoryModel.Categories,
    val id: Int = 0
)
