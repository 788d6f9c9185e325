/*
 * Holds the parameters for requesting the history of one session: the session's id and cid, a
 * direction, a maximum, an update time and a type.
 */
package com.calvovex.adapter.jnipack.jniclass;

import com.calvovex.adapter.group.StBase;

public class RequestHistoryInfo  extends StBase {
	class session_info_t{
		public String id;
		public String cid;
	}

	public void setSession(String id, String cid) {
		this.session.id = id;
		this.session.cid = cid;
	}


	public session_info_t session = new session_info_t();

	public int direction;
	public int max;
	public long updatetime;
	public String type;
}
