package com.galviza.jalrevo.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;

import app.resources9.StyleableIds;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
