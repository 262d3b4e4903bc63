/*
 * Callback receiving an entered code with a trust flag, or a dismissal.
 */
package ua.quatatra.tmmclient.interfaces

interface ConfirmCodeSubmit {
    fun onSubmit(code:String, useAsTrust:Boolean)
    fun dismiss()
}
