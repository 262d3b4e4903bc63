/*
 * Loads message summaries one page at a time and publishes the growing list through messageList,
 * which getMessageList_2 exposes. currentPage starts at 1 and advances only after a page arrives,
 * so each successful call fetches the next page. A call made while currentPage is 1 first clears
 * the accumulated items.
 */
package ua.quatatra.tmmclient.presentation.messages

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ua.quatatra.tmmclient.App
import ua.quatatra.tmmclient.network.ServiceProvider
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageShort
import ua.quatatra.tmmclient.utils.BaseViewModel
import ua.quatatra.tmmclient.utils.UtilPref
import ua.quatatra.tmmclient.utils.handleApiError

class MessagesViewModel : BaseViewModel(){

    private val utilPref = UtilPref(App.getInstance())
    private val service = ServiceProvider.provideApiService()

    private val messageList = MutableLiveData<List<OwnerMessageShort>>()

    private val messages = arrayListOf<OwnerMessageShort>()

    private var currentPage = 1

    fun getMessageList() {
        if (currentPage == 1) {
            messages.clear()
        }
        val disposable = service.getMessagesList(utilPref.ticket, currentPage)
            .handleApiError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progress.value = true
            }.doAfterTerminate {
                progress.value = false
            }.map {
               it.messageList
            }
            .subscribe({
                // For example, after pages 1 and 2 load, currentPage is 3 and messages holds both
                // pages in order. A failed request leaves the page number unchanged, so the same
                // page is requested again.
                currentPage++
                messages.addAll(it)
                // The same ArrayList instance is posted every time, so observers receive one
                // object that grows in place.
                messageList.value = messages
            }, {
                handleError(it)
            })
        disposable.track()
    }
    fun getMessageList_2(): MutableLiveData<List<OwnerMessageShort>> {
        return messageList
    }

}
