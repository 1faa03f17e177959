/*
 * Mutable holder that describes one file, with plain getters and setters that store values as
 * given and do no checking. Fields that are never set stay null for strings and 0 for numbers.
 */
package com.huawei.it.hwa.model;

public class FileInfo {
	private String path;
	private String name;
	private int level;
	private long size;
	private int version;
	private String hash;

	public String getName() {
		return name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSize() {
		return size;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getLevel() {
		return level;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getPath() {
		return path;
	}

	public String getHash() {
		return hash;
	}

	public int getVersion() {
		return version;
	}
}
