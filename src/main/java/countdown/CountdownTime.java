package countdown;

/**
 * The time a CountdownView shows, counted down once a second by the view's timer task
 * (app.countdown.CountdownTask): the seconds left, the hours / minutes / seconds the view splits
 * them into when it draws, the units and separator it draws between them, and the tag that picks
 * which view a tick is for. The listener is told of each tick and of the end.
 */
public class CountdownTime {
    public int remainingSeconds;
    public int hours;
    public int minutes;
    public int seconds;
    public String hourUnit;
    public String minuteUnit;
    public String secondUnit;
    public String separator;
    public String tag;
    public OnCountdownTimeListener listener;

    public interface OnCountdownTimeListener {
        void onCountdownTimeDraw(CountdownTime countdownTime);

        void onCountdownFinish();
    }
}
