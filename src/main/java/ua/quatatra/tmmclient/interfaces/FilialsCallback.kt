/*
 * Callback handing the submitted list of FilialItem entries to its implementer.
 */
package ua.quatatra.tmmclient.interfaces

import ua.quatatra.tmmclient.models.FilialItem

interface FilialsCallback {
    fun onSubmit(list: List<FilialItem>)
}
