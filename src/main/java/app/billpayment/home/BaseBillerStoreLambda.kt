/*
 * Supplies values from the activity that hosts a biller fragment: its ViewModelStore when position
 * is 0, otherwise its default creation extras.
 */
package app.billpayment.home

import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment

class BaseBillerStoreLambda(private val fragment: BaseBillerFragment<*, *>,
private val position: Int) : Function0<Any>  {
   override fun invoke(): Any {
      return when (position) {
         0 -> fragment.requireActivity().viewModelStore
          else -> fragment.requireActivity().defaultViewModelCreationExtras
      }
   }
}
