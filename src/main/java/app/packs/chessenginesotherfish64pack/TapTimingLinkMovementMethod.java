/*
 * Lets links in a TextView open only on quick taps. A press stores its time in the activity's
 * shared touchDownTime field, and a scroll clears it. A release is consumed without following a
 * link if no press was recorded or it comes more than 75 ms after the press.
 */
package app.packs.chessenginesotherfish64pack;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

final class TapTimingLinkMovementMethod extends LinkMovementMethod {
    final PrincipalActivity activity;

    TapTimingLinkMovementMethod(PrincipalActivity activity) { this.activity = activity; }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        // Setting -1 marks no press, so the next release is swallowed.
        if (action == MotionEvent.ACTION_SCROLL) {
            activity.touchDownTime = -1;
        } else if (action == MotionEvent.ACTION_DOWN) {
            activity.touchDownTime = SystemClock.elapsedRealtime();
        } else if (action == MotionEvent.ACTION_UP) {
            // consume the release without following a link unless it ends a short tap
            if (activity.touchDownTime == -1 || (SystemClock.elapsedRealtime() - activity.touchDownTime) > 75) {
                return true;
            }
        }
        // A release 50 ms after the press, like every other action, reaches normal link handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
