package com.galviza.jalrevo.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import app.resources9.StyleableIds;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(HostTestRunner.class)
public class AmountUnitLayoutTest {

    @Test
    public void readsTheValueSetInItsAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(StyleableIds.AmountUnitLayout[StyleableIds.AmountUnitLayout_parentClipChildrenLevels], "3")
                .build();

        AmountUnitLayout layout = new AmountUnitLayout(context, attrs);

        assertEquals(3, layout.getParentClipChildrenLevels());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itsTriangleIsDrawnInTheColourSetLater() {
        TriangleView triangle = new TriangleView(RuntimeEnvironment.getApplication(), null, Color.BLUE);
        triangle.setTriangleColor(Color.RED);
        triangle.layout(0, 0, 20, 20);
        Bitmap drawn = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        triangle.draw(new Canvas(drawn));

        assertEquals(Color.RED, drawn.getPixel(10, 2));
    }
}
