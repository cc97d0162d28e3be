/*
 * Lazy suppliers for RewardTasksProgressHolder, choosing the list to build by type. Kind 0 lists
 * the four reward item views, kind 1 wraps each of those in RewardProgressItemViews with its icon,
 * check and amount children, and any other kind lists the three progress images. Kind 1 reads kind
 * 0 through views$delegate, so both lazies share the same item views.
 */
package app.click;

import app.resources12.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.main.databinding.MainLayoutRewardTasksProgressBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TaskViewsSupplier implements Function0 {
    public final int type;
    public final RewardTasksProgressHolder owner;

    public TaskViewsSupplier(RewardTasksProgressHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        RewardTasksProgressHolder holder = owner;
        switch (type) {
            case 0:
                MainLayoutRewardTasksProgressBinding binding = holder.binding;
                // A null binding yields four null entries rather than an empty list, so callers
                // always see four positions.
                return CollectionsKt.listOf(new View[]{binding != null ? binding.firstRewardItem : null, binding != null ? binding.secondRewardItem : null, binding != null ? binding.thirdRewardItem : null, binding != null ? binding.fourthRewardItem : null});
            case 1:
                // Pulls the kind 0 list through its lazy, computing it first if needed.
                List views = (List) holder.views$delegate.getValue();
                // views is a List, so collectionSizeOrDefault returns its size, 4, and the default
                // of 10 is not used.
                List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
                for (View element : (Iterable<View>) views) {
                    // A null item view produces an entry whose child views are all null instead of
                    // being skipped.
                    items.add(new RewardProgressItemViews(element, element != null ? (ImageView) element.findViewById(ViewIds.ivIcon) : null, element != null ? (ImageView) element.findViewById(ViewIds.ivCheck) : null, element != null ? (TextView) element.findViewById(ViewIds.tvRewardAmt) : null));
                }
                return items;
            default:
                MainLayoutRewardTasksProgressBinding binding2 = holder.binding;
                ImageView iv1 = binding2 != null ? binding2.firstProgressImage : null;
                ImageView iv2 = binding2 != null ? binding2.secondProgressImage : null;
                ImageView iv3 = binding2 != null ? binding2.thirdProgressImage : null;
                return CollectionsKt.listOf(new ImageView[]{iv1, iv2, iv3});
        }
    }
}
