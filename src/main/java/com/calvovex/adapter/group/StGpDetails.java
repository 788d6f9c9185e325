/*
 * Mutable holder for a group's full details: shared info, settings and members. The setters
 * replace whole objects, and AddStGpUserDetails appends without checking for duplicates.
 */
package com.calvovex.adapter.group;

import java.util.ArrayList;
import java.util.List;

public class StGpDetails {
	/** 群详情中公有的部分 */
   public StGpInfo dgi_ = new StGpInfo();
   /** 群设置 */
   public StGpSetting sgs = new StGpSetting();
   /** 群成员 */
   public List<StGpUserDetails> lGpUsers = new ArrayList<StGpUserDetails>();
   
   public void SetGpInfo(StGpInfo dgi){
	   dgi_ = dgi;
   }
   
   public void SetGpSetting(StGpSetting sgs){
	   this.sgs = sgs;
   }
   
   public void AddStGpUserDetails(StGpUserDetails check){
	   lGpUsers.add(check);
   }
}
