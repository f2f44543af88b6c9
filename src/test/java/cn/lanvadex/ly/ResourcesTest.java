/*
 * Robolectric tests check the generated resource table against the resources it indexes: every id
 * in each nested R class maps back to its own type and name, and sample values, a layout, a dialog
 * style and an XML file load as expected. All tests read through one Application and its
 * Resources.
 */
package cn.lanvadex.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsResourceOfThatTypeAndName() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // R fields are static, so a null receiver reads each id.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "/" + field.getName();
                // The nested class name must equal the resource type, so a field in R.string must
                // report "string".
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                count++;
            }
        }
        // The total is pinned, so adding or removing any resource fails here until this count
        // changes.
        assertEquals(746, count);
    }

    @Test
    public void valuesResolveByType() {
        assertEquals("Cancel", res.getString(R.string.anythink_btn_cancel));
        assertEquals(0x40000000, res.getColor(R.color.anythink_color_40000000, null));
        assertEquals(0xFF999999, res.getColor(R.color.anythink_color_999999, null));
        assertEquals(40, res.getDimensionPixelSize(R.dimen.anythink_confirm_dialog_btn_height));
        assertNotNull(res.getDrawable(R.drawable.anythink_browser_close_icon, null));
    }

    @Test
    public void layoutInflatesAndDialogStyleThemesADialog() {
        FrameLayout parent = new FrameLayout(app);
        // Passing false for attach makes inflate return the layout's own root, not the parent.
        assertTrue(LayoutInflater.from(app).inflate(R.layout.anythink_confirm, parent, false) instanceof FrameLayout);

        Dialog dialog = new Dialog(app, R.style.anythink_system_dialog);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The dialog's context carries the style as its theme, so this reads the style's floating
        // flag; the false default fails the check if the attribute is absent.
        TypedArray floating = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        assertTrue(floating.getBoolean(0, false));
        floating.recycle();
    }

    @Test
    public void filePathsParseToTheirPathsRoot() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.anythink_file_paths);
        // Skips the start-document event and anything else before the first element.
        while (parser.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
    }
}
