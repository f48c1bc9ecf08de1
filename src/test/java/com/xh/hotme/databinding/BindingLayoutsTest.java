/*
 * Finds every compiled *Binding class under target/classes and inflates each one through its
 * static inflate method, called by reflection with a themed inflater. Inflation errors are
 * collected rather than thrown, so a single run reports every broken layout at once. The final
 * assertions require at least one binding and no failures.
 */
package com.xh.hotme.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class in the build inflates its own layout and bind() finds each view it looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module root after compilation.
        String[] names = new File("target/classes/com/xh/hotme/databinding").list((d, n) -> n.endsWith("Binding.class"));
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.HotmeAppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("com.xh.hotme.databinding." + name.replace(".class", ""));
            // A new parent for each binding, so views that a merge-rooted layout attaches to it do
            // not pile up across bindings.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                ViewBinding binding;
                // Bindings for ordinary layouts have inflate(inflater, parent, attach); those for
                // merge-rooted layouts only have inflate(inflater, parent), which attaches to the
                // parent.
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                View root = binding.getRoot();
                assertTrue(name, root != null);
            } catch (InvocationTargetException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + e.getCause() + " <- " + cause);
            }
        }
        // An empty or mismatched directory would otherwise pass with nothing checked.
        assertTrue(names.length > 0);
        // All failures are joined into the assertion message, one binding per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
