package U0

import com.dorririo.R

/**
 * The account kinds the IMAP screen's category label maps to, with the icon it shows for each.
 */
enum class CategoryKeys(val icon: Int) {
    ALL(R.drawable.mail_ic_category_all),
    GMAIL(R.drawable.mail_ic_category_gmail),
    OUTLOOK(R.drawable.mail_ic_category_outlook)
}
