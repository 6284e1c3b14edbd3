/*
 * Carries two string lists, all wallpaper file names and the selected ones; the setters store the
 * given list references, and both fields stay null until set.
 */
package com.renlafen.bean;

import java.util.List;

/**
 * 壁纸图片实体类
 * 
 */
public class BcImageBean extends BaseBean {

	/**
	 * 图片名称列表
	 */
	private List<String> fileNameList;
	/**
	 * 已选图片列表
	 */
	private List<String> selectFileLs;

	public List<String> getFileNameList() {
		return fileNameList;
	}

	public List<String> getSelectList() {
		return selectFileLs;
	}

	public void setFileNameList(List<String> fileNameList) {
		this.fileNameList = fileNameList;
	}

	public void setSelectList(List<String> list) {
		selectFileLs = list;
	}

}
