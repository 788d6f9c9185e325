/*
 * toString forwards to ToString, which serializes the object's properties to JSON with fastjson;
 * subclasses may override ToString.
 */
package com.calvovex.adapter.group;

import com.alibaba.fastjson.JSON;

public abstract class StBase {
	/**
	 * Description：实现类信息的字符显示
	 */
	@Override
	public String toString() {
		return ToString();
	}
	
	/**
	 * Description:支持JSON
	 */
	public String ToString(){
		return JSON.toJSONString(this);
	}
}
