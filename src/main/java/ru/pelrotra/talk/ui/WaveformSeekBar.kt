package ru.pelrotra.talk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.SeekBar

/** A voice message's seek bar drawn as its waveform: bars up to the progress in [primaryColor], the rest in [secondaryColor]. */
class WaveformSeekBar(context: Context) : SeekBar(context) {
    var primaryColor = 0
    var secondaryColor = 0
    private var waveData = FloatArray(0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Samples in [0, 1], one bar each. */
    fun setWaveData(data: FloatArray) {
        waveData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (waveData.isEmpty()) return super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val barWidth = w / waveData.size
        val played = if (max > 0) progress.toFloat() / max else 0f
        for (i in waveData.indices) {
            paint.color = if ((i + 0.5f) / waveData.size <= played) primaryColor else secondaryColor
            val barHeight = maxOf(waveData[i] * h, 1f)
            val left = paddingLeft + i * barWidth
            val top = paddingTop + (h - barHeight) / 2
            canvas.drawRect(left + barWidth * 0.2f, top, left + barWidth * 0.8f, top + barHeight, paint)
        }
    }
}
