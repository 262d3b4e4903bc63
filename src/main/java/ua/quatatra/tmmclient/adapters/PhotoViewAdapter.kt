/*
 * Pages images in a ViewPager, one ImageView per page, each loaded by Glide from the image's
 * remoteUrl with memory and disk caching both turned off, so every page is fetched again.
 * setImages replaces the whole list and tells the pager to rebuild; instantiateItem adds the page
 * view to the container and returns that same view as the page key, which isViewFromObject matches
 * by equality and destroyItem removes.
 */
package ua.quatatra.tmmclient.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ua.quatatra.tmmclient.R
import ua.quatatra.tmmclient.imagepicker.model.Image

class PhotoViewAdapter(): PagerAdapter() {
    private val photoList: MutableList<Image> = ArrayList<Image>()

    // At most three photos are paged
    override fun getCount(): Int {
        return if (photoList.size <= 3) photoList.size else 3
    }

    /**
     * Bounds are checked against count, not the list, so with five images getImage(3) is null
     * although the list holds it.
     */
    fun getImage(position: Int): Image? {
        return if (position < count) {
            photoList[position]
        } else {
            null
        }
    }

    /**
     * Replaces rather than appends; the list is copied, so later changes to the argument are not
     * seen.
     */
    fun setImages(images: List<Image>) {
        photoList.clear()
        photoList.addAll(images)
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageView = (view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_photo_pager, view, false) as ImageView
        Glide.with(imageView)
            .load(photoList[position].remoteUrl)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(imageView)

        // The pager expects instantiateItem to attach the view itself; the returned view is what
        // isViewFromObject and destroyItem later receive.
        view.addView(imageView, 0)
        return imageView
    }
}
