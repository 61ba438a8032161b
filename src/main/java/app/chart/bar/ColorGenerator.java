/*
 * Stores the hue settings (offset, step and offset step) and the saturation and value for a run of
 * colours. The constructor only records them and produces no colour yet.
 */
package app.chart.bar;

public class ColorGenerator {


    public int hueStep, hueOffsetStep, hueOffset, hue;
    public float saturation, value;



    public ColorGenerator(int hueOffset, int hueStep, int hueOffsetStep, float saturation, float value){
        this.hueOffset = hueOffset;
        this.hueStep = hueStep;
        this.hueOffsetStep = hueOffsetStep;
        // hue starts at the offset.
        hue = hueOffset;
        this.saturation = saturation;
        this.value = value;
    }
}
