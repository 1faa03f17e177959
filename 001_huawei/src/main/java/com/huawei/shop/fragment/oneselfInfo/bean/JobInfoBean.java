/*
 * Holds one shift's name and time span as strings behind plain getters and setters.
 */
package com.huawei.shop.fragment.oneselfInfo.bean;

/**
 * 班次：名称与时段
 */
public class JobInfoBean {

	private String jobName;
	private String jobTime;

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobTime() {
		return jobTime;
	}

	public void setJobTime(String jobTime) {
		this.jobTime = jobTime;
	}
}
