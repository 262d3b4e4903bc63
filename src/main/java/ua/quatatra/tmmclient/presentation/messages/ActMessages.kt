/*
 * Shows a paged list of messages in a RecyclerView backed by MessagesAdapter and asks the view
 * model for more as the user scrolls. The scroll listener shares the loading flag and
 * previousTotal with the error observer so that only one page request is outstanding at a time. A
 * request sets loading, a growth in item count clears it, and an error also clears it so that
 * scrolling can retry. Lists emitted by getMessageList_2 go to the adapter, and tapping a row
 * opens ActMessageDetails. onTicketUpdate requests the list again.
 */
package ua.quatatra.tmmclient.presentation.messages

import android.os.Bundle
import android.view.Menu

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.activities.NewBaseActivity
import ua.quatatra.tmmclient.databinding.ActMessagesBinding
import ua.quatatra.tmmclient.services.UtilSendBroadcast
import ua.quatatra.tmmclient.services.UtilStartService

class ActMessages: NewBaseActivity() {

    private lateinit var binding: ActMessagesBinding

    private lateinit var viewModel: MessagesViewModel

    private val adapter: MessagesAdapter = MessagesAdapter()

    private var utilSendBroadcast : UtilSendBroadcast? = null

    private lateinit var utilStartService: UtilStartService

    /**
     * True while a page request is outstanding; it starts true because onCreate requests the first
     * page.
     */
    private var loading: Boolean = true

    /**
     * Item count recorded when the last page arrived; any count above it means a new page has
     * landed.
     */
    private var previousTotal = 0
    /**
     * A new page is requested once no more than this many items lie beyond the visible window.
     */
    private val visibleThreshold = 5
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    private var updateTicketCount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        utilSendBroadcast = UtilSendBroadcast(this)
        utilStartService = UtilStartService(this)

        binding = ActMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.notification)
        }

        val layoutManager = LinearLayoutManager(this)
        binding.rvMessageList.layoutManager = layoutManager
        binding.rvMessageList.adapter = adapter

        binding.rvMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx : Int, dy : Int) {

                // Number of row views currently attached, which is roughly the visible rows.
                visibleItemCount = recyclerView.childCount
                totalItemCount = layoutManager.itemCount
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Clears loading only when the count has grown; with previousTotal 0 and 20 items
                // loaded, loading becomes false and previousTotal becomes 20.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                // With 20 items, 8 visible and the first visible at 7, 20 - 8 = 12 and 7 + 5 = 12,
                // so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {

                    // Near the end of the list: load the next page
                    viewModel.getMessageList()

                    // Blocks repeat requests from further scroll events until the new items
                    // arrive or an error is reported.
                    loading = true
                }
            }
        })

        // Opens the details screen for the tapped row's message.
        adapter.onItemClickListener = {
            ActMessageDetails.navigate(this, it)
        }

        viewModel = ViewModelProviders.of(this).get(MessagesViewModel::class.java)

        // Each emitted list is handed to adapter.setItems.
        viewModel.getMessageList_2().observe(this) {
            adapter.setItems(it)
        }

        viewModel.progress.observe(this) {
            if (it != null) {
                if (it) {
                    utilSendBroadcast?.sendMyBroadcastProgress(1, "Завантаження...")
                } else {
                    utilSendBroadcast?.sendMyBroadcastProgress(2, null)
                }
            }
        }

        // Clearing loading lets the next scroll retry; previousTotal stays as it was, so a later
        // page must still raise the count.
        viewModel.errorMessage.observe(this) {
            if (it != null) {
                utilSendBroadcast?.sendMyBroadcastToast(it, 0)
                loading = false
            }
        }

        viewModel.refreshTicket.observe(this) {
            utilStartService.updateTicket()
        }

        // First page request; loading is already true, so scrolls wait until its items arrive.
        viewModel.getMessageList()
    }

    /**
     * Requests the list again; the loading flag is not changed here.
     */
    override fun onTicketUpdate() {
        super.onTicketUpdate()

        viewModel.getMessageList()
    }

    /**
     * Left empty, so this screen adds no menu items.
     */
    override fun menuInflate(menu: Menu?) {

    }
}
