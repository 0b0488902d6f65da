package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    @Test
    public void mapBindingsPutsTheLayoutsViewsInTheirSlotsByTagAndRegisteredId() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/activity_login_common_0");
        LinearLayout tagged = new LinearLayout(context);
        tagged.setTag("binding_1");
        TextView withId = new TextView(context);
        withId.setId(View.generateViewId());
        TextView nested = new TextView(context);
        nested.setId(View.generateViewId());
        TextView unregistered = new TextView(context);
        unregistered.setId(View.generateViewId());
        root.addView(tagged);
        root.addView(withId);
        tagged.addView(nested);
        tagged.addView(unregistered);
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(withId.getId(), 2);
        viewsWithIds.put(nested.getId(), 3);

        Object[] bindings = ViewDataBinding.mapBindings(null, root, 5, null, viewsWithIds);

        assertSame(root, bindings[0]);
        assertSame(tagged, bindings[1]);
        assertSame(withId, bindings[2]);
        assertSame(nested, bindings[3]);
        assertNull(bindings[4]);
    }

    @Test
    public void requestedRebindsRunTheBindingsOnceOnTheMainThread() {
        CountingBinding binding = new CountingBinding(new View(RuntimeEnvironment.getApplication()));
        binding.requestRebind();
        binding.requestRebind();
        assertEquals(0, binding.executions);

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, binding.executions);
    }

    private static class CountingBinding extends ViewDataBinding {
        int executions;

        CountingBinding(View root) {
            super(null, root, 0);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return true;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            executions++;
        }
    }
}
