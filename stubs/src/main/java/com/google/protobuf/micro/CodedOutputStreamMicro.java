package com.google.protobuf.micro;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for the protobuf "micro" runtime's CodedOutputStreamMicro (not on Maven Central):
 * writes fields in the protobuf wire format (tag = field << 3 | wire type; varints; length-
 * delimited strings and messages) and computes their sizes.
 */
public final class CodedOutputStreamMicro {

  private final OutputStream out;

  CodedOutputStreamMicro(OutputStream out) {
    this.out = out;
  }

  public void writeInt64(int field, long value) throws IOException {
    writeRawVarint(field << 3);
    writeRawVarint(value);
  }

  /** A negative int32 is sign-extended to a ten-byte varint, as int64 would be. */
  public void writeInt32(int field, int value) throws IOException {
    writeInt64(field, value);
  }

  public void writeString(int field, String value) throws IOException {
    byte[] bytes = value.getBytes("UTF-8");
    writeRawVarint(field << 3 | 2);
    writeRawVarint(bytes.length);
    out.write(bytes);
  }

  public void writeMessage(int field, MessageMicro value) throws IOException {
    writeRawVarint(field << 3 | 2);
    writeRawVarint(value.getSerializedSize());
    value.writeTo(this);
  }

  private void writeRawVarint(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      out.write((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write((int) value);
  }

  public static int computeInt64Size(int field, long value) {
    return varintSize(field << 3) + varintSize(value);
  }

  public static int computeInt32Size(int field, int value) {
    return computeInt64Size(field, value);
  }

  public static int computeStringSize(int field, String value) {
    int length;
    try {
      length = value.getBytes("UTF-8").length;
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
    return varintSize(field << 3) + varintSize(length) + length;
  }

  public static int computeMessageSize(int field, MessageMicro value) {
    int length = value.getSerializedSize();
    return varintSize(field << 3) + varintSize(length) + length;
  }

  private static int varintSize(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }
}
