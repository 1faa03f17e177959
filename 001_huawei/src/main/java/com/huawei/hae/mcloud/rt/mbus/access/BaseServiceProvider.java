package com.huawei.hae.mcloud.rt.mbus.access;

/**
 * Base of a bundle's service provider. A provider is registered under its alias with
 * MBusAccessProviderService.setServiceProvider; the bus calls its public methods by name. A method
 * whose first parameter is a CallbackEx answers asynchronous calls itself through that callback.
 */
public class BaseServiceProvider {
}
