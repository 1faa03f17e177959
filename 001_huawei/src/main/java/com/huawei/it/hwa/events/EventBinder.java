/*
 * Contract for binders that attach event handling to a view when a task matches them.
 */
package com.huawei.it.hwa.events;

import android.view.View;

import com.huawei.it.hwa.model.TaskInfo;

public interface EventBinder {
	
	/**
	 * 检查输入的taskInfo,如果符合自己,则绑定相应的事件
	 */
	public boolean handleEvent(View view, TaskInfo taskInfo) throws ClassNotFoundException;

	
}
