package ua.quatatra.tmmclient.network.models

/**
 * An error answer of the JSON API: its code (SESSION_ERROR for an expired ticket) and the message
 * shown to the user.
 */
class ApiThrowable(val code: String, override val message: String) : Throwable(message)
