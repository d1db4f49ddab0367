package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * 类似于解码
 *
 */
public interface ByteArrayDecoder extends Decoder2 {

  /**
   * 解码
   *
   * @param pArray An array of bytes to decode.
   * @return A decoded array of bytes.
   * @throws DecoderException if the array cannot be decoded.
   */
  byte[] decode(byte[] pArray) throws DecoderException;
}
