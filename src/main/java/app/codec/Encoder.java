/*
 * Declares one method that turns an object into its encoded form.
 */
package app.codec;

import org.apache.commons.codec.EncoderException;

/**
 * 编码器的接口
 *
 */
public interface Encoder {
    Object encode(Object o) throws EncoderException;
}
