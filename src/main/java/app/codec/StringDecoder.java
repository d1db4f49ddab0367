package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * 说明一个解码器
 *
 */
public interface StringDecoder extends Decoder2 {

  /**
   * 解码
   *
   * @param source The string to decode.
   * @return A decoded String.
   * @throws DecoderException if the string cannot be decoded.
   */
  String decode(String source) throws DecoderException;
}
