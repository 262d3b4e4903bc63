/*
 * Loads the full message for a list entry the user opened, publishes it through a LiveData, and
 * then reports that message to the server as read. Both requests send the stored ticket with a
 * request built from the entry's messageId. They subscribe on the io scheduler and deliver on the
 * main thread. They switch the inherited progress flag on at subscription and off after
 * termination, pass failures to handleError, and hand their subscription to track.
 */
package ua.quatatra.tmmclient.presentation.messages

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.quatatra.tmmclient.App
import ua.quatatra.tmmclient.network.ServiceProvider
import ua.quatatra.tmmclient.network.models.messages.OwnerMessage
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageRequest
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageShort
import ua.quatatra.tmmclient.utils.BaseViewModel
import ua.quatatra.tmmclient.utils.UtilPref
import ua.quatatra.tmmclient.utils.handleApiError

class MessageDetailsViewModel: BaseViewModel() {

    private val utilPref = UtilPref(App.getInstance())
    private val service = ServiceProvider.provideApiService()

    private val message = MutableLiveData<OwnerMessage>()

    fun getMessage(shortMessage: OwnerMessageShort?) {
        // A null entry returns before any request is built, so neither a load nor a read mark
        // happens.
        if (shortMessage == null) {
            return
        }
        val disposable = service.getMessage(utilPref.ticket, OwnerMessageRequest(shortMessage.messageId))
            .handleApiError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.value = true
            }.doAfterTerminate {
                progress.value = false
            }
            .subscribe({
                message.value = it.data
                // The read mark is sent only after the details arrive successfully, so a failed
                // load sends no read mark.
                setMessageAsRead(shortMessage)
            }, {
                handleError(it)
            })
        disposable.track()
    }

    private fun setMessageAsRead(shortMessage: OwnerMessageShort) {
        val disposable = service.setMessageRead(utilPref.ticket, OwnerMessageRequest(shortMessage.messageId))
            .handleApiError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.value = true
            }.doAfterTerminate {
                progress.value = false
            }
            .subscribe({ }, {
                handleError(it)
            })
        disposable.track()
    }

    /**
     * Overloads the loader's name. This returns the LiveData the screen observes, which stays
     * empty until a load succeeds.
     */
    fun getMessage(): MutableLiveData<OwnerMessage> {
        return message
    }
}
