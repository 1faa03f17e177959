/*
 * Hooks a statistics listener onto a view chosen by a task description. handleEvent copies the
 * task's url and count into an AppInfo and names the action from the count. It then finds the
 * target by resource id name when the priority is 1, or by a class path when it is 2. Both routes
 * end in dispatchEvent, which hooks a StatClickListener on the found view through ViewEventHooker
 * for click, long click, list item click or list item long click. The result is true only if a
 * target was found and the sequence was 1 to 4.
 */
package com.huawei.it.hwa.events.binding;

import android.content.Context;
import android.view.View;

import com.huawei.it.hwa.android.hook.ViewEventHooker;
import com.huawei.it.hwa.android.model.AppInfo;
import com.huawei.it.hwa.android.util2.ChildViewFinder;
import com.huawei.it.hwa.events.EventBinder;
import com.huawei.it.hwa.model.TaskInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewPathEventBinder implements EventBinder {

    /**
     * Paths must start with this prefix; any other path is ignored and gives false.
     */
    private final String pathPrefix = "//";

    /**
     * 派发事件到某个视图
     */
    private boolean dispatchEvent(View view, AppInfo event) {
        StatClickListener statClickListener = new StatClickListener(event);

        boolean successful = true;
        // The sequence selects which hook is used; any other value binds nothing and reports
        // failure.
        switch (event.getSequence()) {
            case 1: // 单击
                ViewEventHooker.getInstance().bindClickListener(view, statClickListener);
                break;

            case 2: // 长按
                ViewEventHooker.getInstance().bindLongClickListener(view, statClickListener);
                break;

            case 3: // 列表项单击
                ViewEventHooker.getInstance().bindItemClickListener(view, statClickListener);
                break;

            case 4: // 列表项长按
                ViewEventHooker.getInstance().bindItemLongClickListener(view, statClickListener);
                break;

            default:
                successful = false;
                break;
        }
        return successful;
    }

    /**
     * 根据id,派发该视图单击时间
     */
    public boolean dispatchToViewId(View view, int viewID, AppInfo clickEvent) {
        boolean successful = false;
        // findViewById also searches the descendants of view, so the target may lie anywhere below
        // it.
        View target = view.findViewById(viewID);
        if (target != null) {
            successful = dispatchEvent(target, clickEvent);
        }
        return successful;
    }

    @Override
    public boolean handleEvent(View view, TaskInfo taskInfo) throws ClassNotFoundException {
        boolean handled = false;
        if (taskInfo != null && view != null) {
            Context context = view.getContext();
            AppInfo event = new AppInfo();
            event.setAppKey(taskInfo.getUrl());
            event.setSequence(taskInfo.getCount());

            // The action label goes into the app-version field and reaches StatService as that
            // argument. Package name and channel id are not set here.
            switch (event.getSequence()) {
                case 1:
                    event.setAppVersion("click");
                    break;

                case 2:
                    event.setAppVersion("long_click");
                    break;

                case 3:
                    event.setAppVersion("list_item_click");
                    break;

                case 4:
                    event.setAppVersion("list_item_long_click");
                    break;

                default:
                	break;            
            }

            // The priority selects the lookup strategy; other values leave handled false.
            final int matchInAppResource = taskInfo.getPriority();

            switch(matchInAppResource) {
                case 1:
                    // 查找资源ID
                    int id = context.getResources().getIdentifier(taskInfo.getTitle(), "id", context.getPackageName());
                    if (id > 0) {

                        handled = dispatchToViewId(view, id, event);
                    }
                    break;

                case 2:
                    // 通过编码解析
                    handled = dispatchToPath(view, taskInfo.getToken(), event);
                    break;
                default:
                	break;
            }
        }
        return handled;
    }

    /**
     * 解析编码 //android.widget.FrameLayout/android.widget.TextView[4]
     */
    public boolean dispatchToPath(View view, String path, AppInfo clickEvent) throws ClassNotFoundException {
        boolean successful = false;
        if (path.startsWith(pathPrefix)) {

            path = path.substring(pathPrefix.length());
            // "//android.widget.FrameLayout/android.widget.TextView[4]" becomes the nodes
            // "android.widget.FrameLayout" and "android.widget.TextView[4]".
            String []pathNodes = path.split("/");
            if (pathNodes.length != 1) {
                for (String nodeName : pathNodes) {
                	// "android.widget.TextView[4]" gives the class name "android.widget.TextView"
                	// and the index 4.
                	Matcher matcher = Pattern.compile("^([\\.a-zA-Z0-9]+)\\[([0-9]+)\\]$").matcher(nodeName);
                    int index;
                    Class<?> klass;
                    String name;
                    if (matcher.matches()) {
                        index = Integer.parseInt(matcher.group(2));
                        // An unknown class name throws ClassNotFoundException, which passes
                        // through handleEvent to its caller.
                        klass = Class.forName(matcher.group(1));
                        name = matcher.group(1);
                    } else {
                    	name = nodeName;
                    	// A node without a bracketed index means the child at index 0.
                    	index = 0;
                        klass = Class.forName(name);
                    }

                    // Each node searches from the view found for the previous node, so the walk
                    // goes down one level per node.
                    view = ChildViewFinder.getInstance().findChildByClassName(view, name, index);
                    // The walk stops with false as soon as a node is not found or the found view
                    // is not an instance of the named class.
                    if (view == null || !klass.isInstance(view)) {
                        return successful;
                    }
                }

                successful = dispatchEvent(view, clickEvent);

            } else {
                // With a single node, only the starting view's class is checked; any index in
                // brackets is parsed off but not used.
                Matcher matcher = Pattern.compile("^([\\.a-zA-Z0-9]+)\\[([0-9]+)\\]$").matcher(pathNodes[0]);
                Class<?> klass = Class.forName(matcher.matches() ? matcher.group(1) : pathNodes[0]);
                if (klass.isInstance(view)) {
                    successful = dispatchEvent(view, clickEvent);
                }
            }
        }
        return successful;
    }

}
