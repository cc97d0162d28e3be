/*
 * Spaces the bill type grid of a SelectBillTypeDialog with 7 dp gaps between rows and columns. It
 * uses the dialog's bill type list to find the last row.
 */
package share;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog;
import com.blankj.utilcode.util.SizeUtils;

public final class SelectBillTypeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final SelectBillTypeDialog dialog;

    public SelectBillTypeSpacingDecoration(SelectBillTypeDialog selectBillTypeDialog) {
        this.dialog = selectBillTypeDialog;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Three-column grid: no bottom gap on the last row, no right gap on the last column.
        int iSize = SelectBillTypeDialog.getBillTypes(this.dialog).size() % 3;
        if (iSize == 0) {
            iSize = 3;
        }
        if (recyclerView.getChildLayoutPosition(view) < SelectBillTypeDialog.getBillTypes(this.dialog).size() - iSize) {
            rect.bottom = SizeUtils.dp2px(7.0f);
        } else {
            rect.bottom = 0;
        }
        if (recyclerView.getChildLayoutPosition(view) % 3 != 2) {
            rect.right = SizeUtils.dp2px(7.0f);
        } else {
            rect.right = 0;
        }
    }
}
