/*
 * Callback handing the submitted list of NotesItem entries to its implementer.
 */
package ua.quatatra.tmmclient.interfaces

import ua.quatatra.tmmclient.models.NotesItem

interface NotesCallback {
    fun onSubmit(list: List<NotesItem>)
}
