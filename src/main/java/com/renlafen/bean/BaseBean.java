package com.renlafen.bean;

import com.google.gson.Gson;

/**
 * JSON persistence for the beans kept in preferences ("clockitem", "mullocation", "mybc"). The
 * fields of the runtime class are written and read by Gson.
 */
public class BaseBean {

	/**
	 * Returns a new instance of the runtime class filled from json; this instance is left as it
	 * is. The text "null" gives null.
	 */
	public BaseBean initWithJsonStr(String json) {
		return new Gson().fromJson(json, getClass());
	}

	public String toJsonStr() {
		return new Gson().toJson(this);
	}

}
