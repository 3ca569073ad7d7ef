/*
 * Each generated view binding is loaded by name and inflated through its static
 * inflate(LayoutInflater). The test then checks that the root and every public final View field
 * are non-null. The class names come from the file names in the databinding source folder, with
 * ".java" stripped and this test's package put in front, so each file must hold a class of the
 * same name in that package. The inflater wraps the application in AppTheme, so the layouts
 * inflate under the app's theme.
 */
package cn.drabevex.callflash.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 16: every generated binding inflates its layout with all of its views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void inflateGivesEveryBindingWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), cn.drabevex.android.R.style.AppTheme));
        // The classes are taken from the source folder, so a binding added there is covered too.
        String[] files = new File("src/main/java/cn/drabevex/callflash/databinding").list();
        // File.list gives null when the relative path, resolved against the working directory, is
        // not a readable folder.
        assertNotNull(files);
        // File.list has no set order, so sorting makes the classes run in the same order every
        // time.
        Arrays.sort(files);
        // The count is pinned, so adding or removing a file in the folder fails here until the
        // number is changed.
        assertEquals(23, files.length);
        for (String file : files) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".java", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                // getFields returns only public fields, and only final View-typed ones are
                // checked.
                if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
