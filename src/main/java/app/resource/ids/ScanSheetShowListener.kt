package app.resource.ids

import app.resources12.DimenIds
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalrevo.lib.obtero.BaseScanActivity

class ScanSheetShowListener(
    private val sheet: BottomSheetDialog,
    private val activity: BaseScanActivity
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // When the sheet is shown, this finds its Material container view; if the view is missing,
        // nothing changes and the sheet keeps its default background.
        sheet.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            val materialShapeDrawable = MaterialShapeDrawable()
            // Only the top left and top right corners are rounded, both with the same radius, and
            // the bottom corners stay square. getDimensionPixelSize rounds the dimension to whole
            // pixels; for example, 16dp at density 2.75 gives 44px.
            materialShapeDrawable.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    activity.resources.getDimensionPixelSize(
                        DimenIds.bottom_sheet_corner_radius
                    ).toFloat()
                )
                .setTopRightCorner(
                    CornerFamily.ROUNDED,
                    activity.resources.getDimensionPixelSize(
                        DimenIds.bottom_sheet_corner_radius
                    ).toFloat()
                )
                .build()
            // The fill is a white ColorStateList, because fillColor takes a state list rather than
            // a plain colour int.
            materialShapeDrawable.fillColor = ContextCompat.getColorStateList(activity, android.R.color.white)
            // Setting this as the container's background draws the rounded corners in place of the
            // default sheet background.
            view.background = materialShapeDrawable
        }
    }
}
