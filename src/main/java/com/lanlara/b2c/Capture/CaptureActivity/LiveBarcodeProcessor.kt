package com.lanlara.b2c.Capture.CaptureActivity

import android.media.Image
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/*
 * LiveBarcodeProcessor
 *
 * Hands images from the camera source over to the
 * machine learning barcode scanner and draws the result.
 *
 */
class LiveBarcodeProcessor(
    private val scanner: BarcodeScanner,
    private val graphicOverlay: GraphicOverlay,
    initialOrientation: UiOrientation
) {
    /**
     * Null until start() is called; running() reports false while this is null or the job has
     * finished.
     */
    private var job: Job? = null

    /**
     * Holds only the newest frame, so frames that arrive while the scanner is busy replace each
     * other rather than queue.
     */
    private val pendingImage = MutableStateFlow<Image?>(null)
    private val imageBeingProcessed = MutableStateFlow<Image?>(null)

    private var orientation: UiOrientation = initialOrientation

    fun setPending(image: Image) {
        if (running()) {
            val old = pendingImage.value
            pendingImage.value = image

            // An image the worker already took must stay open until its scan completes, so only an
            // untouched pending frame is closed here.
            if (old != imageBeingProcessed.value && old != null) {
                // Close the old image if it was never picked up by the worker coroutine.
                old.close()
            }
        } else {
            // Release the image if processing has stopped.
            image.close()
        }
    }

    fun setOrientation(orientation: UiOrientation) {
        this.orientation = orientation
    }

    fun start() {
        job = launch()
    }

    /**
     * Cancelling stops the loop between frames; a scan already in flight still calls its listeners
     * afterwards.
     */
    fun stop() {
        job?.cancel()
        graphicOverlay.clear()
        graphicOverlay.postInvalidate()
        pendingImage.value?.let {
            if (it != imageBeingProcessed.value) {
                // Close the pending image if it was never picked up by the worker coroutine.
                it.close()
            }
        }
        pendingImage.value = null
    }

    fun running(): Boolean {
        return job?.isActive ?: false
    }

    private fun launch() =
        CoroutineScope(Dispatchers.IO).launch {
            // This loop polls continuously on an IO thread instead of suspending while no new
            // frame is pending.
            while (isActive) {
                // Did we have an image waiting?
                val imageToTest = pendingImage.value ?: continue

                // Is the work from the last image completed?
                if (imageToTest == imageBeingProcessed.value) continue

                // Marking the frame before scanning lets setPending and stop tell it apart from an
                // untaken frame.
                imageBeingProcessed.value = imageToTest

                // Set by the main-thread listeners and read by this IO thread, so it is atomic.
                val done = AtomicBoolean(false)

                try {
                    // Rotation is always passed as 0 here; the stored orientation is not applied.
                    val image = InputImage.fromMediaImage(imageToTest, 0)
                    scanner.process(image)
                        .addOnSuccessListener { barcodes ->
                            graphicOverlay.clear()
                            // Only the first barcode found is drawn; an empty result just clears
                            // the overlay.
                            if (barcodes.isNotEmpty() && barcodes[0] != null) {
                                graphicOverlay.add(
                                    BarcodeGraphic(
                                        graphicOverlay, barcodes[0]
                                    )
                                )
                            }
                            graphicOverlay.postInvalidate()
                        }
                        .addOnFailureListener {
                            // Close the image and stop waiting for it.
                            imageToTest.close()
                            // The complete listener also sets done, so the wait ends on either
                            // path.
                            done.set(true)

                            imageBeingProcessed.value?.close()
                            imageBeingProcessed.value = null

                            graphicOverlay.clear()
                            graphicOverlay.postInvalidate()
                        }
                        .addOnCompleteListener {
                            done.set(true)
                            // Once cancelled the loop will not run again, so the shared state is
                            // reset here instead.
                            if (!isActive) {
                                // Reset state when the worker was cancelled while scanning.
                                graphicOverlay.clear()
                                graphicOverlay.postInvalidate()
                                imageBeingProcessed.value = null
                                pendingImage.value = null
                            }
                        }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    imageToTest.close()

                    // Release the backlog too, since we're closing the current one.
                    pendingImage.value?.close()

                    done.set(true)
                    imageBeingProcessed.value = null
                    pendingImage.value = null
                }
                // Wait for the scanner task to complete before closing the image, also after a
                // stop(), since the scanner may still be reading it.
                while (!done.get()) { }
                // On failure or exception the image has already been closed once above, so this is
                // a second close.
                imageToTest.close()
            }

            // Reached only after cancellation, leaving the overlay empty.
            graphicOverlay.clear()
            graphicOverlay.postInvalidate()
        }
}
