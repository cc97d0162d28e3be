/*
 * Click handler that loads one of six Lottie animations into a fixed view and plays it; an index
 * fixed at construction picks the file.
 */
package app.debug;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.ui.activity.test.TestActivity2;

public final class LottieClickListener
implements View.OnClickListener {
    /**
     * Values 0 to 4 select a listed file; any other value goes to the default branch.
     */
    public final int index;
    public final LottieAnimationView view;

    public LottieClickListener(LottieAnimationView lottieAnimationView, int n10) {
        this.index = n10;
        this.view = lottieAnimationView;
    }

    @Override
    public final void onClick(View view) {
        LottieAnimationView lottieAnimationView = this.view;
        switch (this.index) {
            // Default branch: for example, index 5 or -1 plays the cash right animation.
            default: {
                int n10 = TestActivity2.DEFAULT_VALUE;
                // Each branch sets the image folder before setAnimation, so images the animation
                // refers to are looked up under "images".
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_cash_right.json");
                // Each click loads the file again and starts the animation over.
                lottieAnimationView.playAnimation();
                break;
            }
            // Indexes 0, 2 and 4 play the invitation animations left, centre and right; 1 and 3
            // play cash left and centre.
            case 0: {
                int n11 = TestActivity2.DEFAULT_VALUE;
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_invitation_left.json");
                lottieAnimationView.playAnimation();
                break;
            }
            case 1: {
                int n12 = TestActivity2.DEFAULT_VALUE;
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_cash_left.json");
                lottieAnimationView.playAnimation();
                break;
            }
            case 2: {
                int n13 = TestActivity2.DEFAULT_VALUE;
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_invitation_center.json");
                lottieAnimationView.playAnimation();
                break;
            }
            case 3: {
                int n14 = TestActivity2.DEFAULT_VALUE;
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_cash_center.json");
                lottieAnimationView.playAnimation();
                break;
            }
            case 4: {
                int n15 = TestActivity2.DEFAULT_VALUE;
                lottieAnimationView.setImageAssetsFolder("images");
                lottieAnimationView.setAnimation("jp_lottie_invitation_right.json");
                // Last case, so it needs no break.
                lottieAnimationView.playAnimation();
            }
        }
    }
}
