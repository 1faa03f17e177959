package com.huawei.hae.mcloud.rt.pluginloader;

/**
 * Stand-in for the plug-in loader's per-process holder: a plain Service base (the slot that keeps a
 * container process).
 */
public class PluginContainerProcess extends PluginContainerService {
}
