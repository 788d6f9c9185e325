/*
 * One-shot worker thread that performs a single small-file job off the caller's thread. setUpTask
 * or downfile records the job and its kind in fields, and must be called before start(). run then
 * either uploads the voice and image parts of a SendMsgBody or downloads one file through
 * JniSmallFile. It reports the result once, through onSendMsgSmallFile or onDownSmallFile.
 */
package com.calvovex.adapter.message;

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
public class ThreadSmallFile extends Thread {
	private static final String TAG = "ThreadSamllFile";
	private static final long DELAY_WAIT = 0;

	private final SdkManager sdkManager;
	private long lpSdk;
	private IMessageHandler handler;

	/**
	 * Selects the job in run. Each setter overwrites it, so the last call before start() wins; if
	 * neither is called, the value stays 0 and run reports nothing.
	 */
	private int mtSmallFile;
	private DownFile dfWait;
	private IMsgSend msWait;

	public ThreadSmallFile(SdkManager sdkManager, IMessageHandler handler) {
		this.handler = handler;
		this.sdkManager = sdkManager;
		// The native handle is read once here, so it reflects the SDK object at construction time.
		lpSdk =sdkManager.GetSdkObJect();
	}

	boolean setUpTask(IMsgSend ms){
		msWait = ms;
		mtSmallFile = MessageType.MSG_SEND_SMALLFILE;
		return true;
	}

	boolean downfile(DownFile df){
		mtSmallFile = MessageType.MSG_RECV_SMALLFILE;
		dfWait = df;
		return true;
	}

	@Override
	public void run() {
		switch (mtSmallFile){
			case MessageType.MSG_SEND_SMALLFILE:{
				UpFileResult rst = new UpFileResult();
				rst.setMsgWait(msWait);
				// Other IMsgSend kinds skip uploading and are reported with no file results added.
				if(rst.getMsgWait() instanceof SendMsgBody){
					SendMsgBody sm= (SendMsgBody)rst.getMsgWait();
					for(int i = 0;i < sm.mbSendMessage.GetListMsgBody().size();i++){
						ISubMsg s = (ISubMsg) sm.mbSendMessage.GetListMsgBody().get(i);
						// 2: 语音, 1: 图片
						if(s.getMsgType() == 2 ||
								s.getMsgType()==1){
							if(s.getMsgType() == 2){
								MsgVoice voi = (MsgVoice)s;
								UpSign upSign = new UpSign();
								upSign.setFile(voi.getLocFile());
								// Inside the voice branch the type is 2, so the thumbnail flag is
								// false; the image branch below sets it to true.
								upSign.setThumbNail(s.getMsgType()==1?true:false);
								upSign.setFileType(1);
								UpSignResult usr = JniSmallFile.JniUpFile(lpSdk, upSign);
								rst.addFileResult(usr);
								// The upload result is written back into the sub-message. The
								// caller's SendMsgBody therefore carries the key, cache time,
								// returned local path and URL by the time the callback fires.
								voi.setKey(usr.getKey());
								voi.setCacheTime(usr.getCacheTime());
								voi.setLocFile(usr.getLocalFile());
								voi.setUrl(usr.getUrl());
							}else{
								if(s.getMsgType() == 1){
									MsgImage img = (MsgImage)s;
									UpSign upSign = new UpSign();
									upSign.setFile(img.getLocFile());
									upSign.setThumbNail(s.getMsgType()==1?true:false);
									upSign.setFileType(1);
									UpSignResult usr = JniSmallFile.JniUpFile(lpSdk, upSign);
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
				handler.onSendMsgSmallFile(rst);
			}
			break;
			case MessageType.MSG_RECV_SMALLFILE: {
				DownFileResult dfResult = JniSmallFile.JniDownFile(lpSdk, dfWait);
				handler.onDownSmallFile(dfResult);
			}
			break;
				default:
					break;
		}
	}

	public void kill() {
	}
}
