/*
 * Turns a string into an Aztec bit matrix. Hints are read first: charset (default ISO-8859-1),
 * error-correction percent (default 33) and layer count (default 0). The string's bytes in that
 * charset go to Encoder.encode. The resulting symbol is then scaled by a whole number and centred
 * in a matrix at least as large as the requested size.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements Writer {
    private static final Charset defaultCharset = Charset.forName("ISO-8859-1");

    /**
     * Any format other than AZTEC is rejected before encoding.
     */
    private static BitMatrix encodeToMatrix(String contents, BarcodeFormat barcodeFormat, int width, int height, Charset charset, int eccPercent, int layers) {
        if (barcodeFormat != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + barcodeFormat);
        }
        return scaleToSize(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
    }

    /**
     * Each module becomes a multiple-by-multiple square, and the leftover space is split evenly as
     * padding. For example, a 15x15 symbol asked for at 100x50 gives multiple = min(100/15, 50/15)
     * = min(6, 3) = 3. That makes leftPadding (100 - 45) / 2 = 27 and topPadding (50 - 45) / 2 =
     * 2. A request smaller than the symbol is raised to the symbol size, giving multiple 1 and no
     * padding.
     */
    private static BitMatrix scaleToSize(AztecCode code, int desiredWidth, int desiredHeight) {
        BitMatrix matrix = code.getMatrix();
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int outputWidth = Math.max(desiredWidth, width);
            int outputHeight = Math.max(desiredHeight, height);
            int multiple = Math.min(outputWidth / width, outputHeight / height);
            int leftPadding = (outputWidth - (width * multiple)) / 2;
            int topPadding = (outputHeight - (height * multiple)) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int outputY = topPadding;
            for (int inputY = 0; inputY < height; inputY++) {
                int outputX = leftPadding;
                int inputX = 0;
                while (inputX < width) {
                    if (matrix.get(inputX, inputY)) {
                        // Only dark modules are painted, since a new BitMatrix starts all light.
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                    inputX++;
                    outputX += multiple;
                }
                outputY += multiple;
            }
            return output;
        }
        // A code that has no matrix cannot be scaled, so this is an IllegalStateException rather
        // than an empty result.
        throw new IllegalStateException();
    }

    @Override 
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override 
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) {
        int eccPercent;
        int layers = 0;
        EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
        Charset charset = defaultCharset;
        int hintedEccPercent = 33;
        if (map != null) {
            if (map.containsKey(charsetHint)) {
                // The charset hint is read through toString. An unknown or malformed name makes
                // Charset.forName throw.
                charset = Charset.forName(map.get(charsetHint).toString());
            }
            EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
            if (map.containsKey(errorCorrectionHint)) {
                // This hint and the layers hint below are parsed as integers from their toString
                // form. A non-numeric value throws NumberFormatException.
                hintedEccPercent = Integer.parseInt(map.get(errorCorrectionHint).toString());
            }
            EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
            // Without the hint, layers stays 0 and is passed to the encoder as is.
            layers = map.containsKey(layersHint) ? Integer.parseInt(map.get(layersHint).toString()) : 0;
            eccPercent = hintedEccPercent;
        } else {
            eccPercent = 33;
        }
        return encodeToMatrix(contents, barcodeFormat, width, height, charset, eccPercent, layers);
    }
}
