/*
 * Draws up to two section titles in a RecyclerView. getItemOffsets pushes the items at
 * firstTitlePosition and secondTitlePosition down by headerHeight, and onDraw fills each freed
 * strip with a dark background and writes titles[0] or titles[1] into it. Every field is public
 * and must be filled in by the owner before the decoration draws, because drawTitle reads paint,
 * context, titles and textBounds without checks.
 */
package com.galviza.jalrevo.core.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseApplication;

import app.theme.ColorRes2;

public class TextTitleDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;//画笔
    public int firstTitlePosition;//第一个条目的title
    public int secondTitlePosition;//第二个开始的title
    public BaseApplication context;
    public String titles[];
    public int headerHeight;//头部高度
    public int width;//title的宽度
    public int textSize;
    public Rect textBounds;

    /**
     * 通过这个偏移量让系统给该View腾出一个高度为headerHeight的空间来绘制Header/title
     *
     * @param outRect outRect
     * @param view    view
     * @param parent  parent
     * @param state   state
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Space is reserved at firstTitlePosition, where onDraw draws the first title.
        // The strip and the title line up for any firstTitlePosition.
        if (position == firstTitlePosition || position == secondTitlePosition) {//当是title的条目的时候才给它腾出空间来绘制
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //title文字的左边距
        int paddingLeft = textSize * 15;
        //遍历所有可见的子View
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            //获取每次循环的当前消息索引
            final int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            if (index == firstTitlePosition) {//第一个消息要绘制title
                drawTitle(c, paddingLeft, 0, view);
            } else if (index == secondTitlePosition) {//第二个消息要绘制title
                drawTitle(c, paddingLeft, 1, view);
            }
        }
    }

    /**
     * 在view的上方绘制背景和第index个title
     */
    public final void drawTitle(Canvas c, int paddingLeft, int index, View view) {
        paint.setColor(context.getResources().getColor(ColorRes2.ppColorBackgroundDark));
        // The rectangle runs from x 0 to width and ends at the item's top, covering exactly the
        // headerHeight gap reserved in getItemOffsets.
        c.drawRect(0, view.getTop() - headerHeight, width, view.getTop(), paint);
        paint.setColor(context.getResources().getColor(ColorRes2.ppColorTextDisable));//主要文字

        paint.getTextBounds(titles[index], 0, titles[index].length(), textBounds);
        // view.getTop() - headerHeight is the top of the strip. Subtracting textBounds.top, which
        // is negative above the baseline, places the text's top on that line, and textSize * 9
        // adds a gap. For example, top 200, headerHeight 60, bounds.top -20 and textSize 2 give
        // 200 + 20 - 60 + 18 = 178.
        c.drawText(titles[index], paddingLeft, view.getTop() - textBounds.top - headerHeight + textSize * 9, paint);


    }
}
