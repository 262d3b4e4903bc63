/*
 * Shows the full text of one message, starting from an OwnerMessageShort passed in the launching
 * intent by navigate. onCreate creates the broadcast and service helpers, inflates the binding and
 * registers observers on the view model's LiveData before it asks for the message, so the result
 * reaches the subject, body and link views. Progress and error values are passed on as broadcasts,
 * and any refreshTicket emission asks the service helper to update the ticket. onTicketUpdate asks
 * for the same message again.
 */
package ua.quatatra.tmmclient.presentation.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu

import androidx.lifecycle.ViewModelProviders

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.activities.NewBaseActivity
import ua.quatatra.tmmclient.databinding.ActMessagedetailsBinding
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageShort
import ua.quatatra.tmmclient.services.UtilSendBroadcast
import ua.quatatra.tmmclient.services.UtilStartService

class ActMessageDetails: NewBaseActivity() {

    private lateinit var binding: ActMessagedetailsBinding

    private lateinit var viewModel: MessageDetailsViewModel

    private lateinit var utilStartService: UtilStartService

    private var utilSendBroadcast : UtilSendBroadcast? = null

    /**
     * Read from the intent on first use only; it is null when the extra is missing or is not an
     * OwnerMessageShort, and that null is passed straight to getMessage.
     */
    private val shortMessage by lazy {
        intent.getParcelableExtra(ARG_MESSAGE) as? OwnerMessageShort
    }

    companion object {
        private const val ARG_MESSAGE = "arg_message"

        fun navigate(activity: Activity, message: OwnerMessageShort) {
            val intent = Intent(activity, ActMessageDetails::class.java)
            // Limits resolution of the intent to this app's own package.
            intent.setPackage(activity.packageName)
            intent.putExtra(ARG_MESSAGE, message)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any observer that uses them is registered; utilStartService is lateinit
        // and would throw if it were read before this assignment.
        utilSendBroadcast = UtilSendBroadcast(this)
        utilStartService = UtilStartService(this)

        binding = ActMessagedetailsBinding.inflate(layoutInflater)
        viewModel = ViewModelProviders.of(this).get(MessageDetailsViewModel::class.java)

        setContentView(binding.root)

        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.notification_details)
        }

        // True sends progress code 1 with a loading label, false sends code 2, and null sends
        // nothing.
        viewModel.progress.observe(this) {
            if (it != null) {
                if (it) {
                    utilSendBroadcast?.sendMyBroadcastProgress(1, "Завантаження...")
                } else {
                    utilSendBroadcast?.sendMyBroadcastProgress(2, null)
                }
            }
        }

        viewModel.errorMessage.observe(this) {
            if (it != null) {
                utilSendBroadcast?.sendMyBroadcastToast(it, 0)
            }
        }

        // Any emission, whatever its value, triggers a ticket update through the service helper.
        viewModel.refreshTicket.observe(this) {
            utilStartService.updateTicket()
        }

        // Registered before the request below so the loaded message fills the views; the link view
        // is only changed when the message has a link, and otherwise it keeps whatever it held
        // before.
        viewModel.getMessage().observe(this) {
            if (it != null) {
                binding.tvSubject.text = it.subject
                binding.tvText.text = it.body

                it.link?.let { link ->
                    binding.tvLink.text = link
                    // Makes links inside the text view respond to taps.
                    binding.tvLink.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        viewModel.getMessage(shortMessage)

        // Sent on every creation, right after the details request is issued.
        utilSendBroadcast?.sendUpdateMessagesCount()
    }

    /**
     * Requests the same message again, using the same intent extra.
     */
    override fun onTicketUpdate() {
        super.onTicketUpdate()

        viewModel.getMessage(shortMessage)
    }

    /**
     * Left empty, so this screen adds no menu items.
     */
    override fun menuInflate(menu: Menu?) {

    }

    /**
     * The home or up action behaves like the back button.
     */
    override fun menuHome() {
        onBackPressed()
    }
}
