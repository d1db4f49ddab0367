// Small replacement for the page indicator library's options (the zhpan indicator, which no registry
// serves): the slider sizes that IndicatorUtils reads to place a slider.
package app.indicator.option;

public class IndicatorOptions {
    /** Width of an unselected slider, in pixels. */
    public float normalSliderWidth;
    /** Gap between two sliders, in pixels. */
    public float sliderGap;
}
