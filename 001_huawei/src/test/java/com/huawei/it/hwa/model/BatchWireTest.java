package com.huawei.it.hwa.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import java.util.Arrays;
import org.junit.Test;

public class BatchWireTest {

  @Test
  public void batchReadBackEqualsOriginal() throws Exception {
    Batch batch = new Batch().addItem(new Envelope().setTag("page").setTimestamp(1700000000000L)
        .addItem(new Annotation().setTimestamp(300).setLabel("页面").setPriority(-1).setScore(7)
            .setNote("n").setComment("")));
    byte[] bytes = batch.toByteArray();
    assertEquals(batch.getSerializedSize(), bytes.length);

    Batch back = Batch.parseFrom(bytes);
    Envelope envelope = (Envelope) back.getItems().get(0);
    Annotation a = (Annotation) envelope.getItems().get(0);
    assertEquals("page", envelope.getTag());
    assertEquals(1700000000000L, envelope.getTimestamp());
    assertEquals(Arrays.asList(300L, "页面", -1, 7, "n", "", true),
        Arrays.asList(a.getTimestamp(), a.getLabel(), a.getPriority(), a.getScore(), a.getNote(),
            a.getComment(), a.hasComment()));
    assertArrayEquals(bytes, back.toByteArray());
  }

  @Test
  public void wireFormatAndUnknownFields() throws Exception {
    // Field 1 varint 150 is 08 96 01; an unknown fixed32 field 9 before it is skipped.
    assertArrayEquals(new byte[] {8, (byte) 0x96, 1}, new Annotation().setTimestamp(150).toByteArray());
    Annotation a = new Annotation();
    a.mergeFrom(new byte[] {0x4d, 1, 2, 3, 4, 8, (byte) 0x96, 1});
    assertEquals(150L, a.getTimestamp());
  }

  @Test(expected = InvalidProtocolBufferMicroException.class)
  public void truncatedInputIsRejected() throws Exception {
    byte[] bytes = new Batch().addItem(new Envelope().setTag("event")).toByteArray();
    Batch.parseFrom(Arrays.copyOf(bytes, bytes.length - 1));
  }
}
