/*
 * Returns b1 plus c1 scaled by t1/d1; for example, t1=5, d1=10, c1=4 and b1=1 give 3.
 */
package easing;

import com.daimajia.easing.BaseEasingMethod;

public class LinearEasing extends BaseEasingMethod {

    public LinearEasing(float value) {
        super(value);
    }

    @Override
    public Float calculate(float t1, float b1, float c1, float d1) {
        return c1 * t1 / d1 + b1;
    }
}
