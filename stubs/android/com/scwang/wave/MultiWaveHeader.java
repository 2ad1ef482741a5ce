// Stand-in for the library com.scwang.wave:MultiWaveHeader, which no registry here serves: only the members the app
// calls. It draws one still sine wave filled with a gradient from the start to the close colour.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFF056CD0;
    private int closeColor = 0xFF31AFFE;
    private float colorAlpha = 0.45f;
    private float progress = 1f;
    private int gradientAngle = 45;
    private int waveHeight = 50;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorAlpha(float colorAlpha) {
        this.colorAlpha = colorAlpha;
        invalidate();
    }

    // The stand-in draws a still wave: it does not animate.
    public void setVelocity(float velocity) {
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * This always returns false here, while the library's view reports whether its waves are
     * moving.
     */
    public boolean isRunning() {
        return false;
    }

    public void setGradientAngle(int gradientAngle) {
        this.gradientAngle = gradientAngle;
        invalidate();
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float amplitude = waveHeight * getResources().getDisplayMetrics().density / 2;
        float baseline = h * progress - amplitude;
        path.reset();
        path.moveTo(0, 0);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, baseline + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        path.lineTo(w, 0);
        path.close();
        double angle = Math.toRadians(gradientAngle);
        float dx = (float) Math.cos(angle) * w;
        float dy = (float) Math.sin(angle) * h;
        paint.setShader(new LinearGradient(0, 0, dx, dy, startColor, closeColor, Shader.TileMode.CLAMP));
        paint.setAlpha((int) (255 * colorAlpha));
        canvas.drawPath(path, paint);
    }
}
