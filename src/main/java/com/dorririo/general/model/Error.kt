package com.dorririo.general.model

import com.dorririo.R

/**
 * Outcome of a mail operation, with the message the screens show for it.
 */
enum class Error(val messageStringRes: Int) {
    NO_ERROR(R.string.mail_error_none),
    AUTH_FAILED(R.string.mail_error_auth),
    SEND_ERROR_MESSAGING(R.string.sendFailed),
    LIST_NULL(R.string.mail_error_list),
    LIST_EMPTY(R.string.mail_error_list),
    SERVICE_NULL(R.string.mail_error_service)
}
