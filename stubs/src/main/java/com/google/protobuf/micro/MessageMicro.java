package com.google.protobuf.micro;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stands in for the protobuf "micro" runtime's MessageMicro (not on Maven Central): the base of
 * the generated-style messages in com.huawei.it.hwa.model. Written from those callers and the
 * public protobuf wire-format description.
 */
public abstract class MessageMicro {

  public abstract int getSerializedSize();

  public abstract void writeTo(CodedOutputStreamMicro output) throws IOException;

  public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

  public MessageMicro mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
    try {
      return mergeFrom(new CodedInputStreamMicro(data, 0, data.length));
    } catch (InvalidProtocolBufferMicroException e) {
      throw e;
    } catch (IOException e) {
      throw new InvalidProtocolBufferMicroException(e.toString());
    }
  }

  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(getSerializedSize());
    try {
      writeTo(new CodedOutputStreamMicro(bytes));
    } catch (IOException e) {
      // A ByteArrayOutputStream does not fail.
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  /** Skips the field of this tag; false when the tag ends a group, which ends the message. */
  protected boolean parseUnknownField(CodedInputStreamMicro input, int tag) throws IOException {
    return input.skipField(tag);
  }
}
