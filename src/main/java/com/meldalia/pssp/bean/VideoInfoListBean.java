/*
 * Models a paged list result: a total count plus a list of rows, each of type
 * VideoInfoBean.DataBean, with getters and setters that store and return values as given. A nested
 * static class, RowsBean, declares its own per-video fields with plain accessors and shares no
 * state with the outer class.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class VideoInfoListBean extends BaseBean {


	/**
	 * Kept apart from rows, so it need not equal rows.size(); as an int it reads 0 until set.
	 */
	private int total;
	/**
	 * Holds elements of VideoInfoBean.DataBean, not the nested RowsBean below; stays null until
	 * setRows is called.
	 */
	private List<VideoInfoBean.DataBean> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this bean.
	 */
	public List<VideoInfoBean.DataBean> getRows() {
		return rows;
	}

	/**
	 * Stores the caller's list without copying; a null argument is kept and later returned by
	 * getRows.
	 */
	public void setRows(List<VideoInfoBean.DataBean> rows) {
		this.rows = rows;
	}

	/**
	 * Static nested, so it can be created without an outer VideoInfoListBean instance.
	 */
	public static class RowsBean {

		/**
		 * Until their setters run, each int field here reads 0 and each String or Object field
		 * reads null.
		 */
		private int videoId;
		private int videoType;
		private int monkId;
		private String monkName;
		private String monkAvatar;
		private int followNum;
		private int followStatus;
		private String videoName;
		private int videoStatus;
		private String videoPic;
		private String videoDetails;
		private int videoNum;
		private int totalNum;
		private int starNum;
		private int shareNum;
		private int collectStatus;
		private int starStatus;
		private String videoUrl;
		/**
		 * Typed as Object, so its getter gives no compile-time shape; callers must cast or inspect
		 * it before use.
		 */
		private Object serialVideoRes;

		public int getVideoId() {
			return videoId;
		}

		public void setVideoId(int videoId) {
			this.videoId = videoId;
		}

		public int getVideoType() {
			return videoType;
		}

		public void setVideoType(int videoType) {
			this.videoType = videoType;
		}

		public int getMonkId() {
			return monkId;
		}

		public void setMonkId(int monkId) {
			this.monkId = monkId;
		}

		public String getMonkName() {
			return monkName;
		}

		public void setMonkName(String monkName) {
			this.monkName = monkName;
		}

		public String getMonkAvatar() {
			return monkAvatar;
		}

		public void setMonkAvatar(String monkAvatar) {
			this.monkAvatar = monkAvatar;
		}

		public int getFollowNum() {
			return followNum;
		}

		public void setFollowNum(int followNum) {
			this.followNum = followNum;
		}

		public int getFollowStatus() {
			return followStatus;
		}

		public void setFollowStatus(int followStatus) {
			this.followStatus = followStatus;
		}

		public String getVideoName() {
			return videoName;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public int getVideoStatus() {
			return videoStatus;
		}

		public void setVideoStatus(int videoStatus) {
			this.videoStatus = videoStatus;
		}

		public String getVideoPic() {
			return videoPic;
		}

		public void setVideoPic(String videoPic) {
			this.videoPic = videoPic;
		}

		public String getVideoDetails() {
			return videoDetails;
		}

		public void setVideoDetails(String videoDetails) {
			this.videoDetails = videoDetails;
		}

		public int getVideoNum() {
			return videoNum;
		}

		public void setVideoNum(int videoNum) {
			this.videoNum = videoNum;
		}

		public int getTotalNum() {
			return totalNum;
		}

		public void setTotalNum(int totalNum) {
			this.totalNum = totalNum;
		}

		public int getStarNum() {
			return starNum;
		}

		public void setStarNum(int starNum) {
			this.starNum = starNum;
		}

		public int getShareNum() {
			return shareNum;
		}

		public void setShareNum(int shareNum) {
			this.shareNum = shareNum;
		}

		public int getCollectStatus() {
			return collectStatus;
		}

		public void setCollectStatus(int collectStatus) {
			this.collectStatus = collectStatus;
		}

		public int getStarStatus() {
			return starStatus;
		}

		public void setStarStatus(int starStatus) {
			this.starStatus = starStatus;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		public Object getSerialVideoRes() {
			return serialVideoRes;
		}

		public void setSerialVideoRes(Object serialVideoRes) {
			this.serialVideoRes = serialVideoRes;
		}
	}
}
