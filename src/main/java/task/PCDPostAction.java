package task;

import com.galviza.jalrevo.airtime.ui.view.PCDButton;

/**
 * Runs once the PCDButton is laid out: rounds its cards to half the button's height, so every
 * style is a pill whatever height it set.
 */
public final class PCDPostAction implements Runnable {
    private final PCDButton button;

    public PCDPostAction(PCDButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        float radius = button.root.getHeight() / 2f;
        button.cardBg1.setRadius(radius);
        button.cardBg2.setRadius(radius);
        button.cardBg3.setRadius(radius);
    }
}
