/*
 * Long-lived looper thread that serialises small-file uploads and downloads. Callers post jobs
 * with postmsg or downfile from any thread. SamllFileHandler runs them one at a time on this
 * thread, either uploading each voice and image part of a SendMsgBody or downloading one file
 * through JniSmallFile, and reports results through the IMessageHandler. The queue exists only
 * between run creating the handler and kill quitting the looper.
 */
package com.calvovex.adapter.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.calvovex.adapter.jnipack.JniSmallFile;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFile;
import com.calvovex.adapter.jnipack.jniclass.smallfile.DownFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpFileResult;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSign;
import com.calvovex.adapter.jnipack.jniclass.smallfile.UpSignResult;
import com.calvovex.adapter.msgdefine.IMsgSend;
import com.calvovex.adapter.msgdefine.SendMsgBody;
import com.calvovex.adapter.msgdefine.submsg.ISubMsg;
import com.calvovex.adapter.msgdefine.submsg.MsgImage;
import com.calvovex.adapter.msgdefine.submsg.MsgVoice;
import com.calvovex.adapter.sdkmanager.SdkManager;

/**
 * 异步上传或下载小文件，任务结束回调。
 */
public class ThreadSmallFileHandler extends Thread {
	private static final String TAG = "ThreadSamllFile";
	private static final long DELAY_WAIT = 0;

	private final SdkManager sdkManager;
	private IMessageHandler handler_callback;
	/**
	 * Assigned on the worker thread inside run, so it is null until the thread has started its
	 * looper and again after kill; posting in either window fails.
	 */
	private SamllFileHandler handler = null;


	public ThreadSmallFileHandler(SdkManager sdkManager, IMessageHandler handler_callback) {
		this.sdkManager = sdkManager;
		this.handler_callback = handler_callback;
	}


	public void kill() {
		// Looper.quit ends the loop without processing messages still queued, so pending jobs get
		// no callback.
		if (handler != null)
			handler.getLooper().quit();
		handler = null;
	}

	boolean postmsg(IMsgSend ms) {
		Message msg = new Message();
		msg.what = MessageType.MSG_SEND_SMALLFILE;
		msg.obj = ms;
		// Returns the result of sendMessage when the handler exists; false means the job was not
		// queued.
		if (handler != null)
			return handler.sendMessage(msg);
		else Log.i(TAG, "post handler is null!");

		return false;
	}

	boolean downfile(DownFile df){
		Message msg = new Message();
		msg.what = MessageType.MSG_RECV_SMALLFILE;
		msg.obj = df;
		if (handler != null)
			return handler.sendMessage(msg);
		else Log.i(TAG, "post handler is null!");

		return false;
	}

	@Override
	public void run() {
		/* prepare looper*/
		Looper.prepare();
		// The thread itself is passed in so that the handler can stop its own looper when a job
		// throws.
		handler = new SamllFileHandler(sdkManager, handler_callback, ThreadSmallFileHandler.this);
		/*start loop, block until killed(looper.quit())*/
		Looper.loop();
	}


	private static class SamllFileHandler extends Handler {
		private final long sdkHandle;
		private IMessageHandler msghandler = null;
		private ThreadSmallFileHandler tsf;
		SamllFileHandler(SdkManager sdkManager, IMessageHandler handler, ThreadSmallFileHandler tsf) {
			// The native handle is read once, when run builds the handler.
			this.sdkHandle = sdkManager.GetSdkObJect();
			this.msghandler = handler;
			this.tsf=tsf;
		}

		@Override
		public void handleMessage(Message msg) {
			try {
			switch (msg.what) {
				case MessageType.MSG_SEND_SMALLFILE: {
					UpFileResult rst=new UpFileResult();
					rst.setMsgWait((IMsgSend)msg.obj);
					if(rst.getMsgWait() instanceof SendMsgBody){
						SendMsgBody sm=(SendMsgBody)rst.getMsgWait();
						for(int i=0;i<sm.mbSendMessage.GetListMsgBody().size();i++){
							ISubMsg s=(ISubMsg)sm.mbSendMessage.GetListMsgBody().get(i);
							// 2: 语音, 1: 图片
							if(s.getMsgType()==2 || s.getMsgType()==1){
								if(s.getMsgType()==2) {
									MsgVoice voi=(MsgVoice)s;
									UpSign upSign =new UpSign();
									upSign.setFile(voi.getLocFile());
									// Within the voice branch the type is 2, so no thumbnail is
									// requested; images below request one.
									upSign.setThumbNail(s.getMsgType()==1?true:false);
									upSign.setFileType(1);
									UpSignResult usr=JniSmallFile.JniUpFile(sdkHandle,upSign);
									// Results are added in sub-message order, one per voice or
									// image part.
									rst.addFileResult(usr);
									// Upload outputs are copied into the sub-message itself, so
									// the posted message is updated in place before
									// onSendMsgSmallFile.
									voi.setKey(usr.getKey());
									voi.setCacheTime(usr.getCacheTime());
									voi.setLocFile(usr.getLocalFile());
									voi.setUrl(usr.getUrl());
								}else{
									if(s.getMsgType()==1){
										MsgImage img=(MsgImage)s;
										UpSign upSign =new UpSign();
										upSign.setFile(img.getLocFile());
										upSign.setThumbNail(s.getMsgType()==1?true:false);
										upSign.setFileType(1);
										UpSignResult usr=JniSmallFile.JniUpFile(sdkHandle,upSign);
										rst.addFileResult(usr);
										img.setKey(usr.getKey());
										img.setCacheTime(usr.getCacheTime());
										img.setLocFile(usr.getLocalFile());
										img.setUrl(usr.getUrl());
									}
								}
							}
						}

					}
					msghandler.onSendMsgSmallFile(rst);
				}
				break;
				case MessageType.MSG_RECV_SMALLFILE: {
					DownFile df = (DownFile) msg.obj;
					// The DownFile posted by downfile goes straight to the native download, and
					// its result goes to onDownSmallFile.
					DownFileResult dfResult = JniSmallFile.JniDownFile(sdkHandle, df);
					msghandler.onDownSmallFile(dfResult);
				}
				break;
				default:
					break;
			}
			} catch (Exception e) {
				// This runs only when a job throws, so onSendFailed is reported and the thread is
				// killed; successful jobs keep the thread serving later ones.
				Log.d(TAG, "[cc-adapt]writer error!!");
				msghandler.onSendFailed();
				tsf.kill();
			}

		}

	}

}
