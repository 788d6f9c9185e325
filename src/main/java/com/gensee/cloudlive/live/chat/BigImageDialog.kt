/*
 * Shows one picture full size in a dialog: newInstance puts the image URL into the fragment
 * arguments, and onCreateView reads it back, loads it into a zoomable PhotoView with Glide, and
 * closes the dialog on tap.
 */
package com.gensee.cloudlive.live.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.gensee.cloudlive.R
import com.gensee.cloudlive.utils.BaseDialogFragment
import com.github.chrisbanes.photoview.PhotoView

class BigImageDialog : BaseDialogFragment(){
    companion object{
        /**
         * Build the dialog through this so the URL is kept in arguments, which Android restores
         * when it recreates the fragment.
         */
        fun newInstance(url:String):BigImageDialog{
            val bundle =  Bundle()
            bundle.putString("url",url)
            val dialog = BigImageDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.cl_dialog_big_image_view, container)
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        photoView.setOnClickListener {
            dismiss()
        }
        // requireArguments throws if the dialog was made without newInstance.
        val url = requireArguments().getString("url")
        Glide.with(requireContext()).load(url).into(photoView)
        return view
    }
}
