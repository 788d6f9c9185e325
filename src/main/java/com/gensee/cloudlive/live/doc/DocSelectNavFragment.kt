/*
 * Presents a small list of upload sources (any document, gallery picture, camera) and turns the
 * user's choice into a local file that the shared DocViewModel uploads. Each row is a NavItem
 * whose listener first checks permissions and then starts a picker or camera through a result
 * launcher or startActivityForResult. Picked content is copied on a background thread into a temp
 * cache file, after its name, suffix and size are checked. Camera shots are uploaded straight from
 * the file created for them. Launchers and permission callbacks are registered in onCreate,
 * because the Activity Result API requires registration before the fragment starts.
 */
package com.gensee.cloudlive.live.doc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.gensee.cloudlive.BaseActivity
import com.gensee.cloudlive.BaseBindingAdapter
import com.gensee.cloudlive.BaseFragment
import com.gensee.cloudlive.R
import com.gensee.cloudlive.core.CloudLiveCore
import com.gensee.cloudlive.databinding.ClFragmentDocSelectNavItemLayoutBinding
import com.gensee.cloudlive.databinding.ClFragmentDocSelectNavLayoutBinding
import com.gensee.cloudlive.utils.CLiveSharePreferences
import com.gensee.cloudlive.utils.GenseeUtils
import com.gensee.cloudlive.utils.extension.gone
import com.gensee.cloudlive.utils.extension.visible
import com.gensee.cloudlive.utils.syspermission.FragSysPermission
import com.gensee.cloudsdk.util.GSConstants
import com.gensee.cloudsdk.util.GSLog
import com.gensee.cloudsdk.util.ThreadPool
import com.gensee.log.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder

class DocSelectNavFragment:BaseFragment() {
    /**
     * Set to 1 by the document row and 2 by the picture row when tapped.
     */
    var option = 1
    /**
     * activityViewModels returns the DocViewModel instance scoped to the host activity, so the
     * upload is handed to a model that outlives this fragment.
     */
    val viewModel:DocViewModel by activityViewModels()
    private val fragSys: FragSysPermission by lazy { FragSysPermission(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If granted, the camera opens at once. If denied, a flag is stored that takePhoto reads
        // next time, so it shows a dialog instead of asking again.
        fragSys.registerCameraPermission {
            if (it){
                takePic()
            }else{
                CLiveSharePreferences.putCameraDeniedStatus(true);
            }

        }
        // Once read access is granted, the gallery picker is opened.
        fragSys.registerSDCardReadPermission {
            if (it){
                selectPicture()
            }else{
                CLiveSharePreferences.putSdcardDenied(true)
            }
        }
        // GetContent yields null when the user cancels. Otherwise there is no file path, so the
        // name is derived from the decoded URI.
        albumLunach = registerForActivityResult(ActivityResultContracts.GetContent()) {
            GSLog.d(TAG, "onCreate registerForActivityResult $it")
            if (it != null) getPictureSDCard(it, null)
        }
        // True means the camera wrote into the file created in takePic; takePath still points at
        // it, so no copy is needed.
        takePicLunach = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            GSLog.d(TAG, "onCreate takePicLunach $it")
            if (it) uploadFile(takePath)
        }
        openDocLunach =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) {
                GSLog.d(TAG, "onCreate openDocLunach $it")
                if (it != null) getPictureSDCard(it, null)
            }

    }

    /**
     * Runs on the ThreadPool because it copies the whole stream to disk. A non-empty path (from
     * the MediaStore query) is preferred over the URI for naming.
     */
    private fun getPictureSDCard(data: Uri?, path: String?) {
        ThreadPool.getInstance().execute {
            GSLog.d(TAG, "getPictureSDCard $data $path")
            try {
                val contentResolver = requireActivity().contentResolver
                //获取文件类型
                val type = contentResolver.getType(data!!)
                //获取文件路径
                var filePath = if (path.isNullOrEmpty()) {
                    URLDecoder.decode(data.toString(), "utf-8")
                } else {
                    path
                }
                //获取文件名称
                var fileName = filePath?.split("/")?.last().orEmpty()
                if (fileName.isEmpty()) {
                    fileName = "temp${System.currentTimeMillis()}"
                    GSLog.w(TAG, "getPictureSDCard filePath=$filePath,fileName${fileName}")
                }
                // Keeps only the text after the last colon, e.g. "image:1234" becomes "1234".
                if (fileName.contains(":")) {
                    fileName.split(":").last().also { fileName = it }
                }
                // With a dot, the lowercased extension must pass the checkExtType whitelist
                // ("report.PDF" gives "pdf"). Without one, the MIME type supplies it, e.g. "42"
                // with image/jpeg becomes "42.jpeg".
                var fileSuffix: String? = null
                if (fileName.contains(".")) {
                    fileName.split(".").last().lowercase().also { fileSuffix = checkExtType(it)  }
                } else {
                    fileSuffix = getFileSuffixByMineType(type)
                    fileName = "$fileName.$fileSuffix"
                }
                // A null suffix means the extension or MIME type is not supported, so the file is
                // rejected before anything is read.
                if (fileSuffix == null) {
                    showErrMsg(R.string.cl_doc_select_error_type)
                    GSLog.d(TAG, "getPictureSDCard fileSuffix is null" )
                    return@execute
                }
                // openInputStream can return null, which is reported as a read error.
                val inputStream = contentResolver.openInputStream(data) ?: let {
                    showErrMsg(R.string.cl_doc_select_error_read)
                    GSLog.w(TAG, "upload file error read!" )
                    GSLog.d(TAG, "getPictureSDCard type = $type $data ")
                    return@execute
                }
                // The copy is named after the source file in the "temp" cache dir.
                // FileOutputStream truncates, so a same-named earlier copy is overwritten.
                val filePath2 = FileUtil.getCachDir(requireContext(), "temp") + fileName
                val file = File(filePath2)
                if (!file.exists()) {
                    file.createNewFile()
                }
                // Copies in 4 KB chunks and totals the bytes, so the size check needs no separate
                // query.
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var readLength = inputStream.read(buffer)
                var fileSize = 0
                while (readLength != -1) {
                    outputStream.write(buffer, 0, readLength)
                    fileSize += readLength
                    readLength = inputStream.read(buffer)
                }
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                // Rejects empty files and anything of 500 * 1024 * 1024 = 524,288,000 bytes or
                // more.
                if (fileSize == 0||fileSize >= 500 * 1024 * 1024){
                    showErrMsg(R.string.cl_doc_select_error_size)
                    GSLog.w(TAG, "upload file fail by size = $fileSize" )
                }else{
                    uploadFile(filePath2)
                }

                GSLog.d(TAG, "getPictureSDCard type = $type $data ")
            }catch (e:Exception){
                showErrMsg(R.string.cl_doc_select_error_read)
                GSLog.e(TAG,e)
            }
        }
    }
    /**
     * Overloads chain resource id to text to a dialog titled cl_tip. The host activity must be a
     * BaseActivity for the cast.
     */
    fun showErrMsg(@StringRes str: Int) {
        showErrMsg(requireActivity() as BaseActivity, str)
    }
    fun showErrMsg(act: BaseActivity, str: Int) {
        val msg = act.getString(str)
        showErrMsg(act, msg)
    }
    fun showErrMsg(act: BaseActivity, msg: String) {
        val title = act.getString(R.string.cl_tip)
        act.showCancelErrMsg(title, msg)
    }


    /**
     * Used only when the file name has no extension. An unknown or null type is logged and returns
     * null, which makes getPictureSDCard reject the file.
     */
    private fun getFileSuffixByMineType(type: String?): String? {
        return when (type?.lowercase()) {
            "image/jpeg"->"jpeg"
            "application/pdf"->"pdf"
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"->"pptx"
            "application/vnd.ms-powerpoint"->"ppt"
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"->"docx"
            "image/bmp"->"bmp"
            "image/jpg"->"jpg"
            "image/png"->"png"
            "application/msword"->"doc"
            "text/plain"->"txt"
            else -> null
        } ?:let {
            GSLog.w(TAG, "getFileSuffix type = $type")
            return null
        }
    }

    /**
     * Returns the extension unchanged if it is accepted, otherwise null. It accepts wps and dps,
     * which the MIME mapping never produces.
     */
    private fun checkExtType(ext: String) = when (ext) {
        "docx", "doc", "ppt", "pptx", "pdf", "txt", "wps", "jpg", "jpeg", "png", "bmp","dps" ->
            ext

        else -> null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val inflate = ClFragmentDocSelectNavLayoutBinding.inflate(inflater)

        // Tapping outside the rows closes the panel.
        inflate.root.setOnClickListener {
            popBackStack()
        }
        // Passes the 50dp dimension so every row gets a fixed height.
        adapter = MyAdapter(
            viewModel, inflater, resources.getDimensionPixelSize(R.dimen.cl_uni_ui_size_50dp)
        )

        inflate.recyclerView.adapter = adapter
        val manager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        inflate.recyclerView.layoutManager = manager
        inflate.recyclerView.addItemDecoration(
            MyDivider(requireContext(), manager.orientation)
        )

        return inflate.root
    }

    /**
     * Keeps DividerItemDecoration's drawing but reserves a 1-pixel gap above each row for it.
     */
    class MyDivider(context: Context?, orientation: Int) :
        androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            outRect.set(0, 1, 0, 0)
        }
    }

    /**
     * The document row shows an upload-type tip; the picture row passes 0, which the adapter
     * treats as no tip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = ArrayList<NavItem>()
        data.add(NavItem(R.string.cl_doc_doc_text, R.string.cl_doc_upload_type) {
            option = 1
            selectLocalDirPic(1)
        })
        data.add(NavItem(R.string.cl_doc_pic, 0) {
            option = 2
            selectLocalDirPic(2)
        })
        // The camera row is hidden only when camera permission is granted and the stream already
        // has the camera open.
        if (!fragSys.isCameraPermission() || !CloudLiveCore.streamEventImpl.isCameraOpen){
            data.add(NavItem(R.string.cl_doc_camera, 0) { takePhoto() })
        }
        adapter.data = data
    }


    //选择图片
    private fun selectLocalDirPic(optionType:Int) {
        // Below Marshmallow, permissions cannot be requested at runtime, so a missing one only
        // shows a dialog. On newer versions it is requested, and the callback registered in
        // onCreate continues.
        if (!GenseeUtils.isOverMarshmallow()) {
            if (!fragSys.isSDCardReadPermission()) {
                val tips = getString(R.string.cl_tip)
                val msg = getString(R.string.cl_package_no_read_perssmion)
                showCancelErrMsg(tips, msg)
                return
            }
        } else {
            if (!fragSys.isSDCardReadPermission()) {
                fragSys.applySDCardReadPermission()
                return
            }
        }
        // Option 1 lets the system picker return any MIME type; option 2 goes to the gallery.
        if (optionType==1){
            albumLunach?.launch("*/*")
        }else{
            selectPicture()
        }
    }
    private fun selectPicture() {
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Request code 66 is matched in onActivityResult.
        startActivityForResult(intent, 66)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looks up the MediaStore DATA column to get a real path, which then drives file naming.
        // If no cursor is returned, the path stays null and URI-based naming is used.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage = data.data
            val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
            val c: Cursor? = activity?.let {
                it.contentResolver?.query(
                    selectedImage!!, filePathColumns, null, null, null
                )
            }
            c?.moveToFirst()
            val columnIndex = c?.getColumnIndex(filePathColumns[0])
            val imagePath = c?.getString(columnIndex!!)
            c?.close()
            GSLog.d(TAG, "onActivityResult$imagePath")
            getPictureSDCard(selectedImage, imagePath)
        }
    }


    private fun jumpToPhoto() {


    }

    /**
     * tipRes 0 hides the tip line. The listener is invoked by the adapter when the row is tapped.
     */
    class NavItem(
        var titleRes: Int, var tipRes: Int, var listener: View.OnClickListener
    )

    /**
     * These are assigned in onCreate and stay null until then.
     */
    private var openDocLunach: ActivityResultLauncher<Array<String>>? = null
    private var albumLunach: ActivityResultLauncher<String>? = null
    private var takePicLunach: ActivityResultLauncher<Uri>? = null
    /**
     * Written by takePic and read by the TakePicture callback to find the captured file.
     */
    private var takePath: String? = null
    /**
     * Returns true only if the camera was actually launched. On Marshmallow and newer, a stored
     * denial shows a dialog; otherwise permission is requested and the grant callback calls
     * takePic.
     */
    private fun takePhoto(): Boolean {

        if (!GenseeUtils.isOverMarshmallow()) {

            if (!GenseeUtils.checkPackagePermission(
                    requireActivity() as Context, "android.permission.RECORD_VIDEO"
                )
            ) {
                val tips = getString(R.string.cl_tip)
                val msg = getString(R.string.cl_package_no_camera_perssmion)
                showCancelErrMsg(tips, msg)
                return false
            }
        } else if (!fragSys.isCameraPermission()) {
            if(CLiveSharePreferences.getCameraDeniedStatus()){
                val tips = getString(R.string.cl_tip)
                val msg = getString(R.string.cl_package_no_camera_perssmion)
                showCancelErrMsg(tips, msg)
                return false
            }
            fragSys.applyCameraPermission()
            return false
        }
        takePic()
        return true
    }

    private fun takePic() {
        val picterCacheDir = FileUtil.getCachDir(requireContext(), "temp")
        takePath = picterCacheDir +  "picture${System.currentTimeMillis() }.png"
        val tempFile = File(takePath)
        if (!tempFile.exists()) {
            tempFile.createNewFile()
        }
        val dataUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", tempFile)
        } else {
            Uri.fromFile(tempFile)
        }
        takePicLunach?.launch(dataUri)
    }

    fun uploadFile(filePath: String?) {
        // The activity is captured before popBackStack, so the error callback can still show
        // dialogs after this fragment is gone.
        val activity = requireActivity() as BaseActivity
        popBackStack();
        // The callback receives an error code and message. Known codes map to specific texts; any
        // other code shows the generic failure text followed by errMsg.
        viewModel.uploadFile(filePath) { errCode, errMsg ->
            GSLog.w(TAG, "uploadFile fail $errCode $errMsg")
            when (errCode) {
                GSConstants.ERROR_UPLOAD_FILE_TYPE -> {
                    showErrMsg(activity, R.string.cl_doc_select_error_type)
                }
                GSConstants.ERROR_UPLOAD_READ_FILE -> {
                    showErrMsg(activity, R.string.cl_doc_select_error_read)
                }
                GSConstants.ERROR_UPLOAD_FILE_SIZE -> {
                    showErrMsg(activity, R.string.cl_doc_select_error_size)
                }
                GSConstants.ERROR_UPLOAD_NO_SPACE -> {
                    showErrMsg(activity, R.string.cl_doc_upload_no_space)
                }
                else -> {
                    showErrMsg(
                        activity, "${activity.getString(R.string.cl_doc_upload_fail)}:$errMsg"
                    )
                }
            }
        }
    }

    inner class MyAdapter(
        var viewModel: DocViewModel, var inflater: LayoutInflater, var itemHeight: Int
    ) : BaseBindingAdapter<NavItem, ClFragmentDocSelectNavItemLayoutBinding>() {
        /**
         * 返回扩展了ViewBinding的Holder
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseVH<ClFragmentDocSelectNavItemLayoutBinding> {
            // Inflated without a parent, so the root has no layout params until they are set
            // below: full width and itemHeight tall.
            val inflate = ClFragmentDocSelectNavItemLayoutBinding.inflate(inflater)

            inflate.root.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, itemHeight)

            return BaseVH(inflate);
        }

        /**
         * 处理扩展了ViewBinding的Holder数据(已绑定数据与视图)
         */
        override fun onBindViewHolder(
            vh: ClFragmentDocSelectNavItemLayoutBinding, data: NavItem
        ) {
            // Row taps are forwarded to the item's own listener.
            vh.root.setOnClickListener {
                data.listener.onClick(it)
            }
            vh.txtTitle.setText(data.titleRes)
            if (data.tipRes == 0) {
                vh.txtTip.gone()
            } else {
                vh.txtTip.setText(data.tipRes)
                vh.txtTip.visible()
            }
        }
    }

    /**
     * Assigned in onCreateView; onViewCreated then fills its data.
     */
    lateinit var adapter: MyAdapter
}
