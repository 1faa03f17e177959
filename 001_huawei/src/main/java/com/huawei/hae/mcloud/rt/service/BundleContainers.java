/*
 * Declares a fixed pool of empty placeholder classes. Each is a distinct named subclass of one of
 * four plugin container base types: process, service, activity or broadcast receiver. Twenty
 * process groups, Process1 to Process20, each hold one process container, twenty numbered service
 * containers, fifty numbered activity containers and five SG activity containers. Outside those
 * groups sit one broadcast receiver container, a group of fifty service containers, and a group of
 * ten SG plus one hundred numbered activity containers. No class adds a member, so all behavior
 * comes from the base types and the classes differ only by name, while the public count constants
 * give how many numbered classes of each kind a group holds.
 */
package com.huawei.hae.mcloud.rt.service;

import com.huawei.hae.mcloud.rt.pluginloader.PluginContainerActivity;
import com.huawei.hae.mcloud.rt.pluginloader.PluginContainerBroadcastReceiver;
import com.huawei.hae.mcloud.rt.pluginloader.PluginContainerProcess;
import com.huawei.hae.mcloud.rt.pluginloader.PluginContainerService;

/*
 * Stub container classes that host plugin components, grouped per process.
 */
public class BundleContainers{
    /**
     * Number of per-process groups declared below, Process1 through Process20. Unlike every other
     * count in this file it is not final, so it is not a compile-time constant. Readers see its
     * current value, and any code may reassign it at run time. Lowering it to 5 leaves Process6 to
     * Process20 declared but outside the range 1..5. Raising it past 20 names a ProcessN class
     * that this file does not declare.
     */
    public static int sProcessContainerCount = 20;
    /**
     * First of twenty identically shaped groups, declared in descending order from Process20 down
     * to Process1; declaration order has no effect on reaching a class by its name. Each group
     * holds 1 + 20 + 50 + 5 = 76 empty classes. Because they are nested, their binary names carry
     * the group, for example BundleContainers$Process20$ServiceContainer3. This keeps slots with
     * the same simple name in different groups distinct.
     */
    public static class Process20{
        /**
         * Compile-time constant counting the numbered service containers of this group,
         * ServiceContainer1 to ServiceContainer20, with indices running from 1, not 0. Being
         * static final with a literal value, it is inlined by the compiler into every class that
         * reads it. Changing it without recompiling those readers leaves them still using 20.
         */
        public static final int sServiceContainerCount = 20;
		/**
		 * Counts only the fifty numbered activity containers, ActivityContainer1 to
		 * ActivityContainer50. The five ActivityContainerSG classes at the end of the group are
		 * not included, so the group declares 55 activity container classes in all. Like the
		 * service count, it is inlined into readers at compile time.
		 */
		public static final int sActivityContainerCount = 50;
        /**
         * The single process-level container of this group, a bare subclass of
         * PluginContainerProcess. There is one per group, twenty in all, and none in the top-level
         * ServiceContainer or ActivityContainer groups.
         */
        public static class ProcessContainer extends PluginContainerProcess{}
        /**
         * Start of the numbered service slots. Every slot is an empty subclass, so slots differ
         * only by class name, and slot n is named by appending n to ServiceContainer, with n from
         * 1 to sServiceContainerCount.
         */
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        /**
         * ServiceContainer10 to ServiceContainer19 all begin with the text ServiceContainer1. Only
         * an exact name comparison, not a prefix test, tells slot 1 apart from slots 10 to 19.
         */
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        /**
         * Last service slot; its index equals sServiceContainerCount (20). Growing the group means
         * declaring ServiceContainer21 and raising the count to 21 together, or the count and the
         * declared classes no longer agree.
         */
        public static class ServiceContainer20 extends PluginContainerService{}
        /**
         * Start of the numbered activity slots, ActivityContainer1 to ActivityContainer50, again
         * indexed from 1 and bounded by sActivityContainerCount.
         */
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        /**
         * As with the service slots, names from ActivityContainer10 to ActivityContainer19 begin
         * with ActivityContainer1, so slot 1 cannot be told from these by a prefix test.
         */
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        /**
         * Last numbered activity slot; index 50 equals sActivityContainerCount.
         */
        public static class ActivityContainer50 extends PluginContainerActivity{}
        /**
         * First of the five SG activity containers, SG1 to SG5. They sit apart from the numbered
         * slots, and no count constant covers them, so their number is fixed only by these
         * declarations.
         */
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        /**
         * Last SG slot of Process20. Every process group ends with the same five, so Process1 to
         * Process20 hold 20 × 5 = 100 SG classes together.
         */
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Same 76-class layout as Process20. Process19.ServiceContainer1 and
     * Process20.ServiceContainer1 share a simple name yet are separate classes, with binary names
     * BundleContainers$Process19$ServiceContainer1 and
     * BundleContainers$Process20$ServiceContainer1.
     */
    public static class Process19{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        /**
         * Twenty classes share the simple name ProcessContainer, so a reference from outside must
         * name the group, as BundleContainers.Process19.ProcessContainer.
         */
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Third group counting down. Process20 to Process18 together declare 3 × 76 = 228 container
     * classes, of which 60 are numbered service slots and 150 are numbered activity slots.
     */
    public static class Process18{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Fourth group. Its count constants hold the same 20 and 50 because they are per-group values,
     * not running totals, so Process17.sServiceContainerCount reads 20, not 80.
     */
    public static class Process17{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Fifth group. Every group repeats the same member names, so a group number n from 1 to
     * sProcessContainerCount and a slot index together pick out one class, such as Process16 with
     * ActivityContainer42.
     */
    public static class Process16{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Sixth group. Its constants are reached through the group, as
     * Process15.sActivityContainerCount, and hold the same values as every other group's: 20 and
     * 50.
     */
    public static class Process15{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Seventh group. Process20 down to Process14 together hold 7 × 20 = 140 numbered service slots
     * and 7 × 55 = 385 activity container classes.
     */
    public static class Process14{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Eighth group, same layout. All nested classes here are static, so none holds a reference to
     * an enclosing BundleContainers or Process13 instance, and each can be instantiated without
     * one.
     */
    public static class Process13{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Ninth group. The slots are public static nested classes with the implicit public no-argument
     * constructor, so each can be loaded and created by its $-separated binary name through
     * reflection, for example BundleContainers$Process12$ActivityContainer9.
     */
    public static class Process12{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Tenth group. At this halfway point, Process20 to Process11 account for 10 × 76 = 760 of the
     * 1,520 per-process container classes.
     */
    public static class Process11{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Eleventh group, unchanged layout. Group names follow the same prefix pattern as slot names:
     * a test for names starting with Process1 also matches Process10 to Process19.
     */
    public static class Process10{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Twelfth group, the first single-digit one, with the same 76 classes. No class in this file
     * extends or refers to another class of this file, so each group is independent of all the
     * others.
     */
    public static class Process9{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Thirteenth group. From Process20 down to here, 13 × 20 = 260 numbered service slots are
     * declared.
     */
    public static class Process8{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Fourteenth group. Process7.ProcessContainer is the only PluginContainerProcess subclass in
     * it, paired with the group's 20 + 55 = 75 service and activity slots.
     */
    public static class Process7{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Fifteenth group. From Process20 down to this one, 15 × 55 = 825 activity container classes
     * are declared.
     */
    public static class Process6{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Sixteenth group. Here ActivityContainer5 and ActivityContainerSG5 are unrelated classes: the
     * SG prefix marks a separate series, not a variant of the numbered slot with the same digit.
     */
    public static class Process5{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Seventeenth group. Process4.sServiceContainerCount is a separate field from
     * Process5.sServiceContainerCount, though both equal 20, so editing one group's constant
     * leaves every other group's unchanged.
     */
    public static class Process4{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Eighteenth group. Up to and including this one, 18 × 76 = 1,368 per-process classes are
     * declared.
     */
    public static class Process3{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Nineteenth group, same layout; only Process1 follows.
     */
    public static class Process2{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * Last per-process group and the lowest index of the range 1..sProcessContainerCount. With it
     * the twenty groups total 20 × 76 = 1,520 classes: 20 process, 400 service, 1,000 numbered
     * activity and 100 SG activity containers.
     */
    public static class Process1{
        public static final int sServiceContainerCount = 20;
		public static final int sActivityContainerCount = 50;
        public static class ProcessContainer extends PluginContainerProcess{}
        public static class ServiceContainer1 extends PluginContainerService{}
        public static class ServiceContainer2 extends PluginContainerService{}
        public static class ServiceContainer3 extends PluginContainerService{}
        public static class ServiceContainer4 extends PluginContainerService{}
        public static class ServiceContainer5 extends PluginContainerService{}
        public static class ServiceContainer6 extends PluginContainerService{}
        public static class ServiceContainer7 extends PluginContainerService{}
        public static class ServiceContainer8 extends PluginContainerService{}
        public static class ServiceContainer9 extends PluginContainerService{}
        public static class ServiceContainer10 extends PluginContainerService{}
        public static class ServiceContainer11 extends PluginContainerService{}
        public static class ServiceContainer12 extends PluginContainerService{}
        public static class ServiceContainer13 extends PluginContainerService{}
        public static class ServiceContainer14 extends PluginContainerService{}
        public static class ServiceContainer15 extends PluginContainerService{}
        public static class ServiceContainer16 extends PluginContainerService{}
        public static class ServiceContainer17 extends PluginContainerService{}
        public static class ServiceContainer18 extends PluginContainerService{}
        public static class ServiceContainer19 extends PluginContainerService{}
        public static class ServiceContainer20 extends PluginContainerService{}
        public static class ActivityContainer1 extends PluginContainerActivity{}
        public static class ActivityContainer2 extends PluginContainerActivity{}
        public static class ActivityContainer3 extends PluginContainerActivity{}
        public static class ActivityContainer4 extends PluginContainerActivity{}
        public static class ActivityContainer5 extends PluginContainerActivity{}
        public static class ActivityContainer6 extends PluginContainerActivity{}
        public static class ActivityContainer7 extends PluginContainerActivity{}
        public static class ActivityContainer8 extends PluginContainerActivity{}
        public static class ActivityContainer9 extends PluginContainerActivity{}
        public static class ActivityContainer10 extends PluginContainerActivity{}
        public static class ActivityContainer11 extends PluginContainerActivity{}
        public static class ActivityContainer12 extends PluginContainerActivity{}
        public static class ActivityContainer13 extends PluginContainerActivity{}
        public static class ActivityContainer14 extends PluginContainerActivity{}
        public static class ActivityContainer15 extends PluginContainerActivity{}
        public static class ActivityContainer16 extends PluginContainerActivity{}
        public static class ActivityContainer17 extends PluginContainerActivity{}
        public static class ActivityContainer18 extends PluginContainerActivity{}
        public static class ActivityContainer19 extends PluginContainerActivity{}
        public static class ActivityContainer20 extends PluginContainerActivity{}
        public static class ActivityContainer21 extends PluginContainerActivity{}
        public static class ActivityContainer22 extends PluginContainerActivity{}
        public static class ActivityContainer23 extends PluginContainerActivity{}
        public static class ActivityContainer24 extends PluginContainerActivity{}
        public static class ActivityContainer25 extends PluginContainerActivity{}
        public static class ActivityContainer26 extends PluginContainerActivity{}
        public static class ActivityContainer27 extends PluginContainerActivity{}
        public static class ActivityContainer28 extends PluginContainerActivity{}
        public static class ActivityContainer29 extends PluginContainerActivity{}
        public static class ActivityContainer30 extends PluginContainerActivity{}
        public static class ActivityContainer31 extends PluginContainerActivity{}
        public static class ActivityContainer32 extends PluginContainerActivity{}
        public static class ActivityContainer33 extends PluginContainerActivity{}
        public static class ActivityContainer34 extends PluginContainerActivity{}
        public static class ActivityContainer35 extends PluginContainerActivity{}
        public static class ActivityContainer36 extends PluginContainerActivity{}
        public static class ActivityContainer37 extends PluginContainerActivity{}
        public static class ActivityContainer38 extends PluginContainerActivity{}
        public static class ActivityContainer39 extends PluginContainerActivity{}
        public static class ActivityContainer40 extends PluginContainerActivity{}
        public static class ActivityContainer41 extends PluginContainerActivity{}
        public static class ActivityContainer42 extends PluginContainerActivity{}
        public static class ActivityContainer43 extends PluginContainerActivity{}
        public static class ActivityContainer44 extends PluginContainerActivity{}
        public static class ActivityContainer45 extends PluginContainerActivity{}
        public static class ActivityContainer46 extends PluginContainerActivity{}
        public static class ActivityContainer47 extends PluginContainerActivity{}
        public static class ActivityContainer48 extends PluginContainerActivity{}
        public static class ActivityContainer49 extends PluginContainerActivity{}
        public static class ActivityContainer50 extends PluginContainerActivity{}
        public static class ActivityContainerSG1 extends PluginContainerActivity{}
        public static class ActivityContainerSG2 extends PluginContainerActivity{}
        public static class ActivityContainerSG3 extends PluginContainerActivity{}
        public static class ActivityContainerSG4 extends PluginContainerActivity{}
        public static class ActivityContainerSG5 extends PluginContainerActivity{}
    }
    /**
     * The only broadcast receiver container in this file, declared at top level rather than inside
     * a process group. Unlike the per-group process containers there is just one, and no count
     * constant goes with it.
     */
    public static class BroadcastReceiverContainer extends PluginContainerBroadcastReceiver{}
    /**
     * Top-level group of fifty service containers, with no ProcessContainer and no activity slots.
     * Its members reuse the names ServiceContainer1 to ServiceContainer20 found in every process
     * group and add ServiceContainer21 to ServiceContainer50.
     */
    public static class ServiceContainer{
    	/**
    	 * Counts ServiceContainer1 to ServiceContainer50, two and a half times the per-group 20.
    	 * Adding the groups' 400 slots gives 450 service container classes in the file. Like the
    	 * other final counts, it is inlined into readers at compile time.
    	 */
    	public static final int sServiceContainerCount = 50;
    	/**
    	 * Its binary name is BundleContainers$ServiceContainer$ServiceContainer1, distinct from
    	 * BundleContainers$Process1$ServiceContainer1 despite the shared simple name.
    	 */
    	public static class ServiceContainer1 extends PluginContainerService{}
    	public static class ServiceContainer2 extends PluginContainerService{}
    	public static class ServiceContainer3 extends PluginContainerService{}
    	public static class ServiceContainer4 extends PluginContainerService{}
    	public static class ServiceContainer5 extends PluginContainerService{}
    	public static class ServiceContainer6 extends PluginContainerService{}
    	public static class ServiceContainer7 extends PluginContainerService{}
    	public static class ServiceContainer8 extends PluginContainerService{}
    	public static class ServiceContainer9 extends PluginContainerService{}
    	public static class ServiceContainer10 extends PluginContainerService{}
    	public static class ServiceContainer11 extends PluginContainerService{}
    	public static class ServiceContainer12 extends PluginContainerService{}
    	public static class ServiceContainer13 extends PluginContainerService{}
    	public static class ServiceContainer14 extends PluginContainerService{}
    	public static class ServiceContainer15 extends PluginContainerService{}
    	public static class ServiceContainer16 extends PluginContainerService{}
    	public static class ServiceContainer17 extends PluginContainerService{}
    	public static class ServiceContainer18 extends PluginContainerService{}
    	public static class ServiceContainer19 extends PluginContainerService{}
    	/**
    	 * Last index that also appears inside the process groups; ServiceContainer21 to
    	 * ServiceContainer50 below exist only in this group.
    	 */
    	public static class ServiceContainer20 extends PluginContainerService{}
    	public static class ServiceContainer21 extends PluginContainerService{}
    	public static class ServiceContainer22 extends PluginContainerService{}
    	public static class ServiceContainer23 extends PluginContainerService{}
    	public static class ServiceContainer24 extends PluginContainerService{}
    	public static class ServiceContainer25 extends PluginContainerService{}
    	public static class ServiceContainer26 extends PluginContainerService{}
    	public static class ServiceContainer27 extends PluginContainerService{}
    	public static class ServiceContainer28 extends PluginContainerService{}
    	public static class ServiceContainer29 extends PluginContainerService{}
    	public static class ServiceContainer30 extends PluginContainerService{}
    	public static class ServiceContainer31 extends PluginContainerService{}
    	public static class ServiceContainer32 extends PluginContainerService{}
    	public static class ServiceContainer33 extends PluginContainerService{}
    	public static class ServiceContainer34 extends PluginContainerService{}
    	public static class ServiceContainer35 extends PluginContainerService{}
    	public static class ServiceContainer36 extends PluginContainerService{}
    	public static class ServiceContainer37 extends PluginContainerService{}
    	public static class ServiceContainer38 extends PluginContainerService{}
    	public static class ServiceContainer39 extends PluginContainerService{}
    	public static class ServiceContainer40 extends PluginContainerService{}
    	public static class ServiceContainer41 extends PluginContainerService{}
    	public static class ServiceContainer42 extends PluginContainerService{}
    	public static class ServiceContainer43 extends PluginContainerService{}
    	public static class ServiceContainer44 extends PluginContainerService{}
    	public static class ServiceContainer45 extends PluginContainerService{}
    	public static class ServiceContainer46 extends PluginContainerService{}
    	public static class ServiceContainer47 extends PluginContainerService{}
    	public static class ServiceContainer48 extends PluginContainerService{}
    	public static class ServiceContainer49 extends PluginContainerService{}
    	/**
    	 * Last slot; index 50 equals sServiceContainerCount.
    	 */
    	public static class ServiceContainer50 extends PluginContainerService{}
    }
    /**
     * Top-level activity group holding ten SG classes and one hundred numbered classes, 110 in
     * all, with no process or service containers. Its simple name differs from every member name,
     * as Java requires, since a member class may not share its enclosing class's simple name.
     */
    public static class ActivityContainer{
    	/**
    	 * Counts only ActivityContainer1 to ActivityContainer100. The ten ActivityContainerSG
    	 * classes before them fall outside it, just as the five SG classes do in each process
    	 * group. Adding the groups' 1,000 numbered slots, the file declares 1,100 numbered
    	 * activity containers and 110 SG ones.
    	 */
    	public static final int sActivityContainerCount = 100;
    	//start group
    	public static class ActivityContainerSG1 extends PluginContainerActivity{}
    	/**
    	 * The SG series here runs from SG1 to SG10, twice the five in each process group, and no
    	 * count constant records its length.
    	 */
    	public static class ActivityContainerSG2 extends PluginContainerActivity{}
    	public static class ActivityContainerSG3 extends PluginContainerActivity{}
    	public static class ActivityContainerSG4 extends PluginContainerActivity{}
    	public static class ActivityContainerSG5 extends PluginContainerActivity{}
    	public static class ActivityContainerSG6 extends PluginContainerActivity{}
    	public static class ActivityContainerSG7 extends PluginContainerActivity{}
    	public static class ActivityContainerSG8 extends PluginContainerActivity{}
    	public static class ActivityContainerSG9 extends PluginContainerActivity{}
    	/**
    	 * Tenth and last SG class; the numbered series that follows starts again at 1.
    	 */
    	public static class ActivityContainerSG10 extends PluginContainerActivity{}
    	//end group1
    	//start group
    	public static class ActivityContainer1 extends PluginContainerActivity{}
    	/**
    	 * Numbered slots 1 to 50 here reuse the per-group simple names but are separate classes,
    	 * reached as BundleContainers.ActivityContainer.ActivityContainer2 and so on.
    	 */
    	public static class ActivityContainer2 extends PluginContainerActivity{}
    	public static class ActivityContainer3 extends PluginContainerActivity{}
    	public static class ActivityContainer4 extends PluginContainerActivity{}
    	public static class ActivityContainer5 extends PluginContainerActivity{}
    	public static class ActivityContainer6 extends PluginContainerActivity{}
    	public static class ActivityContainer7 extends PluginContainerActivity{}
    	public static class ActivityContainer8 extends PluginContainerActivity{}
    	public static class ActivityContainer9 extends PluginContainerActivity{}
    	/**
    	 * Here both ActivityContainer10 and ActivityContainer100 begin with ActivityContainer10,
    	 * so a prefix test for slot 10 also matches slot 100.
    	 */
    	public static class ActivityContainer10 extends PluginContainerActivity{}
    	public static class ActivityContainer11 extends PluginContainerActivity{}
    	public static class ActivityContainer12 extends PluginContainerActivity{}
    	public static class ActivityContainer13 extends PluginContainerActivity{}
    	public static class ActivityContainer14 extends PluginContainerActivity{}
    	public static class ActivityContainer15 extends PluginContainerActivity{}
    	public static class ActivityContainer16 extends PluginContainerActivity{}
    	public static class ActivityContainer17 extends PluginContainerActivity{}
    	public static class ActivityContainer18 extends PluginContainerActivity{}
    	public static class ActivityContainer19 extends PluginContainerActivity{}
    	public static class ActivityContainer20 extends PluginContainerActivity{}
    	public static class ActivityContainer21 extends PluginContainerActivity{}
    	public static class ActivityContainer22 extends PluginContainerActivity{}
    	public static class ActivityContainer23 extends PluginContainerActivity{}
    	public static class ActivityContainer24 extends PluginContainerActivity{}
    	public static class ActivityContainer25 extends PluginContainerActivity{}
    	public static class ActivityContainer26 extends PluginContainerActivity{}
    	public static class ActivityContainer27 extends PluginContainerActivity{}
    	public static class ActivityContainer28 extends PluginContainerActivity{}
    	public static class ActivityContainer29 extends PluginContainerActivity{}
    	public static class ActivityContainer30 extends PluginContainerActivity{}
    	public static class ActivityContainer31 extends PluginContainerActivity{}
    	public static class ActivityContainer32 extends PluginContainerActivity{}
    	public static class ActivityContainer33 extends PluginContainerActivity{}
    	public static class ActivityContainer34 extends PluginContainerActivity{}
    	public static class ActivityContainer35 extends PluginContainerActivity{}
    	public static class ActivityContainer36 extends PluginContainerActivity{}
    	public static class ActivityContainer37 extends PluginContainerActivity{}
    	public static class ActivityContainer38 extends PluginContainerActivity{}
    	public static class ActivityContainer39 extends PluginContainerActivity{}
    	public static class ActivityContainer40 extends PluginContainerActivity{}
    	public static class ActivityContainer41 extends PluginContainerActivity{}
    	public static class ActivityContainer42 extends PluginContainerActivity{}
    	public static class ActivityContainer43 extends PluginContainerActivity{}
    	public static class ActivityContainer44 extends PluginContainerActivity{}
    	public static class ActivityContainer45 extends PluginContainerActivity{}
    	public static class ActivityContainer46 extends PluginContainerActivity{}
    	public static class ActivityContainer47 extends PluginContainerActivity{}
    	public static class ActivityContainer48 extends PluginContainerActivity{}
    	public static class ActivityContainer49 extends PluginContainerActivity{}
    	/**
    	 * Index 50, the top of the numbered range every process group shares; the count of 100
    	 * also covers the block below.
    	 */
    	public static class ActivityContainer50 extends PluginContainerActivity{}
    	//end group2
    	//start group
    	public static class ActivityContainer51 extends PluginContainerActivity{}
    	/**
    	 * Slots 51 to 100 exist only in this group. An activity index above 50 has no class of
    	 * that name inside any ProcessN group.
    	 */
    	public static class ActivityContainer52 extends PluginContainerActivity{}
    	public static class ActivityContainer53 extends PluginContainerActivity{}
    	public static class ActivityContainer54 extends PluginContainerActivity{}
    	public static class ActivityContainer55 extends PluginContainerActivity{}
    	public static class ActivityContainer56 extends PluginContainerActivity{}
    	public static class ActivityContainer57 extends PluginContainerActivity{}
    	public static class ActivityContainer58 extends PluginContainerActivity{}
    	public static class ActivityContainer59 extends PluginContainerActivity{}
    	public static class ActivityContainer60 extends PluginContainerActivity{}
    	public static class ActivityContainer61 extends PluginContainerActivity{}
    	public static class ActivityContainer62 extends PluginContainerActivity{}
    	public static class ActivityContainer63 extends PluginContainerActivity{}
    	public static class ActivityContainer64 extends PluginContainerActivity{}
    	public static class ActivityContainer65 extends PluginContainerActivity{}
    	public static class ActivityContainer66 extends PluginContainerActivity{}
    	public static class ActivityContainer67 extends PluginContainerActivity{}
    	public static class ActivityContainer68 extends PluginContainerActivity{}
    	public static class ActivityContainer69 extends PluginContainerActivity{}
    	public static class ActivityContainer70 extends PluginContainerActivity{}
    	public static class ActivityContainer71 extends PluginContainerActivity{}
    	public static class ActivityContainer72 extends PluginContainerActivity{}
    	public static class ActivityContainer73 extends PluginContainerActivity{}
    	public static class ActivityContainer74 extends PluginContainerActivity{}
    	public static class ActivityContainer75 extends PluginContainerActivity{}
    	public static class ActivityContainer76 extends PluginContainerActivity{}
    	public static class ActivityContainer77 extends PluginContainerActivity{}
    	public static class ActivityContainer78 extends PluginContainerActivity{}
    	public static class ActivityContainer79 extends PluginContainerActivity{}
    	public static class ActivityContainer80 extends PluginContainerActivity{}
    	public static class ActivityContainer81 extends PluginContainerActivity{}
    	public static class ActivityContainer82 extends PluginContainerActivity{}
    	public static class ActivityContainer83 extends PluginContainerActivity{}
    	public static class ActivityContainer84 extends PluginContainerActivity{}
    	public static class ActivityContainer85 extends PluginContainerActivity{}
    	public static class ActivityContainer86 extends PluginContainerActivity{}
    	public static class ActivityContainer87 extends PluginContainerActivity{}
    	public static class ActivityContainer88 extends PluginContainerActivity{}
    	public static class ActivityContainer89 extends PluginContainerActivity{}
    	public static class ActivityContainer90 extends PluginContainerActivity{}
    	public static class ActivityContainer91 extends PluginContainerActivity{}
    	public static class ActivityContainer92 extends PluginContainerActivity{}
    	public static class ActivityContainer93 extends PluginContainerActivity{}
    	public static class ActivityContainer94 extends PluginContainerActivity{}
    	public static class ActivityContainer95 extends PluginContainerActivity{}
    	public static class ActivityContainer96 extends PluginContainerActivity{}
    	public static class ActivityContainer97 extends PluginContainerActivity{}
    	public static class ActivityContainer98 extends PluginContainerActivity{}
    	public static class ActivityContainer99 extends PluginContainerActivity{}
    	/**
    	 * Last numbered slot; index 100 equals sActivityContainerCount and is the only three-digit
    	 * index in the file.
    	 */
    	public static class ActivityContainer100 extends PluginContainerActivity{}
    	//end group
    }
}
