/*
 * Uploads a local document or media file in three stages: local checks on extension and size, a
 * preUpload request that returns a token, a file id and the space left, then chunked POSTs of up
 * to 2 MB each followed by a finish call. Each stage starts inside the previous stage's HTTP
 * callback, so the steps run in order and each chunk request is sent only after the previous one
 * succeeds. One FileInputStream and one 2 MB buffer are shared by the whole chunk chain and closed
 * by the wrapper callback in upload. The pre-upload id, progress, success and failure all reach
 * the caller's UploadCallback.
 */
package com.gensee.cloudsdk.http;

import android.text.TextUtils;

import com.gensee.cloudsdk.http.bean.BaseCCResponse;
import com.gensee.cloudsdk.http.bean.BaseResponse;
import com.gensee.cloudsdk.http.callback.BaseFailCallback;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.http.callback.UploadCallback;
import com.gensee.cloudsdk.util.GSCallbackUtil;
import com.gensee.cloudsdk.util.GSConstants;
import com.gensee.cloudsdk.util.GSFileUtil;
import com.gensee.cloudsdk.util.GSLog;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;

public class FileUploadHelper {
    private static final String TAG = "FileUploadHelper";
    private static final String PATH_RESOURCE_PREUPLOAD = "/ccp/monitor/v2/webcast/resource/preUpload";
    private static final String RC_UPLOAD_FINISH = "/rc/external/file/break/upload/finish";
    private static final String RC_UPLOAD = "/rc/external/file/break/upload";
    /**
     * Sends every request: preUpload uses header type 0, uploadFinish uses type 1, and chunk posts
     * use the multipart overload.
     */
    IHttpClient httpClient;
    /**
     * Turns the relative paths above into full URLs: preUpload goes through appendYunBoUrl, while
     * chunk and finish calls go through appendCVACUrl.
     */
    IUrlBuilder urlBuilder;

    public FileUploadHelper(IHttpClient httpClient, IUrlBuilder urlBuilder) {
        this.httpClient = httpClient;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Type 0 means documents and type 1 means media, as checkFileType defines. Failures of the
     * type, size and MD5 checks are reported at once, before any request is sent. All other
     * results arrive later through the preUpload callback chain.
     */
    public void uplaodFile(final String filePath, String roomId, String liveId, int type, final UploadCallback callback) {

        if (!checkFileType(type, filePath, callback)) {
            return;
        }
        final File file = new File(filePath);
        if (!checkFileSize(file, type, callback)) {
            return;
        }
        // The MD5 is sent with both preUpload and uploadFinish; a null result means the file could
        // not be hashed.
        final String md5 = GSFileUtil.getMd5ByFile(file);
        if (md5 == null) {
            callback.onFail(GSConstants.ERROR_UPLOAD_READ_FILE, "md5 fail");
            return;
        }
        // The length is read once and reused as the preUpload size, for the space check and as the
        // progress total.
        final long fileLen = file.length();
        preUpload(file, fileLen, md5, roomId, liveId, type, new AbsYBHttpCallback<Boolean>(callback) {
            @Override
            public void onSuccess(String baseRsp, HttpReqInfo info) {
                GSLog.d(FileUploadHelper.TAG, "uplaodFile preUpload onSuccess " + baseRsp);
                BaseResponse<JsonObject> baseResponse = parseYunBoResult(baseRsp, JsonObject.class);
                if (!isNoErr(baseResponse, info)) {
                    return;
                }
                JsonObject preUploadObj = (JsonObject) baseResponse.getData();
                // The outer status decides the flow: 0 continues, and any other value is passed to
                // onFailRet as the error code together with the response's message field.
                final int state = GSONUtil.getInt(preUploadObj, "status");

                if (state == 0) {
                    JsonObject fileObj = GSONUtil.getObj(preUploadObj, "data");
                    final int fileStatus = GSONUtil.getInt(fileObj, "status"); // 1 秒传  0 需要上传

                    String fileToken = GSONUtil.getString(fileObj, "fileToken");
                    final String fileId = GSONUtil.getString(fileObj, "srcFileId");

                    JsonObject spaceObj = GSONUtil.getObj(fileObj, "space");
                    // Compared with fileLen only on the normal upload path, never when the server
                    // reports the file as already present.
                    long leftSpace = GSONUtil.getLong(spaceObj, "left");


                    // The caller gets onPreUpload, one full progress report (fileLen of fileLen)
                    // and success, without any bytes being sent.
                    if (fileStatus == 1) { // 秒传
                        if (callback != null) {
                            callback.onPreUpload(fileId);
                            callback.onProcess(fileId, fileLen, fileLen);
                            callback.onSuccess(true);

                        }
                    } else {
                        if (callback != null)
                            callback.onPreUpload(fileId);
                        // onPreUpload has already been delivered at this point, so a caller can
                        // receive an id and then an ERROR_UPLOAD_NO_SPACE failure.
                        if (fileLen > leftSpace) {
                            onFailRet(GSConstants.ERROR_UPLOAD_NO_SPACE, "file space not enough", info);
                            return;
                        }
                        // fileStatus is any value other than 1 here; uploadInput calls
                        // uploadFinish only when it is 0 and otherwise reports success straight
                        // after the last chunk.
                        FileUploadHelper.this.upload(file, fileLen, fileId, md5, fileToken, fileStatus, callback);
                    }
                } else {
                    String msg = GSONUtil.getString(preUploadObj, "message");
                    GSLog.d(FileUploadHelper.TAG, "preUpload onFail cvac status = " + state + " msg = " + msg);
                    onFailRet(state, msg, info);
                }

            }
        });
    }

    /**
     * Matches the text after the last dot against a whitelist chosen by type, case-sensitively, so
     * "a.PDF" is rejected for type 0. A type other than 0 or 1 leaves the list null and fails with
     * the "type not 1 or 0" message. The failure is reported before false is returned.
     */
    private boolean checkFileType(int type, String filePath, BaseFailCallback callback) {
        if (TextUtils.isEmpty(filePath)) {
            onFailRet(callback, GSConstants.ERROR_UPLOAD_READ_FILE, "filePath is " + filePath, "checkFileType");
            return false;
        }
        String errMsg = "type not 1 or 0";
        String[] rightTypeArray = null;
        boolean result = false;
        if (type == 0) {
            rightTypeArray = new String[]{"ppt", "pptx", "dps", "doc", "docx",
                    "wps", "pdf", "png", "jpg", "jpeg", "bmp", "txt"};
            errMsg = "file is not ppt、pptx、dps、doc、docx、wps、pdf、png、jpg、jpeg、bmp、txt";
        } else if (type == 1) {
            rightTypeArray = new String[]{"flv", "wmv", "avi", "mp4", "mov",
                    "mkv", "mp3", "wav", "flac"};
            errMsg = "file is not flv、wmv、avi、mp4、mov、mkv、mp3、wav、flac";
        }
        // For "/sdcard/x.tar.pdf" the last dot gives "pdf". A path with no dot, a path ending in a
        // dot, or "/a.b/file" (which yields "b/file") all fail.
        int start = filePath.lastIndexOf(".");
        if (start != -1) {
            if (start + 1 < filePath.length()) {
                String subStr = filePath.substring(start + 1);
                if (rightTypeArray != null) {
                    for (String string : rightTypeArray) {
                        if (string.equals(subStr)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }

        if (!result) {
            onFailRet(callback, GSConstants.ERROR_UPLOAD_FILE_TYPE, errMsg, "checkFileType");
        }
        return result;
    }

    /**
     * Runs only after checkFileType has passed, so type is 0 or 1 and the limit is 524,288,000
     * bytes. The comparison is strict, so a file of exactly that size passes. For any other type
     * maxSize stays 0 and every non-empty file is rejected.
     */
    private boolean checkFileSize(File file, int type, BaseFailCallback callback) {
        int maxSize = 0;
        if (type == 0 || type == 1) {
            maxSize = 500 * 1024 * 1024; // 500MB
        }

        if (file.length() > maxSize) {
            onFailRet(callback, GSConstants.ERROR_UPLOAD_FILE_SIZE, "Max file size is" + maxSize, "checkFileSize");
            return false;
        }
        return true;
    }

    /**
     * Posts the file name, MD5, size, room and live ids and type as JSON with header type 0;
     * source and appName are fixed values. The callback receives the raw response string, which
     * the caller has to parse.
     */
    public void preUpload(File file, long fileLen, String md5, String roomId, String liveId, int type, IHttpCallback<String> callback) {
        String param = GSHttpManager.getRequestJson(
                "name", file.getName(),
                "md5", md5,
                "size", fileLen,
                "roomId", roomId,
                "type", type,
                "source", 2,
                "liveId", liveId,
                "appName", "cloud_webcast");
        String url = urlBuilder.appendYunBoUrl(PATH_RESOURCE_PREUPLOAD);
        httpClient.post(url, 0, param, callback);
    }


    /**
     * Opens the stream, allocates one 2 MB buffer that every chunk reuses, and starts the chain at
     * offset 0. The wrapper closes the stream on final success or failure and forwards progress.
     * It ignores onPreUpload because uplaodFile has already delivered the id.
     */
    private void upload(final File file, final long fileLen, final String fileId, final String md5, final String fileToken, final int status, final UploadCallback callback) {
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            int size = 2 * 1024 * 1024; // 2MB
            byte[] dataBuff = new byte[size];
            String fileName = file.getName();
            final FileInputStream fileFinalIn = fileIn;

            UploadCallback inputCallback = new UploadCallback() {
                @Override
                public void onSuccess(Boolean data) {
                    GSLog.d(FileUploadHelper.TAG, "upload fileId onSuccess");
                    GSFileUtil.closeStream(fileFinalIn);
                    if (callback != null) {
                        callback.onSuccess(true);
                    }

                }

                @Override
                public void onFail(int errCode, String msg) {
                    GSLog.d(FileUploadHelper.TAG, "upload fileId onFail " + errCode + " msg = " + msg);
                    GSFileUtil.closeStream(fileFinalIn);
                    onFailRet(callback, errCode, msg, "upload");
                }

                @Override
                public void onPreUpload(String fileId) {

                }

                @Override
                public void onProcess(String fileId, long uploadedSize, long totalSize) {
                    if (callback != null) {
                        callback.onProcess(fileId, uploadedSize, totalSize);
                    }
                }
            };
            // The stream has to stay open after this call, so it is closed only in the wrapper
            // callbacks or in the catch below.
            uploadInput(fileIn, fileLen, fileId, fileName, 0, md5, fileToken, status, dataBuff, inputCallback);
        } catch (Exception e) {
            e.printStackTrace();
            onFailRet(callback, GSConstants.EXCEPTION_ERROR, e.getMessage(), "upload");
            GSFileUtil.closeStream(fileIn);
        }
    }


    /**
     * Reads the next chunk into dataBuff, posts it with its byte offset, and on success calls
     * itself again with start advanced by the bytes sent. Example with 5,242,880 bytes and full
     * reads: chunks start at 0, 2,097,152 and 4,194,304 with sizes 2,097,152, 2,097,152 and
     * 1,048,576. The next read then returns -1, with start equal to the file length.
     */
    private void uploadInput(final FileInputStream fileIn, final long fileLen, final String fileId, final String fileName, final long start, final String md5, final String fileToken,
                             final int status, final byte[] dataBuff, final UploadCallback callback) {
        try {
            // A read can return fewer bytes than the buffer holds; size carries the actual count,
            // so only those bytes are sent and the offset advances by that amount.
            int size = fileIn.read(dataBuff);
            if (size != -1) {
                String param = GSHttpManager.getRequestJson(
                        "start", start,
                        "size", size,
                        "token", fileToken);

                String url = urlBuilder.appendCVACUrl(RC_UPLOAD);
                // Copied into a final local so the anonymous callback can compute the next offset.
                final int tempSize = size;
                httpClient.post(url, param, fileName, dataBuff, size, new AbsCVACHttpCallback<Boolean>(callback) {

                    @Override
                    public void onSuccess(String baseRsp, HttpReqInfo info) {

                        BaseCCResponse<JsonObject> baseResponse = parseCVACResult(baseRsp, JsonObject.class);

                        if (!isNoErr(baseResponse, info)) {
                            return;
                        }

                        // A progress listener that throws is only logged, so the next chunk is
                        // still sent.
                        try {
                            if (callback != null) {
                                callback.onProcess(fileId, start + tempSize, fileLen);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The next read happens only after the previous chunk's response, so only
                        // one chunk request is in progress at a time.
                        uploadInput(fileIn, fileLen, fileId, fileName, start + tempSize, md5, fileToken, status, dataBuff, callback);

                    }
                });

            } else {
                if (status == 0) { // 不是秒传，调用上传完成
                    // start now equals the total number of bytes read and is sent to the server as
                    // the size.
                    uploadFinish(md5, start, fileToken, callback);
                } else {
                    if (callback != null) {
                        callback.onSuccess(true);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailRet(callback, GSConstants.EXCEPTION_ERROR, e.getMessage(), "uploadInput");
        }
    }

    /**
     * Signals that all chunks have been sent, posting the MD5, the byte total and the token with
     * header type 1. booleanCallback adapts the response to the caller's Boolean callback.
     */
    private void uploadFinish(String md5, long size, String fileToken, BasicCallback<Boolean> callback) {
        String param = GSHttpManager.getRequestJson(
                "md5", md5,
                "size", size,
                "token", fileToken);
        String url = urlBuilder.appendCVACUrl(RC_UPLOAD_FINISH);
        httpClient.post(url, 1, param, AbsCVACHttpCallback.booleanCallback(callback));
    }

    /**
     * Passes failures to GSCallbackUtil together with a tag naming the step that failed.
     */
    private void onFailRet(BaseFailCallback callback, int errCode, String msg, String tag) {
        GSCallbackUtil.onFail(callback, errCode, msg, tag);
    }
}
