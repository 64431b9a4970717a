// Stand-in for IndexFastScrollRecyclerView of the AlphabetIndex-Fast-Scroll-RecyclerView library
// (in.myinnos), which no Maven registry serves. Written from the app's calls and its layout.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an index bar along its right edge. When the adapter is a SectionIndexer, the
 * bar shows its sections top to bottom, and touching or dragging over the bar scrolls the list so
 * the touched section's first position is at the top. Sizes are in pixels.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int barColor = Color.BLACK;
    private float transparentValue = 0.6f;
    private float barWidth;
    private float margin;
    private float cornerRadius;
    private boolean indexing;

    /**
     * Index-bar attributes in attrs are not read here, unlike the library, which also takes its
     * bar settings from XML attributes.
     */
    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.barWidth = 20 * density;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(density);
        this.strokePaint.setColor(Color.TRANSPARENT);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexBarTextColor(int colorRes) {
        this.textPaint.setColor(getContext().getColor(colorRes));
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        this.barColor = getContext().getColor(colorRes);
        invalidate();
    }

    public void setIndexBarStrokeColor(String color) {
        this.strokePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        this.margin = margin;
        invalidate();
    }

    /** 0 is a see-through bar background, 1 an opaque one. */
    public void setIndexBarTransparentValue(float value) {
        this.transparentValue = value;
        invalidate();
    }

    public void setIndexbarWidth(int width) {
        this.barWidth = width;
        invalidate();
    }

    /** Places the bar against the current size, so a touch finds it even before the first draw. */
    private RectF bar() {
        this.bar.set(getWidth() - this.margin - this.barWidth, this.margin, getWidth() - this.margin, getHeight() - this.margin);
        return this.bar;
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections != null ? sections : new Object[0];
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        bar();
        this.barPaint.setColor(this.barColor);
        this.barPaint.setAlpha((int) (255 * this.transparentValue));
        canvas.drawRoundRect(this.bar, this.cornerRadius, this.cornerRadius, this.barPaint);
        canvas.drawRoundRect(this.bar, this.cornerRadius, this.cornerRadius, this.strokePaint);
        float sectionHeight = this.bar.height() / sections.length;
        float baseline = (sectionHeight - this.textPaint.ascent() - this.textPaint.descent()) / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), this.bar.centerX(), this.bar.top + i * sectionHeight + baseline, this.textPaint);
        }
    }

    private boolean onBar(MotionEvent event) {
        return sections().length > 0 && bar().contains(event.getX(), event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (event.getActionMasked() == MotionEvent.ACTION_DOWN && onBar(event)) || super.onInterceptTouchEvent(event);
    }

    /**
     * No section letter preview appears while dragging, unlike the library, which shows one by
     * default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.indexing = onBar(event);
        }
        if (!this.indexing) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            this.indexing = false;
            return true;
        }
        Object[] sections = sections();
        if (sections.length > 0) {
            int section = (int) ((event.getY() - this.bar.top) / (this.bar.height() / sections.length));
            section = Math.max(0, Math.min(sections.length - 1, section));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        return true;
    }
}
