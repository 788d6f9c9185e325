package com.calvovex.adapter.socket;

import com.calvovex.adapter.base.NativeObject;

/**
 * Holds a native stream in obj; after close() or a failed connect() obj is INVALID_OBJECT and the
 * read and write methods throw code 2.
 */
public class SocketStream extends NativeObject {

	private String addr;

	/**
	 * SocketStream  
	 * 
	 * @param addr (ip:port)
	 */
	public SocketStream(String addr) {
		this.addr = addr;
		obj = JniSocketCreate();
	}

	/** SocketStream wrapping an existing socket
	 * 
	 * @param sock socket handle, must not be negative
	 */
	public SocketStream(int sock) {
		// Code 1 marks a bad argument, as in read(); code 2 marks a missing native object or peer
		// address.
		if (sock < 0) {
			throw new com.calvovex.adapter.base.Exception(1);
 		}

		obj = JniSocketCreate2(sock);
		// The native stream already exists when this throws, so obj is set even though
		// construction fails.
		if ((addr = JniSocketPeerAddr(sock)) == null) {
			throw new com.calvovex.adapter.base.Exception(2);
		}
	}

	
	/** sock handle, -1 if closed
	 */
	public int sockHandle() {
		if (obj == INVALID_OBJECT) {
			return -1;
		}
		else {
			return JniSocketHandle(obj);
		}
	}

	/** connect 
	 * 
	 * @return connect succ or not
	 */
	public boolean connect() {
		// A failed connect releases the native stream, so this object cannot retry and a new
		// SocketStream is needed.
		if (!JniSocketConnect(obj, addr)) {
			JniSocketClose(obj);
			obj = INVALID_OBJECT;
			return false;
		}
		return true;
	}

	/** close sockStream
	 */
	public void close() {
		if (obj != INVALID_OBJECT) {
			JniSocketClose(obj);
			obj = INVALID_OBJECT;
		}
	}

	/** close the socket handle of the sockStream
	 */
	public void closeHandle() {
		// Only the socket handle is closed; obj stays set, so close() is still needed to release
		// the native stream.
		if (obj != INVALID_OBJECT) {
			JniSocketCloseHandle(obj);
		}
	}

	/** get the native SocketStream pointer
	 * 
	 * @return SocketStream pointer
	 */
	public long getStream() throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		return obj;
	}

	/** tcp read a Line(\r\n)  
	 */
	public String getLine() throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		// true keeps the "\r\n" on the returned line.
		return JniSocketGetLine(obj, true);
	}

	/** tcp read a Line without the line ending
	 */
	public String getLineNonl() throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		return JniSocketGetLine(obj,  false);
	}

	/** read n byte data tcp
	 * 
	 * @param n byte to read,if n <=0,throw exception
	 * 
	 * @return String
	 */
	public String read(int n) throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		if (n <= 0) {
			throw new com.calvovex.adapter.base.Exception(1, "invalid n");
		}
		// full=true asks for all n bytes; readOnce passes false and may get fewer.
		return JniSocketRead(obj, n,  true);
	}

	/** read at most n byte  tcp  
	 * 
	 * @param n byte to read,if n <= 0,throw exception
	 * 
	 * @return String
	 */
	public String readOnce(int n) throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		if (n <= 0) {
			throw new com.calvovex.adapter.base.Exception(1, "invalid n");
		}
		return JniSocketRead(obj, n, false);
	}

	/** tcp write data
	 * 
	 * @param data  write data
	 * 
	 * @return writes succ or not    
	 */
	public boolean write(String data) throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		// Only a positive byte count means success; zero or a negative result gives false.
		if (JniSocketWrite(obj,data, true) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/** just write one time
	 * 
	 * @param data 
	 * 
	 * @return write to system buffer byte size
	 */
	public int writeOnce(String data) throws com.calvovex.adapter.base.Exception {
		if (obj == INVALID_OBJECT) {
			throw new com.calvovex.adapter.base.Exception(2, "obj null");
		}
		return JniSocketWrite(obj, data,  false);
	}

	//jni implement
	private native long JniSocketCreate();
	private native long JniSocketCreate2(int sock);
	private native String JniSocketPeerAddr(int sock);
	private native int JniSocketHandle(long stream);
	private native boolean JniSocketConnect(long stream, String tcpaddr);
	private native void JniSocketClose(long stream);
	private native void JniSocketCloseHandle(long stream);
	private native String JniSocketGetLine(long stream, boolean keepNewLine);
	private native String JniSocketRead(long stream, int n, boolean full);
	private native int JniSocketWrite(long stream, String data, boolean full);

	/**
	 * SocketStream test
	 * 
	 * @param addr (ip:port)
	 */
	public static String testNet(String addr) {
		// Sends one line and returns the first line read back without its ending, or a short error
		// text.
		final String teststr = "hello world\r\n";
		SocketStream ss = new SocketStream(addr);
		if (!ss.connect()) {
			System.out.println("connect " + addr + " error!" );
			return "connect error!";
		}
		if (!ss.write(teststr)) {
			System.out.println("write error!");
			return "write error!";
		}
		String str = ss.getLineNonl();
 		if (str == null) {
			System.out.println("getsNonl error!");
			return "getline error!";
		}
 		ss.close();
 		System.out.println("All over!");
		return str;
	}
}
