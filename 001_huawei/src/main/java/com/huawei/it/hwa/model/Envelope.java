/*
 * Protocol buffer message for the micro runtime with an optional string in field 1, an optional
 * int64 in field 2 and a repeated field 3 of embedded Annotation messages. The scalar setters
 * raise presence flags, and addItem appends to a lazily created list; readFrom, reached through
 * mergeFrom, decodes tags into those calls. getSerializedSize and writeTo visit the fields in the
 * same order and skip absent scalars, and the size is cached until it is computed again.
 */
package com.huawei.it.hwa.model;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends MessageMicro {

  public Envelope() {}

  private boolean hasTag;
  private String tag;
  private boolean hasTimestamp;
  private long timestamp;
  /**
   * Starts as the immutable empty list; addItem swaps in an ArrayList on the first append.
   */
  private List items;
  private int memoizedSize;
  
  { 
	tag = ""; 
	timestamp = 0L; 
	items = Collections.emptyList(); 
	memoizedSize = -1;
  }

  public Envelope setTimestamp(long timestamp) {
    this.hasTimestamp = true;
    this.timestamp = timestamp;
    return this;
  }

  public Envelope readFrom(final CodedInputStreamMicro input) throws IOException {
    int tag;
// The local tag holds the wire tag and shadows the field of the same name, which only setTag
// writes. A tag of 0 marks the end of the input.
loop: while ((tag = input.readTag()) != 0) {
      switch (tag) {
        default:
          if (!parseUnknownField(input, tag)) {
            break loop;
          }
          break;
        // Tag 10 is field 1 length-delimited, 16 is field 2 as a varint, and 26 is field 3
        // length-delimited.
        case 10:
          setTag(input.readString());
          break;
        case 16:
          setTimestamp(input.readInt64());
          break;
        case 26:
          {
            final Annotation value = new Annotation();
            input.readMessage(value);
            addItem(value);
            break;
          }
      }
    }
    return this;
  }

  public Envelope addItem(final Annotation v) {
    // Null is rejected so that every list element can be sized and written as a message.
    if (v == null) {
      throw new NullPointerException();
    }
    if (items.isEmpty()) {
      items = new ArrayList();
    }
    items.add(v);
    return this;
  }

  public Envelope setTag(final String v) {
    this.hasTag = true;
    this.tag = v;
    return this;
  }

  public String getTag() {
    return tag;
  }

  public boolean hasTag() {
    return this.hasTag;
  }
  
  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasTimestamp() {
    return this.hasTimestamp;
  }
  
  public List getItems() {
    return items;
  }

  public int getCachedSize() {
    if (memoizedSize < 0) {
      getSerializedSize();
    }
    return memoizedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasTag()) {
      size += CodedOutputStreamMicro.computeStringSize(1, getTag());
    };
    if (hasTimestamp()) {
      size += CodedOutputStreamMicro.computeInt64Size(2, getTimestamp());
    };
    // Each annotation adds one tag byte, a length prefix and its own size, in list order, matching
    // writeTo.
    for (final Annotation element : (List<Annotation>) getItems()) {
    	size += CodedOutputStreamMicro.computeMessageSize(3, element);
    };

    memoizedSize = size;
    return size;
  }

  public MessageMicro mergeFrom(final CodedInputStreamMicro input) throws IOException {
    return readFrom(input);
  }

  public void writeTo(final CodedOutputStreamMicro output) throws IOException {
    if (hasTag()) {
      output.writeString(1, getTag());
    };
    if (hasTimestamp()) {
      output.writeInt64(2, getTimestamp());
    };
    for (final Annotation element : (List<Annotation>) getItems()) {
      output.writeMessage(3, element);
    };
  }


}
