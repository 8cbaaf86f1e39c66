package com.dorririo.general.model

import com.dorririo.R

/**
 * The provider buttons of the module home: where each one navigates and its title.
 */
enum class MainMenu(val navigationAction: Int, val buttonTitleRes: Int) {
    OUTLOOK(R.id.action_homeFragment_to_outlookFragment, R.string.mail_provider_outlook),
    YANDEX(R.id.action_homeFragment_to_imapFragment, R.string.mail_provider_yandex)
}
