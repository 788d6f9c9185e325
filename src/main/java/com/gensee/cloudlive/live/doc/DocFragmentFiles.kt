/*
 * Shows a pop-up list of files in a RecyclerView that is the root view of the inflated layout.
 * onCreateContentView wires the adapter, layout manager and divider, and then onViewCreated sets
 * the title and the right-hand button and fills the adapter with three fixed entries. It also
 * starts a background MediaStore scan that collects every external file path and logs the
 * document-like ones. getFileType maps a path's extension to one of the TYPE constants.
 */
package com.gensee.cloudlive.live.doc

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BasePopFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.databinding.ClFragmentDocMgrLayoutBinding
import com.gensee.cloudlive.databinding.ClFragmentDocPubItemLayoutBinding
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.ThreadPool
import java.io.File
import java.util.Locale

class DocFragmentFiles : BasePopFragment() {
    lateinit var binding: ClFragmentDocMgrLayoutBinding
    /**
     * activityViewModels gives this fragment the same DocViewModel instance that the hosting
     * activity and its other fragments use, and the adapter receives that same instance.
     */
    val viewModel: DocViewModel by activityViewModels()
    lateinit var adapter: MyAdapter
    /**
     * getFileType returns these codes, or -1 when no extension matches.
     */
    val TYPE_APK: Int = 1
    val TYPE_ZIP: Int = 2
    val TYPE_DOC: Int = 0

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this binding is the RecyclerView itself, which is why the adapter and layout
        // manager are set on binding.root.
        binding = ClFragmentDocMgrLayoutBinding.inflate(layoutInflater)
        adapter = MyAdapter(viewModel, inflater)
        binding.root.adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.root.layoutManager = layoutManager
        // The divider takes its orientation from the layout manager, which is vertical by default.
        binding.root.addItemDecoration(
            DocSelectNavFragment.MyDivider(
                requireContext(),
                layoutManager.orientation
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        txtRightView.visible()
        txtRightView.setOnClickListener {
        }
        // The button is shown with upload text but disabled, so taps do nothing until something
        // enables it.
        txtRightView.isEnabled = false
        txtRightView.setText(R.string.cl_doc_upload)
        setTitle(getString(R.string.cl_doc_file))
        val fileInfoList: MutableList<FileInfo> = mutableListOf()
        fileInfoList.add(FileInfo("第一个", null))
        fileInfoList.add(FileInfo("第2个", null))
        fileInfoList.add(FileInfo("第三个", null))
        // Assigning data replaces the adapter's list, and each of these entries has a null file.
        adapter.data = fileInfoList

        // The query runs on a ThreadPool worker, off the main thread. requireActivity is called
        // there, so it throws IllegalStateException if the fragment has detached by then.
        ThreadPool.getInstance().execute {
            getFilesByType(1)
        }

    }

    /**
     * 查询外部存储中的全部文件，并打印其中的文档类文件
     */
    fun getFilesByType(fileType: Int): List<*>? {
        // Every cursor row is added here, not only documents, and each one gets icon id 0.
        val generalFileList = ArrayList<DocFragmentFiles.FileBean>()
        var c: Cursor? = null
        // A failed query returns an empty list, while a null cursor returns null, so callers can
        // see null, empty or filled results.
        c = try {
            requireActivity().contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf<String>(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
                ), null, null, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return generalFileList
        }
        if (c == null) {
            return null
        }
        try {
            val dataRow: Int = c.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val displaySizeRow: Int = c.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            // moveToNext starts before the first row and returns false once the rows run out, so
            // an empty cursor yields an empty list.
            while (c.moveToNext()) {
                val filePath: String = c.getString(dataRow)
                val fileSize: Long = c.getLong(displaySizeRow)
                generalFileList.add(
                    FileBean(
                        filePath,
                        0
                    )
                )
                // The suffix test is case-sensitive, so "a.pdf" is logged and "a.PDF" is not.
                if (filePath.endsWith("txt") || filePath.endsWith("pdf") || filePath.endsWith("doc") || filePath.endsWith(
                        "docx"
                    )
                ) {
                    GSLog.d(TAG, "getFilesByType file = $filePath")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            c.close()
        }
        return generalFileList
    }

    class FileBean(path: String, iconId: Int) {
        var path: String = path
        var iconId: Int = iconId
    }

    /**
     * Each row shows the FileInfo name with the same fixed icon, whatever the file's type.
     */
    class MyAdapter(var viewModel: DocViewModel, var inflater: LayoutInflater) : BaseBindingAdapter<DocFragmentFiles.FileInfo, ClFragmentDocPubItemLayoutBinding>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<ClFragmentDocPubItemLayoutBinding> {
            val binding = ClFragmentDocPubItemLayoutBinding.inflate(inflater)
            val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            // The value 26 is set directly on the layout params, so it is in pixels.
            layoutParams.topMargin = 26
            binding.root.layoutParams = layoutParams
            return BaseVH(binding)
        }

        override fun onBindViewHolder(
            binding: ClFragmentDocPubItemLayoutBinding,
            bean: DocFragmentFiles.FileInfo
        ) {
            binding.root.setOnClickListener {
            }
            binding.ivDocType.setImageResource(R.mipmap.cl_icon_doc_word)
            binding.txtDocName.text = bean.name
        }
    }

    class FileInfo(name: String, file: File?) {
        var name: String = name
        var file: File? = file
    }

    fun getFileType(path: String): Int {
        // Lowercasing makes the match case-insensitive. For example, "Slides.PPTX" gives TYPE_DOC,
        // "pack.tar.gz" gives TYPE_ZIP and "notes.txt" gives -1.
        val lowerPath = path.lowercase(Locale.getDefault())
        if (lowerPath.endsWith(".doc") || lowerPath.endsWith(".docx")
            || lowerPath.endsWith(".xls") || lowerPath.endsWith(".xlsx")
            || lowerPath.endsWith(".ppt") || lowerPath.endsWith(".pptx")) {
            return TYPE_DOC
        } else if (lowerPath.endsWith(".apk")) {
            return TYPE_APK
        } else if (lowerPath.endsWith(".zip")
                   || lowerPath.endsWith(".rar") || lowerPath.endsWith(".tar") || lowerPath.endsWith(".gz")) {
            return TYPE_ZIP
        }
        return -1
    }
}
