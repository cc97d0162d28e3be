/*
 * Lottie load listener holding a view holder, a data item and a type code. When onResult fires,
 * the object it is handed is never read. Instead, the item's icon URL is loaded as a plain image
 * into the holder's icon view through CommonUtils.loadImage. The type decides which adapter's
 * holder class and which bean class the stored references are cast to, so the three constructor
 * arguments must agree with each other.
 */
package app.home.menu;

import app.util.CommonUtils;

import com.airbnb.lottie.LottieListener;
import com.galviza.jalrevo.core.bean.HomePageMenuData;
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.ProductData;
import com.galviza.jalrevo.ui.adapter.home.HomePageGridMenuAdapter;
import com.galviza.jalrevo.ui.adapter.saving.SavingPageGridMenuAdapter;

/* Falls back to the static icon image when the animation fails to load. */
public final class HomeMenuIconLoadListener implements LottieListener {
    public final int type;
    public final BaseRecyclerViewAdapter.BaseRecyclerViewHolder viewHolder;
    public final Object data;

    public HomeMenuIconLoadListener(BaseRecyclerViewAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, Object obj, int type) {
        this.type = type;
        this.viewHolder = baseRecyclerViewHolder;
        this.data = obj;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        BaseRecyclerViewAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder = this.viewHolder;
        Object item = this.data;
        // Type 0 needs a HomePageGridMenuAdapter holder with a HomePageMenuData item. Every other
        // value needs a SavingPageGridMenuAdapter holder with a ProductData item, and a mismatch
        // throws ClassCastException at the casts below.
        switch (this.type) {
            case 0:
                int flag = HomePageGridMenuAdapter.HomePageMenuHolder.DEFAULT_FLAG;
                HomePageMenuData menuBean = (HomePageMenuData) item;
                HomePageGridMenuAdapter.HomePageMenuHolder homePageMenuHolder = (HomePageGridMenuAdapter.HomePageMenuHolder) baseRecyclerViewHolder;
                // The image goes into the view returned by createIconView, using iconUrlBig rather
                // than the imageUrl field that the saving branch reads.
                CommonUtils.loadImage(homePageMenuHolder.createIconView(homePageMenuHolder.itemView.getContext()), menuBean.iconUrlBig, DrawableIds.cv_jalrevo_icon_gray);
                break;
            default:
                int savingFlag = SavingPageGridMenuAdapter.HomePageMenuHolder.TYPE_DEFAULT;
                ProductData productData = (ProductData) item;
                SavingPageGridMenuAdapter.HomePageMenuHolder savingPageMenuHolder = (SavingPageGridMenuAdapter.HomePageMenuHolder) baseRecyclerViewHolder;
                // In this branch the target is the saving holder's getLottieView, and the gray
                // icon drawable is passed with the URL as in case 0.
                CommonUtils.loadImage(savingPageMenuHolder.getLottieView(savingPageMenuHolder.itemView.getContext()), productData.imageUrl, DrawableIds.cv_jalrevo_icon_gray);
                break;
        }
    }
}
