/*
 * Protocol buffer message for the micro runtime with six optional fields numbered 1 to 6: an
 * int64, three strings and two int32 values. Each setter raises a presence flag, and
 * getSerializedSize and writeTo count or emit a field only when its flag is set, so a field
 * explicitly set to its default value is still written. readFrom, reached through mergeFrom,
 * decodes wire tags back into those setters. The computed size is cached in memoizedSize, which
 * getCachedSize fills on first use.
 */
package com.huawei.it.hwa.model;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Annotation extends MessageMicro {

	public Annotation() {
	}

	/**
	 * Each has flag records that the matching setter ran; it stays false for fields that only
	 * carry the defaults from the initializer below.
	 */
	private boolean hasTimestamp;
	private long timestamp;
	private boolean hasLabel;
	private String label;
	private boolean hasPriority;
	private int priority;
	private boolean hasScore;
	private int score;
	private boolean hasNote;
	private String note;
	private boolean hasComment;
	private String comment;
	/**
	 * -1 means no size has been computed yet. getSerializedSize stores its result here, and no
	 * setter resets it, so the cache reflects the fields as they were at that call.
	 */
	private int memoizedSize;

	{
		timestamp = 0L;
		label = "";
		priority = 0;
		score = 0;
		note = "";
		comment = "";
		memoizedSize = -1;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public Annotation setPriority(int v) {
		this.hasPriority = true;
		this.priority = v;
		return this;
	}

	public Annotation setTimestamp(long timestamp) {
		this.hasTimestamp = true;
		this.timestamp = timestamp;
		return this;
	}

	public Annotation readFrom(CodedInputStreamMicro input) throws IOException {
		int tag;
		// readTag returns 0 at the end of the input, which ends the loop.
		while ((tag = input.readTag()) != 0) {
			// Each case is the field number shifted left three bits plus the wire type: 8 is field
			// 1 as a varint, 18 is field 2 length-delimited, 24 and 32 are fields 3 and 4 as
			// varints, and 42 and 50 are fields 5 and 6 length-delimited.
			switch (tag) {
			case 8: {
				setTimestamp(input.readInt64());
				continue;
			}
			case 18: {
				setLabel(input.readString());
				continue;
			}
			case 24: {
				setPriority(input.readInt32());
				continue;
			}
			case 32: {
				setScore(input.readInt32());
				continue;
			}
			case 42: {
				setNote(input.readString());
				continue;
			}
			case 50: {
				setComment(input.readString());
				continue;
			}
			default: {
				// The base class skips unrecognised fields; when it returns false, parsing stops
				// and the message is returned with whatever was read so far.
				if (parseUnknownField(input, tag)) {
					continue;
				}
				return this;
			}
			}
		}
		return this;
	}

	public Annotation setLabel(String value) {
		this.hasLabel = true;
		this.label = value;
		return this;
	}

	public Annotation setScore(int value) {
		this.hasScore = true;
		this.score = value;
		return this;
	}

	public Annotation setNote(String value) {
		this.hasNote = true;
		this.note = value;
		return this;
	}

	public boolean hasTimestamp() {
		return this.hasTimestamp;
	}

	public Annotation setComment(String value) {
		this.hasComment = true;
		this.comment = value;
		return this;
	}

	public String getLabel() {
		return label;
	}

	public boolean hasLabel() {
		return this.hasLabel;
	}

	public int getPriority() {
		return priority;
	}

	public boolean hasPriority() {
		return this.hasPriority;
	}

	public int getScore() {
		return score;
	}

	public boolean hasScore() {
		return this.hasScore;
	}

	public String getNote() {
		return note;
	}

	public boolean hasNote() {
		return this.hasNote;
	}

	public String getComment() {
		return comment;
	}

	public boolean hasComment() {
		return this.hasComment;
	}

	public int getCachedSize() {
		// A negative value means nothing is cached yet, so the size is computed and stored first.
		if (memoizedSize < 0) {
			getSerializedSize();
		}
		return memoizedSize;
	}

	@Override
	public int getSerializedSize() {
		// Field numbers and types here must match writeTo exactly, because a parent message's
		// length prefix comes from this size. For example, a timestamp of 150 costs one tag byte
		// plus a two-byte varint, 3 bytes, and a label "ab" costs a tag byte, a length byte and
		// two data bytes, 4 in all.
		int size = 0;
		if (hasTimestamp()) {
			size += CodedOutputStreamMicro.computeInt64Size(1, getTimestamp());
		}
		;
		if (hasLabel()) {
			size += CodedOutputStreamMicro.computeStringSize(2, getLabel());
		}
		;
		if (hasPriority()) {
			size += CodedOutputStreamMicro.computeInt32Size(3, getPriority());
		}
		;
		if (hasScore()) {
			size += CodedOutputStreamMicro.computeInt32Size(4, getScore());
		}
		;
		if (hasNote()) {
			size += CodedOutputStreamMicro.computeStringSize(5, getNote());
		}
		;
		if (hasComment()) {
			size += CodedOutputStreamMicro.computeStringSize(6, getComment());
		}
		;

		memoizedSize = size;
		return size;
	}

	/**
	 * Delegates to readFrom, so merging into an existing message overwrites the scalars present in
	 * the input and leaves the others as they were.
	 */
	public MessageMicro mergeFrom(final CodedInputStreamMicro input) throws IOException {
		return readFrom(input);
	}

	public void writeTo(final CodedOutputStreamMicro output) throws IOException {
		// Fields go out in ascending field-number order, each one only if its presence flag is
		// set.
		if (hasTimestamp()) {
			output.writeInt64(1, getTimestamp());
		}
		;
		if (hasLabel()) {
			output.writeString(2, getLabel());
		}
		;
		if (hasPriority()) {
			output.writeInt32(3, getPriority());
		}
		;
		if (hasScore()) {
			output.writeInt32(4, getScore());
		}
		;
		if (hasNote()) {
			output.writeString(5, getNote());
		}
		;
		if (hasComment()) {
			output.writeString(6, getComment());
		}
		;
	}
}
