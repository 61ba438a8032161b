package app.chart.bar;

public class ChannelBar {


    public int level, spanWidth, channel, index;
    public float barX, barY;



    public ChannelBar(int channel, int level, int spanWidth, float barX, float barY){
        this.channel = channel;
        this.level = level;
        this.spanWidth = spanWidth;
        // index starts equal to the channel number.
        index = channel;
        this.barX = barX;
        this.barY = barY;
    }
}
