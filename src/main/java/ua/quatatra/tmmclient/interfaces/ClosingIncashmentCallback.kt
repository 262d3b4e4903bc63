/*
 * Single-method callback signalling a submit action that carries no data.
 */
package ua.quatatra.tmmclient.interfaces

interface ClosingIncashmentCallback {

    fun onSubmit()

}
