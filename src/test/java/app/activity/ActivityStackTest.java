/*
 * Checks ActivityStack on two real Robolectric activities: pushing the same instance twice leaves
 * one entry, and finishAllExcept finishes every other screen while the named class's instance
 * stays on the stack, on top.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class First extends AppCompatActivity {
    }

    public static class Second extends AppCompatActivity {
    }

    @Before
    public void clear() {
        // activityStack is static and shared by every test, so each test starts from an empty
        // stack.
        ActivityStack.activityStack.clear();
    }

    @Test
    public void finishAllExceptKeepsOnlyTheNamedScreen() {
        ActivityStack stack = ActivityStack.getInstance();
        AppCompatActivity first = Robolectric.buildActivity(First.class).setup().get();
        AppCompatActivity second = Robolectric.buildActivity(Second.class).setup().get();
        stack.push(first);
        stack.push(second);
        // A repeat push of the same instance; the size of 2 below shows that it is not added
        // again.
        stack.push(second);
        assertEquals(2, ActivityStack.activityStack.size());
        assertSame(second, stack.topActivity());

        stack.finishAllExcept(Second.class);

        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertEquals(1, ActivityStack.activityStack.size());
        assertSame(second, stack.topActivity());
    }
}
