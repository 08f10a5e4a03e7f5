/*
 * Plain JUnit tests of DataHolder's roles that touch no Android framework runtime: constraint
 * measuring and layout, a goal row's text, event cloning, value builders, a chunked element
 * reader, a frame value callback and view-model lookup. Each test creates the holder with the
 * constructor its caller uses and reads results from the role's methods or the first, second and
 * third fields. The widget helper and the small ViewModel classes give the tests exact control of
 * the inputs and make side effects visible.
 */
package app.core2;

import static org.junit.Assert.*;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import crashreport.BuildIdMapping;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import measure.Measure;

import org.junit.Test;

import queuefile.ElementInputStream;

import results.ResultHolder;

import solver.GoalRow;
import solver.SolverVariable;

import widgets.Widget;
import widgets.WidgetContainer;

/** DataHolder's purposes that need no Android runtime, each run as its caller runs it. */
public class DataHolderJobsTest {

    /**
     * Builds a widget with the given horizontal and vertical behaviour codes; for example, 3 is
     * match constraint.
     */
    private static Widget widget(int horizontal, int vertical) {
        Widget w = new Widget();
        w.dimensionBehaviors[0] = horizontal;
        w.dimensionBehaviors[1] = vertical;
        return w;
    }

    @Test
    public void updateHierarchyCollectsMatchConstraintChildren() {
        WidgetContainer container = new WidgetContainer();
        Widget wide = widget(3, 1), tall = widget(2, 3);
        container.children.addAll(List.of(widget(1, 1), wide, tall));
        // Cleared first, so the assertion below proves that updateHierarchy set it again.
        container.dependencyGraph.needsRebuild = false;
        DataHolder measure = new DataHolder(container);
        measure.updateHierarchy(container);
        // Only the children with a match-constraint side (code 3) are collected, in child order:
        // wide and tall, but not the fixed one.
        assertEquals(List.of(wide, tall), measure.first);
        assertTrue(container.dependencyGraph.needsRebuild);
    }

    @Test
    public void measureChildAsksRatioSidesAsFixedAndCopiesTheAnswer() {
        DataHolder measure = new DataHolder(new WidgetContainer());
        Widget child = widget(3, 3);
        child.dimensionRatio = 2f;
        child.resolvedMatchConstraintDefault[0] = 4;
        List<Integer> asked = new ArrayList<>();
        // The first argument, 2, reaches the measurer as measureStrategy; the lambda acts as the
        // measurer and writes its answer into the Measure it receives.
        boolean solverPass = measure.measureChild(2, child, (w, m) -> {
            asked.addAll(List.of(m.horizontalBehavior, m.verticalBehavior, m.measureStrategy));
            m.measuredWidth = 120;
            m.measuredHasBaseline = true;
            m.measuredNeedsSolverPass = true;
        });
        // Only the side whose match default follows the ratio is handed over as fixed.
        assertEquals(List.of(1, 3, 2), asked);
        // The measurer's needs-solver-pass flag becomes the result of measureChild.
        assertTrue(solverPass);
        // Width 120 is copied from the answer onto the child.
        assertEquals(120, child.getWidth());
        assertFalse(child.hasBaseline); // a baseline distance of 0 means none
        // Afterwards the shared Measure in second has its strategy reset to 0.
        assertEquals(0, ((Measure) measure.second).measureStrategy);
    }

    @Test
    public void layoutWidgetSetsTheSizeAndKeepsMinimums() {
        WidgetContainer container = new WidgetContainer();
        container.minWidth = -5;
        container.minHeight = 30;
        new DataHolder(container).layoutWidget(container, 2, 100, 10);
        // Width 100 as asked; the asked height 10 grows to minHeight 30; the negative minWidth is
        // raised to 0; pass takes the 2.
        assertEquals(List.of(100, 30, 0, 2), List.of(container.getWidth(), container.getHeight(),
                container.minWidth, container.pass));
    }

    @Test
    public void goalRowTextListsTheVariablesStrengths() {
        DataHolder accessor = new DataHolder(new GoalRow(), new GoalRow());
        // With no variable set, the text is an empty bracket pair followed by null.
        assertEquals("[ ] null", accessor.toString());
        SolverVariable variable = new SolverVariable();
        // Only the last of the nine strengths is set, so 0.5 appears last in the list.
        variable.strengths[8] = 0.5f;
        accessor.first = variable;
        // Each strength prints in Java's float format, followed by the variable's own toString.
        assertEquals("[ 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.5 ] " + variable, accessor.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventContainerCloneCopiesEveryEvent() throws Exception {
        // third holds the event list; its first entry is the scan event added next, not the
        // session event.
        DataHolder events = new DataHolder(new MeasurementEvent("session", 5L, null));
        ((List<MeasurementEvent>) events.third).add(new MeasurementEvent("scan", 7L, Map.of("screen", "scan")));
        // clone deep-copies the list, so editing the copy's params leaves the original at scan.
        MeasurementEvent copied = ((List<MeasurementEvent>) ((DataHolder) events.clone()).third).get(0);
        // Map.of is immutable, so a put that succeeds also shows that the clone made a mutable
        // copy of params.
        copied.params.put("screen", "history");
        assertEquals("scan", copied.name);
        assertEquals("scan", ((List<MeasurementEvent>) events.third).get(0).params.get("screen"));
        // Other kinds copy the field references only.
        DataHolder store = new DataHolder(24);
        assertSame(store.first, ((DataHolder) store.clone()).first);
    }

    @Test
    public void buildIdMappingBuilderNamesMissingProperties() {
        // Each missing property is named in the message, here arch and buildId.
        assertEquals("Missing required properties: arch buildId", assertThrows(IllegalStateException.class,
                () -> new DataHolder(null, "libqr.so", null, 0).buildRequired()).getMessage());
        // With all three set, the build returns the values unchanged.
        BuildIdMapping mapping = new DataHolder("arm64-v8a", "libqr.so", "ab12", 0).buildRequired();
        assertEquals("arm64-v8a libqr.so ab12", mapping.arch + " " + mapping.libraryName + " " + mapping.buildId);
    }

    @Test
    public void transportContextBuilderNeedsBackendAndPriority() {
        DataHolder builder = new DataHolder(null, null, null, 0);
        // A null backend name is rejected at once, not at build time.
        assertThrows(NullPointerException.class, () -> builder.setBackendName(null));
        builder.setBackendName("cct");
        // Priority has no default, so building without it fails.
        assertEquals("Missing required properties: priority",
                assertThrows(IllegalStateException.class, builder::buildTransportContext).getMessage());
        builder.setPriority(Priority.VERY_LOW);
        TransportContext context = builder.buildTransportContext();
        assertEquals("cct", context.getBackendName());
        assertEquals(Priority.VERY_LOW, context.getPriority());
    }

    @Test
    public void configValueBuilderNamesMissingProperties() {
        // All three missing properties are named together in one message.
        assertEquals("Missing required properties: delta maxAllowedDelay flags", assertThrows(
                IllegalStateException.class, () -> new DataHolder(null, null, null, 0).buildConfig()).getMessage());
        EnumSet<SchedulerConfig.Flag> flags = EnumSet.of(SchedulerConfig.Flag.DEVICE_IDLE);
        // The built value equals one from the library's own builder with delta 1000, maximum delay
        // 9000 and the same flags.
        assertEquals(SchedulerConfig.ConfigValue.builder().setDelta(1000L).setMaxAllowedDelay(9000L)
                .setFlags(flags).build(), new DataHolder(1000L, 9000L, flags, 0).buildConfig());
    }

    @Test
    public void chunkReaderFillsTheBufferElementByElement() throws Exception {
        byte[] buffer = new byte[6];
        int[] offset = {0};
        DataHolder reader = new DataHolder(buffer, offset, null, 0);
        // Reads 3 bytes into the buffer at offset 0 and moves the offset to 3.
        reader.readChunk(element("abc"), 3);
        // A chunk that fails leaves the offset where it was.
        assertThrows(EOFException.class, () -> reader.readChunk(element("x"), 3));
        reader.readChunk(element("def"), 3);
        // def lands at indices 3 to 5 because the failed chunk left the offset at 3.
        assertEquals("abcdef", new String(buffer));
        assertEquals(6, offset[0]);
    }

    private static ElementInputStream element(String text) {
        return new ElementInputStream(new ByteArrayInputStream(text.getBytes()), 3);
    }

    @Test
    public void valueCallbackHandsBackItsValueOrWhatASubclassMakesOfTheFrame() {
        ResultHolder color = new ResultHolder() {
        };
        // Without an override, fillAndGetResult returns the holder's own value whatever the frame.
        assertSame(color, new DataHolder(color).fillAndGetResult(0f, 10f, "a", "b", 0.2f, 0.3f, 0.4f));
        // The subclass picks the end value once the interpolated progress reaches 0.5.
        DataHolder interpolating = new DataHolder(color) {
            @Override
            public Object getResult(LottieFrameInfo<Object> frame) {
                return frame.getInterpolatedKeyframeProgress() >= 0.5f ? frame.getEndValue() : frame.getStartValue();
            }
        };
        // The interpolated progress 0.6 is above 0.5 while the linear 0.4 is below, so end shows
        // that getResult read the interpolated value.
        assertEquals("end", interpolating.fillAndGetResult(0f, 10f, "start", "end", 0.4f, 0.6f, 0.9f));
    }

    /**
     * Records onCleared, so the test can see that the store clears a replaced model.
     */
    public static class Counter extends ViewModel {
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    /**
     * A second model class, used to replace Counter under the same key.
     */
    public static class Other extends ViewModel {
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void viewModelLookupCreatesOnceReplacesOtherClassesAndRejectsAnonymousOnes() {
        ViewModelStore store = new ViewModelStore();
        List<String> log = new ArrayList<>();
        // A custom extras key; its value shows that the owner's default extras reach the factory.
        CreationExtras.Key<String> screen = new CreationExtras.Key<String>() {
        };
        // One object acts as store owner, factory, requery hook and default-factory source, so
        // every path of the lookup lands in this class and is logged.
        class Factory extends ViewModelProvider.OnRequeryFactory implements ViewModelProvider.Factory,
                ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            public <T extends ViewModel> T create(Class<T> cls, CreationExtras extras) {
                // Logs the key the provider passed and the screen extra, to show that both are
                // forwarded.
                log.add(extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY) + " " + extras.get(screen));
                return (T) (cls == Counter.class ? new Counter() : new Other());
            }

            public void onRequery(ViewModel viewModel) {
                log.add("requery");
            }

            public ViewModelStore getViewModelStore() {
                return store;
            }

            public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                return this;
            }

            public CreationExtras getDefaultViewModelCreationExtras() {
                MutableCreationExtras extras = new MutableCreationExtras();
                extras.set(screen, "history");
                return extras;
            }
        }
        Factory owner = new Factory();
        // The holder gets the owner for its store and the same object as its factory.
        DataHolder provider = new DataHolder((ViewModelStoreOwner) owner, owner);
        Counter counter = (Counter) provider.getViewModel((Class) Counter.class);
        // The second lookup finds the stored Counter: no new create, but onRequery runs, as the
        // log shows.
        assertSame(counter, provider.getViewModel((Class) Counter.class));
        // The default key is this prefix plus the class's canonical name.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + Counter.class.getCanonicalName();
        assertEquals(List.of(key + " history", "requery"), log);
        // Another class under the same key replaces the stored one, which is cleared.
        assertTrue(provider.getOrCreateViewModel((Class) Other.class, key) instanceof Other);
        // The Counter it replaced was cleared.
        assertTrue(counter.cleared);
        // Anonymous classes have no canonical name, so no default key can be formed and the lookup
        // is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> provider.getViewModel((Class) new ViewModel() { }.getClass()));
    }
}
