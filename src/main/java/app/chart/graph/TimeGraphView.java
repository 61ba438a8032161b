/*
 * Draws a scrolling 30-second chart of signal strength, with a time scale along the bottom, dBm
 * gridlines, and one coloured line per network built from its sample history. Plots build up in an
 * off-screen bitmap pair that BitmapTask creates again after every size change. Each onDraw shifts
 * that cached image left by the time elapsed since the previous frame and adds only the newer
 * samples. Setting lastDrawTime to -1 makes the next frame effectively clear the cache and replot
 * the full history. A selected network is replotted in full on the view canvas each frame, with
 * its area filled.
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
import android.os.AsyncTask;
import android.view.View;

import com.beldetor.wifidataplus.R;

import org.jetbrains.annotations.NotNull;

import app.share.Typefaces;
import app.wifi.NetInfo;
import app.wifi.SignalSample;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;

public class TimeGraphView extends View implements app.chart.graph.BitmapListener {

    public Paint fillPaint;
    public Paint linePaint;
    public Paint labelPaint;
    public Paint barTextPaint;
    public Paint signalPaint;
    public Paint ssidPaint;

    /**
     * Height in pixels from the baseline to the top of the digits in barTextPaint. It is measured
     * in the constructor.
     */
    public int textOffset;
    public int margin;
    /**
     * graphHeight is the plot area height and is recomputed in onSizeChanged. Signal values map
     * from 0 at the top to graphHeight at the bottom.
     */
    public int width, height, graphHeight;
    public Path path;
    public LinearGradient gradient;
    public float circleRadius;
    public List<NetInfo> results;
    public Timer refreshTimer;

    /**
     * Only setSelectedBssid sets this, and nothing in this class clears it again.
     */
    public boolean hasSelection = false;
    public boolean drawOnlySelected = false;
    /**
     * Time of the previous frame that had results. The value -1 forces a full replot into the
     * cache.
     */
    public long lastDrawTime = -1;
    public int frameCounter = 0;
    public int refreshIntervalMs = 1000;

    public int paintColor = Color.WHITE;

    public TimeGraphView(Context context) {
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

        // labelPaint and barTextPaint copy fillPaint, so they start anti-aliased, filled and in
        // paintColor. signalPaint then copies barTextPaint and switches to stroke.
        labelPaint = new Paint(fillPaint);
        labelPaint.setColor(paintColor);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.scale_text_size));
        labelPaint.setTypeface(simpleTypeFace);

        barTextPaint = new Paint(fillPaint);
        barTextPaint.setTextAlign(Paint.Align.CENTER);
        barTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));
        barTextPaint.setTypeface(condensedTypeFace);

        signalPaint = new Paint(barTextPaint);
        signalPaint.setStyle(Paint.Style.STROKE);
        signalPaint.setAntiAlias(true);
        signalPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.net_stroke_width));
        circleRadius = getResources().getDimensionPixelSize(R.dimen.net_signal_circle_radius);

        margin = getResources().getDimensionPixelSize(R.dimen.bar_font_margin);

        ssidPaint = new Paint();
        ssidPaint.setAntiAlias(true);

        ssidPaint.setTypeface(simpleTypeFace);
        ssidPaint.setTextAlign(Paint.Align.CENTER);
        ssidPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bar_font_size));

        Rect textBounds = new Rect();
        // Bounds of "123" sit relative to the baseline, so top is negative. For example, top = -20
        // gives textOffset 20.
        barTextPaint.getTextBounds("123", 0, 3, textBounds);
        textOffset = -textBounds.top;

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmaps are null until BitmapTask delivers them and again right after a resize, so
        // nothing is drawn in those frames.
        GraphViewBitmaps bitmaps = this.bitmaps;
        if (bitmaps == null) {
            return;
        }

        // Six equal steps cover 30 seconds, 5 s each. Integer division can leave a gap: a
        // usableWidth of 605 gives an xStep of 100, so the last line falls at 600.
        int usableWidth = width - 2 * margin;
        // calculate time scale
        int xStep = usableWidth / 6;

        int currentYPosition;
        int currentXPosition;

        // save before drawing scale
        canvas.save();

        // Shifts the origin so that x = 0 is the left edge of the usable area. The cached bitmap
        // is later drawn under the same shift.
        currentXPosition = margin;
        canvas.translate(currentXPosition, 0);

        // draw scale
        Paint scalePaint = linePaint;

        // set up gradient on the paint and remove after we draw the scale
        scalePaint.setShader(gradient);

        // The labels run from 30 on the left to 0 on the right, meaning seconds ago. With xStep
        // 100, i = 2 puts "20" at x = 200.
        for (int i = 0; i <= 6; i++) {
            float x = xStep * i;
            int strValue = 30 - i * 5;
            canvas.drawLine(x, 0, x, graphHeight, scalePaint);
            canvas.drawText(String.valueOf(strValue), x, height - margin, barTextPaint);
        }
        // The shader is removed so the gridlines and axis drawn later with linePaint are not
        // tinted by the gradient.
        scalePaint.setShader(null);

        canvas.restore();

        Paint p = labelPaint;
        Paint l = linePaint;
        float zeroY = graphHeight;
        // Seven bands divide the height. For example, a graphHeight of 350 gives a yStep of 50,
        // and the axis sits at 7·50 = 350.
        float yStep = zeroY / 7F;

        // draw scale
        p.setTextAlign(Paint.Align.RIGHT);
        p.setAlpha(180);
        for (int i = 0; i < 7; i++) {
            // Line alpha rises with depth, from 0 (invisible) at the top line to 72 at i = 6.
            int alpha = i * 12;
            int lineColor = Color.argb(alpha, Color.red(paintColor), Color.green(paintColor), Color.blue(paintColor));
            l.setColor(lineColor);
            float currentY = yStep * i;
            canvas.drawLine(0, currentY, width, currentY, l);
            // Labels read 30 through 90 after the dash string, matching the rssi mapping below. At
            // i = 3, y = 3·yStep, which is rssi -60.
            String text = getContext().getString(R.string.dash) + (i + 3) * 10;
            canvas.drawText(text, width - 2, currentY - 2, p);
        }
        // The colour is reset because the loop left linePaint with a partial alpha.
        l.setColor(paintColor);
        float horizontalAxisY = yStep * 7;
        canvas.drawRect(0, horizontalAxisY, width, horizontalAxisY + 1, l);

        p.setTextAlign(Paint.Align.LEFT);
        String labelStr = getContext().getString(R.string.time_s);
        canvas.drawText(labelStr, margin, horizontalAxisY - margin, p);
        labelStr = getContext().getString(R.string.dbm);

        Rect textBounds = new Rect();
        p.getTextBounds(labelStr, 0, labelStr.length(), textBounds);
        int labelWidth = textBounds.width();

        // After rotating by -90°, text grows upward from the origin. Placing the origin labelWidth
        // + margin down makes the rotated label end margin pixels below the top.
        currentXPosition = width - margin;
        // text width used as vertical offset since the label is rotated
        currentYPosition = labelWidth + margin;

        canvas.save();

        canvas.translate(currentXPosition, currentYPosition);
        canvas.rotate(-90);
        canvas.drawText(labelStr, 0, 0, p);

        canvas.restore();

        canvas.save();

        currentXPosition = margin;

        canvas.translate(currentXPosition, 0);

        long currentTime = System.currentTimeMillis();
        long elapsedSinceLastCall = currentTime - lastDrawTime;

        // This is the fraction of the 30-second window that has passed since the last frame. For
        // example, 500 ms gives 1/60, which is 10 px on a 600 px usableWidth. When lastDrawTime is
        // -1, the shift is far wider than the view, so the old cache ends up off-screen.
        final float earlierOffset = (((float) elapsedSinceLastCall) / 1000F) / 30F;

        float translation = usableWidth * earlierOffset;
        // The main bitmap is copied into the cleared scratch bitmap, then redrawn into the cleared
        // main bitmap at -translation. A pixel at x moves to x - translation.
        bitmaps.tempBitmap.eraseColor(Color.TRANSPARENT);
        bitmaps.tempCanvas.drawBitmap(bitmaps.mainBitmap, 0F, 0F, null);

        bitmaps.mainBitmap.eraseColor(Color.TRANSPARENT);
        bitmaps.mainCanvas.drawBitmap(bitmaps.tempBitmap, -translation, 0F, null);

        // Records the position of the selected network while scanning, so that it can be replotted
        // after the cache is drawn.
        int entryIdx = -1;
        if (results != null) {
            for (int idx = 0; idx < results.size(); idx++) {
                NetInfo res = results.get(idx);
                if (hasSelection && res.scanInfo.BSSID.equals(selectedBssid)) {
                    entryIdx = idx;
                }
                // The selection index is recorded before this skip, so drawOnlySelected still
                // finds the entry while keeping every network out of the cache.
                if (drawOnlySelected && hasSelection) {
                    continue;
                }
                Canvas barCanvas = bitmaps.mainCanvas;
                int graphH = graphHeight;
                List<SignalSample> thisHistory = res.signalHistory;
                signalPaint.setColor(res.graphColor);
                int histSize = thisHistory.size();

                // An empty history also takes this branch. It draws an empty path.
                if (histSize != 1) {
                    boolean firstPoint = true;
                    // Walks from the last entry backward, in the same order as the path points.
                    for (int i = histSize - 1; i >= 0; i--) {
                        SignalSample sample = thisHistory.get(i);

                        // Maps -30 dBm to 0 (top) and -100 dBm to graphH. For example, -65 gives
                        // 0.5·graphH.
                        float scaleFactor = ((float) Math.abs(sample.rssi) - 30F) / 70F;
                        float scaledHeight = scaleFactor * graphH;

                        // An rssi of -1 would otherwise map above the top, since (1 - 30)/70 is
                        // negative. Both it and readings weaker than -100 are pinned to the
                        // bottom.
                        if ((sample.rssi == -1) || (scaledHeight > graphH)) {
                            scaledHeight = graphH;
                        }

                        float timeDiff = ((float) (currentTime - sample.timestampInMillis)) / 1000F;
                        // Zero age is at the right edge and 30 s is at x = 0. A sample 15 s old on
                        // a 600 px width lands at 300.
                        float xPos = usableWidth - ((timeDiff / 30F) * usableWidth);

                        // The first point is always plotted, even if it is old. Later points past
                        // 30 s end the line at the left edge at their own height.
                        if (timeDiff > 30 && !firstPoint) {
                            path.lineTo(0, scaledHeight);
                            break;
                        }

                        barCanvas.drawCircle(xPos, scaledHeight, circleRadius, signalPaint);

                        if (firstPoint) {
                            path.moveTo(xPos, scaledHeight);
                            firstPoint = false;
                        } else {
                            path.lineTo(xPos, scaledHeight);
                        }

                        // Points older than the previous frame are already in the shifted cache.
                        // Plotting stops after the first such point, which joins the new segment
                        // to the old one. With lastDrawTime -1 this never triggers.
                        if (sample.timestampInMillis < lastDrawTime) {
                            break;
                        }
                    }

                    barCanvas.drawPath(path, signalPaint);
                    // The single Path is shared by every network, so it must be emptied before the
                    // next one.
                    path.rewind();
                } else {
                    // A one-sample history draws a dot of radius 1 instead of a line, without the
                    // rssi clamp.
                    SignalSample sample = thisHistory.get(0);
                    float timeDiff = ((float) (currentTime - sample.timestampInMillis)) / 1000F;
                    float xPos = usableWidth - ((timeDiff / 30F) * usableWidth);
                    float yPos = (((float) Math.abs(sample.rssi) - 30F) / 70F) * graphH;
                    barCanvas.drawCircle(xPos, yPos,
                            1F,
                            signalPaint);
                }
            }
            // draw the cached plots of all networks
            canvas.drawBitmap(bitmaps.mainBitmap, 0F, 0F, null);
            // The selected network is drawn over the cache in full, with no lastDrawTime cut-off,
            // so its line stays on top.
            if (hasSelection && entryIdx >= 0) {
                // draw the selected network directly on the view canvas
                NetInfo result = results.get(entryIdx);
                // this is the height of the graph, there is margin at each graph end
                int graphH = graphHeight;
                List<SignalSample> thisHistory = result.signalHistory;
                signalPaint.setColor(result.graphColor);
                int histSize = thisHistory.size();
                if (histSize != 1) {
                    boolean firstPoint = true;
                    SignalSample lastSample, currentSample;
                    float xPos = 0F;
                    for (int i = histSize - 1; i >= 0; i--) {
                        currentSample = thisHistory.get(i);
                        lastSample = i - 1 >= 0 ? thisHistory.get(i - 1) : null;
                        float scaleFactor, scaledHeight;

                        // Skips any -1 reading whose neighbours on both sides are also -1, so a
                        // run of missing readings keeps only its ends. The newer neighbour i + 1
                        // exists because a point has already been handled.
                        if (!firstPoint && lastSample != null && currentSample.rssi == -1 && thisHistory.get(i+1).rssi == -1 && lastSample.rssi == -1) {
                            continue;
                        }

                        scaleFactor = ((float) Math.abs(currentSample.rssi) - 30F) / 70F;
                        scaledHeight = scaleFactor * graphH;

                        if ((currentSample.rssi == -1) || (scaledHeight > graphH)) {
                            scaledHeight = graphH;
                        }
                        float timeDiff = ((float) (currentTime - currentSample.timestampInMillis)) / 1000F;

                        xPos = usableWidth - ((timeDiff / 30F) * usableWidth);

                        // xPos is set to 0 so that the filled area below closes at the left edge.
                        if (timeDiff > 30 && !firstPoint) {
                            path.lineTo(0, scaledHeight);
                            xPos = 0F;
                            break;
                        }

                        canvas.drawCircle(xPos, scaledHeight, circleRadius, signalPaint);

                        if (firstPoint) {
                            path.moveTo(xPos, scaledHeight);
                            firstPoint = false;
                        } else {
                            path.lineTo(xPos, scaledHeight);
                        }
                    }

                    canvas.drawPath(path, signalPaint);
                    // The stroked path is extended down to graphH at the oldest plotted x, then
                    // across to the newest sample's x. Filling that shape at alpha 150 shades the
                    // area under the line.
                    if (hasSelection && result.scanInfo.BSSID.equals(selectedBssid) && histSize > 0) {
                        SignalSample newestSample = thisHistory.get(histSize - 1);
                        path.lineTo(xPos, graphH);
                        xPos = usableWidth - ((((float) (currentTime - newestSample.timestampInMillis)) / 1000F / 30F) * usableWidth);
                        path.lineTo(xPos, graphH);
                        signalPaint.setAntiAlias(false);
                        signalPaint.setStyle(Paint.Style.FILL);

                        signalPaint.setAlpha(150);

                        canvas.drawPath(path, signalPaint);

                        // Restores the stroke settings that the other networks are drawn with.
                        signalPaint.setAntiAlias(true);
                        signalPaint.setStyle(Paint.Style.STROKE);
                    }

                    path.rewind();
                } else {
                    SignalSample sample = thisHistory.get(0);
                    float timeDiff = ((float) (currentTime - sample.timestampInMillis)) / 1000F;
                    float xPos = usableWidth - ((timeDiff / 30F) * usableWidth);
                    float yPos = (((float) Math.abs(sample.rssi) - 30F) / 70F) * graphH;
                    canvas.drawCircle(xPos, yPos, 1F, signalPaint);
                }
            }
            // Only frames that have a results list advance the time. Without results, the next
            // frame shifts by the whole gap.
            lastDrawTime = currentTime;
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // The gradient covers the new full height. graphHeight keeps textOffset plus two margins
        // for the time labels, so a height of 400, textOffset 20 and margin 10 give 360.
        gradient = new LinearGradient(0F, 0F, 0F, height, Color.parseColor("#00696969"), Color.parseColor("#aa696969"), Shader.TileMode.CLAMP);

        // this is the height of the graph, there is margin at each graph end
        graphHeight = height - textOffset - 2 * margin;
        if (bitmapTask != null) {
            // Cancelling stops a task for the old size from delivering bitmaps, since a cancelled
            // AsyncTask skips onPostExecute.
            bitmapTask.cancel(true);
        }
        if (bitmaps != null) {
            // The old bitmaps are freed and the field is nulled, so onDraw draws nothing until
            // bitmaps of the new size arrive.
            bitmaps.mainBitmap.recycle();
            bitmaps.tempBitmap.recycle();
            bitmaps = null;
        }

        // The weak reference lets this view be collected while the task is still running.
        bitmapTask = new BitmapTask(new BitmapSize(width, height), new WeakReference<BitmapListener>(this));
        bitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The new bitmaps start empty, so the next frame must replot the full history.
        lastDrawTime = -1L;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public BitmapTask bitmapTask;
    public GraphViewBitmaps bitmaps;

    @Override
    public void onBitmapsReady(@NotNull GraphViewBitmaps bitmaps) {
        this.bitmaps = bitmaps;
        postInvalidate();
    }

    public String selectedBssid;

    /**
     * hasSelection becomes true even for null. With null no entry matches, so nothing is
     * highlighted, yet drawOnlySelected would still skip every network.
     */
    public void setSelectedBssid(String selectedBssid) {
        this.selectedBssid = selectedBssid;
        this.hasSelection = true;
        // The cache was drawn under the previous selection, so it is rebuilt.
        this.lastDrawTime = -1L;
        postInvalidate();
    }

    /**
     * The list is kept by reference and read on every frame. No redraw is requested here.
     */
    public void setResultsList(List<NetInfo> results) {
        this.results = results;
    }

    /**
     * The new colour reaches the gridline alphas through paintColor on the next frame, and no
     * redraw is requested. onDraw overwrites signalPaint's colour with each network's graphColor.
     */
    public void setScalePaintColor(int color) {
        paintColor = color;
        fillPaint.setColor(paintColor);
        linePaint.setColor(paintColor);
        labelPaint.setColor(paintColor);
        barTextPaint.setColor(paintColor);
        signalPaint.setColor(paintColor);
        ssidPaint.setColor(paintColor);
    }

    public void setDrawOnlySelected(boolean b) {
        drawOnlySelected = b;
        // The cache content depends on this flag, so the next frame replots from scratch.
        lastDrawTime = -1;
        postInvalidate();
    }
}
