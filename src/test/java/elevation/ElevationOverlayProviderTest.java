/*
 * Builds ElevationOverlayProvider from a themed context and checks the values it picks up, first
 * from AppTheme at xhdpi and then from a platform theme lacking the overlay attributes.
 */
package elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selrario.mictobluetoothspeaker.R;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "xhdpi")
    public void readsTheAppThemeAndDensity() {
        // ContextThemeWrapper puts the chosen theme on the application context, so the provider
        // reads its attributes from that theme.
        ElevationOverlayProvider provider =
                new ElevationOverlayProvider(new ContextThemeWrapper(app, R.style.AppTheme));

        assertTrue(provider.elevationOverlayEnabled);
        assertEquals(0xFFFFFFFF, provider.elevationOverlayColor);
        assertEquals(0xFFFF6F00, provider.elevationOverlayAccentColor);
        assertEquals(0xFFFAFAFA, provider.surfaceColor);
        // xhdpi is density 2, which the provider keeps as displayDensity.
        assertEquals(2f, provider.displayDensity, 0f);
    }

    @Test
    public void themeWithoutTheAttributesGivesTheDefaults() {
        ElevationOverlayProvider provider =
                new ElevationOverlayProvider(new ContextThemeWrapper(app, android.R.style.Theme));

        // With the attributes absent, the flag reads false and each colour reads 0.
        assertFalse(provider.elevationOverlayEnabled);
        assertEquals(0, provider.elevationOverlayColor);
        assertEquals(0, provider.elevationOverlayAccentColor);
        assertEquals(0, provider.surfaceColor);
    }
}
