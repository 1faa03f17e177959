package com.google.protobuf.micro;

import java.io.IOException;

/**
 * Stands in for the protobuf "micro" runtime's InvalidProtocolBufferMicroException (not on Maven
 * Central): thrown when bytes being parsed are not a valid protocol buffer message.
 */
public class InvalidProtocolBufferMicroException extends IOException {

  InvalidProtocolBufferMicroException(String description) {
    super(description);
  }
}
