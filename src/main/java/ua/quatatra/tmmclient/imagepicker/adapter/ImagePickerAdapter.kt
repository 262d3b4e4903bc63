/*
 * Binds a fixed list of images to gallery cells. Each holder gets the shared listener and the
 * single or multiple mode flag, and updateItem redraws one cell after its selection changes.
 */
package ua.quatatra.tmmclient.imagepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.quatatra.tmmclient.databinding.ItemGalleryImageBinding
import ua.quatatra.tmmclient.imagepicker.model.Image

internal class ImagePickerAdapter(private val items: List<Image>, private val listener: GalleryListener, private val isSingleType: Boolean) :
    androidx.recyclerview.widget.RecyclerView.Adapter<ImagePickerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePickerViewHolder {
        val binding = ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagePickerViewHolder(binding, listener, isSingleType)
    }

    override fun onBindViewHolder(holder: ImagePickerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() =  items.size

    fun updateItem(item: Image) {
        // indexOf matches with Image's equals and finds the first equal entry. Only that row is
        // rebound, which redraws its checkbox.
        val index =  items.indexOf(item)
        notifyItemChanged(index)
    }
}
