package com.huawei.it.hwa.model;

/**
 * An empty final type with no fields or methods of its own.
 */
public final class EmptyMessage {
}
