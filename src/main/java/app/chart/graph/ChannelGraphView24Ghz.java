/*
 * Paints a 2.4 GHz channel chart: a dBm scale of faded grid lines, fourteen channel markers with
 * numbers, and one hump per scan result. Each hump has a faint fill and a solid outline, its peak
 * height follows the signal level, and it may carry its SSID. The constructor builds the paints
 * once from resources. onSizeChanged turns channel frequencies into pixel positions and builds the
 * marker gradient, and onDraw reads those arrays together with results and networks. Callers
 * replace results and networks and then invalidate the view, since only setShowNetNames asks for a
 * redraw here.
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

import common.util.AppUtils;

import app.share.Typefaces;
import app.wifi.NetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws one hump per scan result over 14 channel bars, below a dBm scale. results, networks and
 * showNetNames are read on every draw.
 */
public class ChannelGraphView24Ghz extends View {
    /**
     * Base paint for text: labelPaint and barTextPaint are copied from it and take its
     * anti-aliasing and fill style.
     */
    public Paint fillPaint;
    public Paint linePaint;
    /**
     * Draws the dB numbers right-aligned and the two axis labels left-aligned, so onDraw sets the
     * alignment before each use.
     */
    public Paint labelPaint;
    public Paint barTextPaint;
    /**
     * Copied from barTextPaint. onDraw switches its style, anti-aliasing, color and alpha for
     * every network, so after a draw it holds the settings of the last outline.
     */
    public Paint signalPaint;
    public Paint ssidPaint;

    /**
     * One hump per entry, drawn in list order, so later networks paint over earlier ones; an empty
     * list leaves only the scale.
     */
    public List<ScanResult> results = new ArrayList<>();
    /**
     * Keyed by BSSID; the entry's graphColor tints the fill, the outline and the SSID text.
     */
    public Map<String, NetInfo> networks;
    public boolean showNetNames = true;
    public int paintColor = Color.WHITE;

    /**
     * Pixel height of the channel digits, measured once in the constructor and subtracted from the
     * graph height.
     */
    public int textOffset;
    /**
     * Pixel gap at both ends of the plotted span, above the channel numbers and around the labels;
     * onSizeChanged subtracts it twice from each dimension.
     */
    public int margin;
    /**
     * Set in onSizeChanged; graphHeight is the y of the horizontal axis, where every hump starts
     * and ends.
     */
    public int width, height, graphHeight;
    /**
     * Arrays from AppUtils.channel24GhzFrequencies are read only at indexes 0, 1 and 2. onSizeChanged turns those values into
     * pixels.
     */
    public int[] edgeFreqs = AppUtils.channel24GhzFrequencies(1);
    /**
     * Only channelFreqs[2] is read, as the right end of the span that starts at edgeFreqs[0].
     */
    public int[] channelFreqs = AppUtils.channel24GhzFrequencies(14);
    /**
     * Pixel x of the start, middle and end of channels 1 to 14, at index channel - 1. They are
     * relative to the origin after onDraw's translate by margin, and stay all zero until the first
     * onSizeChanged.
     */
    public float[] barStarts = new float[14];
    public float[] barMids = new float[14];
    public float[] barEnds = new float[14];
    public Path path;
    /**
     * Null until the first onSizeChanged, so setShader then applies no shader and the markers draw
     * in plain linePaint color.
     */
    public LinearGradient gradient;

    public ChannelGraphView24Ghz(Context context) {
        super(context);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(paintColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.scale_line_width));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(paintColor);

        Typefaces typefaces = Typefaces.getInstance();
        Typeface simpleTypeFace = typefaces.sansSerif;
        Typeface condensedTypeFace = typefaces.sansSerifCondensed;

        // The copy constructor brings over anti-aliasing and fill style, so only the text settings
        // need setting here.
        labelPaint = new Paint(fillPaint);
        labelPaint.setColor(paintColor);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.scale_text_size));
        labelPaint.setTypeface(simpleTypeFace);

        barTextPaint = new Paint(fillPaint);
        barTextPaint.setTextAlign(Paint.Align.CENTER);
        barTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));
        barTextPaint.setTypeface(condensedTypeFace);
        barTextPaint.setColor(paintColor);

        // Starts as a copy of barTextPaint and then becomes a stroke of the network line width;
        // onDraw overrides its style on each pass.
        signalPaint = new Paint(barTextPaint);
        signalPaint.setStyle(Paint.Style.STROKE);
        signalPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.net_stroke_width));

        margin = getResources().getDimensionPixelSize(R.dimen.bar_font_margin);

        ssidPaint = new Paint();
        ssidPaint.setAntiAlias(true);

        ssidPaint.setTypeface(simpleTypeFace);
        ssidPaint.setTextAlign(Paint.Align.CENTER);
        ssidPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));
        ssidPaint.setColor(paintColor);

        Rect textBounds = new Rect();
        barTextPaint.getTextBounds("123", 0, 3, textBounds);
        // Bounds top is negative because it lies above the baseline, so this is the digit height
        // reserved below the graph for the channel numbers.
        textOffset = -textBounds.top;

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint p = labelPaint;
        Paint l = linePaint;
        float zeroY = graphHeight;
        // Seven 10 dB steps: line i at y = i * graphHeight / 7 is labeled (i + 3) * 10, and the
        // axis at graphHeight stands for 100.
        float yStep = zeroY / 7F;

        // draw scale
        p.setTextAlign(Paint.Align.RIGHT);
        // Alpha 180 also covers the two axis labels drawn after the loop, since nothing resets it
        // before them.
        p.setAlpha(180);
        for (int i = 0; i < 7; i++) {
            // Alpha runs 0 to 72, so the top line is invisible and the lines grow stronger toward
            // the axis.
            int alpha = i * 12;
            // Keeps the red, green and blue of paintColor and swaps only the alpha; for i = 3 the
            // alpha is 36 out of 255.
            int lineColor = Color.argb(alpha, Color.red(paintColor), Color.green(paintColor), Color.blue(paintColor));
            l.setColor(lineColor);
            float currentY = yStep * i;
            canvas.drawLine(0, currentY, width, currentY, l);
            // The labels match the hump scale. Line i sits i/7 of the way down and shows the dash
            // string followed by 30 + 10i, the level whose scaleFactor below is also i/7. For i =
            // 2 it shows 50 at 2/7 of graphHeight.
            String text = getContext().getString(R.string.dash) + (i + 3) * 10;
            canvas.drawText(text, width - 2, currentY - 2, p);
        }
        // The loop leaves linePaint at the faint alpha 72, so the full color is restored before
        // the axis is drawn.
        l.setColor(paintColor);
        float horizontalAxisY = yStep * 7;
        canvas.drawRect(0, horizontalAxisY, width, horizontalAxisY + 1, l);

        p.setTextAlign(Paint.Align.LEFT);
        String labelStr = getContext().getString(R.string.channels);
        // The channels label sits margin pixels in from the left and margin pixels above the axis.
        canvas.drawText(labelStr, margin, horizontalAxisY - margin, p);
        labelStr = getContext().getString(R.string.dbm);

        Rect textBounds = new Rect();
        p.getTextBounds(labelStr, 0, labelStr.length(), textBounds);
        int labelWidth = textBounds.width();

        int currentXPosition = width - margin;
        // text width used as vertical offset since the label is rotated
        int currentYPosition = labelWidth + margin;

        // The save and restore pair keeps the rotation away from the channel markers and humps.
        canvas.save();

        // After the -90 rotation the left-aligned label runs upward from y = labelWidth + margin,
        // so it ends margin below the top edge.
        canvas.translate(currentXPosition, currentYPosition);
        canvas.rotate(-90);
        canvas.drawText(labelStr, 0, 0, p);

        canvas.restore();

        // set leftmost position for graph
        currentXPosition = margin;

        // save again after top part is painted
        canvas.save();

        // adjust for leftmost graph position
        canvas.translate(currentXPosition, 0);

        // draw scale
        Paint scalePaint = l;

        // set up gradient on the paint and remove after we draw the scale
        scalePaint.setShader(gradient);

        // The gradient must be cleared after this loop because linePaint also draws the grid lines
        // on the next frame.
        for (int i = 1; i < 15; i++) {
            // Markers use each channel's middle pixel. barMids stays all zero before the first
            // layout, so every marker would then stack at the left edge.
            float x = barMids[i - 1];
            canvas.drawLine(x, 0, x, graphHeight, scalePaint);
            // Numbers are centered on their marker, with the baseline margin pixels above the
            // bottom edge, inside the textOffset band below the graph.
            canvas.drawText(String.valueOf(i), x, height - margin, barTextPaint);
        }

        // remove gradient for the actual plots
        scalePaint.setShader(null);

        // now paint the graphs
        for (int j = 0; j < results.size(); j++) {
            ScanResult result = results.get(j);

            // chanNum is used as a 1-based index. Any value outside 1..14 throws
            // ArrayIndexOutOfBoundsException.
            int chanNum = AppUtils.channel24Ghz(result.frequency);
            float xStart = barStarts[chanNum - 1];
            float xMid = barMids[chanNum - 1];
            float xEnd = barEnds[chanNum - 1];

            // Distance down from the top: -30 dBm gives 0, -65 gives 0.5 and -100 gives 1, which
            // is the axis. Levels beyond -100 land below the axis.
            float scaleFactor = ((float) Math.abs(result.level) - 30) / 70;
            // Example: with graphHeight 360, a level of -65 gives 0.5 * 360 = 180, so the peak
            // sits halfway down.
            float scaledHeight = scaleFactor * graphHeight;

            // Control points sit a quarter of the half width inward. For a bar from 0 to 100 with
            // mid 50 they fall at 12.5 and 87.5, giving a flat-topped hump.
            float controlX = (xMid - xStart) * 0.25F;
            // Each hump starts and ends on the axis at the channel's edges and peaks over the
            // channel's middle.
            path.moveTo(xStart, graphHeight);
            path.quadTo(xStart + controlX, scaledHeight, xMid, scaledHeight);
            path.quadTo(xEnd - controlX, scaledHeight, xEnd, graphHeight);

            // Every BSSID in results needs an entry in networks, or get returns null and this line
            // throws.
            int bssidColor = networks.get(result.BSSID).graphColor;
            signalPaint.setColor(bssidColor);
            signalPaint.setStyle(Paint.Style.FILL);
            signalPaint.setAntiAlias(false);

            // Set after setColor, because setColor replaces the alpha; 35 out of 255 keeps
            // overlapping fills see-through.
            signalPaint.setAlpha(35);

            canvas.drawPath(path, signalPaint);

            // setColor also resets alpha to the color's own, so the outline is drawn at full
            // strength and only the fill is faint.
            signalPaint.setColor(bssidColor);
            signalPaint.setStyle(Paint.Style.STROKE);
            signalPaint.setAntiAlias(true);
            canvas.drawPath(path, signalPaint);
            // The path is shared, and without reset each hump would be drawn again in every later
            // network's color.
            path.reset();

            ssidPaint.setColor(bssidColor);

            if (showNetNames) {
                // The name is centered over the peak with its baseline margin pixels above it.
                canvas.drawText(result.SSID, xMid, scaledHeight - margin, ssidPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        // Example for the graph height below: height 400, textOffset 20 and margin 10 leave 400 -
        // 20 - 20 = 360 pixels for the humps.
        height = h;
        // Vertical shader for the channel lines, fully transparent at the top and partly opaque at
        // the bottom.
        gradient = new LinearGradient(0F, 0F, 0F, height, Color.parseColor("#00696969"), Color.parseColor("#aa696969"), Shader.TileMode.CLAMP);

        // this is the height of the graph, there is margin at each graph end
        graphHeight = height - textOffset - 2 * margin;

        // pixels per frequency unit, from the lower edge of channel 1 to the upper edge of channel 14
        float unitToRangeFactor = (float) (width - 2 * margin) / (float) (channelFreqs[2] - edgeFreqs[0]);

        // Example: width 1000 and margin 20 give 960 px across the span, and a value equal to
        // edgeFreqs[0] maps to x = 0.
        for (int i = 0; i < 14; i++) {
            // The array for each channel holds start, middle and end at indexes 0, 1 and 2. Each
            // is shifted so that edgeFreqs[0] is pixel 0, then scaled to pixels.
            int[] freqs = AppUtils.channel24GhzFrequencies(i + 1);
            barStarts[i] = (freqs[0] - edgeFreqs[0]) * unitToRangeFactor;
            barMids[i] = (freqs[1] - edgeFreqs[0]) * unitToRangeFactor;
            barEnds[i] = (freqs[2] - edgeFreqs[0]) * unitToRangeFactor;
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes effect on the next draw, since nothing is invalidated here. ssidPaint is recolored per
     * network in onDraw anyway.
     */
    public void setScalePaintColor(int color) {
        // Grid line colors are rebuilt from paintColor on every draw, so they follow this change;
        // the marker gradient keeps its own fixed color.
        paintColor = color;
        fillPaint.setColor(paintColor);
        linePaint.setColor(paintColor);
        labelPaint.setColor(paintColor);
        barTextPaint.setColor(paintColor);
        signalPaint.setColor(paintColor);
    }

    /**
     * Uses postInvalidate, so it may be called off the UI thread.
     */
    public void setShowNetNames(boolean show) {
        showNetNames = show;
        postInvalidate();
    }
}
