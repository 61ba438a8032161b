/*
 * Draws a two-row chart of 5 GHz Wi-Fi channels: each row has a signal-strength grid, a vertical
 * line and number per channel, and one filled curve per scan result whose peak rises with signal
 * strength. onSizeChanged must run before drawing does anything. It splits the height into rows,
 * puts the first eight entries of AppUtils.channels5GhzFrequencies() in the top row and the rest
 * in the bottom row, and stores each channel's pixel edges and center in a ChannelData per row.
 * onDraw reads that geometry together with resultsByRow, placing each result by looking up its
 * frequency in the same list. Scale colors come from scaleColor and curve colors from
 * networkColors, keyed by BSSID.
 */
package app.chart.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.view.View;

import com.beldetor.wifidataplus.R;

import app.share.Typefaces;
import app.wifi.NetInfo;
import app.wifi.scan.NetworkSample;

import common.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChannelGraphView extends View {

    /**
     * Scratch path reused for every curve; it is reset after each network is drawn.
     */
    public Path curvePath;

    public Paint linePaint, barTextPaint, outlinePaint, ssidPaint, basePaint, scaleTextPaint;
    /**
     * Vertical grey fade applied to linePaint only while channel lines are drawn; rebuilt on each
     * size change.
     */
    public LinearGradient gradient;

    /**
     * Layout values set by onSizeChanged, except textMargin and textOffset, which the constructor
     * reads; rowCount stays 0 until the first size change, so onDraw draws nothing before layout.
     */
    public int rowCount, rowHeight, textMargin, textOffset, graphWidth, graphHeight;
    /**
     * Per-row geometry: index 0 holds the first eight frequencies, index 1 the remainder.
     */
    public ChannelData[] rows;

    /**
     * Scan results to draw as curves, keyed by row index; a row with no entry gets no curves, and
     * a result whose frequency is not in the 5 GHz list is skipped.
     */
    public HashMap<Integer, ArrayList<ScanResult>> resultsByRow = new HashMap();
    /**
     * Samples grouped by the constructor using the same eight-frequency split as the rows.
     */
    public HashMap<Integer, ArrayList<NetworkSample>> samplesByRow = new HashMap<>();
    public boolean showNetNames = true;
    public int scaleColor = Color.WHITE;
    public List<NetworkSample> samples = new ArrayList<>();
    /**
     * Per-BSSID network info whose graphColor replaces the default green curve color; may be null.
     */
    public Map<String, NetInfo> networkColors;

    /**
     * Pixel layout of one row: for each channel, the x of its left edge, center and right edge (10
     * MHz either side of the center). It also stores the row's starting position in the frequency
     * list (offset), its channel count, and the height of the plot area above the labels.
     */
    public static class ChannelData {
        /**
         * True when channel numbers are too wide to sit side by side, so alternate labels are
         * drawn one line higher.
         */
        public boolean labelsStacked;
        public int offset, count, plotHeight;
        public float[] rightEdges;
        public float[] leftEdges;
        public float[] centers;

        public ChannelData(int length, int offset) {
            labelsStacked = false;
            this.leftEdges = new float[length];
            this.centers = new float[length];
            this.rightEdges = new float[length];
            this.count = length;
            this.offset = offset;
        }
    }

    /**
     * Builds every paint from scaleColor and dimension resources, measures label text height, then
     * groups the four samples created here into samplesByRow.
     */
    public ChannelGraphView(Context context){
        super(context);

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setColor(scaleColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.scale_line_width));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(scaleColor);

        Typefaces typefaces = Typefaces.getInstance();
        Typeface regular = typefaces.sansSerif;
        Typeface condensed = typefaces.sansSerifCondensed;
        scaleTextPaint = new Paint(basePaint);
        scaleTextPaint.setColor(scaleColor);
        scaleTextPaint.setTextAlign(Paint.Align.RIGHT);
        scaleTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.scale_text_size));
        scaleTextPaint.setTypeface(regular);

        barTextPaint = new Paint(basePaint);
        barTextPaint.setTextAlign(Paint.Align.CENTER);
        barTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));
        barTextPaint.setTypeface(condensed);
        barTextPaint.setColor(scaleColor);
        // Copies the bar text paint's color, typeface and anti-aliasing, then strokes; onDraw
        // switches it between fill and stroke for each curve.
        outlinePaint = new Paint(barTextPaint);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.net_stroke_width));
        textMargin = getResources().getDimensionPixelSize(R.dimen.bar_font_margin);


        ssidPaint = new Paint();
        ssidPaint.setAntiAlias(true);
        ssidPaint.setTypeface(regular);
        ssidPaint.setTextAlign(Paint.Align.CENTER);
        ssidPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));

        Rect rect = new Rect();
        // rect.top is negative for glyphs above the baseline, so textOffset is the digit height;
        // it lifts stacked labels and sizes the label area in onSizeChanged.
        barTextPaint.getTextBounds("123", 0, 3, rect);
        textOffset = -rect.top;

        curvePath = new Path();

        List<Integer> freqs = AppUtils.channels5GhzFrequencies();
        NetworkSample test = new NetworkSample("MOJA SIEc", "32:32:32", -58,5220 );
        NetworkSample test2 = new NetworkSample("Drugi wynik", "21:33:66", -38,5280 );

        NetworkSample test3 = new NetworkSample("Dalej", "25:33:66", -87,5620 );
        NetworkSample test4 = new NetworkSample("Vousaczi", "26:33:66", -71,5680 );

        samples.add(test);
        samples.add(test2);
        samples.add(test3);
        samples.add(test4);
        Iterator<NetworkSample> sampleIterator = samples.iterator();

        // The first 8 frequencies go to the top row, the rest to the bottom row
        while(sampleIterator.hasNext()){

            NetworkSample sample = sampleIterator.next();
            int freq = sample.frequency;


            // indexOf returns -1 for a frequency not in the list, and such a sample is dropped.
            int freqIndex = freqs.indexOf(freq);
            if(freqIndex >= 0){
                int row = freqIndex >= 8 ? 1 : 0;
                // The row's list is created on first use, so later samples for that row append to
                // the same list.
                ArrayList<NetworkSample> existing = samplesByRow.get(row);
                ArrayList<NetworkSample> rowSamples;
                if(existing == null){
                    rowSamples = new ArrayList<>();
                    samplesByRow.put(Integer.valueOf(row), rowSamples);
                } else {
                    rowSamples = existing;
                }

                rowSamples.add(sample);
            }
        }


    }


    @Override
    public void onDraw(Canvas canvas) {
        // Each row draws in its own space shifted down by row * rowHeight; this save is undone at
        // the restore after the channel labels.
        for (int row = 0; row < rowCount; row++) {
            canvas.save();

            canvas.translate(0.0f, (float) (row * rowHeight));
            ChannelData data = rows[row];
            float height = data.plotHeight;

            // Splits the plot into seven bands. Line i (1 to 6) sits at i * step and is labeled
            // with the dash string plus (i + 3) * 10, so 40 on the top line through 90 on the
            // bottom. This matches the curve scale, where a level of -40 peaks exactly one step
            // down.
            float step = height / (float) 7;
            scaleTextPaint.setTextAlign(Paint.Align.RIGHT);
            scaleTextPaint.setAlpha(180);

            for (int i = 0; i < 7; i++) {

                // Grid lines fade toward the top: alpha is 12 * i, from 12 on the first drawn line
                // to 72 on the sixth; i = 0 would give alpha 0 at y 0 and is skipped.
                int lineColor = Color.argb(12 * i, Color.red(scaleColor), Color.green(scaleColor), Color.blue(scaleColor));
                linePaint.setColor(lineColor);
                if (i != 0) {
                    float y = i * step;
                    canvas.drawLine(0.0f, y, (float) graphWidth, y, linePaint);
                    canvas.drawText(getContext().getString(R.string.dash) + ((i + 3) * 10), (float) (graphWidth - 2), y - 2, scaleTextPaint);
                }
            }
            linePaint.setColor(scaleColor);
            // step * 7 equals plotHeight, so the 1-pixel axis bar marks the curve baseline.
            float axisY = (float) (step * 7);
            canvas.drawRect(0.0f, axisY, (float) graphWidth, axisY + 1.0f, linePaint);

            scaleTextPaint.setTextAlign(Paint.Align.LEFT);
            String channelsLabel = getContext().getString(R.string.channels);
            canvas.drawText(channelsLabel, (float) textMargin, axisY - ((float) textMargin), scaleTextPaint);

            String signalLevelLabel = getContext().getString(R.string.dbm);
            Rect rect = new Rect();
            scaleTextPaint.getTextBounds(signalLevelLabel, 0, signalLevelLabel.length(), rect);


            int labelWidth = (int) rect.width();
            // Nested save so the rotation does not leak into the channel lines. After rotating -90
            // degrees the dBm label reads bottom to top along the right edge and ends textMargin
            // below the row top.
            canvas.save();
            canvas.translate((float) (graphWidth - textMargin), (float) (labelWidth + textMargin));
            canvas.rotate(-90.0f);
            canvas.drawText(signalLevelLabel, (float) 0, (float) 0, scaleTextPaint);
            canvas.restore();

            float offsetX = (float) textMargin;
            // Shifts channel content right by the margin, matching the two margins subtracted from
            // the width in onSizeChanged.
            canvas.translate(offsetX, 0.0f);
            linePaint.setShader(gradient);

            if (AppUtils.channels5GhzByFrequency == null)
                AppUtils.initChannels5GhzByFrequency();
            // Channel numbers in the map's value order; position offset + index - 1 gives the
            // label for each channel in this row.
            List channels = new ArrayList(AppUtils.channels5GhzByFrequency.values());

            int index = 1;
            int count = data.count;

            // index runs 1..count so its parity can alternate the labels; array positions use
            // index - 1.
            while (index < count + 1) {
                float x = data.centers[index - 1];
                canvas.drawLine(x, 0.0f, x, data.plotHeight, linePaint);
                int labelY = rowHeight - textMargin;


                // Odd labels are lifted when they would not fit side by side
                if (index % 2 != 0) {
                    if (data.labelsStacked)
                        labelY -= textOffset + textMargin;
                }


                canvas.drawText(String.valueOf(channels.get(index - 1 + data.offset)), x, (float) labelY, barTextPaint);
                index++;
            }

            linePaint.setShader(null);
            // Undoes both the row and margin translations, so the curve block below re-applies
            // them under its own save.
            canvas.restore();

            List<Integer> freqs = AppUtils.channels5GhzFrequencies();
            List<ScanResult> results = resultsByRow.get(row);
            if (results != null) {
                canvas.save();
                canvas.translate(offsetX, (float) (row * rowHeight));

                for (int j2 = 0; j2 < results.size(); j2++) {
                    ScanResult sr = results.get(j2);
                    Integer freq = sr.frequency;
                    int freqIndex = freqs.indexOf(freq);
                    if (freqIndex >= 0) {

                        // Bottom-row frequencies start at list position 8, so subtracting 8
                        // indexes that row's local arrays.
                        if (freqIndex >= 8)
                            freqIndex -= 8;
                        int channelBottom = data.plotHeight;
                        float channelLeft = data.leftEdges[freqIndex];
                        float channelCenter = data.centers[freqIndex];
                        float channelRight = data.rightEdges[freqIndex];
                        // Converts the signal into a fraction of the plot height measured down
                        // from the top: (|level| - 30) / 70. For example, -58 dBm gives 28 / 70 =
                        // 0.4, so on a 200 px plot the peak sits 80 px down. -30 dBm reaches the
                        // top, -100 dBm the baseline, and weaker levels fall below it.
                        float signalLevel = ((float) (Math.abs(sr.level) - 30)) / 70.0f;
                        float signalTop = channelBottom;
                        float curveTop = signalLevel * signalTop;
                        // Control points sit a quarter of the half-width in from each edge at peak
                        // height, so the curve rises steeply and flattens at the center.
                        float bottomYOffset = (channelCenter - channelLeft) * 0.25f;
                        curvePath.moveTo(channelLeft, signalTop);
                        curvePath.quadTo(channelLeft + bottomYOffset, curveTop, channelCenter, curveTop);
                        curvePath.quadTo(channelRight - bottomYOffset, curveTop, channelRight, signalTop);

                        int lineColor = Color.GREEN;
                        Map networkColors = this.networkColors;
                        if (networkColors != null) {
                            NetInfo info = (NetInfo) networkColors.get(sr.BSSID);
                            if (info != null) {

                                lineColor = this.networkColors.get(sr.BSSID).graphColor;
                            }
                        }
                        // The path is filled faintly at alpha 35 and then stroked. setColor is
                        // called again before stroking because it resets alpha to the color's own,
                        // so the outline does not inherit the faint fill.
                        outlinePaint.setColor(lineColor);
                        outlinePaint.setStyle(Paint.Style.FILL);
                        outlinePaint.setAntiAlias(false);
                        outlinePaint.setAlpha(35);
                        canvas.drawPath(curvePath, outlinePaint);
                        outlinePaint.setColor(lineColor);
                        outlinePaint.setStyle(Paint.Style.STROKE);
                        outlinePaint.setAntiAlias(true);
                        canvas.drawPath(curvePath, outlinePaint);
                        // Clears the path so the next network's curve does not include this one.
                        curvePath.reset();
                        ssidPaint.setColor(lineColor);
                        if (showNetNames) {
                            // The SSID is centered on the channel, textMargin above the peak.
                            canvas.drawText(sr.SSID, channelCenter, curveTop - ((float) textMargin), ssidPaint);
                        }
                    }
                }
                canvas.restore();
            }
        }
    }


    /**
     * Recomputes all row geometry for the new size; the frequency list must hold more than eight
     * entries, because the bottom row reads from position 8 onward.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh){
        graphWidth = width;
        graphHeight = height;
        // The gradient spans the full view height, from fully transparent grey to a partly opaque
        // grey of the same shade.
        gradient = new LinearGradient((float) 0.0, (float) 0.0, 0, (float) graphHeight, Color.parseColor("#00696969"),Color.parseColor("#aa696969"), Shader.TileMode.CLAMP);
        rowCount = 2;
        rowHeight = graphHeight / rowCount;
        int sumOfMargins = textMargin * 2;
        // Horizontal space left for channels after the left and right text margins.
        int length = graphWidth - sumOfMargins;

        if(AppUtils.channels5GhzByFrequency == null)
            AppUtils.initChannels5GhzByFrequency();
        int channelSize = AppUtils.channels5GhzByFrequency.size();


        int sizeOfLeftChannels = channelSize - 8;
        List<Integer> freqs = AppUtils.channels5GhzFrequencies();
        rows = new ChannelData[rowCount];


        for(int row = 0; row < rowCount; row++){
                    ChannelData data;
                    int startIndex;
                    int endIndex;
                    int startFreq;
                    int endFreq;
            if(row == 0){

                startIndex = 0;
                endIndex = 8;
                // Each row extends 10 MHz beyond its outermost channel centers, so the edge
                // channels fit fully inside.
                startFreq = freqs.get(startIndex) - 10;
                endFreq = freqs.get(endIndex - 1) + 10;
                data = new ChannelData(8,startIndex);

                }
             else {
                    startIndex = 8;
                    endIndex = channelSize;
                    startFreq = (freqs.get(startIndex) - 10);
                    endFreq = (freqs.get(channelSize - 1) + 10);
                    data = new ChannelData(sizeOfLeftChannels, startIndex);
                }

            // Example: if the centers run from 5180 to 5320, the row spans 5170 to 5330, 160 MHz.
            // An 800 px length then gives 5 px per MHz, so the first channel has its left edge at
            // 0, center at 50 and right edge at 100.
            float pixelsPerFreq = (float) length / (float) (endFreq - startFreq);
            int j = 0;

                while(startIndex < endIndex){
                    Integer freq = freqs.get(startIndex);
                    // j indexes the row's own arrays from 0, while startIndex walks the shared
                    // frequency list.
                    data.leftEdges[j] = ((float) (freq.intValue() - startFreq - 10)) * pixelsPerFreq;
                    data.centers[j] = ((float) (freq.intValue() - startFreq)) * pixelsPerFreq;
                    data.rightEdges[j] = ((float) (freq.intValue() - startFreq + 10)) * pixelsPerFreq;
                    j++;
                    startIndex++;
                }


                Rect rect = new Rect();
                barTextPaint.getTextBounds("123", 0, 3, rect);
                int max;
                int plotHeight;

                // Labels are stacked when a three-digit number is wider than a channel's 20 MHz
                // width less 5 px (95 px at 5 px per MHz). A stacked row reserves two text heights
                // and three margins below the plot; otherwise it reserves one text height and two
                // margins.
                if ((float) rect.width() > (pixelsPerFreq * 20.0f) - 5.0f) {
                    data.labelsStacked = true;
                    max = rowHeight - (this.textOffset * 2);
                    plotHeight = this.textMargin * 3;
                } else {
                    max = rowHeight - textOffset;
                    plotHeight = textMargin * 2;
                }
                // onDraw uses this height for the grid, the axis and every curve baseline.
                data.plotHeight = (max - plotHeight);


                rows[row] = data;

            }

        super.onSizeChanged(width, height, oldw, oldh);
    }
    /**
     * Sets one color on every paint for the next draw, though onDraw still sets the grid alpha per
     * line and the curve and SSID color per network.
     */
    public void setScalePaintColor(int color)
    {
        scaleColor = color;
        basePaint.setColor(color);
        linePaint.setColor(scaleColor);
        scaleTextPaint.setColor(scaleColor);
        barTextPaint.setColor(scaleColor);
        outlinePaint.setColor(scaleColor);
        ssidPaint.setColor(scaleColor);
    }
    public void setShowNetNames(boolean show)
    {
        // postInvalidate requests the redraw and can be called from a non-UI thread.
        showNetNames = show;
        postInvalidate();
    }

}
