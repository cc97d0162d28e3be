/*
 * A five-star rating widget with a free-text comment field. inflateView inflates the layout, puts
 * the five star icons into starIcons in order and gives them one shared click listener. The
 * listener maps the clicked icon's id to a count from 1 to 5 and passes it to selectStars.
 * selectStars tells any registered Callback, stores the count, shows the comment container and
 * repaints the stars. Callers read the result through getStarCount and getCommentText.
 */
package com.galviza.jalrevo.raldarel.ui.view_model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.DrawableRes;
import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ModelEvaluation extends BaseModel {

    public TextView titleText;
    public ImageView starIcon1;
    public ImageView starIcon2;
    public ImageView starIcon3;
    public ImageView starIcon4;
    public ImageView starIcon5;
    public EditText commentInput;
    public LinearLayout commentContainer;

    /**
     * selectStars indexes this list from 0 to 4, so it must hold the five icons added in
     * inflateView.
     */
    public List<ImageView> starIcons;
    /**
     * Stays 0 until a star is tapped or selectStars is called, so 0 means no rating yet.
     */
    public int starCount = 0;
    public Callback callback;

    public ModelEvaluation(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ModelEvaluation(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public View inflateView(Context context) {
        inflate(context, LayoutIds.p2p_evaluation_model, this);

        titleText = findViewById(ViewIds.pem_title_tv);
        starIcon1 = findViewById(ViewIds.pem_iv1);
        starIcon2 = findViewById(ViewIds.pem_iv2);
        starIcon3 = findViewById(ViewIds.pem_iv3);
        starIcon4 = findViewById(ViewIds.pem_iv4);
        starIcon5 = findViewById(ViewIds.pem_iv5);
        commentInput = findViewById(ViewIds.pem_et);
        commentContainer = findViewById(ViewIds.pem_et_container);

        // The order of these adds decides which stars light up. A count of 3 fills indices 0, 1
        // and 2, which are starIcon1 to starIcon3.
        starIcons = new ArrayList<>();
        starIcons.add(starIcon1);
        starIcons.add(starIcon2);
        starIcons.add(starIcon3);
        starIcons.add(starIcon4);
        starIcons.add(starIcon5);

        View.OnClickListener starClickListener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // Every click is reported for tracking first. An id that matches none of the five
                // icons does nothing more.
                AutoTrackHelper.trackViewOnClick(v);
                if (v.getId() == ViewIds.pem_iv1) {

                    selectStars(ModelEvaluation.this, 1);
                } else if (v.getId() == ViewIds.pem_iv2) {
                    selectStars(ModelEvaluation.this, 2);

                } else if (v.getId() == ViewIds.pem_iv3) {
                    selectStars(ModelEvaluation.this, 3);

                } else if (v.getId() == ViewIds.pem_iv4) {
                    selectStars(ModelEvaluation.this, 4);

                } else if (v.getId() == ViewIds.pem_iv5) {
                    selectStars(ModelEvaluation.this, 5);
                }
            }
        };

        for (int i = 0; i < starIcons.size(); i++) {
            starIcons.get(i).setOnClickListener(starClickListener);
        }

        return null;
    }

    /**
     * Returns whatever is typed right now, whatever the star count is.
     */
    public String getCommentText() {
        return commentInput.getText().toString();
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * Public and static, so a rating can be set without a click. It must run after inflateView,
     * because it uses commentContainer and starIcons. The callback fires before starCount is
     * updated, so getStarCount inside onStarClicked still returns the previous count. For example,
     * a count of 4 paints indices 0 to 3 yellow and index 4 gray. A count above 5 paints all five
     * yellow and is stored as given, and 0 or less paints all gray.
     */
    public static void selectStars(ModelEvaluation mdl, int count) {
        if (mdl.callback != null) {
            mdl.callback.onStarClicked(count);
        }
        mdl.starCount = count;
        mdl.commentContainer.setVisibility(VISIBLE);
        for (int i = 0; i < 5; i++) {
            if (i < count) {
                mdl.starIcons.get(i).setImageResource(DrawableRes.cv_star_yellow);
            } else {
                mdl.starIcons.get(i).setImageResource(DrawableRes.cv_star_gray);
            }
        }
    }

    /**
     * Only one callback is kept. Passing null stops notifications, since selectStars checks for
     * it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onStarClicked(int count);
    }
}
