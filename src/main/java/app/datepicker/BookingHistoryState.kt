package app.datepicker

import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.databinding.LibUiDialogDatePickerBinding

/**
 * The range picker's tabs (mode 4: "Month" / "Customize"): the pager takes no swipes, so the
 * selected tab moves it to its page.
 */
class BookingHistoryState(
    private val binding: LibUiDialogDatePickerBinding,
    private val dialog: MultiDatePickerDialog
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.vpDatePicker.setCurrentItem(tab.position, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Leaving a tab needs no work: the tab being selected moves the pager.
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        if (binding.vpDatePicker.currentItem != tab.position) {
            binding.vpDatePicker.setCurrentItem(tab.position, false)
        }
    }
}
