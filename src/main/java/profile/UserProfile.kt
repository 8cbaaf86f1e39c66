package profile

import java.io.File

/**
 * A signed-in account's profile: display name, account address and photo file.
 */
data class UserProfile(val name: String?, val account: String?, val imageFile: File?)
