/*
 * Sends a request to unlock a terminal's bill acceptor and reports the outcome through LiveData.
 * The call runs on the IO scheduler and delivers on the main thread, toggling the inherited
 * progress flag around it and routing failures to the base class's handleError.
 */
package ua.quatatra.tmmclient.presentation.terminals

import android.content.Context
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.quatatra.tmmclient.App
import ua.quatatra.tmmclient.network.APIService
import ua.quatatra.tmmclient.network.ServiceProvider
import ua.quatatra.tmmclient.network.models.terminal.TerminalIdRequest
import ua.quatatra.tmmclient.utils.BaseViewModel
import ua.quatatra.tmmclient.utils.UtilPref
import ua.quatatra.tmmclient.utils.handleApiError

class TerminalViewModel : BaseViewModel() {

    private val pref: UtilPref = UtilPref(App.getInstance() as Context)
    private val api: APIService = ServiceProvider.createService("application/json")

    val onCommandSent: MutableLiveData<Boolean> = MutableLiveData()

    fun unlockBillAcceptor(terminalId: Int) {
        // The ticket is read from preferences on every call, and track() registers the
        // subscription so onCleared disposes it.
        api.unlockTerminalBillAcceptor(pref.getTicket(), TerminalIdRequest(terminalId))
            .handleApiError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.value = true }
            .doAfterTerminate { progress.value = false }
            .subscribe({
                onCommandSent.value = true
            }, {
                handleError(it)
            })
            .track()

    }
  
}
