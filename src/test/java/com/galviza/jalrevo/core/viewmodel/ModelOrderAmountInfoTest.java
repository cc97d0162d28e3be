package com.galviza.jalrevo.core.viewmodel;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostTestRunner.class)
public class ModelOrderAmountInfoTest {

    @Test
    public void theFeeShowsItsSymbolOnceAndColoursTheWholeAmount() {
        ModelOrderAmountInfo info = new ModelOrderAmountInfo(RuntimeEnvironment.getApplication(), null);
        info.setFee(150000);

        Spanned fee = (Spanned) info.feeText.getText();
        assertEquals("₦1,500.00", fee.toString());
        ForegroundColorSpan[] spans = fee.getSpans(0, fee.length(), ForegroundColorSpan.class);
        assertEquals(1, fee.getSpanStart(spans[1]));
        assertEquals(fee.length(), fee.getSpanEnd(spans[1]));
    }
}
