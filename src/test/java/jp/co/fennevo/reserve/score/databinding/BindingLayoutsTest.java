package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.DataBinderMapperImpl;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.resources.LayoutsTest;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app's data-binding mapper inflates through DataBindingUtil into its XBindingImpl with every
 * view, and every included binding's views, bound (mapBindings found each tag and id). No bindings are executed.
 * Each bound view that takes taps is in a finger's reach on the phone.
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

    /**
     * Every bound view (the binding's public view fields, and its included bindings') that takes taps is in a finger's
     * reach on the phone, as LayoutsTest.checkReach puts it: clickable after inflation or set a click listener on by
     * the code (by the field's name or the view's id); one the XML hides is checked as the code would show it.
     */
    @Test
    public void everyClickableBoundViewIsInAFingersReach() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        Map<String, Boolean> clicked = LayoutsTest.clickedInCode();
        StringBuilder faults = new StringBuilder();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            FrameLayout screen = new FrameLayout(activity);
            boolean merge = name.equals("layout_score_bar_graph");
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, id, screen, merge);
            } catch (RuntimeException e) {
                continue; // the test above tells
            }
            if (binding == null) continue;
            if (!merge) screen.addView(binding.getRoot());
            Map<View, String> views = new LinkedHashMap<>();
            boundViews(binding, views);
            LayoutsTest.checkReach(name, screen, views, clicked, faults);
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /** The binding's public view fields, and those of its included bindings, each with the field's name. */
    private static void boundViews(ViewDataBinding binding, Map<View, String> views) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) continue;
                Object value = field.get(binding);
                if (value instanceof View) views.putIfAbsent((View) value, field.getName());
                else if (value instanceof ViewDataBinding) boundViews((ViewDataBinding) value, views);
            }
        }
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
