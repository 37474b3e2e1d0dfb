package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.DataBinderMapperImpl;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app's data-binding mapper inflates through DataBindingUtil into its XBindingImpl with every
 * view, and every included binding's views, bound (mapBindings found each tag and id). No bindings are executed.
 */
public class BindingLayoutsTest extends AppTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithItsViewsBound() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        StringBuilder faults = new StringBuilder();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            count++;
            StringBuilder impl = new StringBuilder();
            for (String part : name.split("_")) impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            impl.append("BindingImpl");
            try {
                // layout_score_bar_graph is a <merge>: it inflates only into a parent
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity),
                        name.equals("layout_score_bar_graph"));
                if (binding == null || !binding.getClass().getSimpleName().equals(impl.toString())) {
                    faults.append('\n').append(name).append(": bound as ").append(binding == null ? null : binding.getClass());
                } else {
                    checkBound(name, binding, faults);
                }
            } catch (RuntimeException e) {
                faults.append('\n').append(name).append(": ").append(e);
            }
        }
        assertEquals(223, count);
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /** Every public field of the binding (views, included bindings) is set; included bindings are checked too. */
    private static void checkBound(String where, ViewDataBinding binding, StringBuilder faults) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) continue;
                Object value = field.get(binding);
                if (value == null) faults.append('\n').append(where).append('.').append(field.getName()).append(" is not bound");
                else if (value instanceof ViewDataBinding) checkBound(where + "." + field.getName(), (ViewDataBinding) value, faults);
            }
        }
    }
}
