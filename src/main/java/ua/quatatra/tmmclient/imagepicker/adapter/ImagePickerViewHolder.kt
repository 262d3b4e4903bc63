/*
 * Binds one gallery cell. In single mode a tap reports the image at once. Otherwise taps, long
 * presses and the checkbox drive selection through the listener.
 */
package ua.quatatra.tmmclient.imagepicker.adapter

import android.os.Build
import android.view.View
import com.bumptech.glide.Glide
import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.databinding.ItemGalleryImageBinding
import ua.quatatra.tmmclient.imagepicker.model.Image

internal class ImagePickerViewHolder(
    private val binding: ItemGalleryImageBinding,
    private val listener: GalleryListener,
    private val isSingleType: Boolean
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bind(image: Image) {
        if (isSingleType) {
            binding.root.setOnClickListener { listener.onClick(image) }
            // INVISIBLE hides the checkbox but keeps its space, so the layout matches multiple
            // mode.
            binding.imageCheckbox.visibility = View.INVISIBLE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Each cell gets a unique transition name from the image id, which a
                // shared-element transition can use when the image is opened.
                binding.itemImage.transitionName = image.id.toString()
            }

            binding.root.setOnClickListener {
                if (listener.isMultipleChecked) {
                    listener.onChecked(image)
                } else {
                    listener.onClick(binding.itemImage, image)
                }
            }
            // A long press starts selection only when selection mode is off. Returning true
            // consumes the press so the ordinary click doesn't also fire.
            itemView.setOnLongClickListener {
                if (!listener.isMultipleChecked) {
                    listener.onChecked(image)
                }
                true
            }

            binding.imageCheckbox.setOnClickListener { listener.onChecked(image) }
            // The background is set in both branches because holders are reused, and a recycled
            // cell would otherwise keep the previous image's state.
            when (image.selected) {
                true -> binding.imageCheckbox.setBackgroundResource(R.drawable.bg_checked)
                else -> binding.imageCheckbox.setBackgroundResource(R.drawable.bg_unchecked)
            }
        }
        Glide.with(binding.itemImage).load(image.localUri)
            .into(binding.itemImage)
    }
}
