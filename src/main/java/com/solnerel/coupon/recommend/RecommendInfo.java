/*
 * Holds one recommended app as parsed from the recommendation XML: display name, description,
 * download or market URL, package name, icon URL and action type. The action type stays a string;
 * DirectDownloadListener parses it, treating 1 as direct download and 2 as market page.
 */
package com.solnerel.coupon.recommend;

public class RecommendInfo {
	private String name;//名称
	private String info;//说明
	private String pageUrl;//下载路径，或市场路径
	private String packageName;//包名
	private String actionType;//动作，1下载，2启动
	private String picUrl;//小图路径

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	
}
