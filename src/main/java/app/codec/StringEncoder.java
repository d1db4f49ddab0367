package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * Encoder for Strings.
 *
 */
public interface StringEncoder extends Encoder {

  /**
   * Encodes a String and returns a String.
   *
   * @param source
   *          the String to encode
   * @return the encoded String
   * @throws EncoderException
   *           thrown if the Encoder cannot encode the parameter
   */
  String encode(String source) throws EncoderException;
}
