/*
 * Drives PrincipalActivity under Robolectric with a faked CPU ABI and checks which views it shows.
 * On arm64-v8a the ABI error is hidden and an ad banner is added; on x86 the error text is
 * visible. The tests also check that the line limit of the recommendation text depends on the
 * resource qualifiers, and that a tap on the last line of that text opens a link only when the
 * press is brief.
 */
package app.packs.chessenginesotherfish64pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {
    /**
     * The ABI is set before setup() runs the activity's lifecycle, so anything the activity reads
     * while being created already sees the faked value.
     */
    PrincipalActivity start(String abi) {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
        return Robolectric.buildActivity(PrincipalActivity.class).setup().get();
    }

    @Test
    public void showsEnginesTextAndBannerOnArm64() {
        PrincipalActivity activity = start("arm64-v8a");
        assertEquals(View.GONE, activity.apiErrorView.getVisibility());
        assertEquals(activity.getString(R.string.nombres_motores), activity.enginesNamesView.getText().toString());
        assertEquals(activity.getString(R.string.rec_texto_en), activity.textView.getText().toString());
        assertEquals(12, activity.textView.getMaxLines());
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(qualifiers = "es-large")
    public void showsAbiErrorSpanishTextAndNoLineLimit() {
        PrincipalActivity activity = start("x86");
        assertEquals(View.VISIBLE, activity.apiErrorView.getVisibility());
        assertEquals(activity.getString(R.string.rec_abi_error), activity.apiErrorView.getText().toString());
        assertEquals(activity.getString(R.string.rec_texto_es), activity.textView.getText().toString());
        assertEquals(Integer.MAX_VALUE, activity.textView.getMaxLines());
    }

    @Test
    public void onlyQuickTapOpensLink() {
        PrincipalActivity activity = start("arm64-v8a");
        // A press held 100 ms starts nothing, while one held 60 ms starts a VIEW intent, so the
        // activity's cutoff lies between those two durations.
        assertNull(tapLink(activity, 100));
        Intent intent = tapLink(activity, 60);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.example.com", intent.getDataString());
    }

    Intent tapLink(PrincipalActivity activity, long heldMillis) {
        TextView view = activity.textView;
        // Touching one pixel inside the bottom-right corner of the last laid-out line lands on its
        // final characters, where the link is expected to be.
        int line = view.getLineCount() - 1;
        float x = view.getLayout().getLineRight(line) - 1, y = view.getLayout().getLineBottom(line) - 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            // The clock advances after both the down and the up event, so the press length seen
            // when the up event is handled equals heldMillis.
            ShadowSystemClock.advanceBy(Duration.ofMillis(heldMillis));
        }
        // Gives null when the tap launched nothing, otherwise the intent the activity tried to
        // start.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
