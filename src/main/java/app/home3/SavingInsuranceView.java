/*
 * Builds the insurance section: it inflates its layout, shows items in a vertical list backed by a
 * lazily created SavingInsuranceAdapter, and appends the hidden section plus a 12dp spacer to the
 * container. Title-bar taps go to a ClickDispatcher with code 25, and adapter item taps go to a
 * ValreBexActionHandler built with 28. It keeps no id field and has no bind method; callers fill
 * titleText and descText themselves.
 */
package app.home3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.credit.callback2.ClickDispatcher;
import kotlin.Lazy;
import app.lazy.LazyFactory;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.transfer.ui.ProgressAdapterFactory;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler;
import com.galviza.jalrevo.ui.adapter.saving.SavingInsuranceAdapter;

public final class SavingInsuranceView {

     public final Lazy insuranceAdapter = LazyFactory.create(new ProgressAdapterFactory(10));

     public final View rootView;
     public TextView titleText;
     public TextView descText;

     // 填充布局后添加到容器中，并在其后追加 12dp 的间隔视图
     public SavingInsuranceView(LinearLayout layout) {
          View view = LayoutInflater.from(layout == null ? null : layout.getContext()).inflate(LayoutIds.main_saving_insurance_layout, null);
          rootView = view;
          {
               if (view == null) {
               } else {
                     // Kept only as a local because it is needed just for the click listener
                     // below.
                     ConstraintLayout constraintLayout = view.findViewById(ViewIds.ctl_title);
                     titleText = view.findViewById(ViewIds.tvTitle);
                     descText = view.findViewById(ViewIds.tvDesc);
                     IconicsImageView arrowIcon = view.findViewById(ViewIds.iconArrow);
                     RecyclerView insuranceList = view.findViewById(ViewIds.rl_insurance);

                     if (insuranceList != null) {
                          insuranceList.setLayoutManager(new LinearLayoutManager(view.getContext(),
                                  RecyclerView.VERTICAL, false));
                     }
                     if (insuranceList != null) {
                          // Reading the lazy value here creates the adapter, so this same instance
                          // later receives the item click listener.
                          insuranceList.setAdapter((SavingInsuranceAdapter) insuranceAdapter.getValue());
                     }
                     // Hidden until a caller shows rootView; the spacer added below stays visible
                     // regardless.
                     view.setVisibility(View.GONE);


                     if (layout == null) {
                     } else {
                          layout.addView(view);
                     }
                     View divider = new LinearLayout(layout == null ? null : layout.getContext());
                     divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonViewExtKt.getDp(12)));
                     if (layout == null) {
                     } else {
                          layout.addView(divider);
                     }
                     if (constraintLayout == null) {
                     } else {
                         // Set only when the title bar exists. The item listener that follows is
                         // attached unconditionally, because getValue creates the adapter even if
                         // the list view was not found.
                         constraintLayout.setOnClickListener(new ClickDispatcher(this, 25));
                     }
                     ((SavingInsuranceAdapter) insuranceAdapter.getValue()).setOnItemClickListener(new ValreBexActionHandler(28));
               }

          }

     }
}
