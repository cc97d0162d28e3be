package depositview

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout
import helper.DepositViewHolder

/** The deposit page's user id input: typing or finishing a number clears the old error. */
class CustomerInputListener(private val helper: DepositViewHolder) : ModelNumberInputLayout.OnNumberInputListener {

    override fun onNumberEditing(number: String?) {
        helper.onCustomerNumberInput(number)
    }

    override fun onNumberEditComplete(number: String?) {
        helper.onCustomerNumberInput(number)
    }
}
