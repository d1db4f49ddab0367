package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * 字节数组编码器
 *
 */
public interface ByteArrayEncoder extends Encoder {

  /**
   * 编码一个字节数组
   */
  byte[] encode(byte[] array) throws EncoderException;
}
