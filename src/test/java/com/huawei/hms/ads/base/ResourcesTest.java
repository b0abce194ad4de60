/*
 * Robolectric tests that read the generated R classes and load each kind of resource through the
 * same Context and Resources calls an app would use. The first test walks R by reflection and
 * checks that every plain id maps back to its own type and name. The remaining tests each load one
 * resource and compare the result with its expected text, number or view.
 */
package com.huawei.hms.ads.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A host app reading each kind of resource that R names, from the table that aapt packaged. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdOfRResolvesToItsOwnTypeAndName() throws IllegalAccessException {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields hold int arrays and attribute indexes rather than resource ids, so
            // getInt would fail or give a meaningless value. Their contents are checked directly
            // after the loop instead.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // For R.string.hiad_dialog_ok this expects the R package name, then
                // ":string/hiad_dialog_ok".
                String expected = R.class.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, res.getResourceName(field.getInt(null)));
            }
        }
        assertArrayEquals(new int[] {R.attr.hiad_adId, R.attr.hiad_bannerSize}, R.styleable.PPSBannerView);
        assertArrayEquals(new int[] {R.attr.hiad_roundCorner}, R.styleable.PPSRoundCornerLayout);
    }

    @Test
    public void stringsGiveTheirTextAndFormatTheirValue() {
        assertEquals("OK", res.getString(R.string.hiad_dialog_ok));
        // The extra argument fills the string's format placeholder, so "12 MB" appears inside the
        // parentheses.
        assertEquals("Download (12 MB)", res.getString(R.string.hiad_download_download_with_size, "12 MB"));
    }

    @Test
    public void countdownPluralPicksItsFormForTheCount() {
        // The count picks the singular or plural form, and the trailing argument is the number
        // written into the text.
        assertEquals("Reward in 1 second", res.getQuantityString(R.plurals.hiad_reward_countdown, 1, 1));
        assertEquals("Reward in 5 seconds", res.getQuantityString(R.plurals.hiad_reward_countdown, 5, 5));
    }

    @Test
    public void colourGivesTheValueItsNameStates() {
        // The int literal has alpha 0x80 (128 of 255, about half) and zero red, green and blue.
        assertEquals(0x80000000, res.getColor(R.color.hiad_50_percent_black, null));
    }

    @Test
    public void dimenGivesItsDpInPixels() {
        // A zero delta demands an exact match; at density 1.5 both sides are 24 pixels.
        assertEquals(16 * res.getDisplayMetrics().density, res.getDimension(R.dimen.hiad_16_dp), 0f);
    }

    @Test
    public void drawablesLoad() {
        assertNotNull(context.getDrawable(R.drawable.hiad_choices_whythisad_info));
        assertNotNull(context.getDrawable(R.drawable.hiad_choices_whythisad_x));
    }

    @Test
    public void videoLayoutHoldsItsTextureView() {
        assertTrue(LayoutInflater.from(context).inflate(R.layout.hiad_view_video, null)
                .findViewById(R.id.hiad_id_video_texture_view) instanceof TextureView);
    }

    @Test
    public void styleablesReadTheirAttributes() {
        AttributeSet banner = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hiad_adId, "ad-1")
                .addAttribute(R.attr.hiad_bannerSize, "320x50")
                .build();
        TypedArray a = context.obtainStyledAttributes(banner, R.styleable.PPSBannerView);
        assertEquals("ad-1", a.getString(R.styleable.PPSBannerView_hiad_adId));
        assertEquals("320x50", a.getString(R.styleable.PPSBannerView_hiad_bannerSize));
        // After recycle the array goes back to a shared pool, so nothing may read from it again.
        a.recycle();

        AttributeSet corner = Robolectric.buildAttributeSet().addAttribute(R.attr.hiad_roundCorner, "8dp").build();
        TypedArray c = context.obtainStyledAttributes(corner, R.styleable.PPSRoundCornerLayout);
        // "8dp" is parsed as a dimension and scaled by density; the 0f default applies only when
        // the attribute is missing.
        assertEquals(8 * res.getDisplayMetrics().density,
                c.getDimension(R.styleable.PPSRoundCornerLayout_hiad_roundCorner, 0f), 0f);
        c.recycle();
    }
}
