package jp.co.fennevo.reserve.score.build;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The toolchain works for the project's own code: Robolectric on SDK 35, the app theme on an AAR's theme (its attrs
 * through the library package's R made by aapt), and a first-commit class driven with the app's own R.
 */
public class ToolchainTest extends AppTest {

    @Test
    public void handicapSpinnerRowsComeFromTheAppsResources() {
        assertEquals(35, Build.VERSION.SDK_INT);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        assertEquals(0xFF1B5E20, primary.data); // AppTheme's colorPrimary

        CustomSpinnerHdcpAdapter adapter = new CustomSpinnerHdcpAdapter(activity, R.layout.item_select_from_hdcp_spin,
                new ArrayList<>(Arrays.asList("", "-", "0", "1", "2")));
        FrameLayout parent = new FrameLayout(activity);
        assertEquals("1", ((TextView) adapter.getView(3, null, parent)).getText().toString());

        adapter.notifySelectionPosition(3);
        View selected = adapter.getDropDownView(3, null, parent);
        TextView number = selected.findViewById(R.id.tv_hdcp);
        assertTrue(number instanceof AppCompatTextView); // AppCompat's inflater in the activity's theme
        assertEquals("2", number.getText().toString()); // drop-down labels come from the position
        assertEquals(ContextCompat.getColor(activity, R.color.score_card_heavy_blue), number.getCurrentTextColor());
        assertEquals(View.VISIBLE, selected.findViewById(R.id.imv_selected_hdcp).getVisibility());

        View other = adapter.getDropDownView(1, null, parent);
        assertEquals("-", ((TextView) other.findViewById(R.id.tv_hdcp)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.imv_selected_hdcp).getVisibility());
    }
}
