/*
 * Shows message summaries in a RecyclerView and hands a tapped summary to onItemClickListener.
 * setItems replaces the whole backing list and redraws every row. Each bind fills in the subject,
 * the status and a reformatted post date, then chooses bold or normal type from the status id.
 */
package ua.quatatra.tmmclient.presentation.messages

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.quatatra.tmmclient.Const
import ua.quatatra.tmmclient.databinding.ListItemMessageBinding
import ua.quatatra.tmmclient.network.models.messages.OwnerMessageShort

class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    var onItemClickListener: ((OwnerMessageShort) -> Unit)? = null

    private val items = ArrayList<OwnerMessageShort>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ListItemMessageBinding.inflate(LayoutInflater.from(parent.context))
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list is ignored and leaves the current rows on screen, while an empty list clears
     * them.
     */
    fun setItems(newItems: List<OwnerMessageShort>?) {
        newItems?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    inner class MessageViewHolder(private val binding: ListItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(item: OwnerMessageShort){
            // The listener property is read at tap time, not at bind time, so a listener set later
            // still reaches rows already shown.
            binding.root.setOnClickListener{
                onItemClickListener?.invoke(item)
            }
            binding.tvSubject.text = item.subject
            binding.tvStatus.text = item.statusName
            // The post date is parsed with simpleDateFormat2 and printed again with
            // onlyDateFormat. Any exception from parsing leaves the date field blank instead of
            // failing the bind.
            binding.tvDate.text = try {
                val date = Const.simpleDateFormat2.parse(item.datePostNoUTC)
                Const.onlyDateFormat.format(date)
            }catch (e: Exception){
                ""
            }
            // status 1 is shown in bold
            if (item.statusId != null && item.statusId == 1) {
                binding.tvDate.setTypeface(null, Typeface.BOLD)
                binding.tvSubject.setTypeface(null, Typeface.BOLD)
                binding.tvStatus.setTypeface(null, Typeface.BOLD)
            }else{
                binding.tvDate.setTypeface(null, Typeface.NORMAL)
                binding.tvSubject.setTypeface(null, Typeface.NORMAL)
                binding.tvStatus.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
