/*
 * Reads a QR code from camera frames or from a picked picture, and turns it into a room lookup.
 * Frames are decoded on a single background thread and the text is posted to the main thread.
 * Album pictures are decoded on the main thread. Both paths meet in onScanned, whose scanned flag
 * lets one code through at a time. The join callbacks clear the flag when the lookup fails, and
 * keep it set when navigation starts. The camera is started either directly or from the permission
 * callback, and it is bound to the view's lifecycle.
 */
package com.gensee.cloudlive.login

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.FragmentScanBinding
import com.gensee.cloudlive.utils.syspermission.FragSysPermission
import com.gensee.cloudsdk.util.GSLog
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Reads a live room's QR code through the camera, or from a picture of the album, looks the room
 * up and goes on to the nickname and password screen for it. A code that names no room is
 * skipped and scanning goes on.
 */
class ScanFragment : BaseFragment() {
    /**
     * Set in onCreateView. The camera listener reads it only after checking that the view still
     * exists.
     */
    private lateinit var binding: FragmentScanBinding
    /**
     * Null until the provider has bound the camera, so a torch tap before then only flips torchOn.
     */
    private var camera: Camera? = null
    private var torchOn = false
    /**
     * A single thread, so frames are decoded one at a time off the main thread. It is shut down in
     * onDestroy.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    // Set while a read code is being looked up, so one code is handled once
    @Volatile
    private var scanned = false

    /**
     * If permission is denied, an error is shown and the camera never starts, but the album button
     * still works.
     */
    private val sysPermission = FragSysPermission(this).apply {
        registerCameraPermission { granted ->
            if (granted) startCamera()
            else showCancelErrMsg(getString(R.string.cl_tip), getString(R.string.cl_package_no_camera_perssmion))
        }
    }

    /**
     * A cancelled pick gives a null uri and returns here. A file that can't be opened or decoded
     * also ends here without a scan.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bitmap = uri?.let {
            requireContext().contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream)
        } ?: return@registerForActivityResult
        // One ARGB int per pixel, row by row with a stride equal to the width. For example, a 4x3
        // picture fills 12 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        decode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))?.let(::onScanned)
    }

    /**
     * An empty id clears scanned so the next frame can be tried. A found room leaves scanned set,
     * so no second navigation starts, and navigates on the main thread with the room info as JSON.
     * A failed lookup clears scanned again.
     */
    private val join = Join().apply {
        onParseCallback = { liveId ->
            if (liveId.isEmpty()) scanned = false else getWebcastInfo(liveId, { liveInfo ->
                runMainThread {
                    Navigation.findNavController(requireActivity(), R.id.fragment_login_container).navigate(
                        ScanFragmentDirections.actionScanFragmentToOtherLoginFragment(Gson().toJson(liveInfo))
                    )
                }
            }, { _, _ -> scanned = false })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        binding.ivScanTitleBack.setOnClickListener { back() }
        binding.gsIvLight.setOnClickListener {
            torchOn = !torchOn
            camera?.cameraControl?.enableTorch(torchOn)
        }
        binding.gsIvImage.setOnClickListener { pickImage.launch("image/*") }
        // With permission already held, the camera starts now. Otherwise it starts from the
        // permission callback.
        if (sysPermission.isCameraPermission()) startCamera() else sysPermission.applyCameraPermission()
        return binding.root
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            if (view == null) return@addListener // the page was left before the camera was ready
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(analysisExecutor, ::analyze)
            val provider = providerFuture.get()
            // Clears any earlier use cases, so a second startCamera call does not bind them twice.
            provider.unbindAll()
            // Bound to the view's lifecycle, so the camera stops when the view is destroyed even
            // though the fragment lives on.
            camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * The first plane of a camera frame is its luminance, which is all the decoder reads.
     */
    private fun analyze(image: ImageProxy) {
        val plane = image.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        // rowStride is passed as the data width, so padding bytes at row ends are skipped by the
        // crop to image.width. For example, width 640 with stride 672 reads 640 of every 672
        // bytes.
        val text = decode(
            PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        )
        // Closing releases the frame. Until then the analyser is given no new frame.
        image.close()
        // Sent to the main thread, where the album path also runs, so the check and set of scanned
        // in onScanned never race.
        text?.let { runMainThread { onScanned(it) } }
    }

    /**
     * Restricted to QR codes. A frame with no readable code throws ReaderException and yields
     * null, which is the usual result.
     */
    private fun decode(source: LuminanceSource): String? = try {
        MultiFormatReader().decode(
            BinaryBitmap(HybridBinarizer(source)),
            mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
        ).text
    } catch (e: ReaderException) {
        null
    }

    private fun onScanned(text: String) {
        // Drops codes read while an earlier one is still being looked up or has led to navigation.
        if (scanned) return
        scanned = true
        GSLog.d(TAG, "onScanned:$text")
        join.parseScanMessage(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets a running decode finish but accepts no new frames.
        analysisExecutor.shutdown()
    }
}
