/*
 * Protocol buffer message for the micro runtime holding a repeated field 1 of embedded Envelope
 * messages. parseFrom builds a Batch from bytes, and readFrom appends each decoded Envelope
 * through addItem. getSerializedSize and writeTo walk the same list in the same order, so the
 * bytes written match the size computed.
 */
package com.huawei.it.hwa.model;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch extends MessageMicro {

  public Batch() {}
  
  /**
   * Starts as the shared immutable empty list. addItem replaces it with an ArrayList on the first
   * append, so while the list is empty, items must be added through addItem and not through the
   * list returned by getItems.
   */
  private List items;
  private int memoizedSize;
  
  { 
	items = Collections.emptyList(); 
	memoizedSize = -1;
  }

  public static Batch parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
    // The cast is needed because the inherited mergeFrom returns MessageMicro.
    return (Batch) new Batch().mergeFrom(data);
  }

  public Batch readFrom(final CodedInputStreamMicro input) throws IOException {
    int tag;
loop: while ((tag = input.readTag()) != 0) {
      switch (tag) {
        default:
          if (!parseUnknownField(input, tag)) {
            break loop;
          }
          break;
        // Tag 10 is field 1 with the length-delimited wire type; readMessage reads the length
        // prefix and fills the new Envelope.
        case 10:
          {
            final Envelope value = new Envelope();
            input.readMessage(value);
            addItem(value);
            break;
          }
      }
    }
    return this;
  }

  public Batch addItem(final Envelope v) {
    // Null entries are refused up front, so the loops in getSerializedSize and writeTo can treat
    // every element as a message.
    if (v == null) {
      throw new NullPointerException();
    }
    if (items.isEmpty()) {
      items = new ArrayList();
    }
    items.add(v);
    return this;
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
    // Each element adds its tag, its length prefix and its own body size; an empty batch
    // serializes to 0 bytes.
    for (final Envelope element : (List<Envelope>) getItems()) {
    	size += CodedOutputStreamMicro.computeMessageSize(1, element);
    };

    memoizedSize = size;
    return size;
  }

  public MessageMicro mergeFrom(final CodedInputStreamMicro input) throws IOException {
    return readFrom(input);
  }

  public void writeTo(final CodedOutputStreamMicro output) throws IOException {
    for (final Envelope element : (List<Envelope>) getItems()) {
      output.writeMessage(1, element);
    };
  }


}
