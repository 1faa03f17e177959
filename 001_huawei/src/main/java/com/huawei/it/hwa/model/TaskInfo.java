/*
 * Mutable holder for a task's fields, set and read through plain accessors that store values as
 * given. Nothing is validated, and fields left unset stay null for strings and 0 for numbers.
 */
package com.huawei.it.hwa.model;

public class TaskInfo {
	private String token;
	private String url;
	private int count;
	private int priority;
	private String title;
	private long timestamp;

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getPriority() {
		return priority;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getCount() {
		return count;
	}

	public String getUrl() {
		return url;
	}

	public String getToken() {
		return token;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
