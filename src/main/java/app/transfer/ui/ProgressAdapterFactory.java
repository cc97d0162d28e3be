/*
 * Supplier that builds a new object on each invoke() call, picked by kind. The results are
 * adapters for transfer progress, rewards, flash sales, home and saving lists, empty lists, or a
 * pixel size. The return types differ, so each caller must know which kind it asked for and cast
 * to that type. Kinds 0 to 4 read the companion of a related view class before constructing.
 */
package app.transfer.ui;

import com.galviza.jalrevo.airtime.ui.adapter.FlashSaleAmontAdapterNG;
import com.galviza.jalrevo.airtime.ui.view.DailyFlashSalesView;
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel;
import com.galviza.jalrevo.send_money.ui.view.TransferToJalreVoProgressView;
import com.galviza.jalrevo.ui.adapter.home.HomeExclusiveUserAdapter;
import com.galviza.jalrevo.ui.adapter.rewards.PremiumBenefitsAdapter;
import com.galviza.jalrevo.ui.adapter.rewards.RewardPalmPrizeAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingCommentListAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingFixedProductListAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingFundAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingInsuranceAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingStockAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingTargetAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingTargetSavingAdapter;
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class ProgressAdapterFactory implements Function0 {
    /**
     * Fixed per instance; 0 to 16 select the cases below, and anything else yields the pixel size.
     */
    public final int kind;

    public ProgressAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // the static read keeps the owner class initialised
                Object clinitTrigger = TransferToFastTransferSafeguardProgressModel.Companion;
                // Kinds 0 and 1 build the nested progress adapter of two different owner classes,
                // so the same simple name gives two distinct types.
                return new TransferToFastTransferSafeguardProgressModel.TransferProgressAdapter();
            }
            case 1: {
                Object clinitTrigger = TransferToJalreVoProgressView.Companion;
                return new TransferToJalreVoProgressView.TransferProgressAdapter();
            }
            case 2: {
                Object clinitTrigger = ModelPalmPrizeBanner.Companion;
                return new RewardPalmPrizeAdapter();
            }
            case 3: {
                Object clinitTrigger = ModelPremiumBenefits.Companion;
                return new PremiumBenefitsAdapter();
            }
            case 4: {
                Object clinitTrigger = DailyFlashSalesView.Companion;
                return new FlashSaleAmontAdapterNG();
            }
            // Kinds 5 to 16 construct directly with no companion read first.
            case 5:
                return new HomeExclusiveUserAdapter();
            case 6:
                // Kinds 6 and 7 build the same adapter class and differ only in the constructor
                // argument, 0 or 1.
                return new SavingFixedProductListAdapter(0);
            case 7:
                return new SavingFixedProductListAdapter(1);
            case 8:
                return new SavingFundAdapter();
            case 9:
                // Kinds 9 and 15 both return a new empty ArrayList, so a list filled by one caller
                // is never shared with another.
                return new ArrayList();
            case 10:
                return new SavingInsuranceAdapter();
            case 11:
                return new SavingCommentListAdapter();
            case 12:
                return new SavingStockAdapter();
            case 13:
                return new SavingTargetAdapter();
            case 14:
                return new SavingTargetSavingAdapter();
            case 15:
                return new ArrayList();
            case 16:
                // Kind 16 returns a CopyOnWriteArrayList, which can be iterated while other
                // threads change it.
                return new CopyOnWriteArrayList();
            default:
                // Any kind outside 0 to 16 returns 14dp converted to pixels for the screen
                // density, boxed as an Integer; at density 3.0 that is 42.
                return SizeUtils.dp2px(14.0f);
        }
    }
}
