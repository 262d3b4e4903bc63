/*
 * Gives view models a shared subscription bag, a progress flag and SingleLiveEvent channels for
 * error messages and ticket refresh. Subclasses call track() on each subscription so that
 * onCleared clears it, and pass failures to handleError.
 */
package ua.quatatra.tmmclient.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.quatatra.tmmclient.network.models.ApiThrowable

open class BaseViewModel: ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val refreshTicket: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()

    protected fun Disposable.track() {
        compositeDisposable.add(this)
    }

    protected fun handleError(throwable: Throwable) {
        if (throwable is ApiThrowable) {
            // An ApiThrowable with code SESSION_ERROR raises refreshTicket before its message is
            // posted; every other error only posts its message.
            if (throwable.code == "SESSION_ERROR") refreshTicket.value = true
            errorMessage.value = throwable.message
        } else errorMessage.value = throwable.message
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
