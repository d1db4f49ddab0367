package app.codec;

import org.apache.commons.codec.DecoderException;

/**
 * 解码器
 *
 */
public interface Decoder2 {

  /**
   * Decodes an "encoded" object and returns a "decoded" object.
   *
   * @param pObject The object to decode
   * @return a 'decoded" object
   * @throws DecoderException if the object cannot be decoded.
   */
  Object decode(Object pObject) throws DecoderException;
}
