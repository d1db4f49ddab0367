package app.codec;

import java.util.Comparator;

import org.apache.commons.codec.EncoderException;

/**
 * 先编码再比较的比较器
 *
 */
public class EncodingComparator implements Comparator
{
    /**
     * Ordering is by encoded form, so inputs with the same encoding compare as equal.
     */
    private final StringEncoder encoder;

    public EncodingComparator()
    {
        this.encoder = null;
    }

    /**
     * Constructs a new <code>Comparator</code> which uses a <code>StringEncoder</code> to encode both keys
     * and compares the encoded values by their <code>Comparable</code> implementation.
     *
     * @param encoder The {@link StringEncoder} used for comparison.
     */
    public EncodingComparator(final StringEncoder encoder)
    {
        this.encoder = encoder;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        int compareCode = 0;

        try
        {
            // Both encoded results must be Comparable and comparable with each other. An
            // EncoderException makes the pair compare as 0.
            Comparable c1 = (Comparable)encoder.encode(o1);
            Comparable c2 = (Comparable)encoder.encode(o2);
            compareCode = c1.compareTo(c2);
        }
        catch (EncoderException ex)
        {}

        return compareCode;
    }


}
