/*
 * Decodes an Aztec symbol from a binary bitmap in two tries. The first try detects the symbol as
 * is. If that fails, a second try uses the mirrored detection on the same detector. The points of
 * whichever try succeeded go to an optional callback hint and into the Result. Byte segments and
 * error-correction level are attached as metadata.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    /**
     * The reader keeps no state between calls, so there is nothing to clear.
     */
    @Override 
    public void reset() {
    }

    @Override 
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override 
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws NotFoundException, FormatException {
        // These hold the outcome of the first try so that the retry can decide which exception to
        // rethrow.
        NotFoundException notFoundException;
        DecoderResult decoderResult;
        FormatException formatException;
        ResultPoint[] points;
        // One detector over the image's black matrix serves both tries, so the bitmap is binarized
        // once.
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult firstDecoderResult = null;
        try {
            // The false argument asks for the unmirrored detection. The retry below passes true.
            AztecDetectorResult firstDetection = detector.detect(false);
            ResultPoint[] firstPoints = firstDetection.getPoints();
            firstDecoderResult = new Decoder().decode(firstDetection);
            notFoundException = null;
            formatException = null;
            points = firstPoints;
        } catch (NotFoundException e) {
            // A failure is recorded rather than thrown, which leaves firstDecoderResult null and
            // triggers the retry.
            notFoundException = e;
            formatException = null;
            points = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
            points = null;
        }
        // Retry with the mirrored detection when the first attempt failed
        if (firstDecoderResult == null) {
            try {
                AztecDetectorResult secondDetection = detector.detect(true);
                points = secondDetection.getPoints();
                decoderResult = new Decoder().decode(secondDetection);
            } catch (NotFoundException | FormatException e) {
                // When the retry also fails, the first try's exception is rethrown in preference
                // to the second's. The caller therefore sees why the normal reading failed.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        } else {
            decoderResult = firstDecoderResult;
        }
        if (map != null) {
            // The callback hint is read with a cast, so a value of another type in the map throws
            // ClassCastException.
            ResultPointCallback callback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                // Points come from the try that produced decoderResult. Each is reported once, in
                // array order.
                for (ResultPoint point : points) {
                    callback.foundPossibleResultPoint(point);
                }
            }
        }
        // The result is stamped with the current wall-clock time in milliseconds.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Metadata is only added when the decoder supplied it, so readers of the Result must allow
        // both keys to be absent.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String eCLevel = decoderResult.getECLevel();
        if (eCLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, eCLevel);
        }
        return result;
    }
}
