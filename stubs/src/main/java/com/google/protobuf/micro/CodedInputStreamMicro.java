/*
 * Reads protobuf wire-format fields from a byte-array slice, each read advancing pos toward limit.
 */
package com.google.protobuf.micro;

import java.io.IOException;

/**
 * Stands in for the protobuf "micro" runtime's CodedInputStreamMicro (not on Maven Central): reads
 * protobuf wire-format fields from a byte array; bad input raises
 * InvalidProtocolBufferMicroException.
 */
public final class CodedInputStreamMicro {

  private final byte[] buffer;
  private int pos;
  private final int limit;

  CodedInputStreamMicro(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.pos = offset;
    this.limit = offset + length;
  }

  /** Returns 0 at the end of the input. */
  public int readTag() throws IOException {
    if (pos == limit) {
      return 0;
    }
    int tag = (int) readRawVarint();
    if ((tag >>> 3) == 0) {
      throw new InvalidProtocolBufferMicroException("Invalid tag " + tag);
    }
    return tag;
  }

  public long readInt64() throws IOException {
    return readRawVarint();
  }

  public int readInt32() throws IOException {
    return (int) readRawVarint();
  }

  public String readString() throws IOException {
    int length = readLength();
    String value = new String(buffer, pos, length, "UTF-8");
    pos += length;
    return value;
  }

  public void readMessage(MessageMicro message) throws IOException {
    int length = readLength();
    message.mergeFrom(new CodedInputStreamMicro(buffer, pos, length));
    pos += length;
  }

  /** Skips one field; false for an end-group tag. */
  boolean skipField(int tag) throws IOException {
    switch (tag & 7) {
      case 0:
        readRawVarint();
        return true;
      case 1:
        skip(8);
        return true;
      case 2:
        skip(readLength());
        return true;
      // Skips a group to any end-group tag or to the input's end without checking that it matches,
      // where the protobuf runtime rejects a mismatched or missing end tag.
      case 3:
        int inner;
        do {
          inner = readTag();
        } while (inner != 0 && skipField(inner));
        return true;
      case 4:
        return false;
      case 5:
        skip(4);
        return true;
      default:
        throw new InvalidProtocolBufferMicroException("Invalid wire type in tag " + tag);
    }
  }

  private int readLength() throws IOException {
    long length = readRawVarint();
    if (length < 0 || length > limit - pos) {
      throw new InvalidProtocolBufferMicroException("Truncated message or bad length " + length);
    }
    return (int) length;
  }

  private void skip(int count) throws IOException {
    if (count > limit - pos) {
      throw new InvalidProtocolBufferMicroException("Truncated message");
    }
    pos += count;
  }

  private long readRawVarint() throws IOException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      if (pos == limit) {
        throw new InvalidProtocolBufferMicroException("Truncated message");
      }
      byte b = buffer[pos++];
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferMicroException("Malformed varint");
  }
}
