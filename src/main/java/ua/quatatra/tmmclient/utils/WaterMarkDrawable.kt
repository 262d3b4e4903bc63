/*
 * Tiles a faint text label, rotated 45 degrees, across the drawable's bounds as a watermark. The
 * paint and the text width are set once at construction. Draw lays out a staggered grid from them,
 * and setAlpha and setColorFilter change that same paint for later draws.
 */
package ua.quatatra.tmmclient.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class WaterMarkDrawable(
    private val text: String
) : Drawable() {
    private val paint = Paint()
    private var textWidth: Float = 0f

    init {
        paint.apply {
            color = Color.GRAY
            textSize = 50f
            isAntiAlias = true
            alpha = 30
            style = Paint.Style.FILL
        }
        textWidth = paint.measureText(text)
    }

    override fun draw(canvas: Canvas) {
        // An empty text makes textWidth 0, so there is nothing to draw.
        if (textWidth.toInt() <= 0) return
        // Integer division: a width of 1000 with a text width of 200 gives 5, and the column loop
        // below visits 0, 2 and 4.
        val columns = bounds.width() / textWidth.toInt()

        // Every other row is shifted right by one text width
        var rowIndex = 0
        // Rows step by four text heights, so at size 50 the rows fall 200 pixels apart.
        for (row in 0..bounds.height() / paint.textSize.toInt() step 4) {
            for (col in 0..columns step 2) {
                val x = if (rowIndex % 2 == 0) col * textWidth else textWidth + col * textWidth
                val y = row * paint.textSize
                // Saving and restoring keeps each rotation from adding onto the labels drawn after
                // it.
                canvas.save()
                canvas.rotate(
                    -45f,
                    textWidth / 2 + x,
                    y + paint.textSize / 2
                )
                canvas.drawText(text, x, y, paint)
                canvas.restore()
            }
            rowIndex++
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
