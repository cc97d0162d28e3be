package com.galviza.jalrevo.custom_view.indexrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 索引条：绘制在列表右侧，列出适配器(SectionIndexer)的分组；按住或滑动时滚到对应分组并在列表中央显示预览字母。
 */
public class IndexFastScrollRecyclerSection extends RecyclerView.AdapterDataObserver {
    private static final long PREVIEW_HIDE_DELAY = 300L;

    /**
     * The list the bar is drawn over.
     */
    public final RecyclerView overlay;
    private final float density;
    private final float scaledDensity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hidePreview = new Runnable() {
        @Override
        public void run() {
            previewVisible = false;
            overlay.invalidate();
        }
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    float barWidth;
    float barMargin;
    int barColor = Color.BLACK;
    int barTextColor = Color.WHITE;
    int highlightTextColor = Color.BLACK;
    float barTransparentValue = 0.6f;
    boolean highlightVisible = true;
    boolean strokeVisible = true;
    boolean previewEnabled = true;
    Typeface typeface;

    private SectionIndexer indexer;
    private String[] sections;
    private int currentSection = -1;
    private boolean touching;
    private boolean previewVisible;

    public IndexFastScrollRecyclerSection(Context context, RecyclerView recyclerView) {
        this.overlay = recyclerView;
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        barWidth = 20 * density;
        barMargin = 5 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        previewPaint.setColor(Color.BLACK);
        previewPaint.setAlpha(96);
        previewTextPaint.setColor(Color.WHITE);
        previewTextPaint.setTextSize(50 * scaledDensity);
        setAdapter(recyclerView.getAdapter());
    }

    void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof SectionIndexer) {
            adapter.registerAdapterDataObserver(this);
            indexer = (SectionIndexer) adapter;
        } else {
            indexer = null;
        }
        readSections();
    }

    private void readSections() {
        sections = null;
        if (indexer == null) {
            return;
        }
        Object[] raw = indexer.getSections();
        if (raw == null) {
            return;
        }
        sections = new String[raw.length];
        for (int i = 0; i < raw.length; i++) {
            sections[i] = String.valueOf(raw[i]);
        }
    }

    @Override
    public void onChanged() {
        readSections();
        overlay.invalidate();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    private boolean hasSections() {
        return sections != null && sections.length > 0;
    }

    private void layoutBar(int width, int height) {
        barRect.set(width - barMargin - barWidth, barMargin, width - barMargin, height - barMargin);
    }

    public void draw(Canvas canvas) {
        if (!hasSections()) {
            return;
        }
        layoutBar(overlay.getWidth(), overlay.getHeight());
        barPaint.setColor(barColor);
        barPaint.setAlpha((int) (255 * barTransparentValue));
        canvas.drawRoundRect(barRect, 5 * density, 5 * density, barPaint);
        if (strokeVisible) {
            strokePaint.setColor(barColor);
            canvas.drawRoundRect(barRect, 5 * density, 5 * density, strokePaint);
        }
        float sectionHeight = barRect.height() / sections.length;
        textPaint.setTextSize(Math.min(sectionHeight * 0.8f, 12 * scaledDensity));
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        for (int i = 0; i < sections.length; i++) {
            boolean highlighted = highlightVisible && i == currentSection && touching;
            textPaint.setColor(highlighted ? highlightTextColor : barTextColor);
            float textWidth = textPaint.measureText(sections[i]);
            float x = barRect.left + (barWidth - textWidth) / 2f;
            float y = barRect.top + sectionHeight * i + (sectionHeight - textPaint.ascent() - textPaint.descent()) / 2f;
            canvas.drawText(sections[i], x, y, textPaint);
        }
        if (previewEnabled && previewVisible && currentSection >= 0 && currentSection < sections.length) {
            String letter = sections[currentSection];
            float size = 70 * density;
            float left = (overlay.getWidth() - size) / 2f;
            float top = (overlay.getHeight() - size) / 2f;
            canvas.drawRoundRect(new RectF(left, top, left + size, top + size), 8 * density, 8 * density, previewPaint);
            float letterWidth = previewTextPaint.measureText(letter);
            canvas.drawText(letter, left + (size - letterWidth) / 2f,
                    top + (size - previewTextPaint.ascent() - previewTextPaint.descent()) / 2f, previewTextPaint);
        }
    }

    /**
     * True when the touch belongs to the bar and was handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasSections()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!barRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                touching = true;
                scrollToSection(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    return false;
                }
                scrollToSection(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    return false;
                }
                touching = false;
                handler.removeCallbacks(hidePreview);
                handler.postDelayed(hidePreview, PREVIEW_HIDE_DELAY);
                overlay.invalidate();
                return true;
            default:
                return touching;
        }
    }

    private void scrollToSection(float y) {
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        previewVisible = true;
        handler.removeCallbacks(hidePreview);
        int position = indexer.getPositionForSection(section);
        RecyclerView.LayoutManager lm = overlay.getLayoutManager();
        if (position >= 0) {
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                overlay.scrollToPosition(position);
            }
        }
        overlay.invalidate();
    }
}
