/*
 * Declares twenty-six empty PluginContainerService subclasses, numbered 0 to 25, nested in one
 * holder class. None adds fields or methods; each one only gives the inherited plugin-container
 * service behaviour a distinct class name.
 */
package com.huawei.shop.container.service;

import com.huawei.hae.mcloud.rt.pluginloader.PluginContainerService;

/**
 * Holds the numbered containers and has no members of its own besides the nested classes.
 */
public class ServiceContainers {
    /**
     * Empty subclass. Every numbered class below is the same apart from its name, so behaviour
     * added to one is not shared by the others and has to be repeated where it is needed.
     */
    public static class ServiceContainer0 extends PluginContainerService {

    }

    public static class ServiceContainer1 extends PluginContainerService {

    }

    public static class ServiceContainer2 extends PluginContainerService {

    }

    public static class ServiceContainer3 extends PluginContainerService {

    }

    public static class ServiceContainer4 extends PluginContainerService {

    }

    public static class ServiceContainer5 extends PluginContainerService {

    }

    public static class ServiceContainer6 extends PluginContainerService {

    }

    public static class ServiceContainer7 extends PluginContainerService {

    }

    public static class ServiceContainer8 extends PluginContainerService {

    }

    public static class ServiceContainer9 extends PluginContainerService {
    }

    public static class ServiceContainer10 extends PluginContainerService {
    }


    public static class ServiceContainer11 extends PluginContainerService {
    }


    public static class ServiceContainer12 extends PluginContainerService {
    }


    public static class ServiceContainer13 extends PluginContainerService {
    }


    public static class ServiceContainer14 extends PluginContainerService {
    }


    public static class ServiceContainer15 extends PluginContainerService {
    }


    public static class ServiceContainer16 extends PluginContainerService {
    }


    public static class ServiceContainer17 extends PluginContainerService {
    }


    public static class ServiceContainer18 extends PluginContainerService {
    }


    public static class ServiceContainer19 extends PluginContainerService {
    }


    public static class ServiceContainer20 extends PluginContainerService {
    }


    public static class ServiceContainer21 extends PluginContainerService {
    }


    public static class ServiceContainer22 extends PluginContainerService {
    }


    public static class ServiceContainer23 extends PluginContainerService {
    }

    public static class ServiceContainer24 extends PluginContainerService {
    }


    /**
     * The highest number in the set; another container would be a new nested class here with the
     * next number.
     */
    public static class ServiceContainer25 extends PluginContainerService {
    }
}
